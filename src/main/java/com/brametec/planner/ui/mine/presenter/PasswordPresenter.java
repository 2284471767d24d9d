/*
 * Runs the password-change steps for a VerifyView: sendSms requests a verification SMS, and
 * updatePassword submits the mobile, SMS code and new password along with the token from App. Both
 * run their request on the I/O scheduler and report on the Android main thread, using fixed short
 * toast messages for the user.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.entry.bean.SmsBean;

import app.config.AppConfig;
import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.VerifyView;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordPresenter extends BasePresenter<VerifyView> {

    public Context context;

    public PasswordPresenter(Context context) {
        this.context = context;
    }


    /**
     * Only a passing code reaches onCodeSent. A rejected code shows nothing beyond what the
     * two-argument checkCode does, and a failed request only shows a toast.
     */
    public void sendSms(String mobile, int action) {
        // action is passed to sendSms unchanged.
        HttpUtil.getInstance().getApiService().sendSms(mobile, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SmsBean>>() {

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast("验证码发送失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ResultEntity<SmsBean> resultEntity) {
                        // This uses the overload without context, while updatePassword passes the
                        // stored context.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(),
                                resultEntity.getMsg())) {
                            ToastUtils.showShortToast("验证码已发送，请注意查收。");
                            // the returned code is only passed on when the config flag is set
                            if (AppConfig.enabled) {
                                getView().onCodeSent(resultEntity.getData().getCode());
                            } else {
                                // With the flag off the view still gets onCodeSent, but with an
                                // empty string, so it learns that the SMS was sent without
                                // receiving the code.
                                getView().onCodeSent("");
                            }
                        }
                    }
                });
    }

    /**
     * Each outcome sets the verify result once: true with a success toast on a passing code, false
     * on a rejected code, and false with a failure toast on a failed request.
     */
    public void updatePassword(String mobile, String smsCode, String password) {
        // The token comes first, then the mobile number, the SMS code and the new password, in this
        // order.
        HttpUtil.getInstance().getApiService().updatePassword(App.getInstance().getToken(), mobile, smsCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast("修改失败");
                        getView().setVerifyResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(),
                                resultEntity.getMsg())) {
                            ToastUtils.showShortToast("修改成功");
                            getView().setVerifyResult(true);
                        } else {
                            getView().setVerifyResult(false);
                        }
                    }
                });
    }
}
