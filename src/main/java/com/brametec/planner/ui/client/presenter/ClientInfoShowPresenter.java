/*
 * Fetches two time records for a client id, one for info activity and one for intention activity,
 * and hands them to DateView. The token comes from the App instance when the call is made, so
 * callers pass only the id. Each request runs on an IO thread, is delivered on the main thread and
 * is bound to the presenter lifecycle. A transport failure shows a short server-error toast. The
 * two methods share no state and can be called in any order.
 */
package com.brametec.planner.ui.client.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.client.bean.InfoDateBean;
import com.brametec.planner.ui.client.bean.IntentDateBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.DateView;
import app.util.ToastUtils;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Class: 客户信息显示判断presenter
 **/
public class ClientInfoShowPresenter extends BasePresenter<DateView> {
    /**
     * Used only as the context for ResultCodeCheck.checkCode.
     */
    public Context context;

    public ClientInfoShowPresenter(Context context) {
        this.context = context;
    }

    /**
     * 信息动态时间
     */
    public void requestInfoDate(String cid) {
        HttpUtil.getInstance().getApiService().requestInfoDateShow(App.getInstance().getToken(), cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<InfoDateBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<InfoDateBean> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            // An accepted response without data shows nothing and raises no toast.
                            if (result.getData() != null) {
                                getView().showInfoDate(result.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 意向动态时间
     */
    public void requestIntentionDate(String cid) {
        HttpUtil.getInstance().getApiService().requestIntentionDateShow(App.getInstance().getToken(), cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<IntentDateBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<IntentDateBean> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            // As with the info date, null data on an accepted response is skipped
                            // silently.
                            if (result.getData() != null) {
                                getView().showIntentDate(result.getData());
                            }
                        }
                    }
                });
    }
}
