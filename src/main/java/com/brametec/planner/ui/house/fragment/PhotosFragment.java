/*
 * Pages through the images of one picture set in a ViewPager, starting at the index passed in the
 * arguments. The set, the title and the start index all come from the arguments. Tapping a page
 * opens VRActivity with the title and that page's full URL. Without a picture set, initData
 * returns before attaching an adapter and never calls showContent.
 */
package com.brametec.planner.ui.house.fragment;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.house.activity.VRActivity;
import com.brametec.planner.ui.house.adapter.PhotoPageAdapter;
import com.brametec.planner.ui.house.bean.PictureBean;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册集
 */
public class PhotosFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    public PictureBean.PicturesBean picture;
    public ViewPager photoPager;
    /**
     * Replaced by the title argument whenever arguments exist.
     */
    public String title = "";

    /**
     * Defaults to 0, the first page, when the argument is absent.
     */
    public int currentItem;
    public final List<String> photoUrls = new ArrayList<>();

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photos;
    }

    @Override
    public void initView(View view) {
        photoPager = view.findViewById(R.id.photo_pager);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            picture = (PictureBean.PicturesBean) getArguments().getSerializable("picture");
            title = getArguments().getString("title");
            currentItem = getArguments().getInt("currentItem");
        }
        if (null == picture) {
            // Nothing is set up without a picture set, so the page stays in whatever state the
            // base class shows.
            return;
        }
        // The URLs are copied so a click position maps to the full URL of the page that was
        // tapped.
        photoUrls.addAll(picture.getUrls());

        PhotoPageAdapter adapter = new PhotoPageAdapter(picture.getThumbs(), picture.getUrls());
        photoPager.setAdapter(adapter);
        adapter.setListener(new PhotoPageAdapter.OnPagePhotoClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url = photoUrls.get(position);
                Intent intent = new Intent(getContext(), VRActivity.class);
                intent.putExtra("html_title", title);
                intent.putExtra("html_url", url);
                startActivity(intent);
            }
        });
        // Set after the adapter is attached, so the pager has pages to move to.
        photoPager.setCurrentItem(currentItem);
        showContent();
    }
}
