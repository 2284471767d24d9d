/*
 * Takes an article link typed by the user and fetches that article from the API with the app
 * token. When the response carries a non-empty title and content, it opens ArticlePublishActivity
 * with those fields and closes itself. initView reads binding, which only getViewBinding assigns,
 * so getViewBinding must run first. initData then reads enter_type and wires the click listeners.
 * The enter_type value is never used here except to pass it on unchanged to the publish screen.
 */
package com.brametec.planner.ui.home.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityArticleForwardBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.ArticleForwardBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;


/**
 * 文章转载页
 */
public class ArticleForwardActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ConstraintLayout toolbarLayout;
    public TextView titleView;
    public EditText urlInput;
    public Button submitButton;
    public int enterType;

    /**
     * Assigned only in getViewBinding; initView reads the toolbar and input views from it.
     */
    public ActivityArticleForwardBinding binding;

    @Override
    public void initView() {
        ToolbarNoLineBinding toolbarBinding = binding.layoutToolBar;
        toolbarLayout = toolbarBinding.firstLayout;
        titleView = toolbarBinding.subtitleView;
        urlInput = binding.sendEditText;
        submitButton = binding.sendButton;

        titleView.setText("文章转载");

        showSuccessView();
    }

    @Override
    public void initData() {
        // Defaults to 0 when the caller sent no extra; openPublish forwards it as is.
        enterType = getIntent().getIntExtra("enter_type", 0);
        toolbarLayout.setOnClickListener(this::onBackClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        String url = urlInput.getText().toString();
        // Only an empty field is rejected; the text is not trimmed, so a link of spaces still goes
        // to the API.
        if (TextUtils.isEmpty(url)) {
            showToast("请输入文章链接地址");
            return;
        }
        // The failure callback, a rejected result code and an accepted code with null data all
        // dismiss this progress dialog. An accepted response with data goes on to openPublish.
        showProgress("");
        fetchArticle(url);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used: fetchArticle calls the API service directly.
        return null;
    }

    public final void fetchArticle(String url) {
        // Work runs on the io scheduler and the callbacks on the main thread, so they can touch
        // views and dialogs. The subscription is tied to this activity's lifecycle through
        // RxLifecycleUtil.
        HttpUtil.getInstance()
                .getApiService(300)
                .getArticle(App.getInstance().getToken(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<ArticleForwardBean>>() {

                    @Override
                    public void onFailure(String msg) {
                        dismissProgressDialog();
                        showToast(ResUtils.getString(R.string.string_load_data_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<ArticleForwardBean> response) {
                        // checkCode receives both the code and the message; a false result ends
                        // the request with only the dialog dismissed.
                        if (ResultCodeCheck.checkCode(response.getCode(), response.getMsg())) {
                            if (null != response.getData()) {
                                openPublish(response.getData());
                            } else {
                                dismissProgressDialog();
                            }

                        } else {
                            dismissProgressDialog();
                        }
                    }

                });
    }

    public void openPublish(ArticleForwardBean articleForwardBean) {
        // Both title and content must be non-empty to continue; thumb and source are passed even
        // when empty or null.
        if (!TextUtils.isEmpty(articleForwardBean.getTitle()) && !TextUtils.isEmpty(articleForwardBean.getContent())) {
            Intent intent = new Intent(this, ArticlePublishActivity.class);
            intent.putExtra("enter_type", enterType);
            // The publish screen only checks that ArticleType is non-empty, which switches its
            // title to the repost label.
            intent.putExtra("ArticleType", "1");
            intent.putExtra("ArticleTitle", articleForwardBean.getTitle());
            intent.putExtra("ArticleContent", articleForwardBean.getContent());
            intent.putExtra("ArticleThumb", articleForwardBean.getThumb());
            intent.putExtra("ArticleSource", articleForwardBean.getSource());
            startActivity(intent);
            // Finishing here means going back from the publish screen skips this link form.
            finish();
        } else {
            dismissProgressDialog();
            showToast("获取文章标题或文章内容失败");
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityArticleForwardBinding.inflate(getLayoutInflater());
        return binding;
    }
}
