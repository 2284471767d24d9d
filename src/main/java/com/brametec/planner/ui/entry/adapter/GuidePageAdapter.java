/*
 * Supplies a fixed list of pre-built views to a ViewPager. Each page is the view at its position:
 * it is added to the container when the pager instantiates it and removed when it is destroyed.
 * The view itself serves as the page key, so isViewFromObject can compare by identity.
 */
package com.brametec.planner.ui.entry.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 界面帮助引导页
 */

public class GuidePageAdapter extends PagerAdapter {

    public List<View> views;

    public GuidePageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so the pager never asks for an item.
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

}
