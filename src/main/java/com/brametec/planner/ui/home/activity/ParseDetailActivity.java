/*
 * Shows one of two kinds of detail, a parse entry or a buy story, depending on which intent extra
 * is non-empty; a parse id wins when both are present. initView caches views from the binding and
 * routes taps to onClick. initData picks the mode, asks the presenter for data and sets up the
 * image grid and comment list. The presenter's callbacks fill the screen (showParseDetail or
 * showBuyStoryDetail) and report a posted comment (setCollected), a reload request
 * (onDetailLoaded) or a successful like (hideLoading). replyTargetId is shared state between the
 * comment-row listeners and the send button.
 */
package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityParseDetailBinding;
import app.home.DetailView;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.DetailCommonAdapter;
import com.brametec.planner.ui.home.bean.BuyStoryDetailBean;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.bean.ParseDetailBean;
import com.brametec.planner.ui.home.presenter.ParseDetailPresenter;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.adapter.GridImageShowAdapter;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.brametec.planner.widget.MyItemDecoration2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析详情
 */
public class ParseDetailActivity extends BaseActivity<DetailView, ParseDetailPresenter> implements DetailView {
    /**
     * Assigned in getViewBinding, which must run before initView reads any view from it.
     */
    public ActivityParseDetailBinding binding;
    /**
     * Either parseId or buyStoryId selects the mode; every branch in this class tests parseId
     * first, so it decides when both are set.
     */
    public String parseId;
    public String buyStoryId;
    public TextView titleView;
    public RecyclerView imageRecycler;
    public ImageView videoThumb;
    /**
     * Either an http(s) URL or a local file path; it is refreshed from each loaded bean and read
     * by loadVideoThumbnail and the video tap.
     */
    public String videoUrl;
    public ImageView shareButton;
    public RelativeLayout videoContainer;
    public LinearLayout editContainer;
    public GridImageShowAdapter imageAdapter;
    /**
     * This same list instance is handed to the image adapter; it is cleared and refilled on each
     * detail load rather than replaced.
     */
    public List<String> imageList = new ArrayList<>();
    //解析详情
    public ParseDetailBean parseDetail;
    public TextView parseHouseTitle;
    public TextView priceView;
    public TextView areaView;
    //购房故事详情
    public BuyStoryDetailBean buyStoryDetail;
    public LinearLayout buyStoryBottomLayout;
    public TextView buyStoryHouseTitle;
    public TextView customerView;
    public TextView contentView;
    public TextView viewCountView;
    public TextView commentCountView;
    public LinearLayout likeLayout;
    public TextView likeCountView;
    public ImageView likeIcon;

    /**
     * Loaded once in initView and swapped onto likeIcon by updateLikeState.
     */
    public Drawable likedIcon;
    public Drawable unlikedIcon;

    public TextView editLabel;
    public RecyclerView commentList;
    public DetailCommonAdapter commentAdapter;
    /**
     * Reassigned to the bean's list on each load; the reply listeners read this field, so they
     * index into whichever list was loaded last.
     */
    public List<ParseDetailBean.CommentsBeanX> comments = new ArrayList<>();
    public LinearLayout emptyCommentLayout;
    public EditText commentInput;
    public TextView sendButton;
    /**
     * The id sent with a new comment as its reply target; "0" is sent when no reply target is
     * selected, and it is reset to "0" after a successful post.
     */
    public String replyTargetId = "0";

    @Override
    public ParseDetailPresenter createPresenter() {
        return new ParseDetailPresenter(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityParseDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        titleView = binding.toolbar.subtitleView;
        imageRecycler = binding.secondRecycler;
        videoThumb = binding.secondImage;
        shareButton = binding.thirdImage;
        videoContainer = binding.relativeLayout;
        editContainer = binding.thirdLayout;

        parseHouseTitle = binding.textSixth;
        priceView = binding.textSeventh;
        areaView = binding.textFourth;
        buyStoryBottomLayout = binding.fourthLayout;
        buyStoryHouseTitle = binding.textTenth;
        customerView = binding.textNinth;
        contentView = binding.textFifth;
        viewCountView = binding.textFirst;
        commentCountView = binding.textSecond;
        likeLayout = binding.secondLayout;
        likeCountView = binding.textThird;
        likeIcon = binding.firstImage;
        editLabel = binding.textEleventh;
        commentList = binding.firstRecycler;
        emptyCommentLayout = binding.firstLayout;
        commentInput = binding.input;
        sendButton = binding.textEighth;

        // All clickable views share onClick, which tells them apart by view id.
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        parseHouseTitle.setOnClickListener(this::onClick);
        buyStoryHouseTitle.setOnClickListener(this::onClick);
        editLabel.setOnClickListener(this::onClick);
        shareButton.setOnClickListener(this::onClick);
        likeLayout.setOnClickListener(this::onClick);
        sendButton.setOnClickListener(this::onClick);

        likedIcon = ResUtils.getDrawable(2131231326);
        unlikedIcon = ResUtils.getDrawable(2131231325);

    }

    @Override
    public void initData() {
        // The two ids are read once here; onClick, loadDetail and hideLoading later re-check them
        // to know the mode.
        parseId = getIntent().getStringExtra("parse_id");
        buyStoryId = getIntent().getStringExtra("buy_story_id");
        // In parse mode the edit row and price are shown and the buy-story footer is hidden;
        // buy-story mode does the opposite.
        if (!TextUtils.isEmpty(parseId)) {//解析
            titleView.setText("解析详情");
            editLabel.setText("[修改解析]");
            buyStoryBottomLayout.setVisibility(View.GONE);
            editContainer.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            presenter.loadParseDetail(parseId);
        } else if (!TextUtils.isEmpty(buyStoryId)) {//购房故事
            titleView.setText("购房故事");
            editLabel.setText("[修改故事]");
            buyStoryBottomLayout.setVisibility(View.VISIBLE);
            editContainer.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            presenter.buyStoryDetail(buyStoryId);
        } else {
            //参数有误
            showToast(ResUtils.getString(2131821027));
            // finish() does not return early, so the list setup below still runs before the
            // activity closes.
            finish();
        }
        // Three-column grid; the decoration is given the same column count so spacing matches.
        imageRecycler.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3, GridLayoutManager.VERTICAL, false));
        imageRecycler.addItemDecoration(new MyGridItemDecoration2(3, 10f));
        // Guards against creating a second adapter if refreshImages already created one.
        if (imageAdapter == null) {
            imageAdapter = new GridImageShowAdapter(this, imageList, 80);
            imageRecycler.setAdapter(imageAdapter);
        }

        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.addItemDecoration(new MyItemDecoration2(Float.valueOf(20), Float.valueOf(0)));
        // Removing the item animator means refreshed rows appear without the default item
        // animations when the list is reloaded.
        commentList.setItemAnimator(null);
        commentAdapter = new DetailCommonAdapter(this, comments);
        commentList.setAdapter(commentAdapter);
        commentAdapter.setListener(new DetailCommonAdapter.OnCommentActionListener() {
            @Override
            public void onReply(int position, View view) {
                // A comment written by someone other than the stored planner_id is answered; a
                // comment by the signed-in user instead offers a menu whose item deletes it.
                if (!TextUtils.equals(comments.get(position).getUid(), SharedPrefsUtils.getString2("planner_id", ""))) {
                    //我不在评论中的id位置上，登录者回复此人
                    replyTargetId = comments.get(position).getId();
                    commentInput.setHint("回复" + comments.get(position).getName());
                    KeyboardUtils.showKeyboard(ParseDetailActivity.this, commentInput);
                } else {
                    replyTargetId = "0";
                    commentInput.setHint("说点什么吧");
                    KeyboardUtils.hideKeyboard(ParseDetailActivity.this);
                    PopupMenu popupMenu = new PopupMenu(ParseDetailActivity.this, view);
                    getMenuInflater().inflate(2131558401, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(item -> {
                        // Any item in the inflated menu triggers the delete; the comment is
                        // removed by its id.
                        presenter.deleteComment(comments.get(position).getId());
                        popupMenu.dismiss();
                        return false;
                    });
                    popupMenu.show();
                }
            }

            @Override
            public void onSubAction(View commentView, int position, String replyId, String uid, String name) {
                if (!TextUtils.equals(uid, SharedPrefsUtils.getString2("planner_id", ""))) {
                    //点击位置与我id对不上，则回复
                    replyTargetId = replyId;
                    commentInput.setHint("回复" + name);
                    KeyboardUtils.showKeyboard(ParseDetailActivity.this, commentInput);
                } else {
                    replyTargetId = "0";
                    commentInput.setHint("说点什么吧");
                    KeyboardUtils.hideKeyboard(ParseDetailActivity.this);
                    PopupMenu popupMenu = new PopupMenu(ParseDetailActivity.this, commentView);
                    getMenuInflater().inflate(2131558401, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(item -> {
                        // Deletes the nested reply itself, not its parent comment.
                        presenter.deleteComment(replyId);
                        popupMenu.dismiss();
                        return false;
                    });
                    popupMenu.show();
                }
            }
        });
    }

    /**
     * Pushes the current imageList to the adapter and hides the grid when the list is empty.
     */
    public final void refreshImages() {
        if (imageAdapter != null) {
            imageAdapter.setUrls(imageList);
        } else {
            imageAdapter = new GridImageShowAdapter(this, imageList, 80);
            imageRecycler.setAdapter(imageAdapter);
        }
        if (imageList.size() > 0) {
            imageRecycler.setVisibility(View.VISIBLE);
        } else {
            imageRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * A URL starting with "http" (this also matches "https") is parsed as a remote URI; anything
     * else is treated as a file path, e.g. "/sdcard/a.mp4" becomes a file URI.
     */
    public final void loadVideoThumbnail() {
        Uri uri = null;
        if (!TextUtils.isEmpty(videoUrl)) {
            if (videoUrl.startsWith("http")) {//网络视频
                uri = Uri.parse(videoUrl);
            } else {//本地视频
                uri = Uri.fromFile(new File(videoUrl));
            }
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
        // Glide loads the video source as a Bitmap into videoThumb, giving a still thumbnail
        // rather than playback.
        RequestBuilder<Bitmap> loadVideoThumb = Glide.with(this).asBitmap();
        loadVideoThumb.load(uri);
        loadVideoThumb.into(videoThumb);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the parse editor and 1 the buy-story editor, matching
        // startActivityForResult in onClick; only result code 1 with data replaces the shown
        // detail.
        if (requestCode == 0 && resultCode == 1) {
            if (data != null) {
                // The edited bean from the editor is shown directly, without reloading from the
                // presenter.
                parseDetail = (ParseDetailBean) data.getSerializableExtra("parse_bean");
                showParseDetail(parseDetail);
            }
        } else if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                buyStoryDetail = (BuyStoryDetailBean) data.getSerializableExtra("buy_story_bean");
                showBuyStoryDetail(buyStoryDetail);
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.firstLayout) {
            //返回
            finish();
        } else if (view.getId() == R.id.text_eleventh) {
            //编辑
            if (!TextUtils.isEmpty(parseId)) {//编辑解析
                Intent intent = new Intent(this, AddParseActivity.class);
                intent.putExtra("parse_bean", parseDetail);
                startActivityForResult(intent, 0);
            } else if (!TextUtils.isEmpty(buyStoryId)) {//编辑购房故事
                Intent intent = new Intent(this, AddBuyStoryActivity.class);
                intent.putExtra("buy_story_bean", buyStoryDetail);
                startActivityForResult(intent, 1);
            }
        } else if (view.getId() == R.id.text_sixth) {
            //点击楼盘名称
            if (parseDetail != null && parseDetail.getHouses() != null && !TextUtils.isEmpty(parseDetail.getHouses().getHouses_id())) {
                Intent intent = new Intent(this, HouseDetailActivity.class);
                intent.putExtra("house_id", parseDetail.getHouses().getHouses_id());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.text_tenth) {
            //点击楼盘名称
            if (buyStoryDetail != null && buyStoryDetail.getHouses() != null && !TextUtils.isEmpty(buyStoryDetail.getHouses().getHouses_id())) {
                Intent intent = new Intent(this, HouseDetailActivity.class);
                intent.putExtra("house_id", buyStoryDetail.getHouses().getHouses_id());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.third_image) {
            //点击视频
            if (!TextUtils.isEmpty(videoUrl)) {
                PhotoBrowseActivity.startVideo(this, App.getProxyCache().getProxyUrl(videoUrl), view);
            }
        } else if (view.getId() == R.id.second_layout) {
            //点赞
            if (!TextUtils.isEmpty(parseId)) {//解析点赞
                // The first argument is a type code that differs by mode: "3" for a parse, "4" for
                // a buy story.
                presenter.clickLike("3", parseId);
            } else if (!TextUtils.isEmpty(buyStoryId)) {//购房故事点赞
                presenter.clickLike("4", buyStoryId);
            }
        } else if (view.getId() == R.id.text_eighth) {
            //提交评论
            String comment = commentInput.getText().toString();
            // Length is counted in Java chars and both ends are inclusive: 1 char is rejected, 2
            // and 200 are accepted, 201 is rejected.
            if (!TextUtils.isEmpty(comment) && comment.length() >= 2 && comment.length() <= 200) {
                // The progress dialog opened here is closed in setCollected when the presenter
                // reports back.
                showProgress("");
                if (!TextUtils.isEmpty(parseId)) {
                    presenter.submitParseComment(parseId, replyTargetId, comment);
                } else if (!TextUtils.isEmpty(buyStoryId)) {
                    presenter.submitBuyStoryComment(buyStoryId, replyTargetId, comment);
                }
                KeyboardUtils.hideKeyboard(this);
            } else {
                showToast("评论字数在2-200字之间");
            }
        }
    }

    /**
     * Reloads the current mode's detail; shared by setCollected, onDetailLoaded and onRetry so
     * each refreshes the same way.
     */
    public final void loadDetail() {
        if (!TextUtils.isEmpty(parseId)) {
            presenter.loadParseDetail(parseId);
        } else if (!TextUtils.isEmpty(buyStoryId)) {
            presenter.buyStoryDetail(buyStoryId);
        }
    }

    /**
     * Only the exact string "1" counts as liked; null, "" or "0" show the unliked state.
     */
    public final void updateLikeState(String isLike) {
        if (TextUtils.equals("1", isLike)) {
            likeIcon.setImageDrawable(likedIcon);
            likeCountView.setTextColor(ResUtils.getColor(2131099953));
            // Disabling clicks blocks a second like; the unliked branch does not touch
            // clickability, so after a like the layout stays disabled.
            likeLayout.setClickable(false);
        } else {
            likeIcon.setImageDrawable(unlikedIcon);
            likeCountView.setTextColor(ResUtils.getColor(2131099989));
        }
    }

    /**
     * Reports the result of a comment submission; on success the input and reply target are reset
     * and the detail is reloaded so the new comment appears.
     */
    @Override
    public void setCollected(boolean collected) {
        dismissProgressDialog();
        if (collected) {
            showToast("发表成功");
            commentInput.setText("");
            commentInput.setHint("说点什么吧");
            replyTargetId = "0";
            KeyboardUtils.hideKeyboard(this);
            loadDetail();
        }
    }

    /**
     * Reloads the whole detail; the comment lists come only from the loaded beans.
     */
    @Override
    public void onDetailLoaded() {
        loadDetail();
    }

    /**
     * Reports a successful like. The count is updated locally, not reloaded: e.g. a like_count of
     * "12" is parsed, incremented and stored as "13"; an empty count becomes "1". A non-numeric
     * count would make Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void hideLoading() {
        showToast("点赞成功");
        updateLikeState("1");
        int count;
        if (!TextUtils.isEmpty(parseId) && parseDetail != null) {//解析点赞
            // The bean update is skipped if the detail bean for this mode has not loaded yet.
            if (!TextUtils.isEmpty(parseDetail.getLike_count())) {
                count = Integer.parseInt(parseDetail.getLike_count());
            } else {
                count = 0;
            }
            count++;
            parseDetail.setIs_like("1");
            parseDetail.setLike_count(count + "");
            likeCountView.setText(parseDetail.getLike_count());
            // Posts a MessageEvent with code 148 on the default EventBus; the buy-story branch
            // posts 149 instead, so subscribers can tell which kind was liked.
            EventBus.getDefault().post(new MessageEvent(148));
        } else if (!TextUtils.isEmpty(buyStoryId) && buyStoryDetail != null) {//购房故事点赞
            if (!TextUtils.isEmpty(buyStoryDetail.getLike_count())) {
                count = Integer.parseInt(buyStoryDetail.getLike_count());
            } else {
                count = 0;
            }
            count++;
            buyStoryDetail.setIs_like("1");
            buyStoryDetail.setLike_count(count + "");
            likeCountView.setText(buyStoryDetail.getLike_count());
            EventBus.getDefault().post(new MessageEvent(149));
        }
    }

    /**
     * After the base retry handling, the current mode's detail is requested again.
     */
    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        loadDetail();
    }

    @Override
    public void showParseDetail(ParseDetailBean bean) {
        showSuccessView();
        parseDetail = bean;
        //楼盘信息
        if (parseDetail.getHouses() != null) {
            HouseBean houseBean = parseDetail.getHouses();
            // Empty house fields leave the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(houseBean.getTitle())) {
                parseHouseTitle.setText(houseBean.getTitle());
            }
            if (!TextUtils.isEmpty(houseBean.getAverage_price())) {
                priceView.setText(houseBean.getAverage_price() + "起");
            }
            areaView.setVisibility(View.VISIBLE);
            // Area and business are joined with a dash, e.g. "North"+"Centre" gives
            // "North-Centre"; area alone is shown as is; with no area the view is hidden, even if
            // business is set.
            if (!TextUtils.isEmpty(houseBean.getArea()) && !TextUtils.isEmpty(houseBean.getBusiness())) {
                areaView.setText(houseBean.getArea() + "-" + houseBean.getBusiness());
            } else if (!TextUtils.isEmpty(houseBean.getArea())) {
                areaView.setText(houseBean.getArea());
            } else {
                areaView.setText("");
                areaView.setVisibility(View.GONE);
            }

        }
        // Missing counts are shown as "0" instead of an empty label.
        viewCountView.setText(!TextUtils.isEmpty(parseDetail.getView_count()) ? parseDetail.getView_count() : "0");
        commentCountView.setText(!TextUtils.isEmpty(parseDetail.getComments_total()) ? parseDetail.getComments_total() : "0");
        likeCountView.setText(!TextUtils.isEmpty(parseDetail.getLike_count()) ? parseDetail.getLike_count() : "0");
        updateLikeState(parseDetail.getIs_like());
        // Posts the current view count with code 150 so subscribers can update their own copy; the
        // buy-story path uses 151.
        EventBus.getDefault().post(new MessageEvent(150, parseDetail.getView_count()));
        contentView.setText(parseDetail.getContent());
        // Clearing and refilling the shared list keeps the adapter's reference valid before
        // refreshImages redraws it.
        imageList.clear();
        imageList.addAll(parseDetail.getImages());
        refreshImages();
        videoUrl = parseDetail.getVideo();
        loadVideoThumbnail();
        // With no comments the old adapter data is kept but the list is hidden behind the empty
        // layout.
        if (parseDetail.getComments() != null && !parseDetail.getComments().isEmpty()) {
            comments = parseDetail.getComments();
            if (commentAdapter == null) {
                commentAdapter = new DetailCommonAdapter(this, comments);
            } else {
                commentAdapter.setComments(comments);
            }
            emptyCommentLayout.setVisibility(View.GONE);
            commentList.setVisibility(View.VISIBLE);
        } else {
            emptyCommentLayout.setVisibility(View.VISIBLE);
            commentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBuyStoryDetail(BuyStoryDetailBean bean) {
        showSuccessView();
        buyStoryDetail = bean;
        if (buyStoryDetail.getHouses() != null) {
            HouseBean houseBean = buyStoryDetail.getHouses();
            if (!TextUtils.isEmpty(houseBean.getTitle())) {
                buyStoryHouseTitle.setText(houseBean.getTitle());
            }
        }
        contentView.setText(buyStoryDetail.getContent());
        customerView.setText("客户:" + buyStoryDetail.getContact());
        viewCountView.setText(!TextUtils.isEmpty(buyStoryDetail.getView_count()) ? buyStoryDetail.getView_count() : "0");
        commentCountView.setText(!TextUtils.isEmpty(buyStoryDetail.getComments_total()) ? buyStoryDetail.getComments_total() : "0");
        likeCountView.setText(!TextUtils.isEmpty(buyStoryDetail.getLike_count()) ? buyStoryDetail.getLike_count() : "0");
        updateLikeState(buyStoryDetail.getIs_like());
        EventBus.getDefault().post(new MessageEvent(151, buyStoryDetail.getView_count()));

        imageList.clear();
        imageList.addAll(buyStoryDetail.getImages());
        refreshImages();
        videoUrl = buyStoryDetail.getVideo();
        loadVideoThumbnail();

        // Unlike the parse path, the list is used without a null check, so isEmpty is called
        // directly on whatever the bean returns.
        comments = buyStoryDetail.getComments();
        if (!comments.isEmpty()) {
            if (commentAdapter == null) {
                commentAdapter = new DetailCommonAdapter(this, comments);
            } else {
                commentAdapter.setComments(comments);
            }
            emptyCommentLayout.setVisibility(View.GONE);
            commentList.setVisibility(View.VISIBLE);
        } else {
            emptyCommentLayout.setVisibility(View.VISIBLE);
            commentList.setVisibility(View.GONE);
        }
    }
}
