/*
 * Loads the user's profile data, checks the member service with the app version code, loads wallet
 * data and submits a sign-in, reporting to a UserInfoView. Each request runs on io, delivers on
 * the main thread and is bound with bindLifecycle(). Tokens for the profile, wallet and sign-in
 * requests come from the caller. Failure handling differs per request. Profile and sign-in always
 * report an outcome to the view. The service check and wallet requests only toast on network
 * failure and stay silent on a rejected code.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.UserInfoBean;
import com.brametec.planner.ui.mine.bean.WalletBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.UserInfoView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.util.VersionUtils;

import app.planner.core.ui.base.BasePresenter;


public class MinePresenter extends BasePresenter<UserInfoView> {

    /**
     * Passed to the context-taking checkCode in the profile, wallet and sign-in requests.
     */
    public Context context;

    public MinePresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取个人中心数据
     */
    public void loadUserInfo(String authToken) {
        // Accepted data goes to showUserInfo. A null payload, a rejected code and a network
        // failure all end in onUserInfoFailed, with no toast.
        HttpUtil.getInstance().getApiService().plannerCenterInfo(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<UserInfoBean> t) {
                        boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            if (t.getData() != null) {
                                getView().showUserInfo(t.getData());
                            } else {
                                getView().onUserInfoFailed();
                            }
                        } else {
                            getView().onUserInfoFailed();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().onUserInfoFailed();
                    }
                });
    }

    /**
     * 查询服务
     * member
     */
    public void checkMemberService() {
        // Sends the service name "member" together with the version code from VersionUtils.
        HttpUtil.getInstance().getApiService().serviceCheck("member", VersionUtils.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<WalletBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<WalletBean> t) {
                        // Uses the checkCode overload without a context. On an accepted code,
                        // getClosed() is read from the data and passed to showMessage. A rejected
                        // code gives no callback.
                        boolean flag = ResultCodeCheck.checkCode(t.getCode(), t.getMsg());
                        if (flag) {
                            getView().showMessage(t.getData().getClosed());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error));
                    }
                });
    }

    /**
     * 获取钱包信息
     */
    public void loadWallet(String authToken) {
        HttpUtil.getInstance().getApiService().myWalletInfo(authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<WalletBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<WalletBean> t) {
                        // Only an accepted code with non-null data updates the view. Every other
                        // response leaves the view unchanged.
                        boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            if (t.getData() != null) {
                                getView().showWallet(t.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure only shows a toast, and showWallet is not called.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error));
                    }
                });
    }


    /**
     * 连续签到
     */
    public void signIn(String token, String code) {
        // code is sent as given. The result goes through setWalletFlag, which is true
        // only on an accepted code.
        HttpUtil.getInstance().getApiService().roundSignIn(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> t) {
                        boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            getView().setWalletFlag(true);
                        } else {
                            getView().setWalletFlag(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // No toast here, so the false flag is the only sign of a network failure.
                        getView().setWalletFlag(false);
                    }
                });
    }

}
