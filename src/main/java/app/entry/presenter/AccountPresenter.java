/*
 * Drives a LoginStatusView through login, registration, SMS-code and password-reset requests sent
 * to the API service from HttpUtil. Each request runs on the io scheduler and delivers its result
 * on the Android main thread, so view calls and toasts happen there. Each request also passes
 * through the base presenter's lifecycle binding before subscribing. A server reply counts as
 * success only when ResultCodeCheck.checkCode accepts its code and message. A successful
 * registration chains into login with the same phone, password and area, so a completed sign-up
 * ends in an onLoginResult call.
 */
package app.entry.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.entry.bean.LoginBean;
import com.brametec.planner.ui.entry.bean.SmsBean;

import api.callback.BaseObserver;
import app.config.AppConfig;
import app.planner.core.ui.base.BasePresenter;
import app.login.view.LoginStatusView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class AccountPresenter extends BasePresenter<LoginStatusView> {
    //登陆
    public void login(String phone, String password, String areaId) {
        // Login type and user type are both fixed at 2 here, and the SMS code argument goes out as
        // an empty string, so this entry point never sends an SMS code.
        int loginType = 2;
        int userType = 2;

        HttpUtil.getInstance().getApiService().login(phone, loginType, userType, "", password, areaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<LoginBean>>() {

                    // On a transport-level failure this shows the localized login error toast,
                    // then reports failure with no bean.
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.login_error));
                        getView().onLoginResult(false, null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<LoginBean> entity) {
                        // There are three outcomes: an accepted reply with data gives
                        // onLoginResult(true, data); an accepted reply without data shows the
                        // "未注册" (not registered) message and then reports failure; a rejected code
                        // reports failure with null.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            if(entity.getData()!=null){
                                getView().onLoginResult(true, entity.getData());
                            }else {
                                getView().showMessage("未注册");
                                getView().onLoginResult(false, null);
                            }
                        } else {
                            getView().onLoginResult(false, null);
                        }
                    }
                });
    }

    //注册
    public void register(String phone, String smsCode, String password, String areaId) {
        HttpUtil.getInstance().getApiService().register(phone, smsCode, password, areaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast("注册失败");
                        // Loading is turned off because no login follows a failed registration.
                        getView().setLoading(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultBean) {
                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {
                            ToastUtils.showShortToast("注册成功");
                            // Loading stays on because login starts next, and that login's
                            // onLoginResult call, not this callback, ends the flow.
                            getView().setLoading(true);
                            login(phone, password, areaId);
                        } else {
                            getView().setLoading(false);
                        }
                    }
                });
    }
    //发送验证码
    public void sendSmsCode(String mobile, int smsType) {
        //发送验证码
        HttpUtil.getInstance().getApiService().sendSms(mobile, smsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SmsBean>>() {

                    @Override
                    public void onFailure(String message) {
                        // A failure only shows a toast and makes no view callback.
                        ToastUtils.showShortToast("验证码发送失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ResultEntity<SmsBean> bean) {
                        if (ResultCodeCheck.checkCode(bean.getCode(), bean.getMsg())) {
                            ToastUtils.showShortToast("验证码已发送，请注意查收。");
                            // When AppConfig.enabled is set, the code returned in the SmsBean is
                            // handed to showError; otherwise showError gets an empty string
                            // instead. A rejected reply makes no view call at all.
                            if (AppConfig.enabled) {
                                getView().showError(bean.getData().getCode());
                            } else {
                                getView().showError("");
                            }
                        }
                    }
                });
    }
    //重置密码
    public void resetPassword(String mobile, String smsCode, String password) {
        // This calls the forgetPassword endpoint, and each outcome, transport failure included,
        // ends in exactly one setResetResult call, which is true only when the result code passes
        // the check.
        HttpUtil.getInstance().getApiService().forgetPassword(mobile, smsCode, password)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast("重置失败");
                        getView().setResetResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultBean) {
                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {
                            ToastUtils.showShortToast("重置成功");
                            getView().setResetResult(true);
                        } else {
                            getView().setResetResult(false);
                        }
                    }
                });
    }
}
