/*
 * Shows one knowledge article and the actions around it. initData reads the intent extras and asks
 * the presenter for the article and two advert slots. The presenter answers through
 * showArticleDetail, showAdvert, showError and onAdvertClosed. showArticleDetail renders the
 * article's HTML in a WebView, fills the linked-house and related-article lists and shows a more
 * button for the author's own article. The share-management screen returns an edited house list
 * through onActivityResult. Sharing first asks the presenter for an id, then opens the share
 * panel, whose callback builds the content for each platform.
 */
package com.brametec.planner.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wework.Wework;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityArticleDetailBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.ArticleHouseAdapter;
import com.brametec.planner.ui.home.adapter.NewArticleAdapter;
import com.brametec.planner.ui.home.bean.AdvertBean;
import com.brametec.planner.ui.home.bean.ArticleBean;
import com.brametec.planner.ui.home.bean.ArticleDetailBean;
import com.brametec.planner.ui.home.presenter.ArticleDetailPresenter;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.mine.activity.QrCodeActivity;
import com.brametec.planner.ui.mine.activity.ShareManageActivity;
import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;
import com.brametec.planner.widget.MyItemDecoration2;

import app.config.AppConfig;
import app.home.ArticleDetailView;
import app.image.ImageLoader;
import app.share.listener.ShareActionListener;
import app.ui.ActionPopup;
import app.util.DensityUtil2;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends BaseActivity<ArticleDetailView, ArticleDetailPresenter> implements ArticleDetailView {
    /**
     * Built on the first showShareDialog call and reused afterwards, so its position listener is
     * wired only once.
     */
    private ActionPopup actionPopup;
    /**
     * Bottom sheet offering deletion, built lazily by showMorePopup and kept for later openings.
     */
    private PopupWindow morePopup;
    private TextView emptyHouseView;
    private ArticleHouseAdapter houseAdapter;
    private WebView contentWebView;
    private ConstraintLayout firstLayout;
    private TextView moreButton, sourceView, titleView, sourceDateView, houseCountView, authorText, expandButton, commentButton;
    private LinearLayout houseLayout, expandLayout, relatedLayout;
    private RecyclerView houseList, articleList;
    /**
     * token, articleId and checkedStatus come from initData. shareArticleId is set only when the
     * presenter calls showError. thumbUrl is set by showArticleDetail and falls back to a fixed
     * image when empty at share time.
     */
    private String token, articleId, shareUrl, shareArticleId, thumbUrl, checkedStatus;
    /**
     * Parallel to houseIds: index i in both lists describes the same house. onActivityResult
     * replaces both references together.
     */
    private List<String> houseTitles = new ArrayList<>();
    private List<String> houseIds = new ArrayList<>();
    /**
     * Replaced by the bean's list in showArticleDetail; the related-item click handler reads it at
     * click time.
     */
    private List<ArticleBean> articles = new ArrayList<>();
    /**
     * Created once by showDeleteDialog; both of its buttons dismiss it.
     */
    private AlertDialog deleteDialog;
    /**
     * needFinish is true when this screen was opened from another detail screen's related list.
     * housesExpanded flips on each tap of the house header. backToHomepage decides where the back
     * action goes.
     */
    private boolean needFinish, housesExpanded = false, backToHomepage = false;
    private Drawable iconOne, iconTwo, arrowDown, arrowUp;
    // 弹窗偏移量
    private int popupOffset = DensityUtil2.dpToPx(8);
    /**
     * Both VIP flags are read from preferences when the activity object is created, so a later
     * change is only seen by a new instance.
     */
    private boolean cVipEnabled = SharedPrefsUtils.getBoolean2("c_vip_enable", false);
    private boolean tVipEnabled = SharedPrefsUtils.getBoolean2("t_vip_enable", false);
    /**
     * Assigned only in getViewBinding, so that call must come before initView or showAdvert
     * touches a view.
     */
    private ActivityArticleDetailBinding binding;
    /**
     * Read in initData with an empty default and appended to the share URL as the agent parameter.
     */
    private String plannerId;

    @Override
    public ArticleDetailPresenter createPresenter() {
        // Binds the presenter to this activity as its view, so the presenter's results come back
        // through the ArticleDetailView callbacks below.
        return new ArticleDetailPresenter(this);
    }

    /**
     * 处理文章详情的图片：把图片宽度设置为屏幕宽度
     */
    public final String processContent(String content) {
        // 解析 content
        Document doc = Jsoup.parse(content);

        // 查找所有带有图片的 p 元素
        Elements pElements = doc.select("p:has(img)");
        // Each paragraph that contains an image gets max-width and height written as plain HTML
        // attributes. Max-width is the screen width in pixels, e.g. "1080px" on a screen 1080 px
        // wide.
        for (Element pElement : pElements) {
            // 设置当前 p 元素的宽度与屏幕宽度相同
            pElement.attr("max-width", DensityUtil2.getScreenWidth() + "px");

            // 保持图片的原始比例
            pElement.attr("height", "auto");
        }

        // 查找所有 img 元素
        Elements imgElements = doc.select("img");
        // Besides the two attributes, every img gets an inline style that replaces any style it
        // already had, so the WebView scales it to the page width.
        for (Element imgElement : imgElements) {
            // 设置 img 元素的最大宽度为 100%，保持图片原始比例
            imgElement.attr("max-width", "100%");
            imgElement.attr("height", "auto");

            // 保持图片的原始比例
            imgElement.attr("style", "max-width:100%;height:auto");
        }

        // 查找所有 video 元素
        Elements videoElements = doc.select("video");
        // Videos get the same treatment as images: the attributes plus an inline style that
        // overwrites the existing one.
        for (Element videoElement : videoElements) {
            // 设置 video 元素的最大宽度为 100%，保持视频原始比例
            videoElement.attr("max-width", "100%");

            // 保持视频的原始比例
            videoElement.attr("height", "auto");

            // 保持视频的原始比例
            videoElement.attr("style", "max-width:100%;height:auto");
        }

        // 输出处理后的 HTML 内容
        Logger.d("newData:\n" + doc.toString());

        // Jsoup parses the input as a full document, so the returned string is wrapped in html,
        // head and body elements even when the content was only a fragment.
        return doc.toString();
    }

    /**
     * Called by the presenter with the loaded article. It fills the header, loads the processed
     * HTML and the linked houses, shows related articles and, for the author's own article, the
     * more button. It finishes by switching from the loading view to the content.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showArticleDetail(ArticleDetailBean bean) {
        // 文章标题
        titleView.setText(bean.getTitle());
        // 文章来源和创建时间
        String sourceDate = bean.getSource() + "  " + bean.getRefresh_date();
        // Source and refresh date are joined by two spaces; Java string concatenation prints a
        // null part as "null".
        sourceDateView.setText(sourceDate);

        // 设置 WebView 的默认编码方式
        WebSettings settings = contentWebView.getSettings();
        // UTF-8 is set both here and as the loadDataWithBaseURL argument, so non-ASCII article
        // text decodes the same way.
        settings.setDefaultTextEncodingName("UTF-8");
        // 启用 JavaScript
        settings.setJavaScriptEnabled(true);
        // 启用 DOM 存储
        settings.setDomStorageEnabled(true);

        // 设置 WebView 的 WebChromeClient
        contentWebView.setWebChromeClient(new WebChromeClient());
        // 设置 WebView 的 WebViewClient
        contentWebView.setWebViewClient(new WebViewClient() {
            // Returning true for every request means links tapped inside the article do not
            // navigate this WebView; it keeps showing the article.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 如果不需要其他对点击链接事件的处理返回 true，否则返回 false
                return true;
            }
        });

        // 加载数据并设置字符编码
        String content = processContent(bean.getContent());
        // The charset is passed as the encoding argument.
        contentWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // Logs only whether the WebView is hardware accelerated; it does not change rendering.
        Logger.d("是否启用了硬件加速：" + contentWebView.isHardwareAccelerated());

        // The house titles and ids are appended to the existing lists in matching order, which
        // keeps the two lists index-aligned.
        if (bean.getHouses_list() != null && !bean.getHouses_list().isEmpty()) {
            for (ArticleDetailBean.HousesListBean listBean : bean.getHouses_list()) {
                // add titles and ids
                houseTitles.add(listBean.getHouses());
                houseIds.add(listBean.getId());
            }

            //noinspection ConstantConditions
            if (houseTitles.size() > 0) {
                // A non-empty house list hides the "no houses" hint and shows the expandable house
                // block.
                emptyHouseView.setVisibility(View.GONE);
                houseLayout.setVisibility(View.VISIBLE);
            } else {
                emptyHouseView.setVisibility(View.VISIBLE);
                houseLayout.setVisibility(View.GONE);
            }

            // Houses arrive only from the detail or from onActivityResult, so the adapter is
            // created here or there, whichever comes first.
            houseAdapter = new ArticleHouseAdapter(houseTitles);
            houseList.setAdapter(houseAdapter);
        }
        // 房盘计数
        updateHouseCount();

        if (bean.getArticle_list() != null && !bean.getArticle_list().isEmpty()) {
            // The field now points at the bean's list, and the adapter and click handler both read
            // it.
            articles = bean.getArticle_list();
            articleList.setAdapter(new NewArticleAdapter(this, articles));

            // The touch listener supplies the tapped view holder; its layout position indexes
            // straight into articles.
            articleList.addOnItemTouchListener(new OnItemTouchListener(articleList) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    int position = vh.getLayoutPosition();

                    // Opens another instance of this screen for the tapped related article.
                    Intent intent = new Intent(ArticleDetailActivity.this, ArticleDetailActivity.class);
                    intent.putExtra("article_id", articles.get(position).getId());
                    // The new screen gets need_finish, so a chain of related articles keeps only
                    // the first detail screen and the current one. If A was opened normally and
                    // opens B, A stays; when B opens C, B finishes.
                    intent.putExtra("need_finish", true);
                    startActivity(intent);
                    if (needFinish) { // 已经是在详情中
                        finish();
                    }
                }
            });

            relatedLayout.setVisibility(View.VISIBLE);
        }

        // Saved for the share callback, which uses it as the share thumbnail.
        thumbUrl = bean.getThumb();

        // is_mine equal to "1" marks the current user's own article. Only then does the toolbar
        // text view become a "more" button leading to deletion.
        if ("1".equals(bean.getIs_mine())) { // 本人发布的，显示更多
            moreButton.setText(R.string.account_more);
            moreButton.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(this::onMoreClick);
        }

        // Swaps the loading or error state for the article content once all views are filled.
        showSuccessView();
    }

    /**
     * Called once per advert slot requested in initData; type picks the slot. A bean type "1"
     * loads a static image, "3" loads a GIF.
     */
    @Override
    public void showAdvert(AdvertBean bean, String type) {
        // 顶部广告
        if (type.equals("b_wiki_detail_top")) {
            if ("1".equals(bean.getType())) {
                ImageLoader.loadImage(this, bean.getImage(), binding.mFavoriteImageView);
                binding.mFavoriteImageView.setVisibility(View.VISIBLE);
            } else if ("3".equals(bean.getType())) {
                ImageLoader.loadGif(this, bean.getGif(), binding.mFavoriteImageView);
                binding.mFavoriteImageView.setVisibility(View.VISIBLE);
            }
            // The top slot is made visible for any bean type. The bottom slot becomes visible only
            // for types "1" and "3".
            binding.mFavoriteImageView.setVisibility(View.VISIBLE);
            binding.mFavoriteImageView.setOnClickListener(v -> onTopAdvertClick(bean, v));
        } else if (type.equals("b_wiki_detail_bottom")) { // 底部广告
            if ("1".equals(bean.getType())) {
                ImageLoader.loadImage(this, bean.getImage(), binding.mCoverImageView);
                binding.mCoverImageView.setVisibility(View.VISIBLE);
            } else if ("3".equals(bean.getType())) {
                ImageLoader.loadGif(this, bean.getGif(), binding.mCoverImageView);
                binding.mCoverImageView.setVisibility(View.VISIBLE);
            }
            // Both slots end up in handleAdvertJump, so a click behaves the same in either slot.
            binding.mCoverImageView.setOnClickListener(v -> onBottomAdvertClick(bean, v));
        }
    }

    /**
     * Thin wrapper so the click lambda can pass the bean; the view argument is not used.
     */
    private void onTopAdvertClick(AdvertBean bean, View v) {
        handleAdvertJump(bean);
    }

    /**
     * Same as the top handler, kept separate for the bottom slot.
     */
    private void onBottomAdvertClick(AdvertBean bean, View v) {
        handleAdvertJump(bean);
    }

    // 记录广告点击并按跳转类型打开网页或楼盘详情
    public final void handleAdvertJump(AdvertBean bean) {
        // The click is reported to the presenter before any navigation, so it is counted even when
        // nothing opens.
        presenter.recordAdClick(bean.getId());
        // jump_type "1" opens a web page only if the link is non-empty, and "2" opens a house
        // detail by jump_id. Anything else is logged, with a toast only when AppConfig.enabled is
        // true.
        if ("1".equals(bean.getJump_type())) {
            String link = bean.getLink();
            if (!TextUtils.isEmpty(link)) {
                Intent intent = new Intent(this, HtmlActivity.class);
                intent.putExtra("html_url", link);
                intent.putExtra("html_title", bean.getTitle());
                // html_interaction true is passed with the web page; HtmlActivity decides what it
                // enables.
                intent.putExtra("html_interaction", true);
                startActivity(intent);
            }
        } else if ("2".equals(bean.getJump_type())) {
            String jumpId = bean.getJump_id();
            Intent intent = new Intent(this, HouseDetailActivity.class);
            intent.putExtra("house_id", jumpId);
            startActivity(intent);
        } else {
            Logger.d("该图片没有 id 和 url");
            if (AppConfig.enabled) {
                ToastUtils.showShort("该图片没有 id 或 url");
            }
        }
    }

    /**
     * Maps binding views to fields whose names describe their roles here; the binding ids do not
     * match those roles. For example, mTvDate opens share management and mTvReadNum starts a
     * share.
     */
    @Override
    public void initView() {
        firstLayout = binding.layoutToolBar.firstLayout;
        moreButton = binding.layoutToolBar.titleView;
        contentWebView = binding.webView;
        sourceView = binding.mTvSummary;
        titleView = binding.mTvArticleTitle;
        sourceDateView = binding.mTvOrigin;
        houseCountView = binding.mTvRecommendCount;
        authorText = binding.mTvAuthorName;
        houseList = binding.mRecyclerView;
        houseLayout = binding.mLlTagGroup;
        expandButton = binding.mTvTag;
        expandLayout = binding.mLlAuthorName;
        emptyHouseView = binding.mTvRecommend;
        relatedLayout = binding.mNoCommentLayout;
        articleList = binding.mRecyclerViewComment;
        commentButton = binding.mTvReadNum;

        // Every clickable view goes to onClick, which branches on the view id.
        firstLayout.setOnClickListener(this::onClick);
        houseLayout.setOnClickListener(this::onClick);
        authorText.setOnClickListener(this::onClick);
        commentButton.setOnClickListener(this::onClick);
        binding.mTvDate.setOnClickListener(this::onClick);

        // Only the related-article list gets a divider decoration; the house list uses a plain
        // vertical layout.
        articleList.setLayoutManager(new LinearLayoutManager(this));
        articleList.addItemDecoration(new MyItemDecoration2(R.color.colorDivider));
        houseList.setLayoutManager(new LinearLayoutManager(this));

        // setCompoundDrawables draws a drawable within its own bounds, so each icon gets explicit
        // bounds from its minimum size here. With empty bounds the arrow would not appear.
        iconOne = ResUtils.getDrawable(R.drawable.ic_chat_msg);
        iconOne.setBounds(0, 0, iconOne.getMinimumWidth(), iconOne.getMinimumHeight());
        iconTwo = ResUtils.getDrawable(R.drawable.ic_share_msg);
        iconTwo.setBounds(0, 0, iconTwo.getMinimumWidth(), iconTwo.getMinimumHeight());

        arrowUp = ResUtils.getDrawable(R.drawable.ic_arrow_up);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDown = ResUtils.getDrawable(R.drawable.ic_arrow_down);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
    }

    @Override
    public void initData() {
        // The token is read once here and reused for the load, retry, delete and share requests.
        token = App.getInstance().getToken();
        articleId = getIntent().getStringExtra("article_id");
        // need_finish and back_homepage default to false, so a plain launch finishes normally on
        // back.
        needFinish = getIntent().getBooleanExtra("need_finish", false);
        backToHomepage = getIntent().getBooleanExtra("back_homepage", false);
        checkedStatus = getIntent().getStringExtra("checked");
        plannerId = SharedPrefsUtils.getString2("planner_id", "");
        // 分享 URL
        shareUrl = "https://m.sample-site.example/wiki/share-article?article_id=" + articleId + "&agent_id=" + plannerId;

        // Starts the detail request; the result arrives in showArticleDetail.
        presenter.loadArticleDetail(token, articleId);

        // The same area id is used for both advert requests, one per slot name that showAdvert
        // checks.
        String areaId = App.getInstance().getCurrentAreaId();
        // 加载顶部和底部的广告
        presenter.loadAdvertising(areaId, "b_wiki_detail_top");
        presenter.loadAdvertising(areaId, "b_wiki_detail_bottom");
    }

    /**
     * Handles the result of ShareManageActivity, started with request code 0 from onClick. The
     * returned lists replace the current house ids and titles.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // Both list references are swapped for the returned ArrayLists, which later get cast
            // back to ArrayList when sent out again.
            houseIds = data.getStringArrayListExtra("house_id_list");
            houseTitles = data.getStringArrayListExtra("house_title_list");
            Logger.d(houseIds.toString() + '\n' + houseTitles.toString());

            // The adapter is null when the article came with no houses, so the first returned list
            // creates it.
            if (houseAdapter == null) {
                houseAdapter = new ArticleHouseAdapter(houseTitles);
                houseList.setAdapter(houseAdapter);
            } else {
                houseAdapter.setData(houseTitles);
            }

            //noinspection ConstantConditions
            if (houseTitles.size() > 0) {
                emptyHouseView.setVisibility(View.GONE);
                houseLayout.setVisibility(View.VISIBLE);
            } else {
                emptyHouseView.setVisibility(View.VISIBLE);
                houseLayout.setVisibility(View.GONE);
            }
            // 刷新房盘计数
            updateHouseCount();
        }
    }

    /**
     * A retry requests only the article again; the adverts are not reloaded.
     */
    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);

        presenter.loadArticleDetail(token, articleId);
    }

    /**
     * Central click handler for the toolbar back area, the house header and the QR,
     * share-management and share buttons. The last three are blocked while checkedStatus is "0" or
     * "2".
     */
    public void onClick(View v) {
        // The toolbar back area either returns to the main screen or closes this one, depending on
        // back_homepage.
        if (v.getId() == R.id.firstLayout) { // 返回键
            if (backToHomepage) {
                navigateToMain();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.mLlTagGroup) { // 展开或收起相关楼盘
            // Collapsing fixes the block at 93dp, anchored above the house header.
            if (housesExpanded) {
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(93));
                lp.bottomToTop = R.id.mLlTagGroup;
                expandLayout.setLayoutParams(lp);

                expandButton.setText("查看全部");
                expandButton.setCompoundDrawables(null, null, arrowDown, null);

                housesExpanded = false;
            } else {
                ConstraintLayout.LayoutParams lp;
                // Expanded height is 43dp plus 50dp per house, capped at 348dp. For example, 3
                // houses give 43 + 150 = 193dp, 5 give 293dp, and 6 or more give 348dp.
                if (houseIds.size() > 5) {
                    lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(348));
                } else {
                    lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(43 + houseIds.size() * 50));
                }
                lp.bottomToTop = R.id.mLlTagGroup;
                expandLayout.setLayoutParams(lp);

                expandButton.setText("收起全部");
                expandButton.setCompoundDrawables(null, null, arrowUp, null);

                housesExpanded = true;
            }
        } else if (v.getId() == R.id.mTvDate) { // 管理分享
            // checkedStatus comes from the "checked" extra; "0" shows the off-shelf toast and "2"
            // the under-review toast. Null or any other value lets the action continue.
            if ("0".equals(checkedStatus)) {
                showInfoToast("已下架！");
                return;
            }

            if ("2".equals(checkedStatus)) {
                showInfoToast("审核中！");
                return;
            }
            // 检查是否开通了VIP
            if (!cVipEnabled && !tVipEnabled) {
                showCustomDialog(ResUtils.getString(R.string.alert_no_vip_cn), "开通", R.color.colorPrimaryDark, "再想想", this::onVipDialogConfirm);
                return;
            }

            // Proceeds only when checkCompanyAccess returns true. The current house lists are
            // handed over and come back in onActivityResult under request code 0.
            if (checkCompanyAccess()) {
                Intent intent = new Intent(this, ShareManageActivity.class);
                intent.putExtra("enter_type", 1);
                intent.putStringArrayListExtra("house_id_list", (ArrayList<String>) houseIds);
                intent.putStringArrayListExtra("house_title_list", (ArrayList<String>) houseTitles);
                startActivityForResult(intent, 0);
            }
        } else if (v.getId() == R.id.mTvAuthorName) { // 二维码
            if ("0".equals(checkedStatus)) {
                showInfoToast("已下架！");
                return;
            }

            if ("2".equals(checkedStatus)) {
                showInfoToast("审核中！");
                return;
            }

            // The QR code needs the stored real-name flag to equal "1"; otherwise showPopup is
            // anchored at sourceView instead.
            String checkRn = SharedPrefsUtils.getString2("has_check_real_name", "");
            if (!TextUtils.equals(checkRn, "1")) {
                showPopup(this, sourceView, 0);
            } else {
                Intent intent = new Intent(this, QrCodeActivity.class);
                intent.putExtra("article_id", articleId);
                intent.putStringArrayListExtra("house_id_list", (ArrayList<String>) houseIds);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.mTvReadNum) { // 分享文章
            if ("0".equals(checkedStatus)) {
                showInfoToast("已下架！");
                return;
            }

            if ("2".equals(checkedStatus)) {
                showInfoToast("审核中！");
                return;
            }

            // Sharing uses the same real-name gate as the QR code.
            String checkRn = SharedPrefsUtils.getString2("has_check_real_name", "");
            if (!TextUtils.equals(checkRn, "1")) {
                showPopup(this, sourceView, 0);
            } else {
                // Sends the current house ids with the share request. The share panel opens only
                // once the presenter returns an id through showError.
                presenter.shareArticle(token, articleId, houseIds.toArray(new String[0]));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through the toolbar back area's click, so both follow
        // the back_homepage rule; the key is always reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
            firstLayout.performClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void onCancelDeleteClick(View v) {
        // Only closes the dialog; nothing is sent.
        deleteDialog.dismiss();
    }

    private void onConfirmDeleteClick(View v) {
        // The delete request is sent and the dialog closed at once, without waiting for the
        // result.
        presenter.deleteArticle(token, articleId);
        deleteDialog.dismiss();
    }

    /**
     * Passes the stored VIP state and validity strings to the VIP screen, using empty strings when
     * they are absent.
     */
    private void onVipDialogConfirm(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, OpenVipActivity.class);
        intent.putExtra("is_vip", SharedPrefsUtils.getString2("is_vip", ""));
        intent.putExtra("vip_valid_date", SharedPrefsUtils.getString2("vip_valid_date", ""));
        startActivity(intent);
    }

    /**
     * Called when deletion succeeds. It shows the success toast, posts a MessageEvent with code
     * 145 on the default EventBus for other subscribers, then closes the screen.
     */
    @Override
    public void onAdvertClosed() {
        showToast("删除成功");

        EventBus.getDefault().post(new MessageEvent(145));
        finish();
    }

    private void onMoreClick(View view) {
        showMorePopup();
    }

    /**
     * Opens the confirmation dialog and closes the bottom sheet.
     */
    private void onDeleteArticleClick(View view) {
        showDeleteDialog();
        morePopup.dismiss();
    }

    private void onMoreCancelClick(View view) {
        morePopup.dismiss();
    }

    /**
     * Runs however the popup is closed, including an outside touch, so the window dimming is
     * always undone.
     */
    private void onPopupDismiss() {
        setWindowAlpha(1f);
    }

    /**
     * Builds the bottom sheet on first use with "删除文章" on the first button and a "--" second
     * button with no listener. It is shown at the bottom of the window, raised by popupOffset,
     * with the window dimmed.
     */
    public final void showMorePopup() {
        if (morePopup == null) {
            // Inflated with the application context, not the activity.
            View parent = View.inflate(App.getAppContext(), R.layout.popup_bottom_delete, null);

            TextView firstButton = parent.findViewById(R.id.first_button);
            TextView secondButton = parent.findViewById(R.id.second_button);
            TextView cancelButton = parent.findViewById(R.id.popup_cancel_button);

            firstButton.setText("删除文章");
            firstButton.setTextColor(ResUtils.getColor(R.color.colorTextBlack));
            secondButton.setText("--");
            secondButton.setTextColor(ResUtils.getColor(R.color.colorTextBlack));
            cancelButton.setTextColor(ResUtils.getColor(R.color.colorTextBlack));

            firstButton.setOnClickListener(this::onDeleteArticleClick);
            cancelButton.setOnClickListener(this::onMoreCancelClick);

            // Passing true makes the popup focusable so it takes touches and the back key. The
            // empty ColorDrawable background lets outside touches close it.
            morePopup = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 设置动画
            morePopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // 设置背景颜色
            morePopup.setBackgroundDrawable(new ColorDrawable());
            // 设置点击外部消失
            morePopup.setOutsideTouchable(true);
            morePopup.setOnDismissListener(this::onPopupDismiss);
        }
        // 设置弹窗位置
        morePopup.showAtLocation(firstLayout, Gravity.BOTTOM, 0, popupOffset);
        // 设置背景颜色变暗
        setWindowAlpha(0.6f);
    }

    /**
     * Receives the share id from the presenter through this callback despite the parameter name.
     * It stores the id for the share callback, then opens the share panel.
     */
    @Override
    public void showError(String url) {
        shareArticleId = url;
        // 拿到分享用的 id 后显示分享面板
        showShareDialog();
    }

    /**
     * Runs when a platform is picked. Wechat shares the mini-program path with shareArticleId as
     * share type 11. Wechat Moments and Wework share the web URL as share type 4. Other platforms
     * are left unchanged.
     */
    private final ShareContentCustomizeCallback customizeCallback = (platform, paras) -> {
        if (Wechat.NAME.equals(platform.getName())) {
            // 微信小程序
            paras.setShareType(11);
            paras.setWxUserName("YOUR_MINI_PROGRAM_ID"); //填小程序原始id
            paras.setWxPath("pageWiki/article_share_page/article_share_page?wiki_id=" + shareArticleId); //小程序路径
            // Uses the article thumbnail when present, otherwise a fixed image URL.
            if (!TextUtils.isEmpty(thumbUrl)) {
                paras.setImageUrl(thumbUrl);
            } else {
                //设置自定义的图片网络路径
                paras.setImageUrl("https://img.sample-site.example/userfiles/image/20190524114428715539J1.jpg");
            }
            // The title is read from the displayed title view, so it matches what the user sees.
            // The text is a single space, so it is never empty.
            paras.setTitle(titleView.getText().toString());
            paras.setText(" ");
            paras.setUrl(shareUrl);
        } else if (WechatMoments.NAME.equals(platform.getName()) || Wework.NAME.equals(platform.getName())) {
            // Moments and Wework get no text, only title, image and the share URL.
            paras.setShareType(4);
            if (!TextUtils.isEmpty(thumbUrl)) {
                paras.setImageUrl(thumbUrl);
            } else {
                //设置自定义的图片网络路径
                paras.setImageUrl("https://img.sample-site.example/userfiles/image/20190524114428715539J1.jpg");
            }
            paras.setTitle(titleView.getText().toString());
            paras.setUrl(shareUrl);
        }
    };

    /**
     * Shares straight to one named platform with the customizing callback, without the platform
     * chooser. Results go to ShareActionListener.
     */
    public final void shareTo(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        // 设置要分享哪个平台
        oks.setPlatform(platformName);

        // Disables single sign-on during authorization for this share.
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(customizeCallback);
        //定制分享结果回调
        oks.setCallback(new ShareActionListener());

        // 启动分享GUI
        oks.show(this);
    }

    public final void showShareDialog() {
        if (actionPopup == null) {
            // Panel positions: 0 is Wechat, 1 is Moments, 4 copies the share URL to the clipboard,
            // 5 is Wework. The panel is dismissed after every tap, including unhandled positions.
            actionPopup = new ActionPopup(this, this, true, true, position -> {
                if (position == 0) {
                    shareTo(Wechat.NAME);
                } else if (position == 1) {
                    shareTo(WechatMoments.NAME);
                } else if (position == 5) {
                    shareTo(Wework.NAME);
                } else if (position == 4) {
                    // 复制链接到剪切板
                    ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    String label = titleView.getText().toString();
                    // The clipboard label is the article title and the copied text is the share
                    // URL.
                    ClipData clip = ClipData.newPlainText(label, shareUrl); // 新建一个文本显示
                    copy.setPrimaryClip(clip);
                    showToast("已复制到剪贴板");
                }
                actionPopup.dismiss();
            });
        }
        // Anchored to the toolbar back area, like the more popup.
        actionPopup.showAt(firstLayout);
    }

    /**
     * Builds the confirmation dialog once: title hidden, a bold 16sp message, and a confirm button
     * labelled "删除".
     */
    public final void showDeleteDialog() {
        if (deleteDialog == null) {
            // 设置布局
            ConstraintLayout cl = new ConstraintLayout(this);
            // With a non-null root, View.inflate attaches the layout and returns that root, so v
            // is the ConstraintLayout holding the buttons.
            View v = View.inflate(this, R.layout.dialog_alert_one, cl);
            TextView title = v.findViewById(R.id.title_text);
            TextView msg = v.findViewById(R.id.message_text);
            TextView cancel = v.findViewById(R.id.cancel_button);
            TextView confirm = v.findViewById(R.id.confirm_button);

            title.setVisibility(View.GONE);
            msg.setTextSize(16);
            msg.setTextColor(ResUtils.getColor(R.color.colorTextBlack));
            msg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            msg.setText("您确定要删除本篇文章么？");
            confirm.setText("删除");

            cancel.setOnClickListener(this::onCancelDeleteClick);
            confirm.setOnClickListener(this::onConfirmDeleteClick);

            // Both setCancelable(false) and setCanceledOnTouchOutside(false) are set, so only the
            // two buttons close the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            builder.setView(v);
            deleteDialog = builder.create();
            deleteDialog.setCanceledOnTouchOutside(false);
            // 设置透明背景
            Window window = deleteDialog.getWindow();
            if (window != null) {
                // A transparent window background lets the inflated layout's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
        }
        deleteDialog.show();
    }

    public final void updateHouseCount() {
        // Shows the house count in orange followed by a grey slash; for example, 3 linked houses
        // render as "3/".
        CharSequence span = MiscUtils.fromHtml("<font color='#FE7800'>" + houseIds.size() + "</font><font color='#666666'>/</font>");
        houseCountView.setText(span);
    }

    @Override
    public View getLoadingView() {
        // The container view serves as the base class's loading and retry area.
        return binding.container;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Creates the binding and keeps it in the field in one step; every later binding access
        // depends on this having run.
        return binding = ActivityArticleDetailBinding.inflate(getLayoutInflater());
    }
}
