/*
 * Sends two API requests for a TokenToggleView: requestTempToken fetches a TempTokenBean and
 * passes it to onTempToken, and submitVideo posts the bless word, name, image and works and
 * reports the outcome through setRefreshing. Each request is built on the io scheduler, and its
 * callbacks run on the Android main thread. A transport failure in either request shows the shared
 * interface_error toast.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.TokenToggleView;
import app.util.ResUtils;
import app.util.ToastUtils;


public class EditVideoPresenter extends BasePresenter<TokenToggleView> {
    /**
     * Kept for the ResultCodeCheck.checkCode call in submitVideo; the constructor stores it as
     * given.
     */
    public Context context;

    public EditVideoPresenter(Context context) {
        this.context = context;
    }

    public void requestTempToken(String token) {

        // This chain is not passed through bindLifecycle, so its callbacks can still arrive after
        // the view detaches.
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

                        // Guards getView because the subscription above is unbound; the failure
                        // callback needs no guard because it only shows a toast.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A nonzero code or a null token is dropped without any notice to the
                        // view.
                        if (resultEntity.getCode() == 0) {
                            if (resultEntity.getData().getToken() != null) {
                                getView().onTempToken(resultEntity.getData());
                            }
                        }

                    }
                });

    }

    public void submitVideo(String token,
                            String blessWord,
                            String name,
                            String image,
                            String works) {

        // Bound with bindLifecycle, unlike requestTempToken.
        HttpUtil.getInstance().getApiService().submitVideo(token, blessWord, name, image, works, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.interface_error));
                        getView().setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {

                        // Here setRefreshing carries the outcome: true when checkCode accepts the
                        // code, and false when checkCode rejects it or the request fails.
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {

                            getView().setRefreshing(true);

                        } else {

                            getView().setRefreshing(false);

                        }

                    }
                });
    }

}
