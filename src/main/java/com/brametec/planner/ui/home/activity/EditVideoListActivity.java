/*
 * Shows a paged list of submitted activity videos, filtered by a search keyword, where the user
 * can vote on entries and submit one video of their own by recording it or picking it from the
 * gallery. The presenter sends results back through showEditVideoStatus, showEditVideoList and
 * setLoading, which update worksExamine, the adapter and the vote row. The fields page and keyword
 * are shared by the search watcher, the load-more listener and the list callback. Recording
 * returns on request code 0 and the gallery on CHOOSE_REQUEST; both go through openVideoEditor,
 * whose request code 1 sets the local status. Scrolling the app bar switches the toolbar and
 * status bar between a light and a dark style.
 */
package com.brametec.planner.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cktim.camera2library.camera.Camera2RecordActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brametec.planner.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityEditVideoListBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.EditVideoListAdapter;
import com.brametec.planner.ui.home.bean.EditVideoListBean;
import com.brametec.planner.ui.home.bean.EditVideoStatusBean;
import com.brametec.planner.ui.home.presenter.EditVideoListPresenter;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import com.cktim.camera2library.Camera2Config;
import com.yanzhenjie.permission.runtime.Permission;
import api.callback.RefreshHelper;
import app.image.GlideEngineFactory;
import app.home.EditVideoView;
import app.util.KeyboardUtils;
import app.util.DensityUtil2;
import app.util.ImageFileUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 活动视频列表
 */
public class EditVideoListActivity extends BaseActivity<EditVideoView, EditVideoListPresenter>
        implements EditVideoView {

    /**
     * Set in getViewBinding; initView reads every view it uses from this binding.
     */
    public ActivityEditVideoListBinding binding;

    public ConstraintLayout contentLayout;
    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    public EditVideoListAdapter adapter;
    public Toolbar toolbar;
    public EditText searchEdit;
    public ImageView headerImage, backButton;
    public SmartRefreshLayout refreshLayout;
    /**
     * Holds the style last applied by onOffsetChanged, so the views are restyled only when the
     * offset crosses the threshold, not on every scroll step.
     */
    public boolean isCollapsed = false;

    /**
     * One-based page number: the search watcher resets it to 1, loadNextPage raises it, and
     * showEditVideoList replaces the list on 1 and appends otherwise.
     */
    public int page = 1;
    /**
     * Adapter position of the latest vote, read by setLoading; a second vote before the first
     * answer arrives overwrites it.
     */
    public int votePosition;
    public String keyword;
    /**
     * Submission status as a string: onClick lets "0" and "3" upload, treats "2" as already
     * joined, and treats anything else, null included, as under review.
     */
    public String worksExamine;
    /**
     * Built on the first showVideoSourcePopup call and reused after that.
     */
    public PopupWindow popupWindow;

    /**
     * Permissions requested before the recorder is opened.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Returning false leaves the touch to the RecyclerView, so scrolling and item clicks still
     * work while the keyboard is hidden on every touch.
     */
    private boolean hideKeyboardOnTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        return false;
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Pre-increment makes the request and the stored page agree: after page 1, the next
        // load-more asks for page 2, so showEditVideoList appends.
        presenter.loadVideoList(keyword, ++page);

    }

    /**
     * 打开录制视频界面
     */
    private void openCamera() {
        Intent intent = new Intent(this, Camera2RecordActivity.class);
        // Request code 0 is matched in onActivityResult to read the recorded file path.
        startActivityForResult(intent, 0);
    }


    // 录制视频
    private void onRecordVideoClick(View view) {
        // The recorder's limits and colour live in static library config, so they are written
        // before every launch.
        Camera2Config.RECORD_MAX_TIME = 15;
        Camera2Config.RECORD_MIN_TIME = 2;
        Camera2Config.RECORD_PROGRESS_VIEW_COLOR = R.color.g1993DD;
        // openCamera is handed to PermissionUtils as the action for these permissions; the popup
        // closes right away whatever the outcome.
        PermissionUtils.getInstance().requestPermissions(this, this::openCamera, permissions);
        popupWindow.dismiss();
    }

    // popup窗口关闭监听
    private void onPopupDismiss() {
        // Undoes the 0.6 window dimming applied when the popup was shown.
        setWindowAlpha(1.f);
    }

    // 打开本地相册
    public final void openGallery() {
        // Request code CHOOSE_REQUEST is handled in onActivityResult, which uses only the first selected
        // item.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngineFactory.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .videoMaxSecond(15)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 本地视频
    private void onLocalVideoClick(View view) {
        // The gallery needs only the storage group, not the camera and audio permissions.
        PermissionUtils.getInstance().requestPermissions(this, this::openGallery, Permission.Group.STORAGE);
        popupWindow.dismiss();
    }

    // 取消
    private void onPopupCancelClick(View view) {
        // Dismissing also fires onPopupDismiss, which restores the window alpha.
        popupWindow.dismiss();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapse threshold is half the header image height: with a 400px header, an offset of
        // -200 or beyond selects the collapsed style.
        if (Math.abs(verticalOffset) >= headerImage.getHeight() / 2) {
            if (!isCollapsed) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Light status bar flag gives dark status icons on the white toolbar on API 23
                    // and above.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                backButton.setImageResource(R.drawable.icon_back_black);
                toolbar.setBackgroundColor(Color.WHITE);
                contentLayout.setBackgroundColor(ResUtils.getColor(R.color.str_f5f5f5));
                isCollapsed = true;
            }
        } else {
            if (isCollapsed) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Restores the layout flags so the content draws behind the translucent status
                    // bar again.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                contentLayout.setBackgroundColor(ResUtils.getColor(R.color.str_split_line));
                backButton.setImageResource(R.drawable.icon_back_white);
                toolbar.setBackgroundColor(Color.TRANSPARENT);
                isCollapsed = false;
            }
        }
    }

    @Override
    public void showEditVideoStatus(EditVideoStatusBean result) {
        // Stored only for onClick to decide whether the upload popup may open.
        worksExamine = result.getWorks_examine();
    }

    @Override
    public void setLoading(boolean isSuccess) {
        // On success the adapter updates the row saved in votePosition.
        if (isSuccess) {
            showToast("\u6295\u7968\u6210\u529f");
            adapter.voteItem(votePosition);
        } else {
            showToast("\u6295\u7968\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    @Override
    public void showEditVideoList(EditVideoListBean result) {

        // An empty page leaves the adapter untouched, so a search with no results keeps the
        // previous items on screen.
        if (!result.getWorks_list().isEmpty()) {
            if (page == 1) {
                adapter.setItems(result.getWorks_list());
            } else {
                adapter.addItems(result.getWorks_list());

            }
        }
        // Called for every result, empty or not, with the current page and the refresh layout.
        RefreshHelper.getInstance().handleResultNoReset(result.getWorks_list(), page, refreshLayout, this, true);

    }

    // 创建presenter
    @Override
    public EditVideoListPresenter createPresenter() {
        return new EditVideoListPresenter(this);
    }

    public void showVideoSourcePopup() {
        // The first call inflates the layout and wires the listeners; later calls only show the
        // existing window again.
        if (popupWindow == null) {
            View inflateView = View.inflate(App.getAppContext(), R.layout.popup_video_source, null);
            TextView recordButton = inflateView.findViewById(R.id.buttonFirst);
            TextView localButton = inflateView.findViewById(R.id.buttonSecond);
            TextView cancelButton = inflateView.findViewById(R.id.buttonCancel);

            recordButton.setText("\u62cd\u6444\u89c6\u9891");
            recordButton.setTextColor(ResUtils.getColor(R.color.g3B3A3A));
            localButton.setText("\u672c\u5730\u89c6\u9891");
            localButton.setTextColor(ResUtils.getColor(R.color.g3B3A3A));

            // Focusable, with a background drawable and outside touch enabled, so a tap outside or
            // the back key dismisses it.
            popupWindow = new PopupWindow(inflateView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);

            recordButton.setOnClickListener(this::onRecordVideoClick);
            popupWindow.setOnDismissListener(this::onPopupDismiss);
            localButton.setOnClickListener(this::onLocalVideoClick);
            cancelButton.setOnClickListener(this::onPopupCancelClick);

            // Anchored at the bottom of the window; the window stays dimmed until onPopupDismiss
            // runs.
            popupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.6f);
        } else {
            popupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.6f);
        }
    }

    @Override
    public void init() {
        // 状态栏透明
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Translucent status bar lets the header image run under it; initView sizes
            // contentLayout to fill that strip.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {

        // contentLayout is the status-bar strip whose colour onOffsetChanged switches.
        contentLayout = binding.idLayoutStatusBar.root;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.videoRecyclerView;
        toolbar = binding.toolbar;
        appBarLayout = binding.appBarLayout;
        CollapsingToolbarLayout collapsingToolbar = binding.collapsingToolbar;
        searchEdit = binding.etInput;
        headerImage = binding.ivFilter;
        backButton = binding.ivBack;

        backButton.setOnClickListener(this::onClick);
        binding.button.setOnClickListener(this::onClick);
        binding.ivScreening.setOnClickListener(this::onClick);
        binding.ivAdd.setOnClickListener(this::onClick);

        // Pull-to-refresh is off; new data comes only from the search box and the load-more
        // footer.
        refreshLayout.setEnableRefresh(false);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.g1993DD));
        refreshLayout.setRefreshFooter(footer);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset)
                -> {
            onOffsetChanged(appBarLayout, verticalOffset);
        });

        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // Makes the strip exactly as tall as the status bar it sits behind.
        layoutParams.height = DensityUtil2.getStatusBarHeight();
        contentLayout.setLayoutParams(layoutParams);

        contentLayout.setBackgroundColor(ResUtils.getColor(R.color.str_split_line));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No item animator, so rows replaced, appended or updated after a vote change without
        // animation.
        recyclerView.setItemAnimator(null);

        adapter = new EditVideoListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Until this status arrives worksExamine is null, and the upload button shows the
        // under-review toast.
        presenter.loadVideoStatus();

        adapter.setListener(new EditVideoListAdapter.VideoActionListener() {
            @Override
            public void onVote(int position, String worksId) {
                // Position saved before the request so setLoading can update that row when the
                // answer comes.
                votePosition = position;
                presenter.voteVideo(worksId);
            }

            @Override
            public void onPreview(View view, String videoUrl) {
                // The video URL is routed through the app's proxy cache, and the resulting URL is
                // what the preview plays.
                String url = App.getProxyCache().getProxyUrl(videoUrl);
                PhotoBrowseActivity.startVideo(EditVideoListActivity.this, url, view);
            }
        });

        recyclerView.setOnTouchListener(this::hideKeyboardOnTouch);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets to page 1, so the answer replaces the list instead of appending
                // to it.
                page = 1;
                keyword = s.toString();
                presenter.loadVideoList(s.toString(), page);
            }
        });

        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        // First load runs with keyword still null.
        presenter.loadVideoList(keyword, page);
    }

    /**
     * Handles clicks from the four views wired in initView.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();

        } else if (view.getId() == R.id.button_00cc) {
            if (TextUtils.equals("0", worksExamine) || TextUtils.equals("3", worksExamine)) {
                showVideoSourcePopup();
            } else if (TextUtils.equals("2", worksExamine)) {
                showToast("\u60a8\u5df2\u53c2\u52a0\u8fc7\u6d3b\u52a8\u4e86");
            } else {
                showToast("\u60a8\u7684\u89c6\u9891\u6b63\u5728\u5ba1\u6838\u4e2d");

            }

        } else if (view.getId() == R.id.ivAdd) {
            // ivAdd sends action_type "1" and ivScreening sends "0".
            startActivity(new Intent(EditVideoListActivity.this, ActionIntroduceActivity.class).putExtra("action_type", "1"));
        } else if (view.getId() == R.id.ivScreening) {
            startActivity(new Intent(EditVideoListActivity.this, ActionIntroduceActivity.class).putExtra("action_type", "0"));
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 录制视频
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                // The recorder returns the saved file path in this extra.
                String videoPath = data.getStringExtra("INTENT_PATH_SAVE_VIDEO");
                Logger.e("videoSavePath : " + videoPath);
                openVideoEditor(videoPath);
            }
            // 视频编辑完成后返回
        } else if (1 == requestCode && resultCode == RESULT_OK) {
            // Status "1" is not an upload state in onClick, so a second upload is blocked without
            // fetching the status again.
            worksExamine = "1";

            // 本地视频
        } else if (PictureConfig.CHOOSE_REQUEST == requestCode && resultCode == RESULT_OK) {
            // Single selection mode, so only the first item is used.
            List<LocalMedia> selectedVideos = PictureSelector.obtainMultipleResult(data);
            if (!selectedVideos.isEmpty()) {
                LocalMedia media = selectedVideos.get(0);
                String videoPath;
                // Path priority: the Android Q copy, then the compressed file, then the cut file,
                // then the real path.
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    videoPath = media.getAndroidQToPath();
                } else if (media.isCompressed()) {
                    videoPath = media.getCompressPath();
                } else if (media.isCut()) {
                    videoPath = media.getCutPath();
                } else {
                    videoPath = media.getRealPath();
                }

                // Compared against 16 * 1000: a value of 15500 opens the editor, 16001 shows the
                // length toast, and 0 or less shows the other toast.
                int duration = ImageFileUtils.getVideoDuration(videoPath);
                if (duration > 0) {
                    if (duration <= 16 * 1000) {
                        openVideoEditor(videoPath);
                    } else {
                        showToast("\u4e0a\u4f20\u89c6\u9891\u4e0d\u80fd\u8d85\u8fc715\u79d2");
                    }
                } else {
                    showToast("\u4e0a\u4f20\u89c6\u9891\u4e0d\u80fd\u5c11\u4e8e0\u79d2");
                }

            }
        }
    }


    public final void openVideoEditor(String videoPath) {
        // A null or empty path shows a toast instead of launching the editor.
        if (!TextUtils.isEmpty(videoPath)) {
            Intent intent = new Intent(this, EditVideoActivity.class);
            intent.putExtra("videoSavePath", videoPath);
            // Request code 1 is matched in onActivityResult to mark the status as submitted.
            startActivityForResult(intent, 1);
        } else {
            showToast("\u89c6\u9891\u65e0\u6548");
        }
    }

    @Override
    public View getLoadingView() {
        // The base class uses the list as the view for its loading states.
        return binding.videoRecyclerView;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates the layout and keeps the binding for initView.
        binding = ActivityEditVideoListBinding.inflate(getLayoutInflater());
        return binding;
    }
}
