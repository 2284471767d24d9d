/*
 * Lists dated posts whose text can be expanded and collapsed, with an optional three-column grid
 * of images for each post. The expanded state is stored per adapter position in expandedStates, so
 * it survives holder recycling. Bind passes the saved state to ExpandTextView, and the toggle
 * flips both the stored flag and the view. ExpandTextView reports whether the text is short,
 * collapsed or expanded, and the toggle's label or visibility follows that report. The images are
 * the post's thumb followed by its image list, shown by a nested GridImageShowAdapter.
 */
package com.brametec.planner.ui.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.house.bean.DynamicBean;
import com.brametec.planner.widget.ExpandTextView;
import com.brametec.planner.widget.MyGridItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {
    public final Context context;
    public final boolean showImages;
    public final List<DynamicBean.DynamicListBean> items;
    /**
     * Maps a position to its expanded flag, and positions never toggled read as false (collapsed).
     * The keys are positions, not items, so a flag stays with its slot if items are inserted or
     * removed.
     */
    public final SparseBooleanArray expandedStates;
    /**
     * This scratch list is cleared on each bind, which works because GridImageShowAdapter copies
     * the URLs into its own list in its constructor.
     */
    public final List<String> thumbs = new ArrayList<>();

    public DynamicAdapter(Context context, List<DynamicBean.DynamicListBean> items, boolean showImages) {
        this.context = context;
        this.items = items;
        this.showImages = showImages;
        this.expandedStates = new SparseBooleanArray();
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicViewHolder holder, int position) {
        DynamicBean.DynamicListBean item = items.get(position);
        // When showImages is false, the holder constructor has already hidden the grid and nothing
        // here touches it.
        if (showImages) {
            // The thumb comes first, then the images: thumb "a" with images ["b","c"] gives [a, b,
            // c], while an empty thumb with null images gives an empty list and a hidden grid.
            thumbs.clear();
            if (!TextUtils.isEmpty(item.getThumb())) {
                thumbs.add(item.getThumb());
            }
            if (item.getImages() != null && !item.getImages().isEmpty()) {
                thumbs.addAll(item.getImages());
            }
            if (!thumbs.isEmpty()) {
                // A new inner adapter is made on every bind, with 80 dp cells.
                GridImageShowAdapter adapter
                        = new GridImageShowAdapter(context, thumbs, 80);
                holder.imageList.setAdapter(adapter);
                holder.imageList.setVisibility(View.VISIBLE);
            } else {
                holder.imageList.setVisibility(View.GONE);
            }
        }
        holder.titleView.setText(item.getDate());
        holder.dateView.setText(item.getTitle());
        // The saved state for this position sets the starting look, and the listener then labels
        // the toggle or hides it when the text is short.
        holder.contentView.setExpandableText(item.getContent(), expandedStates.get(position), new ExpandTextView.ExpandStateListener() {
            @Override
            public void onCollapsed() {
                holder.toggleView.setText(R.string.text_expand);
                holder.toggleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShortText() {
                holder.toggleView.setVisibility(View.GONE);
            }

            @Override
            public void onExpanded() {
                holder.toggleView.setText(R.string.text_collapse);
                holder.toggleView.setVisibility(View.VISIBLE);
            }
        });
        holder.toggleView.setOnClickListener(v -> onExpandToggle(holder, v));
    }

    private void onExpandToggle(DynamicViewHolder holder, View v) {
        // The position is read from the holder when tapped, not captured at bind, so it matches
        // the row currently shown.
        int position = holder.getLayoutPosition();

        // The stored flag and the view change together, so a later rebind of this position
        // restores the same state.
        if (expandedStates.get(position)) {
            expandedStates.put(position, false);
            holder.contentView.setChanged(false);
        } else {
            expandedStates.put(position, true);
            holder.contentView.setChanged(true);
        }
    }

    @NonNull
    @Override
    public DynamicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dynamic, parent, false);
        return new DynamicViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public class DynamicViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, dateView, toggleView;
        public RecyclerView imageList;
        public ExpandTextView contentView;

        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            contentView = itemView.findViewById(R.id.tv_dynamic_content);
            toggleView = itemView.findViewById(R.id.tv_expand_toggle);
            titleView = itemView.findViewById(R.id.tv_month);
            imageList = itemView.findViewById(R.id.recyclerView);
            // The layout manager and spacing decoration are set once per holder rather than in
            // bind, so the spacing does not pile up on every rebind.
            if (showImages) {
                imageList.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3, GridLayoutManager.VERTICAL, false));
                imageList.addItemDecoration(new MyGridItemDecoration2(3, 10));
                imageList.setVisibility(View.VISIBLE);
            } else {
                imageList.setVisibility(View.GONE);
            }
        }
    }
}
