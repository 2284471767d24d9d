/*
 * Pages through photos in a ViewPager and pairs them by index with videoUrls: a page whose index
 * falls within the video list shows an overlay image and is the only kind that reports taps. The
 * page count comes from photos alone, so videoUrls may be shorter, longer or null. Pages are keyed
 * by their own root view, as in the browse pager.
 */
package com.brametec.planner.ui.house.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.brametec.planner.R;
import com.brametec.planner.app.App;

import app.image.ImageLoader;

import java.util.List;

public class PhotoPageAdapter extends PagerAdapter {

    public final List<String> photos;
    /**
     * Only its size is used here: page i counts as a video page when i is less than that size.
     */
    public final List<String> videoUrls;
    public OnPagePhotoClickListener listener;

    public interface OnPagePhotoClickListener{
        void onItemClick(View view, int position);
    }

    public PhotoPageAdapter(List<String> photos, List<String> videoUrls) {
        this.photos = photos;
        this.videoUrls = videoUrls;
    }

    private void onPhotoClick(int position, View view){
        listener.onItemClick(view, position);
    }

    public void setListener(OnPagePhotoClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page, then clears a PhotoView key's image before recycling its bitmap, so
        // the view never draws a recycled bitmap.
        container.removeView((View)object);
        if(object instanceof PhotoView) {
            PhotoView view = (PhotoView) object;
            BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
            if(drawable != null) {
                Bitmap bm = drawable.getBitmap();
                if (bm != null && !bm.isRecycled()) {
                    view.setImageResource(0);
                    bm.recycle();
                }
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(2131493240, container, false);
        PhotoView photoView = view.findViewById(R.id.iv_photo);
        ImageView videoView = view.findViewById(R.id.iv_video);

        // Photos load through loadImage here, not loadFullImage.
        ImageLoader.loadImage(App.getAppContext(), photos.get(position), photoView);
        // e.g. three photos and one video url: page 0 gets the overlay and the click handler,
        // pages 1 and 2 get neither. The overlay's visibility is set only here, so other pages
        // keep the layout's own setting.
        if(videoUrls != null && position<videoUrls.size()){
            ImageLoader.loadResImage(App.getAppContext(), 2131231453, videoView);
            videoView.setVisibility(View.VISIBLE);
            if (listener != null){
                photoView.setOnClickListener(v->onPhotoClick(position,v));
            }
        }

        container.addView(view);
        return view;
    }
}
