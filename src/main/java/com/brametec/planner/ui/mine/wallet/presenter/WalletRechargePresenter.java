/*
 * Serves a RechargeView through three calls: one loads the recharge schemes, one loads pay
 * channels, and one submits a chosen scheme as a recharge order. Each request runs on the io
 * scheduler, returns to the main thread and passes through bindLifecycle. Each BaseObserver then
 * turns failure, a rejected code or accepted data into one view call. The calls share only the
 * Context, and nothing in the class fixes their order; the caller supplies the scheme's price, id
 * and pay price to submitRecharge.
 */
package com.brametec.planner.ui.mine.wallet.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.bean.RechargeSchemeBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.mine.wallet.view.RechargeView;
import app.util.ResUtils;

/**
 * Backs RechargeView: recharge schemes, pay channels and the recharge order. Every failed or empty
 * load here ends in showEmptyView.
 */
public class WalletRechargePresenter extends BasePresenter<RechargeView> {

    /**
     * Only submitRecharge passes this to checkCode; the two loads use the overload without a
     * Context.
     */
    public Context context;

    public WalletRechargePresenter(Context context){
        this.context = context;
    }

    /**
     * Null data, a rejected code and a network failure all reach showEmptyView. Only the network
     * failure also shows the error text.
     */
    public void loadRechargeSchemes(){
        HttpUtil.getInstance().getApiService().rechargeScheme()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<RechargeSchemeBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showToast(ResUtils.getString(R.string.network_anomaly));
                        getView().showEmptyView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<RechargeSchemeBean> rechargeSchemeBeanResultEntity) {
                        // Non-null data can still hold a null scheme_list, which is passed to
                        // showRechargeSchemes as it is.
                        if (ResultCodeCheck.checkCode(rechargeSchemeBeanResultEntity.getCode(),rechargeSchemeBeanResultEntity.getMsg())){
                            if (rechargeSchemeBeanResultEntity.getData() != null){
                                getView().showRechargeSchemes(rechargeSchemeBeanResultEntity.getData().getScheme_list());
                            }else {
                                getView().showEmptyView();
                            }
                        }else {
                            getView().showEmptyView();
                        }
                    }
                });
    }


    /**
     * price and payPrice travel as strings beside the id; the presenter does not parse or compare
     * them before sending.
     */
    public void submitRecharge(String price,String id,String payPrice){
        HttpUtil.getInstance().getApiService().recharge(App.getInstance().getToken(),price,id,payPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PaymentBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure passes null with -1, while a reply always passes its own code,
                        // so the view can tell a network failure from a rejected order.
                        getView().showRechargeResult(null,-1);
                    }

                    @Override
                    public void onSuccess(ResultEntity<PaymentBean> paymentBeanResultEntity) {
                        if (ResultCodeCheck.checkCode(context,paymentBeanResultEntity.getCode(),paymentBeanResultEntity.getMsg())){
                            getView().showRechargeResult(paymentBeanResultEntity.getData(),paymentBeanResultEntity.getCode());
                        }else {
                            getView().showRechargeResult(null,paymentBeanResultEntity.getCode());
                        }
                    }
                });
    }

    /**
     * Loads pay channels for showRechargeChannels. Unlike the loadPayChannels methods in the other
     * presenters, a missing list here leads to showEmptyView rather than a null list.
     */
    public void loadPayChannels(){
        HttpUtil.getInstance().getApiService().payChannel("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PayChannelBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // The error text comes through the view's showToast before the empty
                        // state.
                        getView().showToast(ResUtils.getString(R.string.network_anomaly));
                        getView().showEmptyView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<PayChannelBean> payChannelBeanResultEntity) {
                        if (ResultCodeCheck.checkCode(payChannelBeanResultEntity.getCode(),payChannelBeanResultEntity.getMsg())){
                            if (payChannelBeanResultEntity.getData() != null){
                                // As with schemes, channel_list itself can be null here and is
                                // passed on as it is.
                                getView().showRechargeChannels(payChannelBeanResultEntity.getData().getChannel_list());
                            }else {
                                getView().showEmptyView();
                            }
                        }else {
                            getView().showEmptyView();
                        }
                    }
                });

    }
}
