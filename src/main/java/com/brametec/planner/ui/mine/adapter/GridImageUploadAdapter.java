/*
 * Shows picked media as an upload grid, with a trailing add cell while fewer than maxCount items
 * are present. Item rows load the best local path for each media entry and delete themselves in
 * place, keeping the footer in step. Taps on an item or on the add cell go to
 * OnUploadActionListener as PREVIEW or ADD, with the tapped position. The media list is the one
 * passed in, and getMedia returns that same list, so deletions here are visible to whoever holds
 * it.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ItemGridImageBinding;

import app.image.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.List;

public class GridImageUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int maxCount;
    public List<LocalMedia> media;
    public OnUploadActionListener listener;

    /**
     * These are the type codes returned by getItemViewType. onCreateViewHolder tests only for
     * FOOTER, so any other value builds an item holder.
     */
    private static final int TYPE_ITEM = 2;

    private static final int TYPE_FOOTER = 3;

    public GridImageUploadAdapter(List<LocalMedia> media, int maxCount) {
        this.media = media;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row kinds inflate the same layout; FooterHolder hides the delete area and stretches
        // the image instead.
        ItemGridImageBinding binding = ItemGridImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (TYPE_FOOTER == viewType) {
            return new FooterHolder(binding);
        } else {
            return new ViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            LocalMedia localMedia = media.get(position);
            String path;
            if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                // 判断是否开启了AndroidQ版本特性
                path = localMedia.getAndroidQToPath();
            } else if (localMedia.isCompressed()) {
                // 判断资源是否进行压缩，优先展示压缩图
                path = localMedia.getCompressPath();
            } else {
                // 判断资源是否进行裁剪
                path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
            }
            ImageLoader.loadImage(App.getAppContext(), path, ((ViewHolder) holder).getImageView());
            ((ViewHolder) holder).getDeleteArea().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, because earlier deletions shift positions. The adapter
                    // position counts deletions not yet laid out, and is NO_POSITION for a row
                    // already removed.
                    int position = holder.getBindingAdapterPosition();
                    if (position >= 0 && position < media.size()) {
                        media.remove(position);
                        notifyItemRemoved(position);
                        // Example with maxCount 9: deleting from 9 items leaves 8, which equals
                        // maxCount - 1, so the footer reappears at position 8. Deleting from 8
                        // items needs no insert because the footer is already shown.
                        if (media.size() == maxCount - 1) {
                            // The add footer comes back at the end.
                            notifyItemInserted(media.size());
                        }
                        // Rebinds the rows from the deleted position onward so each is drawn for
                        // its shifted position.
                        notifyItemRangeChanged(position, media.size());
                        Logger.d("delete position:", position + "--->remove after:" + media.size());
                    }
                }
            });

            // Item and footer click handlers are attached only if a listener exists at bind time,
            // so set it before the grid binds.
            if (listener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    listener.onViewAction(pos, ViewName.PREVIEW);
                });
            }
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).getImageView().setImageResource(R.drawable.ic_mute_add_pic);
            if (listener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    listener.onViewAction(pos, ViewName.ADD);
                });
            }
        }

    }

    public List<LocalMedia> getMedia() {
        return media;
    }

    @Override
    public int getItemCount() {
        // Example: maxCount 9 with 3 items gives 4 rows, the last being the add cell; with 9 items
        // there are 9 rows and no add cell.
        if (media.size() < maxCount) {
            return media.size() + 1;
        } else {
            return media.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index media.size(), one past the last item, and exists only while the
        // count is below maxCount.
        if (media.size() < maxCount) {
            if (position == media.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Replaces the list reference without notifying, so the grid reflects the new list only at the
     * next notify or layout pass.
     */
    public void setMedia(List<LocalMedia> media) {
        this.media = media;

    }

    public void setListener(OnUploadActionListener listener) {
        this.listener = listener;
    }

    public interface OnUploadActionListener {
        void onViewAction(int position, ViewName name);
    }

    public enum ViewName {ADD, PREVIEW}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ConstraintLayout deleteArea;

        public ImageView getImageView() {
            return imageView;
        }

        public ConstraintLayout getDeleteArea() {
            return deleteArea;
        }

        public ViewHolder(ItemGridImageBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.image;
            this.deleteArea = binding.clImage;
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public FooterHolder(ItemGridImageBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.image;
            // FIT_XY stretches the add icon over the whole cell.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            binding.clImage.setVisibility(View.GONE);
        }
    }
}
