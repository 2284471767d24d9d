/*
 * Pages through a list of photo urls in a ViewPager, inflating one zoomable PhotoView layout per
 * page and loading the full image into it. Each page's root view is also its key object, which
 * isViewFromObject compares by identity. An optional listener receives photo taps with the page
 * position.
 */
package com.brametec.planner.ui.house.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.brametec.planner.R;
import com.brametec.planner.app.App;

import app.image.ImageLoader;

import java.util.List;

public class PhotoBrowseAdapter extends PagerAdapter {

    public final List<String> photoUrls;
    public OnPhotoClickListener listener;

    public PhotoBrowseAdapter(List<String> photoUrls){
        this.photoUrls = photoUrls;
    }

    public interface OnPhotoClickListener{
        void onItemClick(View view, int position);
    }

    private void onPhotoClick(int position, View view){
        listener.onItemClick(view, position);
    }

    public void setListener(OnPhotoClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photoUrls != null ? photoUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own root view, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // After removal, a PhotoView key has its bitmap detached by setting resource 0 before the
        // bitmap is recycled, because drawing a recycled bitmap fails.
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
        ImageLoader.loadFullImage(App.getAppContext(), photoUrls.get(position), photoView);
        //点击事件
        if (listener != null){
            photoView.setOnClickListener(v->onPhotoClick(position,v));
        }
        container.addView(view);
        return view;
    }
}
