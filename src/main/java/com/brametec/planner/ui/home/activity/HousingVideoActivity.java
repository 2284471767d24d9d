/*
 * Menu screen that opens VideoManagementActivity with an int room_type extra of 0, 1 or 2, chosen
 * by which of three text views is tapped; the toolbar's first layout finishes the screen.
 */
package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityHousingVideoBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

/**
 * 房源视频
 */
public class HousingVideoActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityHousingVideoBinding binding;

    // 返回
    private void onBackClick(View view) {
        finish();
    }

    private void onRoomTypeZeroClick(View view) {
        // room_type is sent as an int, not a string.
        startActivity(new Intent(this, VideoManagementActivity.class).putExtra("room_type", 0));
    }

    private void onRoomTypeOneClick(View view) {
        startActivity(new Intent(this, VideoManagementActivity.class).putExtra("room_type", 1));
    }

    private void onRoomTypeTwoClick(View view) {
        startActivity(new Intent(this, VideoManagementActivity.class).putExtra("room_type", 2));
    }

    @Override
    public void initView() {

        // The toolbar's first layout acts as the back button.
        binding.toolbar.subtitleView.setText(R.string.housingVideo);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        binding.durationText.setOnClickListener(this::onRoomTypeZeroClick);
        binding.viewCountText.setOnClickListener(this::onRoomTypeOneClick);
        binding.titleText.setOnClickListener(this::onRoomTypeTwoClick);
    }

    @Override
    public void initData() {
        // Nothing is loaded, so the content view is shown at once.
        showSuccessView();
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityHousingVideoBinding.inflate(getLayoutInflater());
        return binding;
    }


    // 创建presenter，没有请返回null
    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used.
        return null;
    }
}
