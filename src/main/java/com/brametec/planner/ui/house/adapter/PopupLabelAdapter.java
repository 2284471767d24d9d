/*
 * Single-select list of label strings. The row at selectedPosition, which starts at 0, gets one
 * colour and every other row gets another, both read through ResUtils on each bind. When a
 * listener was set before binding, a row tap recolours that row at once, reports its layout
 * position, stores it as the selection and redraws all rows. resetSelection moves the selection
 * back to row 0.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResUtils;

import java.util.List;

/**
 * 标签 Adapter
 */
public class PopupLabelAdapter extends RecyclerView.Adapter<PopupLabelAdapter.LabelViewHolder> {

    /**
     * Label texts; the row count is taken straight from this list.
     */
    public final List<String> labels;
    // 选中项位置
    public int selectedPosition = 0;

    public PopupLabelAdapter(List<String> labels) {
        this.labels = labels;
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493263, parent, false);

        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        // 标题
        holder.labelText.setText(labels.get(position));
        // 颜色选择
        if (selectedPosition == position) {
            // 选中
            holder.labelText.setTextColor(ResUtils.getColor(2131099953));
        } else {
            // Every row that is not selected gets the second colour explicitly, so recycled rows
            // lose an earlier highlight.
            holder.labelText.setTextColor(ResUtils.getColor(2131099993));
        }
        // 点击事件
        if (listener != null) {
            // The handler exists only if a listener was set when the row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row is recoloured right away, ahead of the full redraw that
                    // notifyDataSetChanged schedules.
                    holder.labelText.setTextColor(ResUtils.getColor(2131099953));
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(v, position);
                    // selectedPosition changes only after the listener returns, so a listener that
                    // reads it still sees the previous selection.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 重置选中的项
     */
    public void resetSelection() {
        // Row 0 becomes the selection again and every row is redrawn with the matching colours.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * RecyclerView ViewHolder
     */
    public class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelText;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            // Holds the row's text view, found by id once per holder.
            labelText = itemView.findViewById(2131298238);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PopupLabelAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(PopupLabelAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
