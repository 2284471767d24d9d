/*
 * Loads the option lists for a client's purchase intention and submits an edited intention for a
 * FollowOptionView. Both calls run on the io scheduler, deliver on the main thread and are bound
 * to the presenter lifecycle. loadIntentionTypes supplies the choices shown in the form.
 * submitIntentionUpdate sends the chosen values together with the current token from App and
 * reports a boolean save result back to the view. Array parameters carry the values for several
 * fields, and single values travel as plain strings.
 */
package com.brametec.planner.ui.client.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.client.bean.FollowOptionBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.FollowOptionView;
import app.util.ResUtils;
import app.util.ToastUtils;


public class IntentionUpdatePresenter extends BasePresenter<FollowOptionView> {

    /**
     * Used only on the save path, in the context-taking checkCode overload.
     */
    public Context context;

    public IntentionUpdatePresenter(Context context) {
        this.context = context;
    }

    public void loadIntentionTypes() {
        HttpUtil.getInstance().getApiService()
                .requestIntentionType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        getView().showErrorView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> resultEntity) {
                        // The result is judged by the presence of data alone; the response code is
                        // not checked here, so any response carrying data is shown.
                        if (resultEntity.getData() != null) {
                            getView().showFollowOptionResult(resultEntity.getData());
                        } else {
                            getView().showErrorView();
                        }
                    }
                });
    }

    /**
     * Strings and arrays are forwarded to the service unchanged and in the same order as declared
     * here, so the two signatures must stay aligned.
     */
    public void submitIntentionUpdate(String clientId, String area, String[] source, String[] totalPrice,
                                      String[] houseType, String[] acreage, String[] use, String[] mold,
                                      String[] focus, String[] resistance, String[] floor,
                                      String payment, String intentionHouses) {
        // The token is read from App at call time instead of being a parameter, so callers supply
        // only the form values; it is placed ahead of clientId.
        HttpUtil.getInstance().getApiService()
                .requestIntentionUpdate(App.getInstance().getToken(), clientId, area, source,
                        totalPrice, houseType, acreage, use, mold, focus, resistance,
                        floor, payment, intentionHouses)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        // A request failure shows a toast and reports a failed save, leaving the view
                        // in the same state as a rejected code.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.request_failure));
                        getView().setSaveResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // The save succeeded only when checkCode accepts the returned code.
                        getView().setSaveResult(ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg()));
                    }
                });
    }
}
