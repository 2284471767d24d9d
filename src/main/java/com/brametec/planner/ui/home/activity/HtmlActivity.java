/*
 * Shows a web page in an in-app WebView, chosen either by an integer tag from the launching Intent
 * or by a URL passed in it, under a title bar with back, close and share buttons. initView wires
 * the buttons and WebView clients, then initData picks the URL, loads it and records a house id.
 * Links the page opens pass through handleUrl, which turns project links into native house-detail
 * screens and the project list link into a sticky event plus finish. Back presses walk the WebView
 * history first and reveal the close button once that history has been used.
 */
package com.brametec.planner.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityHtmlBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;

import app.share.ShareContent;
import app.share.listener.ShareActionListener;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;

public class HtmlActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Set by getViewBinding; initView reads its views, so the binding must exist before initView
     * runs.
     */
    public ActivityHtmlBinding binding;
    public ImageView backButton;
    public ImageView closeButton;
    public TextView titleView;
    public ImageView shareButton;
    public ProgressBar progressBar;
    public WebView webView;

    public String title;
    public String url;

    /**
     * Built on the first share and reused afterwards, so later shares keep the title and URL
     * captured the first time.
     */
    public ShareContent shareCallback;
    /**
     * Decoded from the app icon on the first share; recycled and cleared in onDestroy.
     */
    public Bitmap shareBitmap = null;
    /** 楼盘详情页 */
    public String houseId;

    /** 是否点击楼盘跳转后直接finish */
    public boolean finishOnProject = false;
    /** 后退返回首页 */
    public boolean backToHomepage = false;

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityHtmlBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        backButton = binding.imageLeft;
        closeButton = binding.imageCenter;
        titleView = binding.titleText;
        shareButton = binding.imageRight;
        progressBar = binding.progressBar;
        webView = binding.webView;

        backButton.setOnClickListener(this::onBackClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
        shareButton.setOnClickListener(this::onShareClicked);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The WebView reports this fixed user agent instead of the default one, which pages can
        // read to tell they run inside the app.
        settings.setUserAgentString("site_app");//设置userAgent
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true); //适应内容大小
        settings.setDomStorageEnabled(true); //DOM Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the version check; HTTPS pages may
            // then load HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void initData() {
        // Defaults to -1 when no tag is passed, which falls into the default branch and keeps the
        // Intent's html_url.
        int tag = getIntent().getIntExtra("html_tag", -1);
        title = getIntent().getStringExtra("html_title");
        url = getIntent().getStringExtra("html_url");
        backToHomepage = getIntent().getBooleanExtra("back_homepage", false);
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        // Most numbered tags replace url with a fixed page; tag 5 and the default keep the
        // Intent's URL. For example, tag 3 loads the find-house page and shows the share button.
        switch (tag){
            case 0:
                // Tag 0 loads a bundled asset page and exposes JsBridge to it as window.android;
                // url keeps the Intent's value for the load below.
                webView.loadUrl("file:///android_asset/test.html");
                webView.addJavascriptInterface(new JsBridge(), "android");
                break;
            case 1:
                url = "https://m.site.example/kft/step";
                break;
            case 2:
                url = "https://m.site.example/tg/step";
                break;
            case 3:
                url = "https://m.site.example/find-house";
                shareButton.setVisibility(View.VISIBLE);
                break;
            case 4: //经纪人-用户服务协议
                url = "https://m.site.example/info/agent-user-agreement";
                break;
            case 5:
                break;
            case 6:
                url = "https://m.site.example/buy-together/info";
                break;
            case 7: //佣金规则说明
                url = "https://m.site.example/info/commission-rules";
                break;
            case 8:
                url = "https://m.site.example/info/security";
                break;
            case 9: //常见问题
                url = "https://m.site.example/info/questions";
                break;
            case 10:
                url = "https://m.site.example/info/site-services";
                break;
            case 11://用户协议和隐私
                url = "https://m.site.example/info/user-privacy";
                break;
            case 12://提现须知
                url = "https://m.site.example/info/withdraw-notice";
                break;
            case 13: //客户进群常见问题
                url = "https://m.site.example/info/wechat-groups-help";
                break;
            default:
                // The bridge is exposed only when the caller sets html_interaction, so ordinary
                // pages get no JsBridge object.
                if (getIntent().getBooleanExtra("html_interaction", false))
                    webView.addJavascriptInterface(new JsBridge(), "android");
                shareButton.setVisibility(View.VISIBLE);
                break;

        }
        webView.loadUrl(url);
        Logger.d("getUrl:" + webView.getUrl() + "\ngetOriginalUrl:" + webView.getOriginalUrl());
        // The house id is the text after the last slash; for .../project/88 it is "88".
        if (url.contains("project/")) {
            houseId = url.substring(url.lastIndexOf("/") + 1);
            Logger.d("楼盘id：" + houseId);
        }
        showSuccessView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's native resources after super.onDestroy and drops the reference.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    private void onBackClicked(View view) {
        // When backToHomepage is set, web history is ignored and navigateToMain is called instead.
        if (backToHomepage)
            navigateToMain();
        else if (webView.canGoBack()) {
            webView.goBack();
            // Going back shows there was history, so the close button appears to let the user
            // leave in one tap.
            closeButton.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onShareClicked(View view) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The share payload is built once, with title and url as they are at that moment and a
        // blank text.
        if (shareCallback == null) {
            shareBitmap = BitmapFactory.decodeResource(App.getAppContext().getResources(), R.mipmap.app_icon);
            shareCallback = new ShareContent(title, " ", url, shareBitmap);
        }
        oks.setShareContentCustomizeCallback(shareCallback);
        // 设置即时分享被点击后的回调，不设置将使用默认行为
        oks.setCallback(new ShareActionListener());
        oks.show(this);
    }

    /**
     * WebViewClient
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.d("111---shouldOverrideUrlLoading：" + url);
            return handleUrl(webView, url);
        }

        /**
         * 拦截 url 跳转,在里边添加点击链接跳转或者操作
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                Logger.d("222---shouldOverrideUrlLoading：" + url + "\nheader:" + request.getRequestHeaders());
                return handleUrl(view, url);
            }
            // Below API 21 the request is not read; returning true marks the navigation handled,
            // so nothing loads.
            return true;
        }
    };

    /**
     * 处理url跳转
     */
    public Boolean handleUrl(WebView webView, String url) {
        // Links containing developer/ skip native routing and load in the WebView, even if they
        // also contain project/.
        if (!url.contains("developer/")) {
            if (url.contains("project/")) {
                // With finishOnProject set, a project link closes this screen instead of opening a
                // detail page.
                if (finishOnProject) {
                    finish();
                    return true;
                }
                /* 跳楼盘详情 */
                String projectId = url.substring(url.lastIndexOf("/") + 1);
                if (!TextUtils.isEmpty(projectId)) {
                    Intent intent = new Intent(HtmlActivity.this, HouseDetailActivity.class);
                    intent.putExtra("house_id", projectId);
                    startActivity(intent);
                }
                return true;
            }
            /* 楼盘列表页：发送消息并关闭页面 */
            if (url.equals("https://m.site.example/project")) {
                // Posted sticky so a subscriber that registers later still receives code 1071
                // after this screen closes.
                EventBus.getDefault().postSticky(new MessageEvent(1071));
                finish();
                return true;
            }
        }
        // Every other link is loaded by this WebView itself and reported handled, so it stays
        // inside the app.
        webView.loadUrl(url);
        return true;
    }

    /**
     * WebChromeClient
     */
    public WebChromeClient webChromeClient = new WebChromeClient(){

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null){
                progressBar.setProgress(newProgress);
                // Reaching 100 hides the bar; any later progress below 100, such as from a new
                // navigation, shows it again.
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else {
                    if (progressBar.getVisibility() == View.GONE){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view,newProgress);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key first steps through web history, like the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();  // 返回按键点击后退
            closeButton.setVisibility(View.VISIBLE);
            return true; // 已处理
        }
        if (keyCode == KeyEvent.KEYCODE_BACK)
            backButton.performClick();
        return super.onKeyDown(keyCode, event);
    }

    public class JsBridge{
        @JavascriptInterface
        public void jumpToMyRound() {
        }

        @JavascriptInterface
        public void jumpToNewHouse() {
            // Same sticky code 1071 and finish as the project list link in handleUrl, triggered
            // from script instead of navigation.
            EventBus.getDefault().postSticky(new MessageEvent(1071));
            finish();
        }

        @JavascriptInterface
        public void showJsContent(String content) {
            // Shows the string a script passes in, prefixed, as a short toast.
            ToastUtils.showShortToast("来自JS的内容test：" + content);
        }
    }
}
