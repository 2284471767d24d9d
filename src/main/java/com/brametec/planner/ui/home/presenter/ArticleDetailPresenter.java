/*
 * Backs an article detail screen: it loads the article, fetches ads for named slots, records ad
 * clicks, and shares and deletes the article, each through one API call observed on the main
 * thread. Results go to ArticleDetailView. The stored context is used by the checkCode overload in
 * the detail, share and delete calls. Every subscription except the ad-click report is bound with
 * bindAutoDispose.
 */
package com.brametec.planner.ui.home.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.AdvertBean;
import com.brametec.planner.ui.home.bean.ArticleDetailBean;
import com.brametec.planner.ui.home.bean.ArticleShareBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.ArticleDetailView;
import app.util.ResUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailView> {

    public Context context;

    public ArticleDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * A network failure and a rejected code both end in showErrorView, so the view has a single
     * failure path.
     */
    public void loadArticleDetail(String token, String articleId) {
        HttpUtil.getInstance().getApiService().articleDetail(token, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<ArticleDetailBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // The failure message is not toasted here; the view alone decides how to
                        // show the error.
                        getView().showErrorView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ArticleDetailBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            // getData() is passed without a null check, so the view gets whatever
                            // the accepted response carries.
                            getView().showArticleDetail(resultEntity.getData());
                        } else {
                            getView().showErrorView();
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: there is no .as(bindAutoDispose()) call, which is why the AutoDispose lint
     * check is suppressed. Both callbacks are empty, so neither success nor failure reaches the
     * view. The subscription is not disposed with the view's lifecycle.
     */
    @SuppressLint("AutoDispose")
    public void recordAdClick(String adId) {
        HttpUtil.getInstance().getApiService().adClick(adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {

                    }
                });
    }

    /**
     * 广告
     */
    public void loadAdvertising(String areaId, String adTag) {
        HttpUtil.getInstance().getApiService().advertising(areaId, adTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<AdvertBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<AdvertBean> resultEntity) {
                        // The requested adTag is passed back with the data so the view can match
                        // the result to the slot it asked for. Rejected codes and failures make no
                        // view call.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showAdvert(resultEntity.getData(), adTag);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


    /**
     * 文章分享
     */
    public void shareArticle(String token, String articleId, String[] channel) {
        // channel is forwarded as an array. On an accepted code the returned share_id goes to
        // showError. A rejected code makes no view call. A network failure shows the http_error
        // text through the view's own showToast rather than ToastUtils.
        HttpUtil.getInstance().getApiService().articleShare(token, articleId, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<ArticleShareBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<ArticleShareBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showError(resultEntity.getData().getShare_id());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showToast(ResUtils.getString(R.string.http_error));
                    }
                });
    }

    /**
     * 刪除文章
     */
    public void deleteArticle(String token, String articleId) {
        HttpUtil.getInstance().getApiService().deleteArticle(token, articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            // The view hears only of an accepted delete, through onAdvertClosed. A
                            // rejected code or a network failure makes no view call.
                            getView().onAdvertClosed();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }


}
