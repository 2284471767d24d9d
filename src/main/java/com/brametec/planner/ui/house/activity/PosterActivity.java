/*
 * Shows a property or planner poster downloaded from a URL, together with a mini-program code, and
 * lets the user save, share or submit a snapshot of it. initData reads the intent and asks the
 * presenter for the code. Glide fetches the poster bitmap. adjustPosterLayout and showAcode each
 * set a ready flag, and whichever finishes second reveals the page through showPosterIfReady.
 * Saving and sharing both draw posterContainer into shareBitmap, write it to the gallery, and hand
 * either the bitmap or the file path to ShareSDK. Submitting goes presenter → showSendResult →
 * Qiniu upload → presenter, driven by the needsRegenerate, shareBitmap and shareImagePath state
 * that all these paths share.
 */
package com.brametec.planner.ui.house.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wework.Wework;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityPosterBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.presenter.PosterPresenter;
import com.brametec.planner.ui.mine.activity.QrCodeActivity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.image.ImageLoader;
import app.share.listener.ShareActionListener;
import app.ui.view.home.SmsView;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.ImageFileUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.ui.ActionPopup;

import org.json.JSONObject;

/**
 * 房源海报 & 分享
 */
public class PosterActivity extends BaseActivity<SmsView, PosterPresenter> implements SmsView, ActionPopup.ActionListener {
    public ActivityPosterBinding binding;
    public TextView rightText;
    public NestedScrollView scrollView;
    public LinearLayout posterContainer;
    public ImageView posterImage;
    public ConstraintLayout infoLayout;
    public ImageView avatarImage;
    public TextView usernameText;
    public TextView editableNameText;
    public ImageView plannerQrImage;
    public ImageView houseQrImage;
    public Button saveButton;
    public Button shareButton;
    public ActionPopup shareDialog;
    public AlertDialog dialog;
    /**
     * Raw poster as delivered by Glide; adjustPosterLayout uses its aspect ratio to size
     * posterImage.
     */
    public Bitmap posterBitmap;
    /**
     * Snapshot of posterContainer made by createImage; it is what gets saved, uploaded and shared
     * as image data.
     */
    public Bitmap shareBitmap;
    public Bitmap tempBitmap;
    public String userId;
    public String houseId;
    public String houseName;
    public String posterUrl;
    public String portraitUrl;
    public String username;
    //点击用户名：编辑用户名默认-，之后根据用户的操作来刷新shareBitmap
    public String editedName = "-";
    /**
     * 0 means the house poster with user info and house code; 1 hides the info area and uses the
     * planner code.
     */
    public int enterType = 0;
    public String posterId;
    /**
     * Volatile because the Qiniu cancellation signal reads it from the upload side; set true in
     * onDestroy.
     */
    public volatile boolean released = false;
    /**
     * Set when the edited name differs from the label, so the next save or share draws a fresh
     * snapshot; cleared only by a successful saveImageFile.
     */
    public boolean needsRegenerate = false;
    //是否由用户点击保存触发
    public boolean saveRequested = false;
    public boolean saved = false;//海报是否已保存成功
    /**
     * Gallery path of the last saved snapshot; empty means nothing has been saved yet, so
     * path-based platforms must save first.
     */
    public String shareImagePath;
    public Bitmap codeBitmap;
    /**
     * qrLoaded and posterLoaded are the two readiness flags; the page is shown only when both are
     * true.
     */
    public boolean qrLoaded;
    public boolean posterLoaded;
    public String imageFileName;
    /**
     * Qiniu object key, formed as the cached head path followed by imageFileName.
     */
    public String uploadKey;

    @Override
    public ViewBinding getViewBinding() {
        // Stores the binding as a side effect so initView and the other methods can reach the
        // views through it.
        return binding = ActivityPosterBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getLoadingView() {
        return binding.cl3;
    }

    @Override
    public void initView() {
        // Copies binding views into named fields; the rest of the class uses only these names.
        ToolbarNoLineBinding toolbarBinding = binding.include3;
        rightText = toolbarBinding.titleView;
        scrollView = binding.scrollView2;
        posterContainer = binding.llScrollContainer;
        posterImage = binding.image1;
        infoLayout = binding.cl1;
        avatarImage = binding.image2;
        usernameText = binding.textView2;
        editableNameText = binding.textView1;
        plannerQrImage = binding.image4;
        houseQrImage = binding.image3;
        saveButton = binding.button;
        shareButton = binding.button2;

        toolbarBinding.subtitleView.setText(R.string.add_poster_generating);
        rightText.setText(R.string.finish_text);
        rightText.setTextColor(ResUtils.getColor(R.color.main_sky_blue));

        binding.include3.firstLayout.setOnClickListener(this::onBackClicked);
        saveButton.setOnClickListener(this::onSubmitClicked);
        shareButton.setOnClickListener(this::onShareClicked);
        // The toolbar title view labelled "finish" saves to the gallery, while saveButton submits
        // a share record through the presenter.
        rightText.setOnClickListener(this::onSaveClicked);
        editableNameText.setOnClickListener(this::onEditNameClicked);
        showToast("生成海报中...");
    }

    @Override
    public PosterPresenter createPresenter() {
        return new PosterPresenter(this);
    }

    @Override
    public void initData() {
        // The app token is stored as userId and passed to every presenter call as the user
        // argument.
        userId = App.getInstance().getToken();
        enterType = getIntent().getIntExtra("enter_type", 0);
        posterId = getIntent().getStringExtra("poster_id");
        posterUrl = getIntent().getStringExtra("poster_url");
        portraitUrl = SharedPrefsUtils.getString2("portrait", "");
        // Falls back to a placeholder name when no username is cached.
        username = SharedPrefsUtils.getString2("username", "示例经纪人");

        if (enterType == 0) {
            houseId = getIntent().getStringExtra("house_id");
            houseName = getIntent().getStringExtra("house_name");
            if (!TextUtils.isEmpty(portraitUrl)) {
                ImageLoader.loadImage(this, portraitUrl, avatarImage);
            }
            usernameText.setText(username);
            // Starts editedName from the label's current text, so submitting without editing sends
            // whatever the layout shows.
            editedName = editableNameText.getText().toString().trim();
            String open_mid = SharedPrefsUtils.getString2("open_mid", "");
            // Scene string is the house id and open_mid joined by an underscore, e.g. "42" and
            // "abc" give "42_abc"; the presenter answers through showAcode or showAcodeError.
            String sceneString = houseId + "_" + open_mid;
            String page = "pages/houses_details/houses_details";
            presenter.loadAcode(sceneString, page);
        } else if (1 == enterType) {
            // Planner mode shows only the poster plus the planner code, so the avatar and name
            // block is removed from layout.
            infoLayout.setVisibility(View.GONE);
            boolean isMine = getIntent().getBooleanExtra("is_mine", false);
            if (isMine) {
                // With no code to show, readiness depends on the poster alone.
                qrLoaded = true;
            } else {
                // A code passed in the intent is decoded directly, skipping the network request.
                String acode = getIntent().getStringExtra("acode");
                if (!TextUtils.isEmpty(acode)) {
                    showAcode(acode);
                } else {
                    String plannerId = SharedPrefsUtils.getString2("planner_id", "");
                    // Scene string is the cached planner id plus "_planner", e.g. "7_planner".
                    String sceneString = plannerId + "_planner";
                    String page = "pages/planner/planner";
                    presenter.loadAcode(sceneString, page);
                }
            }
        }

        // The placeholder and error drawables only affect Glide's request; DATA caching keeps the
        // downloaded source bytes.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_holder_loading)
                .error(R.mipmap.ic_holder_loading)
                .diskCacheStrategy(DiskCacheStrategy.DATA);//缓存原图，不再重新编码
        RequestManager manager = Glide.with(this);
        RequestBuilder<Bitmap> mRequestBuilder = manager.asBitmap();
        mRequestBuilder.load(posterUrl);
        mRequestBuilder.apply(mRequestOptions);
        // Loaded as a Bitmap target rather than into the view, so the layout height can be set
        // from the bitmap's ratio before it is displayed.
        mRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                posterBitmap = bitmap;
                // Posted to posterImage's queue so the resizing runs after the view has a measured
                // width to scale against.
                posterImage.post(this::adjustLayout);
            }

            private void adjustLayout() {
                adjustPosterLayout();
            }

        });
    }

    /**
     * 调整海报布局
     */
    public final void adjustPosterLayout() {
        //缩放需要调整用户信息的区域,用户头像底对齐/屏幕中间中间对齐
        ViewGroup.MarginLayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) posterImage.getLayoutParams();
        // Height follows the bitmap's aspect ratio: a 750×1334 poster gives ratio ≈ 0.562, so a
        // 1080-px-wide view becomes about 1921 px tall.
        float ratio = (float) posterBitmap.getWidth() / posterBitmap.getHeight();
        mLayoutParams.height = (int) (posterImage.getWidth() / ratio);
        posterImage.setLayoutParams(mLayoutParams);

        Logger.d("ratio = " + ratio + "\n"
                + "posterBitmap.getWidth() = " + posterBitmap.getWidth() + "\n"
                + "posterBitmap.getHeight() = " + posterBitmap.getHeight() + "\n"
                + "layoutParams.height = " + mLayoutParams.height + "\n"
                + "ivPoster.getWidth() = " + posterImage.getWidth()
        );

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) posterContainer.getLayoutParams();
        int margin = layoutParams.topMargin + layoutParams.bottomMargin;
        // Usable height is the screen minus the status bar, the toolbar and the container's
        // vertical margins.
        float rootViewHeight = DensityUtil2.getScreenHeight()
                - DensityUtil2.getStatusBarHeight()
                - ResUtils.getDimensionPixelSize(R.dimen.common_toolbar_height)
                - margin;

        // Only when poster plus info block fit in that height is the container centred; otherwise
        // it keeps its default position and scrolls.
        if (mLayoutParams.height + infoLayout.getHeight() < rootViewHeight) {//中心对齐
            FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) posterContainer.getLayoutParams();
            mParams.gravity = Gravity.CENTER_VERTICAL;
            posterContainer.setLayoutParams(mParams);
        }
        posterImage.setImageBitmap(posterBitmap);
        posterLoaded = true;
        // Sets the poster flag, then lets showPosterIfReady decide whether the code has also
        // arrived.
        showPosterIfReady();
    }

    /**
     * 跳转到小程序码展示页面
     *
     * @param url
     */
    public final void openQrCodePage(String url) {
        // QrCodeActivity receives the server-returned URL along with the house name and id.
        Intent intent = new Intent(this, QrCodeActivity.class);
        intent.putExtra("poster_show_url", url);
        intent.putExtra("house_name", houseName);
        intent.putExtra("house_id", houseId);
        startActivity(intent);
    }

    @Override
    public void onRetry(@NonNull final View view) {
        super.onRetry(view);
        // Reloads both the code and the poster; the readiness flags are not reset before the
        // reload.
        initData();
    }

    @Override
    public void showAcode(String acode) {
        if (!TextUtils.isEmpty(acode)) {
            // The base64 code becomes a bitmap and goes to the house-code or planner-code view,
            // depending on enterType.
            codeBitmap = MiscUtils.decodeBase64Bitmap(acode);
            if (0 == enterType) {
                houseQrImage.setImageBitmap(codeBitmap);
                houseQrImage.setBackground(ResUtils.getDrawable(R.drawable.shape_white_stroke));
            } else if (1 == enterType) {
                plannerQrImage.setImageBitmap(codeBitmap);
                plannerQrImage.setBackground(ResUtils.getDrawable(R.drawable.shape_white_stroke));
                plannerQrImage.setVisibility(View.VISIBLE);
            }
            qrLoaded = true;
            showPosterIfReady();
        }
    }

    @Override
    public void showAcodeError() {
        // Code failures switch to the error view, from which onRetry starts over.
        showErrorView();
    }

    /**
     * 小程序码和海报都加载完成后显示页面
     */
    public void showPosterIfReady() {
        // Called by both loaders, so the page appears after whichever of the poster or the code
        // arrives last.
        if (qrLoaded && posterLoaded) {
            showSuccessView();
            // Scrolls to the bottom so the info block and the code are in view.
            scrollView.fullScroll(View.FOCUS_DOWN);
            rightText.setVisibility(View.VISIBLE);
            // Only house posters build the name-editing dialog; onEditNameClicked relies on this
            // dialog existing.
            if (enterType != 0) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true);
            View dialogView = View.inflate(this, R.layout.layout_sub_title, null);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            EditText editText = dialogView.findViewById(R.id.et_sub_title);
            dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this::onDialogCancel);
            // Confirm reads the dialog's EditText, so the lambda captures it.
            dialogView.findViewById(R.id.btn_confirm).setOnClickListener(view -> onDialogConfirm(editText, view));
            dialog.show();//注意该方法要在window设置之前，
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams params = window.getAttributes();
                // Window attributes are set after show: a fixed 270 dp width and a height that
                // wraps the content.
                params.width = DensityUtil2.dpToPx(270.0F);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    /**
     * 返回键
     *
     * @param view
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 转发记录
     *
     * @param view
     */
    private void onSubmitClicked(View view) {
        // The progress dialog stays open until showSendResult or showCode closes it.
        showProgress("");
        presenter.loadPosterShow(userId, username, editedName, portraitUrl, posterUrl);
    }

    /**
     * 分享
     *
     * @param view
     */
    private void onShareClicked(View view) {
        if (shareDialog == null) {
            // Built once and reused; this activity is the listener, so selections arrive in
            // onActionSelected.
            shareDialog = new ActionPopup(this, this, true, true, false, this);
        }
        shareDialog.showAt(binding.include3.subtitleView);
    }

    /**
     * 点击保存
     *
     * @param view
     */
    private void onSaveClicked(View view) {
        // Marks a user-initiated save so the "saved to album" toast appears; the null platform
        // means saveAndShare only saves.
        saveRequested = true;
        checkStoragePermission(null, true);
    }

    /**
     * 编辑用户名
     *
     * @param view
     */
    private void onEditNameClicked(View view) {
        // Reopens the dialog that showPosterIfReady built.
        dialog.show();
    }

    /**
     * 判断文件是否需要重新保存
     */
    private void saveAndShare(boolean showToast, String platform) {
        // Redraws the snapshot if the name changed or none exists yet, writes a file if none has
        // been saved, and otherwise only repeats the toast; in that last case `saved` keeps its
        // earlier value.
        if (needsRegenerate) {
            createImage(posterContainer);
            saved = saveImageFile(shareBitmap, showToast);
        } else if (shareBitmap == null) {
            createImage(posterContainer);
            saved = saveImageFile(shareBitmap, showToast);
        } else if (TextUtils.isEmpty(shareImagePath)) {
            saved = saveImageFile(shareBitmap, showToast);
        } else {
            if (saveRequested) {
                showToast("海报已保存到系统相册！");
            }
        }
        // Shares only after a successful write and only when a platform was passed; a toolbar save
        // passes null.
        if (saved && !TextUtils.isEmpty(platform)) {
            share(platform);
        }
    }

    private void onDialogCancel(View view) {
        dialog.dismiss();
    }

    private void onDialogConfirm(EditText editText, View view) {
        String editedTemp = editText.getText().toString().trim();
        // Blank input is ignored, but the dialog still closes.
        if (!TextUtils.isEmpty(editedTemp)) {
            // Stays true once set. For example, label "-" and input "abc" differ, so the next save
            // draws a new snapshot; re-entering the label's current text changes nothing.
            needsRegenerate = needsRegenerate || !TextUtils.equals(editableNameText.getText().toString(), editedTemp);
            editedName = editedTemp;
            editableNameText.setText(editedName);
            // Clears the field so the dialog opens empty next time.
            editText.setText("");
        }
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting this makes isReleased return true, which cancels any upload still running.
        released = true;
        if (posterBitmap != null) {
            // The poster reference is dropped, while the bitmaps this class created are recycled.
            posterBitmap = null;
        }
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
        if (tempBitmap != null) {
            tempBitmap.recycle();
        }
        if (codeBitmap != null) {
            codeBitmap.recycle();
        }
    }

    private boolean isReleased() {
        // Polled through the upload options as the Qiniu cancellation check.
        return released;
    }

    @Override
    public void showCode(String url) {
        // Closes the progress started in onSubmitClicked; an empty URL is only logged.
        dismissProgressDialog();//这里更新状态UI
        if (!TextUtils.isEmpty(url)) {
            openQrCodePage(url);
        } else {
            Logger.e("showUrl is empty");
        }
    }

    @Override
    public void showSendResult(boolean success, String url) {
        // A URL in the result opens the code page at once. An empty one means a fresh snapshot
        // must be uploaded first.
        if (success) {
            if (!TextUtils.isEmpty(url)) {
                dismissProgressDialog();
                openQrCodePage(url);
            } else {
                createImage(posterContainer);
                createImageFileName();
                // The snapshot's bytes are kept in imageData for uploadToQiniu.
                imageData = ImageFileUtils.bitmapToBytes(shareBitmap);
                String token = SharedPrefsUtils.getString2("qiniu_token", "");
                String tokenExpire = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
                String headPath = SharedPrefsUtils.getString2("head_path", "");
                //缓存的上传凭证未过期时直接上传
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(headPath)
                        && DateUtils.currentTimeMillis() / 1000L < Long.parseLong(tokenExpire)) {
                    uploadToQiniu(headPath, token);
                } else {
                    // The fresh token arrives in showTempToken, which caches it and then uploads.
                    presenter.fetchTempToken(App.getInstance().getToken());
                }
            }
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void showTempToken(TempTokenBean temp) {
        // Caches the path, token and expiry so later submissions can skip the request while the
        // token is valid.
        SharedPrefsUtils.putString2("head_path", temp.getPath());
        SharedPrefsUtils.putString2("qiniu_token", temp.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", temp.getToken_expire());
        uploadToQiniu(temp.getPath(),temp.getToken());

    }

    /**
     * Filled by showSendResult just before an upload.
     */
    public byte[] imageData;
    /**
     * 将生成的海报分享记录上传到七牛云
     */
    public void uploadToQiniu(String path,String token) {
        showProgressWithMessage("正在上传...", false);
        // The key is built here from the given path and the current imageFileName, so
        // createImageFileName must run first.
        uploadKey = path + imageFileName;
        // AutoZone lets the SDK choose the storage region for the token.
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();//设置自动匹配zone
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(imageData, uploadKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // On success the server is told the uploaded key; the presenter then reports
                    // back, ending in the progress dialog closing.
                    presenter.savePosterShow(userId, username, editedName, portraitUrl, posterUrl, uploadKey);
                } else {
                    Logger.e("qiniu Upload Fail" + '\n' + info);
                    showToast("图片上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n "
                        + response);
            }
        }, new UploadOptions(null, null, false, null, () -> isReleased()));
    }

    @Override
    public void onActionSelected(int actionId) {
        shareDialog.dismiss();
        // Shares always use a snapshot that matches the current name.
        if (shareBitmap == null || needsRegenerate) {
            createImage(posterContainer);
        }
        // Ids 0, 1 and 3 share the bitmap directly. QQ (2) and WeWork (5) need a file, so they
        // save through the permission check first and share from saveAndShare. Any other id shares
        // nothing.
        switch (actionId) {
            case 0:
                share(Wechat.NAME);
                break;
            case 1:
                share(WechatMoments.NAME);
                break;
            case 3:
                share(SinaWeibo.NAME);
                break;
            case 2:
                if (TextUtils.isEmpty(shareImagePath) || needsRegenerate) {
                    // Clearing saveRequested keeps a share-triggered save from showing the "saved
                    // to album" toast.
                    saveRequested = false;
                    checkStoragePermission(QQ.NAME, false);
                } else {
                    share(QQ.NAME);
                }
                break;
            case 5:
                if (TextUtils.isEmpty(shareImagePath) || needsRegenerate) {
                    saveRequested = false;
                    checkStoragePermission(Wework.NAME, true);
                } else {
                    share(Wework.NAME);
                }
                break;
        }
        // Each selection is reported for the poster whenever a poster id was passed in.
        if (!TextUtils.isEmpty(posterId)) {
            presenter.reportPosterClick(userId, posterId);
        }
    }

    /**
     * 将生成的海报保存到系统相册中
     */
    public final boolean saveImageFile(Bitmap shareBitmap, boolean showToast) {
        // Each save gets a new name with second resolution, so two saves in the same second
        // produce the same name.
        createImageFileName();
        // An empty result means the write failed; the method then returns false and leaves
        // needsRegenerate unchanged.
        shareImagePath = ImageFileUtils.saveImage(PosterActivity.this, imageFileName, shareBitmap,showToast);
        Logger.d("分享imagePath :" + shareImagePath);
        if (!TextUtils.isEmpty(shareImagePath)) {
            if (saveRequested) {
                showToast("海报已保存到系统相册！");
            }
            needsRegenerate = false;
            return true;
        }
        return false;
    }

    public final void createImageFileName() {
        // A 14-digit date-time stamp followed by ".jpg", also reused as the upload file name.
        imageFileName = DateUtils.formatNow("yyyyMMddHHmmss") + ".jpg";
    }

    /**
     * 检测是否有权限可以读写系统相册
     */
    public void checkStoragePermission(String platform, boolean showToast) {
        // saveAndShare runs only from the permission callback, with the platform and toast choice
        // captured by the lambda.
        PermissionUtils.getInstance().requestPermissions(this, () -> saveAndShare(showToast, platform), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 分享到指定平台
     * 根据客户端类型，在特定平台传入分享海报截屏
     */
    public void share(String platform) {
        // A new share request per call; setting the platform sends it straight to that target
        // instead of a chooser.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //设置分享定制
        oks.setShareContentCustomizeCallback(shareCallback);
        //设置分享事件回调
        oks.setCallback(new ShareActionListener());
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 截屏生成bitmap，如果是微博或者微信，需要在shareParams里面设置imageData
     * shareImagePath
     */
    public ShareContentCustomizeCallback shareCallback = (platform, paramsToShare) -> {
        // Sends an image rather than a link or text.
        paramsToShare.setShareType(Platform.SHARE_IMAGE);//分享图片
        // WeChat, Moments and Weibo take the in-memory bitmap; WeWork and every other platform
        // take the saved file path, which must therefore exist.
        if (Wechat.NAME.equals(platform.getName())//微信/朋友圈，分享Bitmap
                || WechatMoments.NAME.equals(platform.getName())) {
            paramsToShare.setImageData(shareBitmap);
        } else if (Wework.NAME.equals(platform.getName())) {//企业微信
            paramsToShare.setImagePath(shareImagePath);
        } else if (SinaWeibo.NAME.equals(platform.getName())) {//新浪微博
            paramsToShare.setImageData(shareBitmap);
        } else {//QQ/QZone，分享imagePath
            paramsToShare.setImagePath(shareImagePath);
        }
    };

    /**
     * 生成布局控件截图，用于存储，和分享微信/朋友圈
     *
     * @param view 根布局
     */
    public void createImage(View view) {
        // Needs a laid-out view with nonzero size. Each call allocates a new ARGB_8888 bitmap at 4
        // bytes per pixel, so 1080×2500 takes about 10.8 MB.
        shareBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shareBitmap);
        view.draw(canvas);
    }
}
