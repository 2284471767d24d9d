/*
 * Single-select list of sort option strings in which the selected row gets a different colour.
 * updateData replaces the list and the selection together. When a listener was set before binding,
 * a tap stores the layout position as selectedPosition, then calls the listener and redraws all
 * rows. resetSelection returns the selection to row 0.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序 Adapter
 */
public class PopupSortAdapter extends RecyclerView.Adapter<PopupSortAdapter.SortViewHolder> {

    /**
     * Not final, because updateData replaces it. The no-argument constructor starts it empty, and
     * a null list yields zero rows.
     */
    public List<String> sortItems;
    public int selectedPosition = 0;

    public PopupSortAdapter(List<String> sortItems) {
        this.sortItems = sortItems;
    }

    public PopupSortAdapter() {
        sortItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493244, parent, false);

        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        holder.sortText.setText(sortItems.get(position));
        if (selectedPosition == position) {
            holder.sortText.setTextColor(ResUtils.getColor(2131099953));
        } else {
            holder.sortText.setTextColor(ResUtils.getColor(2131099993));
        }
        // 点击事件
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is stored before the listener runs, so a listener reading
                    // selectedPosition already sees the tapped row.
                    selectedPosition = holder.getLayoutPosition();
                    listener.onItemClick(v, selectedPosition);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 重置选中的项
     */
    public void resetSelection() {
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check lets updateData be given a null list without the row count failing.
        return sortItems != null ? sortItems.size() : 0;
    }

    /**
     * 更新数据及选中项
     */
    public void updateData(List<String> items, int position) {
        // The new selection and data share a single redraw. The position is not checked against
        // the new size, so one past the end highlights no row.
        this.selectedPosition = position;
        this.sortItems = items;
        notifyDataSetChanged();
    }

    /**
     * RecyclerView ViewHolder
     */
    public class SortViewHolder extends RecyclerView.ViewHolder {

        public TextView sortText;

        public SortViewHolder(@NonNull View itemView) {
            super(itemView);
            sortText = itemView.findViewById(2131298622);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
