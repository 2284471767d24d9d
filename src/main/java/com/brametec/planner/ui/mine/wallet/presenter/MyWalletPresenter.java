/*
 * Fetches three independent pieces of wallet state for a WalletView: the account's wallet summary,
 * its trading records and a service status check. Each call builds its own request from the api
 * service, runs on the io scheduler, returns to the main thread and goes through bindLifecycle.
 * Because the calls share only the Context, they can be made in any order, and their results
 * arrive in whatever order the server answers.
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
import com.brametec.planner.ui.mine.bean.TradingRecordBean;
import com.brametec.planner.ui.mine.bean.WalletBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.mine.wallet.view.WalletView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;

/**
 * Loads wallet info, trading records and the service check for WalletView. Every failure path
 * except checkService ends in showEmptyView.
 */
public class MyWalletPresenter extends BasePresenter<WalletView> {

    /**
     * Passed to the code check in loadWalletInfo and loadTradingRecords; checkService uses the
     * checkCode overload without it.
     */
    public Context context;

    public MyWalletPresenter(Context context){
        this.context = context;
    }

    /**
     * This call and loadTradingRecords both fall back to showEmptyView, so the view can receive
     * it from either load.
     */
    public void loadWalletInfo(){
        HttpUtil.getInstance().getApiService().myWalletInfo(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
               .subscribe(new BaseObserver<ResultEntity<WalletBean>>() {
                   @Override
                   public void onFailure(String msg) {
                       // Here the toast goes through ToastUtils rather than a view method, so the
                       // view itself only sees showEmptyView.
                       ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                       getView().showEmptyView();
                   }

                   @Override
                   public void onSuccess(ResultEntity<WalletBean> walletBeanResultEntity) {
                       // The Context overload of checkCode is used here, and its result alone
                       // picks between showing the data and showEmptyView.
                       if (ResultCodeCheck.checkCode(context,walletBeanResultEntity.getCode(),walletBeanResultEntity.getMsg())){
                           getView().showWalletInfo(walletBeanResultEntity.getData());
                       }else {
                           getView().showEmptyView();
                       }
                   }
               });

    }

    /**
     * Sends the token and a fixed 1 with the request. An accepted reply with a null trans list
     * counts as empty, the same as a rejected code.
     */
    public void loadTradingRecords(){
        HttpUtil.getInstance().getApiService().tradingRecord(App.getInstance().getToken(),1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<TradingRecordBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                        getView().showEmptyView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<TradingRecordBean> tradingRecordBeanResultEntity) {
                        if (ResultCodeCheck.checkCode(context,tradingRecordBeanResultEntity.getCode(),tradingRecordBeanResultEntity.getMsg())){
                            if (tradingRecordBeanResultEntity.getData().getTrans() != null){
                                getView().showTradingRecords(tradingRecordBeanResultEntity.getData().getTrans());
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
     * Asks the service check endpoint about "member" with the app's version code and forwards the
     * closed value to showWalletError. A failure only shows a toast, and a rejected code calls
     * nothing, so the view keeps whatever state it had.
     */
    public void checkService(){
        HttpUtil.getInstance().getApiService().serviceCheck("member",VersionUtils.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<WalletBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                    }

                    @Override
                    public void onSuccess(ResultEntity<WalletBean> walletBeanResultEntity) {
                        if (ResultCodeCheck.checkCode(walletBeanResultEntity.getCode(),walletBeanResultEntity.getMsg())){
                            // The reply reuses WalletBean, and only getClosed is read from it
                            // here.
                            getView().showWalletError(walletBeanResultEntity.getData().getClosed());
                        }
                    }
                });
    }
}
