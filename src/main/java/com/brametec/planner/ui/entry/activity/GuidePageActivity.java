/*
 * Shows the onboarding pages in a ViewPager and moves on to the main screen when the last page's
 * image is tapped. initView looks up the pager. initData builds one inflated page per drawable id,
 * loads the image into it and hands the page list to GuidePageAdapter. No presenter is used, so
 * createPresenter returns null.
 */
package com.brametec.planner.ui.entry.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.entry.adapter.GuidePageAdapter;

import app.image.ImageLoader;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用引导页
 */
public class GuidePageActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ViewPager viewPager;
    public final List<View> pageViews = new ArrayList<>();
    /**
     * One page is built per entry, so the array length sets the page count; here three pages share
     * one drawable.
     */
    public final int[] guideImageIds = new int[]{
            R.drawable.guide_page_n,
            R.drawable.guide_page_n,
            R.drawable.guide_page_n
    };

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void init() {
        // The translucent status flag lets the guide images draw under the status bar; the flag
        // exists only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   // 透明化状态栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.view_pager);

        showSuccessView();
    }

    @Override
    public void initData() {
        for (int guideImageId : guideImageIds) {
            View view = View.inflate(this, R.layout.view_guide_page, null);
            ImageView imageView = view.findViewById(R.id.iv);
            ImageLoader.loadImage(this, guideImageId, imageView);
            pageViews.add(view);
        }
        // Index length - 1, here 2, is the last page because pages are added in array order.
        View lastView = pageViews.get(guideImageIds.length - 1);

        // 点击最后一页的图片进入主页
        lastView.findViewById(R.id.iv).setOnClickListener(this::openMainActivity);

        viewPager.setAdapter(new GuidePageAdapter(pageViews));
    }

    private void openMainActivity(View v) {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the guide from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}
