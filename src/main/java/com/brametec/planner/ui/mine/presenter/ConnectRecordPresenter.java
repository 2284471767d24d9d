/*
 * Presenter for a paged list of connection orders and for deleting a single order, both reported
 * to a ConnectOrderView. Each request uses the session token from App, runs on the IO scheduler,
 * is observed on the main thread and is bound through as(bindLifecycle()). The list request ends
 * in either showConnectOrder or showLoadFailed. The delete request always ends in exactly one
 * setConnectResult call carrying a boolean.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.ConnectOrderBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.ConnectOrderView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;

public class ConnectRecordPresenter extends BasePresenter<ConnectOrderView> {

    /**
     * Passed into ResultCodeCheck.checkCode by both callbacks; it is assigned only in the
     * constructor.
     */
    public Context context;

    public ConnectRecordPresenter(Context context) {
        this.context = context;
    }

    /**
     * The page is sent as its decimal string, so 2 becomes "2".
     */
    public void requestConnectOrderList(int page) {
        HttpUtil.getInstance().getApiService()
                .requestConnectOrderList(App.getInstance().getToken(), ""+page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<ConnectOrderBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<ConnectOrderBean> response) {
                        // An accepted code shows the page through showConnectOrder. A rejected
                        // code goes straight to showLoadFailed, without the toast that the failure
                        // path adds.
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showConnectOrder(response.getData());
                        }else getView().showLoadFailed();
                    }

                    @Override
                    public void onFailure(String e) {
                        // Transport failure shows the fixed-resource toast and then
                        // showLoadFailed, the same view state a rejected code produces.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showLoadFailed();
                    }
                });
    }

    /**
     * setConnectResult(true) happens only when checkCode accepts the response. A rejected code and
     * a transport failure both produce false with no toast, so the view cannot tell the two apart.
     */
    public void deleteOrder(String orderID) {
        HttpUtil.getInstance().getApiService()
                .requestDeleteOrder(App.getInstance().getToken(), orderID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

            @Override
            public void onSuccess(ResultEntity<Object> response) {
                boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                if (result){
                    getView().setConnectResult(true);
                }else getView().setConnectResult(false);
            }

            @Override
            public void onFailure(String e) {
                getView().setConnectResult(false);
            }
        });
    }

}
