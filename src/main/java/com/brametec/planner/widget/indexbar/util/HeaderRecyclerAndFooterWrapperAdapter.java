package com.brametec.planner.widget.indexbar.util;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header rows before the rows of an inner adapter. Each header has its own layout and data,
 * and is filled by bindItem.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<ViewHolder> {

    /** Header view types are this plus the header's position, apart from the inner adapter's. */
    public static final int HEADER_TYPE = 100000;

    public final RecyclerView.Adapter<ViewHolder> innerAdapter;
    public final List<Integer> headerLayouts = new ArrayList<>();
    public final List<Object> headerDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter<ViewHolder> innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public abstract void bindItem(ViewHolder holder, int headerPos, int layoutId, Object item);

    /**
     * Sets the header at headerPos, replacing one already there, or adds it after the others.
     */
    public void addHeader(int headerPos, int layoutId, Object data) {
        if (headerPos < headerLayouts.size()) {
            headerLayouts.set(headerPos, layoutId);
            headerDatas.set(headerPos, data);
        } else {
            headerLayouts.add(layoutId);
            headerDatas.add(data);
        }
    }

    public int getHeaderViewCount() {
        return headerLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            return HEADER_TYPE + position;
        }
        return innerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE) {
            return ViewHolder.get(parent.getContext(), parent, headerLayouts.get(viewType - HEADER_TYPE));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            bindItem(holder, position, headerLayouts.get(position), headerDatas.get(position));
        } else {
            innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerAdapter.getItemCount();
    }
}
