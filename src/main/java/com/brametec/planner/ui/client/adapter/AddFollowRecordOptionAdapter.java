/*
 * Shows a grid of selectable option labels, one per level bean, and keeps each bean's selected
 * flag in step with its label's selected state. Binding copies the flag into the view. A tap flips
 * both the view and the bean, then reports the new state to the listener. selectOnly forces single
 * selection across the list and rebinds. Margins apply only if enabled before binding, and taps
 * are wired only if the listener was set before binding.
 */
package com.brametec.planner.ui.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemText8dpBinding;
import com.brametec.planner.ui.client.bean.FollowOptionBean;

import app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

public class AddFollowRecordOptionAdapter
        extends RecyclerView.Adapter<AddFollowRecordOptionAdapter.MyViewHolder> {
    public List<FollowOptionBean.LevelListBean> levels;
    //item四周边距
    public final int itemMargin = DensityUtil2.dp2px(5.0F);
    public boolean useMargins;
    public OptionSelectListener listener;

    public AddFollowRecordOptionAdapter() {
        this.levels = new ArrayList<>();
    }

    /**
     * The view is flipped from the old flag first, then the bean, so both end up equal and the
     * listener receives the new state; e.g. tapping an unselected option reports state true.
     */
    private void onOptionClick(MyViewHolder holder, FollowOptionBean.LevelListBean bean, int position, View view) {
        holder.labelView.setSelected(!bean.isSelected());
        bean.setSelected(!bean.isSelected());
        listener.onOptionSelected(position,bean.isSelected(),bean.getCode(),bean.getTitle(),bean.getDescribe());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (useMargins) {
            // The cast requires the RecyclerView to use a GridLayoutManager whenever margins are
            // enabled.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            holder.itemView.setLayoutParams(lp);
        }
        FollowOptionBean.LevelListBean bean = levels.get(position);
        holder.labelView.setText(bean.getTitle());
        holder.labelView.setSelected(bean.isSelected());
        // 监听回调
        if (listener != null) {
            holder.labelView.setOnClickListener(view -> onOptionClick(holder, bean, position, view) );
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemText8dpBinding binding = ItemText8dpBinding.inflate(inflater, parent, false);
        return new MyViewHolder(binding);
    }

    public void setUseMargins(boolean enable) {
        this.useMargins = enable;
    }

    /**
     * Keeps the given list itself, not a copy; it must not be null, because getItemCount reads its
     * size.
     */
    public void setLevels(List<FollowOptionBean.LevelListBean> levels) {
        this.levels = levels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;

        public MyViewHolder(@NonNull ItemText8dpBinding binding) {
            super(binding.getRoot());
            labelView = binding.textView;
        }

    }

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    public interface OptionSelectListener {
        void onOptionSelected(int index,boolean state,String code,String title,String describe);
    }

    //单选
    public void selectOnly(int i) {
        // Example: with four levels and i = 2, only index 2 ends selected; an out-of-range i such
        // as -1 clears every selection.
        for (int position = 0; position < levels.size(); position++) {
            levels.get(position).setSelected(position == i);
        }
        notifyDataSetChanged();

    }
}
