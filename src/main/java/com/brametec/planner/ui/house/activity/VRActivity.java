/*
 * Shows a web page inside a WebView, with the page title and address taken from the intent extras
 * "html_title" and "html_url". initData uses the title view and WebView that initView looks up, so
 * it has to run after initView. Link clicks stay inside the same WebView, except that "tel:" links
 * open the dialer on API 21 and up. The chrome client mirrors load progress on the progress bar.
 * The back key steps back through page history before closing the screen, and onDestroy releases
 * the WebView.
 */
package com.brametec.planner.ui.house.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brametec.planner.R;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import com.orhanobut.logger.Logger;

public class VRActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ProgressBar progressBar;
    public WebView webView;
    public TextView titleView;
    /**
     * Address read from the "html_url" extra in initData; it is null when the extra is absent.
     */
    public String url;

    @Override
    public void init() {
        // FLAG_TRANSLUCENT_STATUS lets the layout draw under the status bar, and it is only added
        // on API 19 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        titleView = findViewById(R.id.tvTitle);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.web_view);
        // The on-screen back arrow closes the screen at once, while the hardware back key first
        // steps back through page history.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);

        // The LOAD_CACHE_ELSE_NETWORK mode set below uses any cached copy, even a stale one, and
        // goes to the network only when there is no cached copy.
        WebSettings webSettings = webView.getSettings();
        //设置是否支持js功能
        webSettings.setJavaScriptEnabled(true);

        //加载显示比较宽且跟屏幕适应的页面,例如做缩放browser
        webSettings.setLoadWithOverviewMode(true);
        //支持viewport HTML头标签
        webSettings.setUseWideViewPort(true);

        //使用缓存提高WebView的加载速度
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //是否启用本地DOM存储
        webSettings.setDomStorageEnabled(true);

        //设置混合模式，安卓5.0以上使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置混合模式 5.0+
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initData() {
        // Either extra may be missing; an empty or null title leaves the layout's own text in the
        // title view.
        String title = getIntent().getStringExtra("html_title");
        url = getIntent().getStringExtra("html_url");
        Logger.d(title + "\n" + url);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // Both clients are attached before loadUrl so that the first navigation already passes
        // through them.
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
        // The success view is shown as soon as loading starts, not when it ends; the progress bar
        // shows the rest of the load.
        showSuccessView();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vr;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // There is no presenter, because this screen only hosts the WebView.
        return null;
    }

    /**
     * 处理返回键：网页可后退时先后退
     *
     * @param keyCode keyCode
     * @param event   KeyEvent
     * @return super
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the key goes back one page and the event is consumed, so the
        // screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no page history, back closes the screen, and the event is still passed on to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Navigation client attached in initData.
     */
    public WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("用户单击超链接：" + url);
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call; below API 21, "tel:" links fall through to loadUrl like any other link.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (url != null && url.startsWith("tel:")) {//页面启动外部拨号组件
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
            // Loading the link here and returning true keeps navigation in this screen's WebView
            // instead of handing it to another app.
            webView.loadUrl(url);
            return true;
        }
    };


    public WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides; any lower value, for example 30 when a following page
                // starts loading, shows the bar again if it was hidden.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    {
        // 未被使用的客户端；证书错误时取消加载
        new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger.d("用户单击超链接");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    if (url != null && url.startsWith("tel:")) {//页面启动外部拨号组件
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }
                webView.loadUrl(url);
                Logger.d("url：" + url);
                return true;
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after destroy means a repeat call, or a call before initView has run,
        // does nothing here.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
