/*
 * Loads the home screen's data for a HomeView: user info, slides, statistics, war report, article
 * pages, lottery slides, message counts and an acode. It also makes fire-and-forget calls for ad
 * clicks and for marking messages read. Each method builds one API request on the io scheduler and
 * delivers its callbacks on the Android main thread; all except clickAd and markMessageRead bind
 * the request with bindLifecycle. Most success paths act on the data only when the result code is
 * 0, while loadUserInfo runs the code through ResultCodeCheck with the stored context. loadAcode
 * calls itself to retry, carrying a count that ends the retries.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.home.bean.ArticleListBean;
import com.brametec.planner.ui.home.bean.HdSlideBean;
import com.brametec.planner.ui.home.bean.SlideBean;
import com.brametec.planner.ui.home.bean.StatisticsBean;
import com.brametec.planner.ui.home.bean.WarReport;
import com.brametec.planner.ui.message.bean.MessageNumberBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.HomeView;
import app.util.ResUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;


public class HomepagePresenter extends BasePresenter<HomeView> {
    /**
     * Used only by loadUserInfo, which passes it to checkCode.
     */
    public Context context;

    public HomepagePresenter(Context context) {
        this.context = context;
    }

    public void loadUserInfo(String token) {

        // Bound through HomepagePresenter.this.bindLifecycle, the same presenter method that the
        // other chains call unqualified.
        HttpUtil.getInstance().getApiService().plannerCenterInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(HomepagePresenter.this.bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<UserInfoBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure and a rejected code both yield showUserInfo(null), so the view
                        // gets one call either way and must accept null.
                        getView().showUserInfo(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<UserInfoBean> resultEntity) {

                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {

                            getView().showUserInfo(resultEntity.getData());
                        } else {
                            getView().showUserInfo(null);
                        }
                    }
                });

    }

    public void loadSlide(String areaId) {

        HttpUtil.getInstance().getApiService()
                .getSlide(areaId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SlideBean>>() {
                    @Override
                    public void onFailure(String msg) {

                        // onHomeLoaded is the fallback when no slides can be shown: either the
                        // request failed, or the code is 0 with a null or empty slide_list.
                        getView().onHomeLoaded();

                    }

                    @Override
                    public void onSuccess(ResultEntity<SlideBean> resultEntity) {
                        // A nonzero code calls neither showSlides nor onHomeLoaded, so the view
                        // hears nothing in that case.
                        if (resultEntity.getCode() == 0) {
                            SlideBean transData = resultEntity.getData();

                            if (transData.getSlide_list() == null || transData.getSlide_list().isEmpty()) {
                                getView().onHomeLoaded();
                            } else {
                                getView().showSlides(transData.getSlide_list());
                            }
                        }
                    }
                });
    }

    public void loadStatistics(String token) {

        HttpUtil.getInstance().getApiService().statistics(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<StatisticsBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows a toast; a nonzero code in onSuccess is ignored
                        // without a toast.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.interface_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<StatisticsBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {
                            getView().showStatistics(resultEntity.getData());
                        }

                    }

                });
    }

    public void loadWarReport() {
        HttpUtil.getInstance().getApiService().warReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<WarReport>>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(ResultEntity<WarReport> resultEntity) {
                        // Needs both a code of 0 and non-null data; otherwise, including on
                        // failure, the view is not called.
                        if (resultEntity.getCode() == 0 && resultEntity.getData() != null) {
                            getView().showWarReport(resultEntity.getData());
                        }
                    }
                });
    }

    public void clickAd(String advertisementID) {
        // Subscribed without bindLifecycle, so the request is not disposed along with the view;
        // both callbacks are empty, so the result is discarded.
        HttpUtil.getInstance().getApiService().adClick(advertisementID)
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
     * Retries by calling itself with isRetry true and retryCount plus one after a failure or a
     * nonzero code. It stops when a call with isRetry true and retryCount of at least 3 fails.
     * Started as (scene, false, 0), a run that keeps failing makes four requests, with counts 0,
     * 1, 2 and 3, and shows a toast after the last one. A first call with isRetry false always
     * retries at least once: (scene, false, 5) goes on to (scene, true, 6), and that call stops if
     * it fails.
     */
    public void loadAcode(String scene, boolean isRetry, int retryCount) {

        HttpUtil.getInstance().getApiService().getAcode(scene, 2, "pages/planner/planner")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onFailure(String msg) {

                        if (isRetry && retryCount >= 3) {
                            // On failure the generic interface_error text is shown; the
                            // nonzero-code branch below shows the server message instead.
                            ToastUtils.showShortToast(ResUtils.getString(R.string.interface_error));
                        } else {
                            loadAcode(scene, true, retryCount + 1);
                        }

                    }

                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {

                            // No retry follows a code 0 result, whatever the count; the acode goes
                            // to the view's showError.
                            getView().showError(resultEntity.getData().getAcode());

                        } else {
                            // Every nonzero code is logged, including on attempts that will retry.
                            Logger.e(resultEntity.getMsg());
                            if (isRetry && retryCount >= 3) {
                                ToastUtils.showShortToast(resultEntity.getMsg());
                            } else {
                                loadAcode(scene, true, retryCount + 1);
                            }
                        }
                    }
                });
    }

    public void loadArticleList(String token, int page) {

        HttpUtil.getInstance().getApiService().articleList(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<ArticleListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.interface_error));
                        // hideRefresh runs on failure and on a nonzero code, but not on success,
                        // where the view gets only showArticles.
                        getView().hideRefresh();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ArticleListBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {

                            // Only the article list is handed on; the rest of ArticleListBean is
                            // not read here.
                            getView().showArticles(resultEntity.getData().getArticle_list());
                        } else {
                            getView().hideRefresh();
                        }
                    }
                });

    }

    public void loadHdSlide() {
        HttpUtil.getInstance().getApiService().getHdSlide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(HomepagePresenter.this.bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<HdSlideBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure clears the lotteries with null; a nonzero code leaves the view
                        // untouched.
                        getView().showLotteries(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<HdSlideBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {

                            getView().showLotteries(resultEntity.getData().getLottery_list());
                        }
                    }
                });

    }

    // 加载消息数量
    public void loadMessageNumber(String token) {

        // showMessageNumber is called only for a code 0 result; failures and other codes leave the
        // view uncalled.
        HttpUtil.getInstance().getApiService()
                .requestMessageNumber(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(HomepagePresenter.this.bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<MessageNumberBean>>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(ResultEntity<MessageNumberBean> resultEntity) {

                        if (resultEntity.getCode() == 0) {

                            getView().showMessageNumber(resultEntity.getData());
                        }
                    }
                });

    }

    /**
     * Silences the AutoDispose lint check for this chain, which subscribes without bindLifecycle;
     * neither callback reaches the view.
     */
    @SuppressLint("AutoDispose")
    public void markMessageRead(String token, String typeId) {

        HttpUtil.getInstance().getApiService().messageRead(token, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {

                        resultEntity.getCode();

                    }
                });

    }
}
