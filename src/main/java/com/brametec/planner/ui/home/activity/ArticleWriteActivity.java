/*
 * Lets the user compose an article as an ordered list of text and image blocks shown in a
 * RecyclerView, with a draft kept in shared preferences between visits. initView restores any
 * saved draft and binds articleItems to the adapter, initData wires the adapter's reorder, insert
 * and remove callbacks, and picked images arrive through onActivityResult. Tapping the next button
 * checks the title and the total text length, then gets an upload token, either cached or through
 * the presenter and onTempToken. ActivityHandler then walks the blocks by index, uploading local
 * images one at a time, and publishArticle turns the list into HTML for the publish screen.
 */
package com.brametec.planner.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityArticleWriteBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.ArticleWriteAdapter;
import com.brametec.planner.ui.home.bean.ArticleWriteBean;
import com.brametec.planner.ui.home.presenter.ArticleWritePresenter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.runtime.Permission;
import app.image.GlideEngineFactory;
import app.home.TokenOnlyView;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.KeyboardUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 文章编辑页
 */
public class ArticleWriteActivity extends BaseActivity<TokenOnlyView, ArticleWritePresenter> implements TokenOnlyView {

    public ConstraintLayout backLayout;
    public TextView toolbarTitle, nextButton;
    public ActivityArticleWriteBinding binding;
    public NestedScrollView scrollView;
    public EditText titleEdit;

    /**
     * The article body in display order; the adapter is built on this same list, so every change
     * here must be followed by a notify call.
     */
    public List<ArticleWriteBean> articleItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public ArticleWriteAdapter adapter;
    /**
     * Position where the next block goes; -1 means append at the end. It is set by the adapter's
     * insert callback and reset after use or on any toolbar click.
     */
    public int insertIndex = -1;
    /**
     * Scratch slot for the block being moved during a swap in moveUp or moveDown.
     */
    public ArticleWriteBean pendingBean;
    /**
     * Volatile because the upload SDK polls it from its own thread through isDestroyedFlag to
     * cancel a running upload.
     */
    public volatile boolean destroyed = false;

    /**
     * Created only when the next button passes validation; null until then, which onDestroy
     * checks.
     */
    public ActivityHandler handler;
    public String imagePath;
    public String uploadToken;
    public String uploadKey, articleTitle;
    public int enterType;
    /**
     * Reused for every publish; it is cleared at the start of publishArticle.
     */
    public StringBuffer contentBuffer = new StringBuffer();
    public PopupWindow popupWindow;
    /**
     * Vertical gap in pixels between the popup menu and the bottom of the screen.
     */
    public int popupOffset = DensityUtil2.dip2px(8);

    public Gson gson;

    /**
     * Serializes the whole block list to JSON and stores it with the title, so initView can
     * rebuild the same list on the next visit.
     */
    private void onSaveDraftClick(View v) {

        String content = gson.toJson(articleItems);
        SharedPrefsUtils.putString2("writeArticleTitle", titleEdit.getText().toString());
        SharedPrefsUtils.putString2("writeArticleContent", content);
        popupWindow.dismiss();
        finish();
    }

    private void onDiscardClick(View v) {
        popupWindow.dismiss();
        finish();
    }

    private void onCancelClick(View v) {
        popupWindow.dismiss();
    }

    private void resetWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void openGallery() {
        openPictureSelector(false);
    }

    private void openCamera() {
        openPictureSelector(true);
    }

    /**
     * Passed to UploadOptions as the cancellation signal, so an upload in progress stops once
     * onDestroy has set the flag.
     */
    private boolean isDestroyedFlag() {
        return destroyed;
    }

    @Override
    public void onTempToken(TempTokenBean bean) {

        imagePath = bean.getPath();
        uploadToken = bean.getToken();

        SharedPrefsUtils.putString2("head_path", bean.getPath());
        SharedPrefsUtils.putString2("qiniu_token", bean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", bean.getToken_expire());

        handler.sendEmptyMessage(0);

    }

    @Override
    public ArticleWritePresenter createPresenter() {
        return new ArticleWritePresenter(this);
    }

    /**
     * Hides the keyboard, then shows the save, discard and cancel menu at the bottom. The popup is
     * built once and reused; the screen is dimmed to 0.8 alpha while it shows, and the dismiss
     * listener restores 1.0.
     */
    public void showPopupMenu() {
        KeyboardUtils.hideKeyboard(this);
        if (popupWindow == null) {
            View popupView = View.inflate(App.getAppContext(), R.layout.dialog_play, null);
            TextView play1 = popupView.findViewById(R.id.play_1);
            TextView play2 = popupView.findViewById(R.id.play_2);
            TextView play3 = popupView.findViewById(R.id.play_3);

            play1.setText("保存草稿");
            play1.setTextColor(ResUtils.getColor(R.color.dialogText));
            play2.setText("放弃编辑");
            play2.setTextColor(ResUtils.getColor(R.color.dialogText));
            play3.setTextColor(ResUtils.getColor(R.color.dialogText));

            play1.setOnClickListener(this::onSaveDraftClick);
            play2.setOnClickListener(this::onDiscardClick);
            play3.setOnClickListener(this::onCancelClick);

            //创建mPopupWindow
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置动画
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //设置外部可触摸
            popupWindow.setOutsideTouchable(true);
            //当销毁时重制窗口透明度
            popupWindow.setOnDismissListener(this::resetWindowAlpha);
        }
        popupWindow.showAtLocation(toolbarTitle, Gravity.BOTTOM, 0, popupOffset);
        setWindowAlpha(0.8f);

    }

    @Override
    public void initView() {

        ToolbarNoLineBinding headerToolbar = binding.toolbar;
        toolbarTitle = headerToolbar.subtitleView;
        backLayout = headerToolbar.firstLayout;
        nextButton = headerToolbar.titleView;

        scrollView = binding.scrollView;

        titleEdit = binding.contentInput;
        LinearLayout container = binding.ll;
        recyclerView = binding.recyclerView;

        backLayout.setOnClickListener(this::onClick);
        headerToolbar.secondLayout.setOnClickListener(this::onClick);
        binding.secondText.setOnClickListener(this::onClick);
        binding.firstText.setOnClickListener(this::onClick);
        binding.thirdText.setOnClickListener(this::onClick);

        toolbarTitle.setText("写文章");
        nextButton.setText("下一步");
        nextButton.setTextColor(ResUtils.getColor(R.color.hong_dark));
        nextButton.setVisibility(View.VISIBLE);

        String articleContent = SharedPrefsUtils.getString2("writeArticleContent", "");
        String articleTitle = SharedPrefsUtils.getString2("writeArticleTitle", "");
        Logger.d("writeArticleContent======" + articleContent);
        gson=new Gson();
        // A saved draft is read only once: after the JSON is parsed back into the block list, both
        // preference keys are cleared.
        if (!TextUtils.isEmpty(articleContent)) {
            Type type = new TypeToken<List<ArticleWriteBean>>() {}.getType();
             articleItems = gson.fromJson(articleContent, type);
            SharedPrefsUtils.putString2("writeArticleTitle", "");
            SharedPrefsUtils.putString2("writeArticleContent", "");
        }
        if (!TextUtils.isEmpty(articleTitle)) {
            titleEdit.setText(articleTitle);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must get the restored list, because the list field is replaced by the parsed
        // draft just above.
        adapter = new ArticleWriteAdapter(articleItems);
        recyclerView.setAdapter(adapter);

        showSuccessView();

    }

    @Override
    public void initData() {


        Intent intent = getIntent();
        enterType = intent.getIntExtra("enter_type", 0);
        adapter.setListener(new ArticleWriteAdapter.OnItemActionListener() {
            @Override
            public void moveDown(int position) {
                // Swaps the block with the one below it. For example, at position 2 of [A,B,C,D],
                // D is removed and put back at index 2, giving [A,B,D,C]. The last block cannot
                // move down.
                if (position >= articleItems.size() - 1) return;
                pendingBean = articleItems.get(position + 1);
                articleItems.remove(position + 1);
                articleItems.add(position, pendingBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onContentChanged(int position, String content) {
                articleItems.get(position).setContent(content);
            }

            @Override
            public void moveUp(int position) {
                // Swaps the block with the one above it. At position 2 of [A,B,C,D], B is removed,
                // leaving [A,C,D], and is put back at index 2, giving [A,C,B,D]. The first block
                // cannot move up.
                if (position <= 0) return;
                pendingBean = articleItems.get(position - 1);
                articleItems.remove(position - 1);
                articleItems.add(position, pendingBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void remove(int position) {
                articleItems.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void insert(int position, int type) {

                // A new block goes right after the block whose button was tapped, so position 0
                // gives index 1. Because of this, insertIndex is always at least 1 here, which the
                // greater-than-zero checks further down depend on.
                insertIndex = position + 1;

                // Type 0 adds an empty text block at once. Types 1 and 2 keep insertIndex so that
                // the image returned to onActivityResult lands at that position.
                if (type == 0) {

                    articleItems.add(insertIndex, new ArticleWriteBean(0));
                    adapter.notifyDataSetChanged();
                    scrollToInsertPosition();
                    insertIndex = -1;

                } else if (type == 1) {
                    PermissionUtils.getInstance().requestPermissionGroups(ArticleWriteActivity.this, ArticleWriteActivity.this::openGallery,
                            Permission.Group.STORAGE, Permission.Group.CAMERA);

                } else if (type == 2) {
                    PermissionUtils.getInstance().requestPermissionGroups(ArticleWriteActivity.this, ArticleWriteActivity.this::openCamera,
                            Permission.Group.STORAGE, Permission.Group.CAMERA);

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CHOOSE_REQUEST is the request code passed to forResult in openPictureSelector.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia selectedMedia = selectList.get(0);

            String picPath;
            // Path order: the Android Q copy path first, then the compressed file, then the
            // cropped file, then the original. Compression is enabled in the selector, so a
            // cropped and compressed image yields its compressed path.
            if (!TextUtils.isEmpty(selectedMedia.getAndroidQToPath())) {
                picPath = selectedMedia.getAndroidQToPath();
            } else if (selectedMedia.isCompressed()) {
                picPath = selectedMedia.getCompressPath();
            } else if (selectedMedia.isCut()) {
                picPath = selectedMedia.getCutPath();
            } else {
                picPath = selectedMedia.getRealPath();
            }


            // With a pending position from the adapter's insert button the image goes there;
            // otherwise it is appended and the view scrolls to the bottom.
            if (insertIndex > 0) {
                articleItems.add(insertIndex, new ArticleWriteBean(1, picPath));
                adapter.notifyDataSetChanged();
                scrollToInsertPosition();
                insertIndex = -1;

            } else {
                articleItems.add(new ArticleWriteBean(1, picPath));
                adapter.notifyDataSetChanged();
                scrollToInsertPosition();
            }
        }


    }

    /**
     * Scrolls the outer NestedScrollView to show the new block. The work is posted so it runs
     * after the RecyclerView has laid out the change; if no child exists at that index, nothing
     * scrolls.
     */
    public final void scrollToInsertPosition() {

        if (insertIndex > 0) {
            final int index = insertIndex;
            recyclerView.post(() -> {
                View v = recyclerView.getChildAt(index);
                if (v != null) {
                    scrollView.smoothScrollTo(((int) v.getX()), ((int) v.getY()));
                }
            });
        } else {
            //RecyclerView 渲染后，再调用 scrollView.fullScroll，否则可能还找不到底部
            recyclerView.post(this::scrollToBottom);
        }

    }

    /**
     * Handles the toolbar and the bottom buttons. Resetting insertIndex first makes blocks added
     * from here go to the end of the list.
     */
    public void onClick(View view) {
        insertIndex = -1;

        if (view.getId() == R.id.firstLayout) {
            articleTitle = titleEdit.getText().toString();
            // Leaves at once when there is neither a title nor any block; otherwise the user is
            // asked whether to save a draft.
            if (TextUtils.isEmpty(articleTitle) && articleItems.isEmpty()) {
                finish();
            } else {
                showPopupMenu();
            }

        } else if (view.getId() == R.id.second_text) {

            articleItems.add(new ArticleWriteBean(0, ""));
            adapter.notifyDataSetChanged();
            scrollToInsertPosition();

        } else if (view.getId() == R.id.first_text) {
            PermissionUtils.getInstance().requestPermissionGroups(this, this::openGallery,
                    Permission.Group.STORAGE, Permission.Group.CAMERA);

        } else if (view.getId() == R.id.third_text) {
            PermissionUtils.getInstance().requestPermissionGroups(this, this::openCamera,
                    Permission.Group.STORAGE, Permission.Group.CAMERA);

        } else if (view.getId() == R.id.secondLayout) {


            articleTitle = titleEdit.getText().toString();
            // Only the minimum of two characters is checked here.
            if (TextUtils.isEmpty(articleTitle) || articleTitle.length() < 2) {

                showInfoToast("文章标题在2-30个字之间");
                return;
            }


            // Counts characters of text blocks only, so images add nothing. The total must be from
            // 10 to 10000 inclusive.
            int textLength = 0;
            for (ArticleWriteBean articleWriteBean : articleItems) {
                if (articleWriteBean.getCode() == 0) {
                    textLength += articleWriteBean.getContent().length();
                }
            }

            Logger.d("textLength=" + textLength);
            if (textLength < 10 || textLength > 10000) {
                showInfoToast("文章内容在10-10000字之间");
                return;
            }


            showProgressWithMessage("", false);
            // A new handler per attempt; it must exist before either branch below, since both end
            // up sending message 0 to it.
            handler = new ActivityHandler(this);


            // The expiry is stored in seconds, so the current millis are divided by 1000. For
            // example, an expiry of 5000 and a clock at 4,999,000 ms give 4999 < 5000, so the
            // cached token is reused. A missing expiry reads as 0 and always forces a refresh.
            uploadToken = SharedPrefsUtils.getString2("qiniu_token", "");
            String timeStamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
            imagePath = SharedPrefsUtils.getString2("head_path", "");

            //发文章前先判断是否需要刷新七牛token


            if (!TextUtils.isEmpty(uploadToken) && !TextUtils.isEmpty(imagePath) &&
                    DateUtils.currentMillis() / 1000L < Long.parseLong(timeStamp)) {
                handler.sendEmptyMessage(0);
            } else {

                presenter.requestTempToken(App.getInstance().getToken());
            }


        }

    }

    @Override
    public void onDestroy() {
        // Sets the flag that cancels uploads and clears pending handler messages, so the upload
        // chain stops after the screen closes.
        super.onDestroy();
        destroyed = true;
        //防止Handler内存泄漏
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Allows a single image with cropping and compression. The result arrives in onActivityResult
     * with code CHOOSE_REQUEST.
     */
    public final void openPictureSelector(boolean isLaunchCamera) {
        PictureSelectionModel selectionModel = isLaunchCamera ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                : PictureSelector.create(this).openGallery(PictureMimeType.ofImage());

        selectionModel.imageEngine(GlideEngineFactory.createEngine())//设置GlideEngine图片加载
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is routed through the toolbar back button, so it gets the same draft prompt or
        // direct exit.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            backLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }


    @SuppressLint("HandlerLeak")
    public class ActivityHandler extends Handler {

        public final WeakReference<ArticleWriteActivity> activityRef;

        public ActivityHandler(ArticleWriteActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ArticleWriteActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (null != activity) {

                // An index past the end means every block has been handled, so the article is
                // published.
                if (msg.what < articleItems.size()) {
                    int realIndex = msg.what;
                    // Text blocks need no upload, so the chain moves on to the next index, or
                    // publishes when this was the last block.
                    if (articleItems.get(realIndex).getCode() ==0 ){
                        if (msg.what == articleItems.size() - 1) {
                            publishArticle();
                            handler.removeCallbacksAndMessages(null);
                        } else {
                            sendEmptyMessage(msg.what+1);
                        }
                    }else {
                        // A non-empty image path that does not start with "http" is still local,
                        // so it is uploaded. The upload callback sends the next index, which keeps
                        // only one upload running at a time. Blocks already holding a remote URL,
                        // such as ones sent on an earlier try, are skipped.
                        if (!TextUtils.isEmpty(articleItems.get(realIndex).getContent()) && !articleItems.get(realIndex).getContent().startsWith("http")){
                            onUploadImage(imagePath, uploadToken, realIndex);
                        }else if (msg.what == articleItems.size() - 1) {
                            publishArticle();
                            handler.removeCallbacksAndMessages(null);
                        } else {
                            sendEmptyMessage(msg.what+1);
                        }
                    }

                } else {
                    publishArticle();
                    handler.removeCallbacksAndMessages(null);
                }

            }
        }
    }

    /**
     * 发表文章
     */
    public final void publishArticle() {

        contentBuffer.setLength(0);
        for (int i = 0; i < articleItems.size(); i++) {
            if (articleItems.get(i).getCode() == 0) {
                // Items with empty content are skipped, and building goes on with the next one.
                if (TextUtils.isEmpty(articleItems.get(i).getContent())) {
                    continue;
                } else {
                    contentBuffer.append("<p>").append(TextUtils.htmlEncode(articleItems.get(i).getContent())).append("</p>");
                }

            } else {

                if (TextUtils.isEmpty(articleItems.get(i).getContent())) {
                    continue;
                } else {
                    contentBuffer.append("<img src=\"").append(articleItems.get(i).getContent()).append("\"/>");
                }
            }

        }

        String articleContent = contentBuffer.toString();
        Logger.d("articleContent" + articleContent);
        // Hides the progress shown in onClick before moving on to the publish screen, which
        // receives the title, the HTML and the entry type this screen was opened with.
        dismissProgressDialog();

        Intent intent = new Intent(this, ArticlePublishActivity.class);
        intent.putExtra("enter_type", enterType);
        intent.putExtra("original", 1);
        intent.putExtra("ArticleTitle", articleTitle);
        intent.putExtra("ArticleContent", contentBuffer.toString());

        startActivity(intent);

    }

    /**
     * Uploads the local file of block index under a new key made from the path prefix, a
     * fourteen-digit time stamp, eight random characters and ".jpg".
     */
    public void onUploadImage(String imagePath, String uploadToken, int index) {

        File file = new File(articleItems.get(index).getContent());
        uploadKey = imagePath + DateUtils.formatNow("yyyyMMddHHmmss") + "" + MiscUtils.randomString(8) + ".jpg";
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, uploadKey, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On success the block's content is replaced with its remote URL, so later passes
                // skip it and publishArticle writes that URL. The chain then goes on at the next
                // index. On failure the progress is hidden and no further message is sent, so the
                // chain stops there.
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    articleItems.get(index).setContent("https://img.media.example/" + key);
                    int nextIndex = index + 1;
                    handler.sendEmptyMessage(nextIndex);
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false, null, this::isDestroyedFlag));
    }


    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored here and later read by initView, so it must be inflated first.
        binding = ActivityArticleWriteBinding.inflate(getLayoutInflater());
        return binding;
    }

}
