/*
 * Plays a recorded video from the path in the "INTENT_PATH_SAVE_VIDEO" extra with standard media
 * controls. Tapping the title opens a bottom popup with three choices, each passing the same path
 * to a recording screen as "video_save_path" and closing this one. Back, from the key or the
 * toolbar, shows an exit confirmation instead of closing at once.
 */
package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityVideoPreviewBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

public class VideoPreviewActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityVideoPreviewBinding binding;
    public PopupWindow moreMenu;
    public VideoView videoView;
    public String videoPath;

    @Override
    public void initView() {
        videoView = binding.videoView;

        // Transparent toolbar with a white back icon over the video.
        binding.toolbar.container.setBackgroundColor(Color.TRANSPARENT);
        binding.toolbar.firstIcon.setImageResource(R.drawable.nav_white_back_icon);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        binding.tvTitle.setOnClickListener(this::onMoreClick);
        showSuccessView();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The progress shown here is dismissed from onPrepared, or when the video fails to play.
        showProgress("");
        videoPath = getIntent().getStringExtra("INTENT_PATH_SAVE_VIDEO");
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dismissProgressDialog();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            dismissProgressDialog();
            // Returning false leaves further error handling to VideoView itself.
            return false;
        });
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar back button end here.
        showExitDialog("是否放弃这段视频？");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onMoreClick(View view) {
        showMoreMenu();
    }

    /**
     * The menu is dismissed before leaving, and this screen finishes so back from the recording
     * screen does not return here; the next two handlers do the same for their screens.
     */
    private void onSampleRoomClick(View view) {
        moreMenu.dismiss();
        startActivity(new Intent(this, SampleRoomRecordingActivity.class).putExtra(
                "video_save_path", videoPath));
        finish();
    }

    private void onSecondHandClick(View view) {
        moreMenu.dismiss();
        startActivity(new Intent(this, SecondHandRecordingActivity.class).putExtra(
                "video_save_path", videoPath));
        finish();
    }

    private void onLeaseClick(View view) {
        moreMenu.dismiss();
        startActivity(new Intent(this, LeaseRecordingActivity.class).putExtra(
                "video_save_path", videoPath));
        finish();
    }

    /**
     * 显示拍摄弹窗
     */
    public final void showMoreMenu() {
        // Built on the first tap and reused; each of the three buttons opens its matching
        // recording screen.
        if (moreMenu == null) {
            View view = View.inflate(App.getAppContext(), R.layout.layout_shot_types, null);
            TextView sampleRoomButton = view.findViewById(R.id.sample_room);
            TextView secondHandButton = view.findViewById(R.id.second_hand);
            TextView leaseButton = view.findViewById(R.id.lease);
            sampleRoomButton.setOnClickListener(this::onSampleRoomClick);
            secondHandButton.setOnClickListener(this::onSecondHandClick);
            leaseButton.setOnClickListener(this::onLeaseClick);

            // Full width and wrapping height, and focusable so it takes touches while open.
            moreMenu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            moreMenu.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // A background together with outside-touchable lets a tap outside the popup dismiss
            // it.
            moreMenu.setBackgroundDrawable(new ColorDrawable());
            moreMenu.setOutsideTouchable(true);
            // However the popup is dismissed, the window alpha set to 0.6 below goes back to 1.0.
            moreMenu.setOnDismissListener(this::restoreWindowAlpha);
        }
        moreMenu.showAtLocation(videoView, Gravity.BOTTOM, 0, 0);
        // Dims the window while the popup is open.
        setWindowAlpha(0.6f);
    }

    private void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is created; this screen makes no presenter calls.
        return null;
    }

}
