/*
 * Inflates the same layout for every row, takes the row's item from datas by position and lets the
 * subclass's convert fill it, then attaches the optional click listener. Child views are looked up
 * through the ViewHolder cache, and setDatas swaps the list and redraws every row.
 */
package com.brametec.planner.widget.indexbar.util;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.index.listener.ItemClickListener;

import java.util.List;

/**
 * Adapter of one row layout over a list; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public final Context context;
    public final int layoutId;
    /**
     * May be null; getItemCount then reports no rows.
     */
    public List<T> datas;
    public ItemClickListener onItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(ViewHolder holder, T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses layoutId.
        return ViewHolder.get(context, parent, layoutId);
    }

    /**
     * The click listener gets the row's index in datas, also when this adapter is wrapped behind
     * headers.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = datas.get(position);
        convert(holder, item);
        // Rows bound before a listener is set get none until they are bound again, for example
        // after setDatas.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, position));
            holder.itemView.setOnLongClickListener(v -> onItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, position));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        // The whole list is treated as changed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
