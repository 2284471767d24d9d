/*
 * Shows an activity page as one full-width image inside a WebView and lets the user share that
 * activity to one of two platforms. initData reads the id, title and URL extras and wraps the URL
 * in an HTML template passed to loadData. Tapping the share text opens an ActionPopup; the chosen
 * type requests share details for shareId, stores them in the share fields and then opens
 * OnekeyShare with them. Back navigation steps through WebView history before finishing and
 * reveals the close button after such a step. There is no presenter.
 */
package com.brametec.planner.ui.home.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityHdHtmlBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.HdShareBean;

import app.share.ShareContent;
import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ToastUtils;
import app.ui.ActionPopup;
import com.orhanobut.logger.Logger;
import app.share.listener.ShareActionListener;

public class HdHtmlActivity extends BaseActivity<BaseView, BasePresenter<BaseView>>
        implements ActionPopup.ActionListener {

    public ActivityHdHtmlBinding binding;

    public ImageView backButton, closeButton, moreButton;
    public ProgressBar progressBar;
    public TextView  titleText;

    public WebView webView;

    
    /**
     * Created on the first share click and reused after that.
     */
    public ActionPopup sharePopup;

    /**
     * Filled by requestShareInfo just before shareToPlatform reads them; they stay null until a
     * request succeeds.
     */
    public String shareTitle;
    public String shareDescription;
    public String shareUrl;
    public String shareThumb;

    // 活动
    public String shareId, htmlTitle, htmlUrl;


    private void onBackClick(View view) {
        // Steps back in history when possible and shows the close button so the user can leave in
        // one tap.
        if (webView.canGoBack()) {
            webView.goBack();
            closeButton.setVisibility(View.VISIBLE);

        } else {
            finish();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        if (sharePopup == null) {
            sharePopup = new ActionPopup(this, this, this);
        }
        sharePopup.showAt(binding.textView1);
    }

    @Override
    public void onActionSelected(int type) {
        // Share details are fetched for each choice instead of being reused from an earlier
        // request.
        sharePopup.dismiss();
        requestShareInfo(type);

    }

    public void requestShareInfo(int type) {

        // The token and shareId are sent on the IO thread, the answer is handled on the main
        // thread, and the subscription is tied to this activity through RxLifecycleUtil.
        HttpUtil.getInstance()
                .getApiService()
                .hdShareInfo(App.getInstance().getToken(), shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<HdShareBean>>() {
                    @Override
                    public void onFailure(String reason) {
                        ToastUtils.showShortToast(reason);
                    }

                    @Override
                    public void onSuccess(ResultEntity<HdShareBean> result) {

                        // Only code 0 is handled; any other code does nothing and shows no
                        // message.
                        if (result.getCode() == 0) {
                            shareUrl = result.getData().getUrl();
                            shareTitle = result.getData().getTitle();
                            shareDescription = result.getData().getDescription();
                            shareThumb = result.getData().getThumb();

                            // Type 0 shares to Wechat and 1 to WechatMoments; any other type
                            // stores the fields but shares nothing.
                            switch (type) {
                                case 0:
                                    shareToPlatform(Wechat.NAME);
                                    break;
                                case 1:
                                    shareToPlatform(WechatMoments.NAME);
                                    break;
                            }
                        }
                    }
                });
    }


    public void shareToPlatform(String platform) {
        // A new OnekeyShare is built for each share, using the fields from the latest response.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setShareContentCustomizeCallback(new ShareContent(shareTitle, shareDescription, shareUrl, shareThumb));
        // 操作结果监听
        oks.setCallback(new ShareActionListener());
        // 启动分享GUI
        oks.show(this);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {

        backButton = binding.imageView1;
        closeButton = binding.imageView2;
        titleText = binding.textView2;
        moreButton = binding.imageView3;
        progressBar = binding.progressBar;
        webView = binding.webView;

        backButton.setOnClickListener(this::onBackClick);
        closeButton.setOnClickListener(this::onCloseClick);

        moreButton.setOnClickListener(view -> {
        });

        WebSettings webSettings = webView.getSettings();
        // 设置WebView是否使用JavaScript（有些酷炫的网页效果是使用插件来实现，必须支持运行JavaScript）
        webSettings.setJavaScriptEnabled(true);
        // 设置是否自适应屏幕（例如，按钮显示溢出，需自适应屏幕，否则不能直接点击）
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 开启本地存储
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, http resources inside an https page are loaded.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.textView1.setOnClickListener(this::onShareClick);
        // 设置直接在WebView中加载显示网页，而不是系统浏览器
        webView.setWebViewClient(webViewClient);
        // 设置WebViewChromeClient
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void initData() {
        // Each extra is null when the caller did not supply it.
        shareId = getIntent().getStringExtra("id");
        htmlTitle = getIntent().getStringExtra("html_title");
        htmlUrl = getIntent().getStringExtra("html_url");

        // An empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(htmlTitle)) {
            titleText.setText(htmlTitle);
        }

        // 图片铺满宽度显示的页面
        String template = "<html><body style='margin: 0px;padding: 0px;width: 100%;height: auto'>" +
                "<img src='" + TextUtils.htmlEncode(String.valueOf(htmlUrl)) + "' style='display: block;margin: 0px;padding: 0px;width: 100%;height: auto'/>" +
                "</body></html>";

        webView.loadData(template, "text/html", null);
        // Shown as loaded straight away, without waiting for the WebView to finish.
        showSuccessView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed after super and then nulled, so later callbacks find no WebView.
        if (null != webView) {
            webView.destroy();
            webView = null;
        }
    }

    // 覆盖系统返回键逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same as onBackClick: while history exists the key goes back and the event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            closeButton.setVisibility(View.VISIBLE);
            return true;
        }
        // 模拟点击返回键的事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Without history the click runs onBackClick, which finishes; super still receives the
            // key.
            backButton.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 设置一些WebView的客户端处理
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("111---shouldOverrideUrlLoading\uff1a" + url);
            // Each link is loaded inside this WebView, and returning true stops the system from
            // handling it.
            view.loadUrl(url);
            return true;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This overload loads the URL only on API 21 and above; both branches return true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                Logger.d("222---shouldOverrideUrlLoading\uff1a" + url + "\nheader:" + request.getRequestHeaders());
                view.loadUrl(url);

                return true;
            }
            return true;
        }
    };


    // 更新加载进度
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hidden at 100 and shown again when a new load starts reporting progress.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    };


    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityHdHtmlBinding.inflate(getLayoutInflater());
        return binding;
    }

    // 创建presenter，没有请返回null
    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used.
        return null;
    }


}
