/*
 * Drives a PaymentView through two network calls: loading pay channels and placing a recharge
 * order. Each request runs on the RxJava io scheduler and delivers on the Android main thread, so
 * the view callbacks run on the UI thread. Each chain also goes through bindLifecycle from
 * BasePresenter. The two calls share no state beyond the Context given to the constructor, which
 * submitRecharge passes to the code check.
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

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.mine.wallet.view.PaymentView;
import app.util.ResUtils;

public class BalanceRechargePresenter extends BasePresenter<PaymentView> {
    /**
     * Used only by the code check in submitRecharge; loadPayChannels calls the checkCode overload
     * without a Context.
     */
    public Context context;

    public BalanceRechargePresenter(Context context){
        this.context = context;
    }

    public void loadPayChannels(){
        HttpUtil.getInstance().getApiService().payChannel("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
               .subscribe(new BaseObserver<ResultEntity<PayChannelBean>>() {
                   @Override
                   public void onFailure(String msg) {
                       // A network failure shows the error text and then sends null, the same null
                       // that a rejected code produces.
                       getView().showToast(ResUtils.getString(R.string.network_anomaly));
                       getView().showPayChannels(null);
                   }

                   @Override
                   public void onSuccess(ResultEntity<PayChannelBean> payChannelBeanResultEntity) {
                       // When the code passes but the data is null, no view method is called. A
                       // rejected code sends null, so the view can clear its list.
                       if (ResultCodeCheck.checkCode(payChannelBeanResultEntity.getCode(),payChannelBeanResultEntity.getMsg())){
                           if (payChannelBeanResultEntity.getData() != null){
                               getView().showPayChannels(payChannelBeanResultEntity.getData().getChannel_list());
                           }
                       }else {
                           getView().showPayChannels(null);
                       }
                   }
               });

    }

    public void submitRecharge(String payPrice,String id,String vipLevel){
        HttpUtil.getInstance()
                .getApiService()
                .rechargeWallet(App.getInstance().getToken(),payPrice,id,vipLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PaymentBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // There is no server code on failure, so -1 is passed as the code; the
                        // view can tell this case from a server reply by that value.
                        getView().showPaymentResult(null,-1);
                    }

                    @Override
                    public void onSuccess(ResultEntity<PaymentBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context,resultEntity.getCode(),resultEntity.getMsg())){
                            getView().showPaymentResult(resultEntity.getData(),resultEntity.getCode());
                        }else {
                            getView().showPaymentResult(null,resultEntity.getCode());
                        }
                    }
                });
    }
}
