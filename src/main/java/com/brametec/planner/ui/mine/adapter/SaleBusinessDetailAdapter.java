/*
 * Shows a fixed list of seven sales counters, each row pairing a label with one figure from the
 * current SalesBean. setSalesData swaps the bean and refreshes. Binding picks the label and the
 * getter by row position.
 */
package com.brametec.planner.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.mine.bean.SalesBean;

public class SaleBusinessDetailAdapter extends RecyclerView.Adapter<SaleBusinessDetailAdapter.MyViewHolder> {
    /**
     * Starts as an empty SalesBean so rows can bind before real data arrives.
     */
    public SalesBean salesData;

    public SaleBusinessDetailAdapter() {
        salesData = new SalesBean();
    }

    public void setSalesData(SalesBean bean) {
        this.salesData = bean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The case order is the display order and must match getItemCount's fixed 7. A position
        // above 6 falls to the empty default, which would leave a recycled row showing its
        // previous text.
        switch (position) {
            case 0:
                holder.titleView.setText("全部客户");
                holder.valueView.setText(salesData.getCustomers_all_no());
                break;
            case 1:
                holder.titleView.setText("访客数量");
                holder.valueView.setText(salesData.getVisitors_all_no());
                break;
            case 2:
                holder.titleView.setText("已报备");
                holder.valueView.setText(salesData.getReports_no());
                break;
            case 3:
                holder.titleView.setText("已到访");
                holder.valueView.setText(salesData.getVisits_no());
                break;
            case 4:
                holder.titleView.setText("已认购");
                holder.valueView.setText(salesData.getSubscribes_no());
                break;
            case 5:
                holder.titleView.setText("已签约");
                holder.valueView.setText(salesData.getSigns_no());
                break;
            case 6:
                holder.titleView.setText("已结佣");
                holder.valueView.setText(salesData.getSettles_no());
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493258, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Always seven rows, one per case in onBindViewHolder, whatever salesData holds.
        return 7;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView valueView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view);
            valueView = itemView.findViewById(R.id.value_view);
        }
    }
}
