/*
 * Shows a list of photo URLs as image rows, loading each through ImageLoader after appending a
 * fixed suffix to the URL. The category string given at construction decides, for every row alike,
 * whether the badge view gets a drawable or is hidden. An optional click listener receives the
 * tapped row's layout position, but only rows bound after it was set get a click handler.
 */
package com.brametec.planner.ui.house.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;

import app.image.ImageLoader;

import java.util.List;

/**
 * 楼盘列表 - 楼盘照片 Adapter
 */
public class PhotosItemAdapter extends RecyclerView.Adapter<PhotosItemAdapter.PhotosViewHolder> {

    /**
     * Backing list of photo URLs; it may be null, and getItemCount then reports zero rows.
     */
    public final List<String> photoUrls;
    public final String category;

    public PhotosItemAdapter(List<String> photoUrls, String category) {
        this.photoUrls = photoUrls;
        this.category = category;
    }

    @NonNull
    @Override
    public PhotosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493238, parent, false);
        return new PhotosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotosViewHolder holder, int position) {
        // Each stored URL gets the suffix "-m.houses.list" before it is handed to ImageLoader, so
        // "a.jpg" is requested as "a.jpg-m.houses.list".
        String photoUrl = photoUrls.get(position);
        // 加载照片
        ImageLoader.loadImage(App.getAppContext(), photoUrl + "-m.houses.list", holder.photoImage);
        // 根据标识显示/隐藏角标
        if ("812".equals(category)) {
            // The test reads the adapter-wide category rather than anything per row, so either
            // every row loads the badge or every row hides it.
            ImageLoader.loadDrawable(App.getAppContext(), 2131231453, holder.badgeImage);
        } else {
            holder.badgeImage.setVisibility(View.GONE);
        }
        // 点击事件
        if (listener != null) {
            // The handler is attached only if a listener exists at bind time, so calling
            // setOnItemClickListener later affects only rows bound after that call.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        }
    }

    @Override
    public int getItemCount() {
        return photoUrls != null ? photoUrls.size() : 0;
    }

    private void onItemClicked(PhotosViewHolder holder, View v) {
        // The position is read when the click happens rather than captured at bind time, so it
        // matches the row's current place in the list.
        int position = holder.getLayoutPosition();
        listener.onItemClick(v, position);
    }

    /**
     * RecyclerView ViewHolder
     */
    public class PhotosViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;
        public ImageView badgeImage;

        public PhotosViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.ivPhoto);
            badgeImage = itemView.findViewById(R.id.ivBadge);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Optional receiver of row clicks; it stays null until setOnItemClickListener is called.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
