/*
 * Implements PictureSelector's ImageEngine with Glide, so the picker's grid, folder covers and
 * preview screen load their images through Glide. One instance is created lazily with
 * double-checked locking, and createGlideEngine, createEngine and create all return it. The
 * preview path decodes a Bitmap and then decides, image by image, whether to show it in the plain
 * ImageView or hand it to a SubsamplingScaleImageView for tiled display. It reports the loading
 * state through the optional callback.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector的Glide图片加载引擎，单例
 */
public class GlideEngineFactory implements ImageEngine {

    public static GlideEngineFactory instance;

    public static GlideEngineFactory getInstance() {
        if (instance == null) {
            synchronized (GlideEngineFactory.class) {
                if (instance == null) {
                    instance = new GlideEngineFactory();
                }
            }
        }
        return instance;
    }

    public static GlideEngineFactory createGlideEngine() {
        return getInstance();
    }

    public static GlideEngineFactory createEngine() {
        return getInstance();
    }

    public static GlideEngineFactory create() {
        return getInstance();
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load, with Glide sizing the image from the target view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图，长图交给 longImageView 分块显示
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loading as a Bitmap is needed because the long-image check reads pixel width and height,
        // and the tiled view takes a bitmap source.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The loading indicator is hidden before the null check, so a null result still
                // clears it.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // Whether the image counts as long is left to MediaUtils.isLongImg, using the
                // decoded width and height.
                boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // Exactly one of the two views is visible afterwards.
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    // This is set before setImage, so the scale the long image opens at is already
                    // computed with centre-crop as its minimum.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180x180 pixels and centre-cropped, which keeps each cover
        // bitmap small.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells get 200x200 centre-cropped images. Unlike the folder cover, this does not
        // force a Bitmap, so an animated GIF can play in the grid.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
