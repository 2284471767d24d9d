/*
 * Drives a PayStatusView through the poster requests: a temporary token, a poster preview from
 * getPosterShow, an acode, and saving the finished poster with setPosterShow. Each request runs on
 * the io scheduler, with its callbacks on the Android main thread. All requests except
 * requestTempToken are bound with bindLifecycle. Outcomes reach the view through showResult,
 * showError or showMessage, which get null or false when the request fails or its code is
 * rejected.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.house.bean.PosterShowBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.PayStatusView;
import app.util.ResUtils;
import app.util.ToastUtils;


public class MakePosterPresenter extends BasePresenter<PayStatusView> {
    /**
     * Used only by the checkCode call in setPosterShow; loadPosterShow uses the checkCode overload
     * that takes no context.
     */
    public Context context;

    public MakePosterPresenter(Context context) {
        this.context = context;
    }

    public void requestTempToken(String token) {

        // The same unbound temp token request as in EditVideoPresenter, so the callback checks
        // isViewAttached before using the view.
        HttpUtil.getInstance().getApiService().getTempToken(token, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.interface_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A nonzero code or a null token leaves onTempToken uncalled, and no toast
                        // is shown in that case.
                        if (resultEntity.getCode() == 0) {
                            if (resultEntity.getData().getToken() != null) {
                                getView().onTempToken(resultEntity.getData());
                            }
                        }

                    }
                });

    }

    public void loadPosterShow(String token,
                               String name,
                               String title,
                               String thumb,
                               String poster) {

        // Sends token, name, title, thumb and poster, which are the same first five values that
        // setPosterShow takes.
        HttpUtil.getInstance().getApiService().getPosterShow(token, name, title, thumb, poster)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PosterShowBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.interface_error));
                        // On failure the view gets showResult(false, null) after the toast, the
                        // same call that a rejected code produces.
                        getView().showResult(false, null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<PosterShowBean> resultEntity) {

                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {

                            // When the code is accepted, the view gets true together with
                            // getMy_poster from the result.
                            getView().showResult(true, resultEntity.getData().getMy_poster());

                        } else {

                            getView().showResult(false, null);

                        }

                    }

                });

    }

    /**
     * Unlike HomepagePresenter.loadAcode, this makes no retries. A failure and a non-zero code
     * both end in showError(null).
     */
    public void loadAcode(String scene) {

        HttpUtil.getInstance().getApiService().getAcode(scene, 2, "pages/planner/planner")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onFailure(String msg) {

                        getView().showError(null);

                    }

                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> resultEntity) {
                        if (resultEntity.getCode() == 0) {

                            // The acode from a code 0 result is passed on; from this method the
                            // view receives either that acode or null.
                            getView().showError(resultEntity.getData().getAcode());

                        } else {

                            getView().showError(null);

                        }
                    }
                });
    }

    public void setPosterShow(String token,
                              String name,
                              String title,
                              String thumb,
                              String poster,
                              String myPoster) {


        // Sends the values of loadPosterShow plus myPoster, with the fixed value 1 where the other
        // requests here pass 2.
        HttpUtil.getInstance().getApiService().setPosterShow(token, name, title, thumb, poster, myPoster, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PosterShowBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.interface_error));
                        // A failure and a rejected code both end in showMessage(null); only an
                        // accepted code passes on getMy_poster.
                        getView().showMessage(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<PosterShowBean> resultEntity) {

                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {

                            getView().showMessage(resultEntity.getData().getMy_poster());

                        } else {

                            getView().showMessage(null);

                        }

                    }

                });

    }
}
