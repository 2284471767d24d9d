/*
 * Shows a list of HistoryBean entries as RecyclerView items, each inflated from
 * item_search_history and filled with that entry's text. onCreateViewHolder builds a
 * HistoryViewHolder that looks up the text view and the click view once. onBindViewHolder sets
 * margins by position, sets the text, and attaches a click handler when a listener is present. The
 * handler goes through dispatchItemClick to OnItemClickListener. The histories list is the
 * caller's own list, kept by reference, so the adapter shows whatever that list holds when items
 * are bound.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.house.bean.HistoryBean;

import app.util.DensityUtil2;
import app.util.MiscUtils;

import java.util.List;

/**
 * 搜索历史适配器
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {

    /**
     * 搜索历史数据列表
     */
    public final List<HistoryBean> histories;

    /**
     * 列表项点击监听器
     */
    public OnItemClickListener itemClickListener;

    public SearchHistoryAdapter(List<HistoryBean> histories) {
        // The list is stored as given; a null list yields zero items through getItemCount.
        this.histories = histories;
    }

    private void dispatchItemClick(HistoryViewHolder holder, View view) {
        // getLayoutPosition is read when the click happens rather than captured at bind time, so
        // the reported index follows the holder's current place in the layout.
        int position = holder.getLayoutPosition();
        itemClickListener.onItemClick(view, position);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Example with 4 items: position 0 gets 19 left and 0 right, positions 1 and 2 get 7 and
        // 0, and position 3 gets 7 and 19, each passed through DensityUtil2.dpToPx. With a single
        // item the first branch wins, so that item has no right margin.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtil2.dpToPx(19f);
            layoutParams.rightMargin = 0;
        } else if (position == getItemCount() - 1) {
            layoutParams.leftMargin = DensityUtil2.dpToPx(7f);
            layoutParams.rightMargin = DensityUtil2.dpToPx(19f);
        } else {
            layoutParams.leftMargin = DensityUtil2.dpToPx(7f);
            layoutParams.rightMargin = 0;
        }
        // Margins are written on every bind because holders are recycled; assigning the params
        // back makes the view take the new values.
        holder.itemView.setLayoutParams(layoutParams);

        String text = histories.get(position).getText();
        // Text containing '&' goes through MiscUtils.fromHtml; any other text is set verbatim.
        if (text.contains("&")) {
            holder.contentView.setText(MiscUtils.fromHtml(text));
        } else {
            holder.contentView.setText(text);
        }

        // The handler is attached only if a listener was set before binding, so
        // setOnItemClickListener has to run before items are bound for clicks to reach it.
        if (itemClickListener != null) {
            holder.clickView.setOnClickListener(v -> dispatchItemClick(holder, v));
        }
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // gives the item layout params from the parent, which the cast in onBindViewHolder relies
        // on.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return histories != null ? histories.size() : 0;
    }

    /**
     * 列表项点击监听器
     */
    public interface OnItemClickListener {
        /**
         * 列表项点击回调
         * @param view 当前点击项
         * @param position 点击项索引
         */
        void onItemClick(View view, int position);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * contentView receives the text and clickView receives the click handler; both come from
         * the inflated item layout.
         */
        public TextView contentView, clickView;
        
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tvItemText);
            clickView = itemView.findViewById(R.id.tvItemClick);
        }
    }
}
