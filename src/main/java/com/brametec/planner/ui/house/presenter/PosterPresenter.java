/*
 * Handles the poster requests for a SmsView. It loads an Acode value, fetches and saves poster
 * records, fetches a temporary token and reports a poster share click. Outcomes reach the view as
 * a success flag with a poster value, or as a value that is null on failure. fetchTempToken and
 * reportPosterClick are not bound with bindLifecycle. fetchTempToken guards with isViewAttached,
 * and reportPosterClick ignores its response entirely.
 */
package com.brametec.planner.ui.house.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.house.bean.PosterShowBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BasePresenter;
import app.ui.view.home.SmsView;
import api.callback.BaseObserver;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * Acode
 */
public class PosterPresenter extends BasePresenter<SmsView> {

    /**
     * Used only by savePosterShow's ResultCodeCheck call. The other checks use the overload
     * without a context.
     */
    public Context context;

    public PosterPresenter(Context context) {
        this.context = context;
    }

    /**
     * 加载Acode
     */
    public void loadAcode(String scene, String page) {
        // The second argument is always 2. page is passed through unchanged.
        HttpUtil.getInstance().getApiService()
                .getAcode(scene, 2, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onFailure(String err) {
                        // A transport failure and a rejected code both end in showAcodeError,
                        // without a toast.
                        getView().showAcodeError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> entity) {
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            // On acceptance only the acode field of the returned AcodeBean reaches
                            // the view.
                            getView().showAcode(entity.getData().getAcode());
                        } else {
                            getView().showAcodeError();
                        }
                    }
                });
    }

    /**
     * 获取海报记录
     *
     */
    public void loadPosterShow(String token, String name, String title, String thumb, String poster) {
        // The five strings are forwarded unchanged to the poster lookup.
        HttpUtil.getInstance().getApiService()
                .getPosterShow(token, name, title, thumb, poster)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PosterShowBean>>() {
                    @Override
                    public void onFailure(String err) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        // Failure reports false with a null poster, so showSendResult must accept
                        // null in that case.
                        getView().showSendResult(false, null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<PosterShowBean> entity) {
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            // Success passes the my_poster value from the response, paired with
                            // true.
                            getView().showSendResult(true, entity.getData().getMy_poster());
                        } else {
                            getView().showSendResult(false, null);
                        }

                    }
                });
    }

    /**
     * 获取临时token
     */

    public void fetchTempToken(String token) {

        // Not lifecycle-bound, so onSuccess checks isViewAttached before using the view.
        HttpUtil.getInstance().getApiService()
                .getTempToken(token, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String err) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> entity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the raw code 0 with a non-null token calls showTempToken. Other
                        // codes produce nothing.
                        if (entity.getCode() == 0) {
                            if (entity.getData().getToken() != null) {
                                getView().showTempToken(entity.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 保存海报分享
     *
     */
    public void reportPosterClick(String token, String id) {
        // Fire-and-forget: both callbacks are empty, nothing is reported to the view, and the
        // subscription is not bound to the lifecycle.
        HttpUtil.getInstance().getApiService()
                .sharePosterClick(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String err) {
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                    }
                });
    }

    /**
     * 保存海报记录
     *
     */
    public void savePosterShow(String token, String name, String title, String thumb, String poster, String myPoster) {
        // A fixed 0 is appended after myPoster. The other five strings are forwarded as given.
        HttpUtil.getInstance().getApiService()
                .setPosterShow(token, name, title, thumb, poster, myPoster, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PosterShowBean>>() {
                    @Override
                    public void onFailure(String err) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        // showCode(null) marks failure here and for rejected codes. A non-null
                        // value arrives only from an accepted response.
                        getView().showCode(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<PosterShowBean> entity) {
                        // On acceptance the my_poster value from the response is handed to
                        // showCode.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())){
                            getView().showCode(entity.getData().getMy_poster());
                        }else {
                            getView().showCode(null);
                        }

                    }
                });
    }

}
