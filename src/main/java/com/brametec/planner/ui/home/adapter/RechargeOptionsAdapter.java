/*
 * Lists recharge amounts as a single-choice list whose selected row starts at 0. Tapping a
 * different row moves the selection, rebinds every row so only that row looks selected, and passes
 * the new position to OnItemClickListener. Taps are handled only when a listener was set before
 * the rows were bound.
 */
package com.brametec.planner.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.home.bean.RechargeOptionBean;

import java.util.List;

public class RechargeOptionsAdapter extends RecyclerView.Adapter<RechargeOptionsAdapter.OptionViewHolder> {

    public List<RechargeOptionBean> options;
    public OnItemClickListener l;
    /**
     * Starts at 0, so the first option is preselected; the host should treat that as the initial
     * choice.
     */
    public int selectedPosition = 0;

    public RechargeOptionsAdapter(List<RechargeOptionBean> datas) {
        options = datas;
    }

    public void setItemClickListener(OnItemClickListener l) {
        this.l = l;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_option, parent, false);
        return new OptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        RechargeOptionBean bean = options.get(position);
        // Shows the amount followed by the yuan suffix, for example 30 becomes "30元".
        holder.moneyText.setText(bean.getMoney() + "元");
        holder.descText.setText(bean.getDesc());
        if (position == selectedPosition) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        // With no listener set, rows are bound without a click handler, and selectOption is never
        // reached with a null l.
        if (l != null) {
            holder.itemView.setOnClickListener((View v) -> {
                selectOption(holder, v);
            });
        }
    }

    @Override
    public int getItemCount() {
        // options is used directly, so the list passed to the constructor must not be null.
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView moneyText, descText;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyText = itemView.findViewById(R.id.recharge_option_money);
            descText = itemView.findViewById(R.id.recharge_option_desc);
        }
    }

    private void selectOption(OptionViewHolder viewHolder, View view) {
        // A tap on the row that is already selected does nothing, so the listener is not called
        // twice for the same choice.
        if (viewHolder.itemView.isSelected()) return;
        // Reads the position at tap time rather than capturing it at bind time, so the value
        // matches the row's current place in the list.
        selectedPosition = viewHolder.getLayoutPosition();
        // Rebinds every row so the previously selected one clears its state before the listener
        // reacts.
        notifyDataSetChanged();
        l.onItemClick(selectedPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
