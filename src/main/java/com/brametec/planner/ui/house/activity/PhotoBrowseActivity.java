/*
 * Full-screen viewer that shows either a swipeable pager of image URLs or a single video, chosen
 * by the integer "enter_type" extra read in initData. Callers open it through the static starters,
 * which put the URLs, start index or video options into the Intent and launch it with a scene
 * transition that pairs the anchor view with the R.string.pic_transitions name. Photo mode builds
 * a PhotoBrowseAdapter from the "urls" extra, and tapping a page or the footer goes back. Video
 * mode plays "videoUrl" in a VideoView, and when "editable" is set it shows a transparent delete
 * bar in place of the footer handler.
 */
package com.brametec.planner.ui.house.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.adapter.PhotoBrowseAdapter;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ToastUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoBrowseActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Only assigned in photo mode (enter_type 0) and stays null in video mode, so setupPhotoPager
     * must run only after this view is found.
     */
    public ViewPager viewPager;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; the screen is driven entirely by Intent extras.
        return null;
    }

    @Override
    public void init() {
        // The translucent status bar lets content draw beneath it; the editable video bar makes up
        // for this with a top margin equal to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        // No loading step comes before the content, so the success view is shown at once.
        showSuccessView();
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, which startPhotoBrowse relies on because it never sets
        // enter_type; any value other than 0 or 1 leaves both the pager and the video hidden.
        int enterType = getIntent().getIntExtra("enter_type", 0);

        if(enterType == 0) {
            viewPager = findViewById(R.id.view_pager);
            viewPager.setVisibility(View.VISIBLE);

            setupPhotoPager();
            findViewById(R.id.footer_layout).setOnClickListener(v -> onBackClicked(v));

        } else if (1 == enterType){
            String videoUrl = getIntent().getStringExtra("videoUrl");
            boolean editable = getIntent().getBooleanExtra("editable", false);
            boolean isLocal = getIntent().getBooleanExtra("isLocal", false);
            // Editable mode turns the title bar into a delete bar: the header closes without
            // posting anything, the title text becomes a white delete label, and touch_layout
            // triggers the deletion event.
            if(editable) {
                ConstraintLayout mTopBar = findViewById(R.id.title_bar);
                mTopBar.setBackgroundColor(Color.TRANSPARENT);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTopBar.getLayoutParams();
                layoutParams.topMargin = DensityUtil2.getStatusBarHeight();
                mTopBar.setLayoutParams(layoutParams);
                ((ImageView)findViewById(R.id.left_img)).setImageResource(R.drawable.shape_white_no_1);
                findViewById(R.id.header_layout).setOnClickListener(v -> closeActivity(v));

                TextView titleText = findViewById(R.id.title_text);
                titleText.setText(R.string.delete);
                titleText.setTextColor(Color.WHITE);
                findViewById(R.id.touch_layout).setOnClickListener(v -> onDeleteClicked(v));

                mTopBar.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
            } else {
                // A non-editable video keeps only the footer as a way back.
                findViewById(R.id.footer_layout).setOnClickListener(v -> onBackButtonClicked(v));
            }
            VideoView videoView = findViewById(R.id.videoView1);
            videoView.setVisibility(View.VISIBLE);
            // The progress shown before loading is dismissed once the player reports it is
            // prepared or reports an error.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    dismissProgressDialog();
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    dismissProgressDialog();
                    // Returning false reports the error as unhandled, so VideoView's own error
                    // handling still runs after the progress is dismissed.
                    return false;
                }
            });
            // A null or empty URL never starts the player and only shows a short toast; the
            // progress is shown only when playback is attempted, and the two listeners above
            // dismiss it.
            if(!TextUtils.isEmpty(videoUrl)) {
                showProgress("");
                // Local sources arrive as URI strings and are parsed here; remote URLs go to
                // setVideoPath instead.
                if(isLocal) {
                    videoView.setVideoURI(Uri.parse(videoUrl));
                } else {
                    videoView.setVideoPath(videoUrl);
                }
                videoView.requestFocus();
                videoView.start();
            } else {
                ToastUtils.showShortToast("视频无效或已被删除");
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_browse;
    }

    /**
     * 打开视频预览页面
     */
    public static void startVideo(Activity act, String videoUrl, View view) {
        // Plain preview: the video is not editable and is treated as remote.
        startVideoWithOptions(act, videoUrl, view, false, false);
    }

    /**
     * 打开视频预览页面
     * @param editable 是否可以编辑
     * @param isLocal 是否是本地文件
     */
    public static void startVideoWithOptions(Activity act, String videoUrl, View view, boolean editable, boolean isLocal) {
        Intent intent = new Intent(act, PhotoBrowseActivity.class);
        intent.putExtra("enter_type", 1);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("editable", editable);
        intent.putExtra("isLocal", isLocal);
        // NEW_TASK is added only on the video path, not in startPhotoBrowse.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                act, view, ResUtils.getString(R.string.pic_transitions)
        );
        ContextCompat.startActivity(act, intent, activityOptionsCompat.toBundle());
    }
    /**
     * 打开图片预览页面
     */
    public static void startPhotoBrowse(Activity act, List<String> urls, int index, View view) {
        Intent intent = new Intent(act, PhotoBrowseActivity.class);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) urls);
        intent.putExtra("index", index);
        ActivityOptionsCompat activityOptionsCompat = null;
        // With no anchor view the transition has no shared element; otherwise the view is paired
        // with the pic_transitions name.
        if(view == null) {
            activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    act);
        } else {
            activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    act, view, ResUtils.getString(R.string.pic_transitions)
            );
        }
        ContextCompat.startActivity(act, intent, activityOptionsCompat.toBundle());
    }

    private void closeActivity(View view) {
        finish();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Posts a MessageEvent with code 2056 through EventBus.getDefault() and then closes. Nothing else is removed
     * here.
     */
    private void onDeleteClicked(View view) {
        EventBus.getDefault().post(new MessageEvent(2056));
        finish();
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    public void setupPhotoPager() {
        PhotoBrowseAdapter adapter;
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        // If no start index was passed, index 0 is used; ViewPager clamps an out-of-range index to
        // the last page.
        int index = getIntent().getIntExtra("index", 0);
        adapter = new PhotoBrowseAdapter(urls);
        // A tap on any page closes the viewer through onItemClicked.
        adapter.setListener(this::onItemClicked);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
    }

    private void onItemClicked(View view, int position) {
        onBackPressed();
    }
}
