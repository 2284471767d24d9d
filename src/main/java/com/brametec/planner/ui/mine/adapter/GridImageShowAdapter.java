/*
 * Displays image URLs in a grid and opens a full-screen photo browser at the tapped image. Values
 * that don't begin with http are treated as paths on a fixed image host, and that base is prefixed
 * before loading. The constructor copies the given URLs, while setUrls adopts the caller's list.
 * The context must be an Activity because clicks cast it to launch the browser.
 */
package com.brametec.planner.ui.mine.adapter;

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
    public final int columns;
    public List<String> urls = new ArrayList<>();

    public GridImageShowAdapter(Context context, List<String> urls, int columns) {
        this.context = context;
        this.urls.addAll(urls);
        this.columns = columns;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_image_show, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Relative paths get the host base prepended; full http and https URLs are loaded as
        // given.
        if (urls.get(position).startsWith("http")){
            ImageLoader.loadImage(App.getAppContext(), urls.get(position), holder.imageView);
        }else {
            ImageLoader.loadImage(App.getAppContext(), "https://img.photohost.example/" + urls.get(position), holder.imageView);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            // Passes the whole list and the clicked position so the browser can page through all
            // images starting from that one.
            PhotoBrowseActivity.startPhotoBrowse((Activity) context, urls, pos, v);
        });
    }

    /**
     * @param urls new data set
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setUrls was given null.
        return urls != null ? urls.size() : 0;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);

            // The height is set once per holder, so every recycled cell keeps the same height,
            // taken from columns run through dp2px.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = DensityUtil2.dp2px(columns);
            imageView.setLayoutParams(params);
        }
    }
}
