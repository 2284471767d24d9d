/*
 * Shows a set of image URLs as cells of a given height and opens the photo browser at the tapped
 * image. The URLs are copied at construction, so the caller may clear or reuse its own list
 * afterwards. The height is given in dp and converted to pixels once per holder.
 */
package com.brametec.planner.ui.house.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;

import app.image.ImageLoader;
import app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

public class GridImageShowAdapter extends RecyclerView.Adapter<GridImageShowAdapter.ImageViewHolder> {
    public final Context context;
    public final int imageHeight;
    public final List<String> urls = new ArrayList<>();

    /**
     * context must be an Activity, because a tap casts it to one to start the browser.
     */
    public GridImageShowAdapter(Context context, List<String> urls, int imageHeight) {
        this.context = context;
        this.urls.addAll(urls);
        this.imageHeight = imageHeight;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageLoader.loadImage(App.getAppContext(), urls.get(position), holder.image);
        // The listener reads the position when tapped, so a recycled holder still opens the image
        // it shows.
        holder.itemView.setOnClickListener(v -> onImageClick(holder, v));
    }

    private void onImageClick(ImageViewHolder holder, View view) {
        // The browser gets the full URL list and the tapped index, so it can page through every
        // image starting from this one, along with the tapped cell's view.
        int clickedPosition = holder.getLayoutPosition();
        // 跳转到图片浏览页
        PhotoBrowseActivity.startPhotoBrowse((Activity) context,
                urls, clickedPosition, view);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_image_show, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return urls != null ? urls.size() : 0;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_content);
            // One height applies to every cell of this adapter; for example, 80 becomes 80 dp
            // converted to pixels for the screen density.
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = DensityUtil2.dp2px(imageHeight);
            image.setLayoutParams(params);
        }
    }
}
