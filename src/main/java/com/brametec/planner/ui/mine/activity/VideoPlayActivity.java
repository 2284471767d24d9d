/*
 * Plays one listing video and lets the user share the planner's card, delete or re-record the
 * video, and read and post comments. Video metadata arrives in the launching Intent. initData then
 * asks VideoPlayPresenter for a code image and the comment list, and the presenter answers through
 * the VideoPlayView callbacks showAcode, showComments, onCommentSubmitted and onDeleteSuccess.
 * Planner details from shared preferences fill two card layouts, which are turned into bitmaps
 * only when a WeChat share is customized. The comment and more-actions popups are built on first
 * use and reused, and the reply target lives in two position fields shared by the adapter listener
 * and the send handler.
 */
package com.brametec.planner.ui.mine.activity;

import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityVideoPlayBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.LeaseRecordingActivity;
import com.brametec.planner.ui.home.activity.SampleRoomRecordingActivity;
import com.brametec.planner.ui.home.activity.SecondHandRecordingActivity;
import com.brametec.planner.ui.home.bean.RoomListBean;
import com.brametec.planner.ui.mine.adapter.VideoCommentAdapter;
import com.brametec.planner.ui.mine.bean.VideoCommentBean;
import com.brametec.planner.ui.mine.presenter.VideoPlayPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.share.listener.ShareActionListener;
import app.image.ImageLoader;
import app.ui.mine.contract.VideoPlayView;
import app.util.KeyboardUtils;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;
import app.util.PhoneUtils;
import app.ui.ActionPopup;
import app.widget.image.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Video playback screen that also supports sharing, deleting and commenting.
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayView, VideoPlayPresenter>
                                            implements ActionPopup.ActionListener, VideoPlayView {

    /**
     * Assigned in getViewBinding; every other method here reads its views through this binding, so
     * that call has to come first.
     */
    public ActivityVideoPlayBinding binding;

    /**
     * Parcelable read from the "room_data" extra; when it is null no player is set up and back
     * navigation asks for confirmation instead of closing.
     */
    public RoomListBean.VideoDetailBean videoDetail; // video metadata
    public String videoId; // video ID
    public String plannerId; // planner ID
    public String username; // planner user name
    public String advantage; // planner advantage description
    public String token; // user token

    /**
     * Kept as the server's string; null or "0" leaves the popup title unchanged, see
     * updateCommentCount.
     */
    public String commentCount; // total number of comments
    /**
     * Both are recomputed from the selected positions on every send and set to "0" when the
     * matching selection is empty.
     */
    public String commentId; // ID of the comment being replied to
    public String replyUid; // ID of the user being replied to

    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    /**
     * Both popups stay null until first shown, then are reused for the life of the activity.
     */
    public PopupWindow morePopup;
    public PopupWindow commentPopup;

    public ActionPopup sharePopup; // share popup window
    public TextView commentCountView; // comment count label
    public EditText commentInput; // comment input field
    public TextView titleView; // title view

    /**
     * Null until the comment popup is first built; showComments refreshes the list and count label
     * only once it exists.
     */
    public VideoCommentAdapter commentAdapter;

    /**
     * All three are recycled and cleared in onDestroy; shareImage and shareThumb are captured on
     * the first share and reused afterwards.
     */
    public Bitmap qrCodeBitmap; // QR code image
    public Bitmap shareImage; // image for WeChat mini-program share
    public Bitmap shareThumb; // image for Moments share

    /**
     * In onRecordClick, 1 opens the second-hand recorder and 2 the lease recorder; any other
     * value, including the default 0, opens the sample-room recorder. It is also sent with the
     * delete request.
     */
    public int roomType = 0; // listing type; 0 means sample-room video
    /**
     * Replaced wholesale by showComments; the adapter listener and onSendComment index into it
     * with the selected positions.
     */
    public List<VideoCommentBean.CommentListBean> comments = new ArrayList<>();

    // Used to locate the selected parent/child comment position for replies.
    public int selectedParentPos = -1;
    /**
     * -1 means nothing selected: parent set with child -1 replies to a top-level comment, both set
     * replies to a child comment, both -1 posts a new top-level comment. Cleared after a
     * successful send and on every popup dismissal.
     */
    public int selectedChildPos = -1;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        // The toolbar title doubles as the more-actions button, wired in initData.
        titleView = binding.toolbar.titleView;
        videoPlayer = binding.videoPlayer;

        // All three route to onClick, which tells them apart by view id.
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.tvDesc.setOnClickListener(this::onClick);
        binding.tvTitle.setOnClickListener(this::onClick);

        binding.toolbar.container.setBackgroundColor(Color.TRANSPARENT);
        binding.toolbar.firstIcon.setImageResource(R.mipmap.back_icon_white);

        // Fills and shows both share-card layouts, which captureViewBitmap later needs laid out
        // with a non-zero size.
        bindUserInfo();
        showSuccessView();
    }

    @Override
    public void initData() {
        // An empty token is still passed on to the presenter for delete and comment requests.
        token = SharedPrefsUtils.getString2("token", "");

        videoDetail = getIntent().getParcelableExtra("room_data");
        if (videoDetail != null) {
            videoId = videoDetail.getAid();
            // Relies on plannerId already read by bindUserInfo; an id of 42 gives "42_planner".
            String qrPath = plannerId + "_planner";
            // Results come back through showAcode and showComments; comments that arrive before
            // the popup is built are only stored in comments.
            presenter.requestAcode(qrPath, false, 0);
            presenter.loadComments(videoId);

            // Read only when video data is present, so without it roomType stays 0.
            roomType = getIntent().getIntExtra("room_type", 0);

            // The title text becomes the trigger that opens showMorePopup.
            titleView.setText(R.string.toolbar_first_more_icon_desc);
            titleView.setTextColor(Color.WHITE);
            titleView.setOnClickListener(this::onMoreClick);
            titleView.setVisibility(View.VISIBLE);

            // Runs after videoDetail is set, because setUp reads its video URL.
            initVideoPlayer();
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.toolbar.firstLayout.getId()) {
            onBackPressed();
        } else if (id == binding.tvDesc.getId()) {
            // Created once and reused; this activity is passed as the listener that receives
            // onActionSelected.
            if (sharePopup == null) {
                sharePopup = new ActionPopup(this, this, false, this);
            }
            sharePopup.showAt(binding.tvDesc);
        } else if (id == binding.tvTitle.getId()) {
            showCommentPopup();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape fullscreen, back first leaves fullscreen by simulating a tap on the
        // fullscreen button, which reaches onFullscreenClick, and the activity stays open.
        if (orientationUtils != null
                && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }

        // Clears the player callbacks, whether the screen then closes or asks first, so the player
        // no longer reports into this activity.
        videoPlayer.setVideoAllCallBack(null);

        // With video data the screen closes directly; without it showExitDialog asks the user to
        // confirm leaving.
        if (videoDetail != null) {
            super.onBackPressed();
            finish();
        } else {
            showExitDialog("是否放弃这段视频？");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps playback in step with the activity's
        // visibility.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases every video held by GSYVideoManager, then the orientation listener, which
        // exists only if initVideoPlayer ran.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        // Each bitmap is recycled and its field nulled, so the null checks elsewhere treat it as
        // absent.
        if (shareImage != null) {
            shareImage.recycle();
            shareImage = null;
        }

        if (shareThumb != null) {
            shareThumb.recycle();
            shareThumb = null;
        }

        if (qrCodeBitmap != null) {
            qrCodeBitmap.recycle();
            qrCodeBitmap = null;
        }
    }

    @Override
    public VideoPlayPresenter createPresenter() {
        // The presenter gets this activity as its VideoPlayView and reports results through the
        // callbacks below.
        return new VideoPlayPresenter(this);
    }

    /**
     * Load planner data and fill the share cards.
     */
    public final void bindUserInfo() {
        // Each value defaults to an empty string when the preference is missing, so the cards show
        // blank text rather than null.
        plannerId = SharedPrefsUtils.getString2("planner_id", "");
        username = SharedPrefsUtils.getString2("username", "");
        advantage = SharedPrefsUtils.getString2("advantage", "");
        String serveNum = SharedPrefsUtils.getString2("serve_num", "");

        // WeChat share card view
        String portrait = SharedPrefsUtils.getString2("portrait", "");
        // Corner radius of 3dp converted to pixels for the current screen density.
        RoundedCornersTransform transform = new RoundedCornersTransform(this, DensityUtil2.dp2px(3f));
        transform.setCorners(true, false,  true, false);
        ImageLoader.loadWithTransform(this, portrait, binding.layoutShareWxMini.qrImage, transform, R.mipmap.user_portrait_default_icon);
        binding.layoutShareWxMini.priceText.setText(username);
        binding.layoutShareWxMini.titleText.setText(serveNum);

        String phone = SharedPrefsUtils.getString2("mobile", "");
        binding.layoutShareWxMini.nameText.setText(PhoneUtils.formatMobile(phone));

        // The same greeting line is reused on the Moments card below.
        String shareWxDesc = "您好！我是" + username + "，这是我的名片，请惠存！";
        binding.layoutShareWxMini.descText.setText(shareWxDesc);

        // Moments share card view
        ImageLoader.load(this, portrait, binding.layoutPlannerCard.iconImage);
        binding.layoutPlannerCard.timeText.setText(username);
        binding.layoutPlannerCard.statusText.setText("-房产经纪人");

        // Built as prefix + serveNum + suffix; a serveNum of "12" gives "共服务过12个用户".
        String serveText = "个用户";
        serveText = "共服务过" + serveNum + serveText;
        binding.layoutPlannerCard.titleText.setText(serveText);

        binding.layoutPlannerCard.subtitleText.setText(advantage);
        binding.layoutPlannerCard.priceText.setText(shareWxDesc);

        // Both cards are made visible so they get measured and laid out; Bitmap.createBitmap in
        // captureViewBitmap throws for a zero width or height.
        binding.layoutShareWxMini.contentLayout.setVisibility(View.VISIBLE);
        binding.layoutPlannerCard.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Initialize the video player and start playback.
     */
    public final void initVideoPlayer() {
        // The player's built-in title and back button are hidden; the toolbar provides navigation
        // instead.
        videoPlayer.setUp(videoDetail.getVideo(), true, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getBackButton().setOnClickListener(this::onBackClick);

        // Must exist before the fullscreen button is tapped, since onFullscreenClick uses it
        // without a null check.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);

        videoPlayer.setIsTouchWiget(true);
        // Automatic rotation is off, so fullscreen changes only through the fullscreen button or a
        // back press.
        videoPlayer.setRotateViewAuto(false);

        // Start playback automatically.
        videoPlayer.startPlayLogic();
    }

    //region Callbacks

    @Override
    public void showAcode(String qrCode) {
        // The code arrives as a Base64 string; an empty or null value leaves the card image
        // unchanged. The decoded bitmap is kept so onDestroy can recycle it.
        if (!TextUtils.isEmpty(qrCode)) {
            qrCodeBitmap = MiscUtils.decodeBase64Bitmap(qrCode);
            binding.layoutPlannerCard.arrowImage.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public void onCommentSubmitted(boolean success) {
        // On failure nothing changes, so the typed text and reply target stay for another try.
        if (success) {
            // Hides the keyboard and clears focus before resetting the input, then reloads
            // comments so the new one shows with an updated count.
            KeyboardUtils.hideKeyboard(VideoPlayActivity.this);

            commentInput.clearFocus();
            commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            commentInput.setText("");
            commentInput.setHint("留下你精彩的评论吧");
            // Same reset as resetCommentInput, done here without dismissing the popup.
            selectedParentPos = -1;
            selectedChildPos = -1;
            presenter.loadComments(videoId);
        }
    }

    @Override
    public void showComments(String count, List<VideoCommentBean.CommentListBean> comments) {
        // Stores the list even before the popup exists, so showCommentPopup can hand it to a new
        // adapter later.
        this.comments = comments;
        commentCount = count;

        // An existing adapter implies commentCountView was found too, so the count label can be
        // written here.
        if (commentAdapter != null) {
            commentAdapter.setComments(comments);
            commentAdapter.notifyDataSetChanged();
            updateCommentCount();
        }
    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除成功！");
        // Other EventBus subscribers are notified with a MessageEvent before the screen closes.
        EventBus.getDefault().post(new MessageEvent(152));
        finish();
    }

    @Override
    public void onActionSelected(int actionId) {
        // Action 0 shares to WeChat friends and 1 to Moments; any other id only dismisses the
        // popup.
        if (actionId == 0) { // WeChat friends
            shareToPlatform(Wechat.NAME);
        } else if (actionId == 1) { // WeChat Moments
            shareToPlatform(WechatMoments.NAME);
        }

        sharePopup.dismiss();
    }

    //endregion

    //region View click handling

    /**
     * Toggle fullscreen playback.
     */
    private void onFullscreenClick(View v) {
        // Switches between portrait and landscape fullscreen; also reached from onBackPressed
        // through a simulated button tap.
        orientationUtils.resolveByClick();
    }

    /**
     * Go back when the back button is tapped.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Add a comment.
     */
    private void onSendComment(View v) {
        // Picks the reply target from the selection: parent 2 with child -1 sends the id of
        // comments[2] with replyUid "0", while parent 2 with child 1 takes id and uid from that
        // parent's second child.
        if (selectedParentPos != -1 && selectedChildPos != -1) {
            VideoCommentBean.CommentListBean.ChildListBean child = comments.get(selectedParentPos).getChild_list().get(selectedChildPos);
            commentId = child.getId();
            replyUid = child.getUid();
        } else if (selectedParentPos != -1) {
            commentId = comments.get(selectedParentPos).getId();
            replyUid = "0";
        } else {
            commentId = "0";
            replyUid = "0";
        }

        // Empty text stops the send with a toast; whitespace-only text is not empty and is still
        // sent.
        String content = commentInput.getText().toString();
        if (content.isEmpty()) {
            showToast("评论内容不能为空");
            return;
        }

        // The outcome comes back through onCommentSubmitted.
        presenter.submitComment(token, videoId, commentId, replyUid, content);
    }

    /**
     * Reset comment input state.
     */
    private void resetCommentInput() {
        commentInput.setText("");
        commentInput.setHint("留下你精彩的评论吧");
        selectedParentPos = -1;
        selectedChildPos = -1;
    }

    /**
     * Hide the comment popup window.
     */
    private void dismissCommentPopup(View view) {
        // Dismissal also runs resetCommentInput through the dismiss listener.
        commentPopup.dismiss();
    }

    /**
     * Confirm video deletion.
     */
    private void onConfirmDelete(DialogInterface dialog, int which) {
        // roomType goes with the request; success is reported through onDeleteSuccess.
        presenter.deleteVideo(token, videoId, roomType);
    }

    /**
     * More actions - open the recording screen for this room type.
     */
    private void onRecordClick(View view) {
        morePopup.dismiss();
        Intent recordIntent;
        if (1 == roomType) {
            recordIntent = new Intent(this, SecondHandRecordingActivity.class);
        } else if (2 == roomType) {
            recordIntent = new Intent(this, LeaseRecordingActivity.class);
        } else {
            recordIntent = new Intent(this, SampleRoomRecordingActivity.class);
        }
        // The same video data goes on under the same "room_data" key, and this screen finishes, so
        // back from the recorder does not return here.
        recordIntent.putExtra("room_data", videoDetail);
        startActivity(recordIntent);
        finish();
    }

    /**
     * More actions - Delete video.
     */
    private void onDeleteClick(View view) {
        // Dismissing first also restores the window alpha before the confirmation dialog opens.
        morePopup.dismiss();
        showDeleteDialog();
    }

    /**
     * More actions - Cancel the more popup window.
     */
    private void onCancelMoreClick(View view) {
        morePopup.dismiss();
    }

    /**
     * Show the more popup window.
     */
    private void onMoreClick(View view) {
        showMorePopup();
    }

    //endregion

    //region Supporting methods

    private void resetWindowAlpha() {
        // Restores full opacity after showMorePopup dimmed the window to 0.6.
        setWindowAlpha(1f);
    }

    /**
     * Share to the given platform.
     */
    public final void shareToPlatform(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        // SSO is disabled for authorization, and the content is filled per platform by
        // shareCallback.
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(shareCallback);

        oks.setCallback(new ShareActionListener());
        // Opens sharing for the single platform set above; results go to a new
        // ShareActionListener.
        oks.show(this);
    }

    /**
     * Handle share content customization based on the target platform.
     */
    public ShareContentCustomizeCallback shareCallback = new ShareContentCustomizeCallback() {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // Friends get a mini-program card whose path carries plannerId, so id 42 gives
            // "pages/planner/planner?id=42&name=planner".
            if (Wechat.NAME.equals(platform.getName())) { // WeChat friends
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                paramsToShare.setWxPath("pages/planner/planner?id=" + plannerId + "&name=planner");
                // Rendered from the card layout only on the first share and kept until onDestroy
                // recycles it.
                if (shareImage == null) {
                    shareImage = captureViewBitmap(binding.layoutShareWxMini.contentLayout);
                }
                paramsToShare.setImageData(shareImage);

                if (!TextUtils.isEmpty(advantage)) {
                    // Titles over 14 characters are cut to their first 13 plus "...", so a
                    // 20-character advantage becomes 16 characters, while one of exactly 14 stays
                    // whole. With no advantage the username is used.
                    if (advantage.length() > 14) {
                        paramsToShare.setTitle(advantage.substring(0, 13) + "...");
                    } else {
                        paramsToShare.setTitle(advantage);
                    }
                } else {
                    paramsToShare.setTitle(username);
                }
                paramsToShare.setText(" ");
                paramsToShare.setUrl("https://m.share.example");
            } else if (WechatMoments.NAME.equals(platform.getName())) { // WeChat Moments
                // Moments get a plain image of the planner card, cached the same way as the
                // friends image.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
                if (shareThumb == null) {
                    shareThumb = captureViewBitmap(binding.layoutPlannerCard.contentLayout);
                }
                paramsToShare.setImageData(shareThumb);
            }
        }
    };

    /**
     * Capture the specified view into an image.
     *
     * @param targetView The view to capture.
     */
    public Bitmap captureViewBitmap(View targetView) {
        // Size comes from the view's current layout, so the view must already be laid out. RGB_565
        // has no alpha channel, so transparency is not kept.
        Bitmap returnedBitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(),
                Bitmap.Config.RGB_565);
        targetView.draw(new Canvas(returnedBitmap));
        return returnedBitmap;
    }

    public void showDeleteDialog() {
        // Cancel just cancels the dialog; confirm calls onConfirmDelete, which sends the delete
        // request.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(R.string.alert_dialog_title_default)
                .setMessage("确认删除这一段视频？")
                .setPositiveButton(R.string.alert_dialog_confirm_action_default, this::onConfirmDelete)
                .setNegativeButton(R.string.alert_dialog_cancel_action_default, (dialog1, which) -> dialog1.cancel())
                .create();
        // Button colors are set after show because AlertDialog creates its buttons only when
        // shown.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.colorAccent));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.colorPrimaryDark));
    }

    /**
     * Show the comment popup window.
     */
    public final void showCommentPopup() {
        // Built once: inflated with the application context, wired to the adapter and the send
        // button, then reused on later opens.
        if (commentPopup == null) {
            View rootView = View.inflate(App.getAppContext(), R.layout.layout_comment_popup, null);
            rootView.findViewById(R.id.close_iv).setOnClickListener(this::dismissCommentPopup);
            commentCountView = rootView.findViewById(R.id.title_tv);
            commentInput = rootView.findViewById(R.id.comment_input);

            RecyclerView recyclerView = rootView.findViewById(R.id.comment_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            // commentCountView was found just above, so it is non-null when updateCommentCount
            // writes it.
            updateCommentCount();
            commentAdapter = new VideoCommentAdapter();
            commentAdapter.setComments(comments);
            recyclerView.setAdapter(commentAdapter);
            // Tapping a comment targets it as a parent; tapping a reply targets that child. Both
            // update the hint and open the keyboard, and onSendComment reads the positions back.
            commentAdapter.setCommentClickListener(new VideoCommentAdapter.CommentClickListener() {
                @Override
                public void onItemClick(int pos) {
                    selectedParentPos = pos;
                    selectedChildPos = -1;
                    commentInput.setHint("回复 @" + comments.get(pos).getName() + "：");
                    KeyboardUtils.showKeyboard(VideoPlayActivity.this, commentInput);
                }

                @Override
                public void onReplyClick(int parentPos, int childPos) {
                    selectedParentPos = parentPos;
                    selectedChildPos = childPos;
                    commentInput.setHint("回复 @" + comments.get(parentPos).getChild_list().get(childPos).getName() + "：");
                    KeyboardUtils.showKeyboard(VideoPlayActivity.this, commentInput);
                }
            });

            // Send a comment.
            rootView.findViewById(R.id.confirm_btn).setOnClickListener(this::onSendComment);

            // Focusable so the input can take the keyboard; the ColorDrawable background with
            // outside touch lets a tap outside dismiss it.
            commentPopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            commentPopup.setAnimationStyle(R.style.AnimBottom);
            commentPopup.setBackgroundDrawable(new ColorDrawable());
            commentPopup.setOutsideTouchable(true);
            // Pan mode shifts the popup so the input stays visible above the keyboard.
            commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // Every dismissal clears text, hint and selection, so a half-typed reply does not
            // carry over to the next opening.
            commentPopup.setOnDismissListener(this::resetCommentInput);
        }

        // The player only supplies the window to attach to; the popup appears at the bottom of the
        // screen.
        commentPopup.showAtLocation(videoPlayer, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Show the more popup window.
     */
    public final void showMorePopup() {
        if (morePopup == null) {
            View rootView = View.inflate(App.getAppContext(), R.layout.layout_more_popup, null);

            TextView tvRecord = rootView.findViewById(R.id.tv_record);
            TextView tvDelete = rootView.findViewById(R.id.tv_delete);
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);

            tvRecord.setOnClickListener(this::onRecordClick);
            tvDelete.setOnClickListener(this::onDeleteClick);
            tvCancel.setOnClickListener(this::onCancelMoreClick);

            morePopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            morePopup.setAnimationStyle(R.style.AnimBottom);
            morePopup.setBackgroundDrawable(new ColorDrawable());
            morePopup.setOutsideTouchable(true);

            // Any dismissal, including outside taps and each of the three actions, restores window
            // alpha.
            morePopup.setOnDismissListener(this::resetWindowAlpha);
        }

        morePopup.showAtLocation(videoPlayer, Gravity.BOTTOM, 0, 0);
        // Dims the activity window behind the popup until it is dismissed.
        setWindowAlpha(0.6f);
    }

    /**
     * Update the comment count label.
     */
    public final void updateCommentCount() {
        // Null or "0" keeps the previous label, while "5" shows "5条评论". Callers must make sure
        // commentCountView exists first.
        if (commentCount != null && !"0".equals(commentCount)) {
            commentCountView.setText(commentCount + "条评论");
        }
    }

    // endregion
}
