/*
 * Lists selectable level options as text labels whose selected state lives on each LevelListBean,
 * so a rebound row shows whatever the bean holds. A click flips the bean and the label together,
 * then reports the row's position, new state and code to the listener. clearSelectionExcept lets a
 * caller unselect every other row and redraw the list.
 */
package com.brametec.planner.ui.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemText8dpBinding;
import com.brametec.planner.ui.client.bean.FollowOptionBean;

import java.util.ArrayList;
import java.util.List;

public class IntentionUpdateAdapter extends RecyclerView.Adapter<IntentionUpdateAdapter.MyViewHolder> {

    /**
     * With the list constructor this is the caller's own list, so setItems clears and refills that
     * same list object.
     */
    public final List<FollowOptionBean.LevelListBean> levelItems;

    public IntentionUpdateAdapter() {
        levelItems = new ArrayList<>();
    }

    public IntentionUpdateAdapter(List<FollowOptionBean.LevelListBean> levelItems) {
        this.levelItems = levelItems;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FollowOptionBean.LevelListBean item = levelItems.get(position);
        holder.label.setText(item.getTitle());
        holder.label.setSelected(item.isSelected());

        if (listener != null) {
            // position and item are captured when the row is bound, so the callback reports the
            // values from that bind.
            holder.label.setOnClickListener(view -> onItemClicked(holder, item, position, view));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemText8dpBinding binding = ItemText8dpBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public void setItems(List<FollowOptionBean.LevelListBean> items) {
        levelItems.clear();
        levelItems.addAll(items);
        notifyDataSetChanged();
    }

    public OnLevelClickListener listener;

    public void setOnLevelClickListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return levelItems.size();
    }

    private void onItemClicked(MyViewHolder holder, FollowOptionBean.LevelListBean item, int position, View view) {
        // The view is set from the old flag before the flag is flipped, so both end on the same
        // new value; e.g. an unselected item becomes selected in both and the listener receives
        // true.
        holder.label.setSelected(!item.isSelected());
        item.setSelected(!item.isSelected());
        listener.onLevelSelected(position, item.isSelected(), item.getCode());
    }

    /**
     * Calling this with the clicked position leaves at most that one row selected; a position
     * outside the list unselects every row.
     */
    public void clearSelectionExcept(int position) {
        for (int i = 0; i < levelItems.size(); i++) {
            if (i != position) {
                levelItems.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }


    public interface OnLevelClickListener {

        void onLevelSelected(int position, boolean selected, String code);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public MyViewHolder(@NonNull ItemText8dpBinding binding) {
            super(binding.getRoot());
            label = binding.textView;
        }
    }
}
