/*
 * Feeds a ViewPager with banner pages, one for each image key. Each page loads a small list-size
 * variant of its image. When a link exists at the same index, an icon opens that link in
 * VRActivity under the adapter's title. When an item click listener is set, tapping the banner
 * reports the position. layoutType chooses between two page layouts and is only set by the
 * five-argument constructor.
 */
package com.brametec.planner.ui.house.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.house.activity.VRActivity;

import app.image.ImageLoader;

import java.util.List;

public class HousePageAdapter extends PagerAdapter {
    public final Context context;
    public final List<String> imageKeys;
    /**
     * May be null or shorter than imageKeys; only pages whose index is below its size get the link
     * icon.
     */
    public final List<String> links;
    public final String title;
    public OnItemClickListener listener;
    // 为1时使用另一种条目布局
    public int layoutType;

    public HousePageAdapter(Context context, List<String> imageKeys, List<String> links, String title) {
        this.context = context;
        this.imageKeys = imageKeys;
        this.links = links;
        this.title = title;
    }

    @Override
    public int getCount() {
        return imageKeys != null ? imageKeys.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key is the page view itself, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view here pairs with addView in instantiateItem, so the container only
        // holds pages the pager keeps.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView;
        if (1 == layoutType) {
            itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_house_banner_2, container, false);
        } else {
            itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_house_banner, container, false);
        }
        ImageView banner = itemView.findViewById(R.id.ivBanner);
        ImageView btnLink = itemView.findViewById(R.id.ivLink);

        // The image address is the key plus a fixed suffix; for example, key "k1" loads
        // "k1-m.houses.list.small".
        ImageLoader.loadBannerImage(App.getAppContext(), imageKeys.get(position) + "-m.houses.list.small", banner);
        // Without a link for this index, the icon keeps whatever visibility the layout gives it.
        if (links != null && position < links.size()) {
            ImageLoader.loadResource(context, R.drawable.icon_tab_list, btnLink);
            btnLink.setVisibility(View.VISIBLE);
            btnLink.setOnClickListener(v -> onLinkClick(position, v));
        }
        // The listener is read when the page is built, so one set after pages already exist does
        // not reach those pages.
        if (listener != null) {
            banner.setOnClickListener(v -> onBannerClick(position, v));
        }


        container.addView(itemView);
        return itemView;
    }


    private void onLinkClick(int position, View v) {
        // Uses the same extras that VRActivity reads, and every page passes the same title.
        String url = links.get(position);
        Intent intent = new Intent(context, VRActivity.class);
        intent.putExtra("html_title", title);
        intent.putExtra("html_url", url);
        context.startActivity(intent);
    }

    private void onBannerClick(int position, View v) {
        listener.onItemClick(v, position);
    }


    /**
     * Same as the four-argument constructor plus the layout choice; the four-argument one leaves
     * layoutType at 0.
     */
    public HousePageAdapter(Context context, List<String> imageKeys, List<String> links, String title, int layoutType) {
        this.context = context;
        this.imageKeys = imageKeys;
        this.links = links;
        this.title = title;
        this.layoutType = layoutType;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
