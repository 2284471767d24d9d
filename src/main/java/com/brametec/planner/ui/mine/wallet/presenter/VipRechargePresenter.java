/*
 * Backs a PaymentTypeView for opening a VIP: it loads VIP level types, the wallet balance and pay
 * channels, then places the order through openVip2. All four calls follow the same pattern: the
 * request runs on the io scheduler, results arrive on the main thread and the chain passes through
 * bindLifecycle. A BaseObserver then maps failure, rejected codes and accepted data onto view
 * methods. The calls share only the Context, and the shown code imposes no order between them;
 * openVip2's arguments include a channel id that the caller supplies.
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
import com.brametec.planner.ui.mine.bean.WalletBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.bean.VipLevelBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.mine.wallet.view.PaymentTypeView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class VipRechargePresenter extends BasePresenter<PaymentTypeView> {
    /**
     * Given to checkCode in loadVipLevels, loadWalletBalance and openVip2; loadPayChannels uses
     * the overload without it.
     */
    public Context context;

    public VipRechargePresenter(Context context){
        this.context = context;
    }

    public void loadVipLevels(){
        HttpUtil.getInstance().getApiService().vipLevelList(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<VipLevelBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failure sends null without a toast, unlike loadWalletBalance and
                        // loadPayChannels.
                        getView().showPaymentTypes(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<VipLevelBean> vipLevelBeanResultEntity) {
                        if (ResultCodeCheck.checkCode(context,vipLevelBeanResultEntity.getCode(),vipLevelBeanResultEntity.getMsg())){
                            // Null data becomes a null list here instead of being dereferenced, so
                            // an accepted empty reply looks to the view like a failure.
                            getView().showPaymentTypes(vipLevelBeanResultEntity.getData() == null ? null : vipLevelBeanResultEntity.getData().getType_list());
                        }else {
                            getView().showPaymentTypes(null);
                        }
                    }
                });

    }

    public void loadWalletBalance(){
        HttpUtil.getInstance().getApiService().myWalletInfo(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
               .subscribe(new BaseObserver<ResultEntity<WalletBean>>() {
                   @Override
                   public void onFailure(String msg) {
                       ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                       getView().showEmptyView();
                   }

                   @Override
                   public void onSuccess(ResultEntity<WalletBean> walletBeanResultEntity) {
                       if (ResultCodeCheck.checkCode(context,walletBeanResultEntity.getCode(),walletBeanResultEntity.getMsg())){
                           // An accepted reply hands the balance to showTypeError; failures and
                           // rejected codes go to showEmptyView instead.
                           getView().showTypeError(walletBeanResultEntity.getData().getBalance());
                       }else {
                           getView().showEmptyView();
                       }
                   }
               });
    }
    public void loadPayChannels(){
        // Every path that yields no channel list (null data, a rejected code or a failure) sends
        // null to showPayChannelList, so the view has a single case to clear.
        HttpUtil.getInstance().getApiService().payChannel("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
               .subscribe(new BaseObserver<ResultEntity<PayChannelBean>>() {
                   @Override
                   public void onFailure(String msg) {
                       // A failure also shows the error text through the view's own showToast.
                       getView().showToast(ResUtils.getString(R.string.network_anomaly));
                       getView().showPayChannelList(null);
                   }

                   @Override
                   public void onSuccess(ResultEntity<PayChannelBean> payChannelBeanResultEntity) {
                       if (ResultCodeCheck.checkCode(payChannelBeanResultEntity.getCode(),payChannelBeanResultEntity.getMsg())){
                           if (payChannelBeanResultEntity.getData() != null){
                               getView().showPayChannelList(payChannelBeanResultEntity.getData().getChannel_list());
                           }else {
                               getView().showPayChannelList(null);
                           }
                       }else {
                           getView().showPayChannelList(null);
                       }
                   }
               });
    }

    /**
     * Sends the token with the level id, day count, price and channel id, and reports the order
     * through showPaymentDetail.
     */
    public void openVip2(String id,int day,String payPrice,String channelId){
        HttpUtil.getInstance().getApiService()
                .openVip(App.getInstance().getToken(),id,day,payPrice,channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PaymentBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // -1 fills the code slot on failure because there is no server reply to
                        // take a code from.
                        getView().showPaymentDetail(null,-1);
                    }

                    @Override
                    public void onSuccess(ResultEntity<PaymentBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context,resultEntity.getCode(),resultEntity.getMsg())){
                            // Both branches pass the server code, so the view gets the code even
                            // when the data is withheld after a rejected check.
                            getView().showPaymentDetail(resultEntity.getData(),resultEntity.getCode());
                        }else {
                            getView().showPaymentDetail(null,resultEntity.getCode());
                        }
                    }
                });
    }
}
