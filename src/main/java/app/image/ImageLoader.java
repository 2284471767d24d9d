/*
 * Static helpers that load images into an ImageView through Glide, each call building a fresh
 * request from Glide.with(context). Many methods are aliases that forward to a shared base
 * request, grouped by use: any model, resource ids, ad and banner images, thumbnails, and
 * placeholders. The remaining methods differ only in the transformation, target size or decode
 * type they set on the request.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide图片加载，model可为网络地址、本地路径、File或资源id
 */
public class ImageLoader {

    public static void load(Context context, Object model, ImageView imageView) {
        // Glide chooses the loader from the runtime type of model, so a String, File, Uri or
        // Integer resource id all work here.
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        load(context, model, imageView);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadFile(Context context, File file, ImageView imageView) {
        load(context, file, imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        // Taking an int makes the call resolve to Glide's resource-id overload.
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadRes(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    public static void loadResImage(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    public static void loadDrawable(Context context, int resId, ImageView imageView) {
        loadResource(context, resId, imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // circleCrop trims the image to the largest centred circle and leaves the corners
        // transparent.
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * 广告、轮播图，居中裁剪铺满
     */
    public static void loadAdImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadAdvert(Context context, String url, ImageView imageView) {
        loadAdImage(context, url, imageView);
    }

    public static void loadBannerImage(Context context, String url, ImageView imageView) {
        loadAdImage(context, url, imageView);
    }

    /**
     * 缩略图，居中裁剪
     */
    public static void loadThumb(Context context, String url, ImageView imageView) {
        // Builds exactly the same request as loadAdImage.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadThumbImage(Context context, String url, ImageView imageView) {
        loadThumb(context, url, imageView);
    }

    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        loadThumb(context, url, imageView);
    }

    /**
     * 原图完整显示，不裁剪
     */
    public static void loadFullImage(Context context, String url, ImageView imageView) {
        // SIZE_ORIGINAL stops Glide from downsampling to the view's size, so the full-resolution
        // bitmap is decoded in memory. fitCenter then scales it inside the view.
        Glide.with(context).load(url).override(Target.SIZE_ORIGINAL).fitCenter().into(imageView);
    }

    public static void loadGif(Context context, String url, ImageView imageView) {
        // With asGif the load fails for a source that is not a GIF, rather than showing a still
        // image.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 加载中和失败时显示占位图
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as one still in progress.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        loadWithPlaceholder(context, url, imageView, placeholder);
    }

    public static void loadWithTransform(Context context, String url, ImageView imageView,
                                         Transformation<Bitmap> transformation, int placeholder) {
        // Because a transformation is set, Glide does not add its own default one from the
        // ImageView's scale type.
        Glide.with(context).load(url).transform(transformation)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }
}
