/*
 * Presenter that loads an order's phone details and a list of numbers for an OrderPhoneView, using
 * the session token from App. Both requests run on the IO scheduler, are observed on the main
 * thread and are bound through as(bindLifecycle()). Each method has three outcomes: an accepted
 * code delivers data to its show callback, and a rejected code calls that same callback with null.
 * A transport failure instead shows a toast and calls showLoadFailed. The view therefore has two
 * separate ways of learning that nothing arrived.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.OrderPhoneBean;
import com.brametec.planner.ui.mine.bean.PhoneListBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.OrderPhoneView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;

public class ConnectionShowPresenter extends BasePresenter<OrderPhoneView> {

    /**
     * Used only as the first argument to ResultCodeCheck.checkCode; it is set by the constructor.
     */
    public Context context;

    public ConnectionShowPresenter(Context context) {
        this.context = context;
    }

    /**
     * Loads the phone details for orderID. Outcomes are showOrderPhone(data) when accepted and
     * showOrderPhone(null) when the code is rejected.
     */
    public void requestOrderRecord(String orderID){
        HttpUtil.getInstance().getApiService()
                .requestOrderRecord(App.getInstance().getToken(), orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<OrderPhoneBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<OrderPhoneBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showOrderPhone(response.getData());
                        }else getView().showOrderPhone(null);
                    }

                    @Override
                    public void onFailure(String e) {
                        // On failure the view gets showLoadFailed rather than
                        // showOrderPhone(null), so a page waiting on showOrderPhone must also
                        // handle showLoadFailed.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showLoadFailed();
                    }
                });
    }

    /**
     * Arguments reach requestGetNumber in this order: token, cityID, phone, endTime, userName,
     * userMail, getType, cityCode, startTime, then an empty string. For instance, cityCode is
     * passed eighth and startTime ninth, not in the order this method declares them.
     */
    public void requestNumberList(String cityID, String cityCode, String phone, String startTime, String endTime, String userName, String userMail, String getType){
        HttpUtil.getInstance().getApiService()
                .requestGetNumber(App.getInstance().getToken(), cityID, phone, endTime, userName, userMail, getType, cityCode, startTime,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PhoneListBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PhoneListBean> response) {
                        // An accepted code hands the list to showPhoneList, and a rejected one
                        // calls showPhoneList(null) with no toast from this class.
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showPhoneList(response.getData());
                        }else getView().showPhoneList(null);
                    }

                    @Override
                    public void onFailure(String e) {
                        // A transport failure toasts the fixed resource string and calls
                        // showLoadFailed instead of showPhoneList.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showLoadFailed();
                    }
                });
    }
}
