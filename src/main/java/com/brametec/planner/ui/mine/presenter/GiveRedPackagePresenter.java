/*
 * Fetches a temporary token, submits a red packet with a payment channel and password, and loads
 * the list of payment channels, reporting each result to a PaymentChannelView. Requests run on the
 * io scheduler and deliver on the main thread. The packet and channel requests are bound with
 * bindLifecycle(). The token request is not bound and guards the view with isViewAttached(). The
 * packet request hands the raw server code to the view along with the data, while the channel
 * request turns every failure into a null channel list.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.PaymentChannelView;
import app.util.ResUtils;
import app.util.ToastUtils;

import app.planner.core.ui.base.BasePresenter;


public class GiveRedPackagePresenter extends BasePresenter<PaymentChannelView> {

    /**
     * Only requestRedPackage reads this for its code check. loadPayChannels calls the checkCode
     * overload that takes no context.
     */
    public Context context;

    public GiveRedPackagePresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取临时Token
     */
    public void fetchTempToken(String authToken) {
        // The subscription is not lifecycle-bound, and onSuccess checks that the view is attached.
        // A result reaches the view only when the code is 0 and the token is non-null.
        HttpUtil.getInstance().getApiService().getTempToken(authToken, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> t) {
                        if (!isViewAttached()) return;
                        if (t.getCode() == 0 && t.getData().getToken() != null) {
                            getView().showTempToken(t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Uses showToast rather than showShortToast. No view callback follows, so
                        // the view is not told that the token fetch failed.
                        ToastUtils.showToast(ResUtils.getString(R.string.network_error));
                    }
                });
    }

    /**
     * 发红包
     */
    public void requestRedPackage(String id, String add_description, String amount, String remark, String pay_password,
                                  String pay_channel, String is_anonymous, String user_id, String categroy, String share_id) {
        // All ten arguments after the session token are forwarded unchanged as strings, including
        // pay_password and categroy.
        HttpUtil.getInstance().getApiService().requestGiveRedPackage(App.getInstance().getToken(),
                id, add_description, amount, remark, pay_password, pay_channel, is_anonymous, user_id, categroy, share_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PaymentBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PaymentBean> t) {
                        boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            // The server code is passed on both branches, so the view can react to
                            // a specific rejected code. A rejected response pairs that code with
                            // null data.
                            getView().showPaymentStatus(t.getData(), t.getCode());
                        } else {
                            getView().showPaymentStatus(null, t.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // -1 is passed as the code when no response arrived. No toast is shown
                        // here, unlike the token request.
                        getView().showPaymentStatus(null, -1);
                    }
                });
    }


    /**
     * 支付渠道
     */
    public void loadPayChannels() {
        HttpUtil.getInstance().getApiService().payChannel("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PayChannelBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PayChannelBean> t) {
                        // Uses the two-argument checkCode, without the context.
                        boolean flag = ResultCodeCheck.checkCode(t.getCode(), t.getMsg());
                        if (flag) {
                            // An accepted code with null data gets showPayChannels(null), as a
                            // rejected code does.
                            if (t.getData() != null) {
                                getView().showPayChannels(t.getData().getChannel_list());
                            } else {
                                getView().showPayChannels(null);
                            }
                        } else {
                            getView().showPayChannels(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The error text goes through showErrorMessage first.
                        // showPayChannels(null) then follows, so the list callback fires on every
                        // outcome.
                        getView().showErrorMessage(ResUtils.getString(R.string.network_error));
                        getView().showPayChannels(null);
                    }
                });
    }
}
