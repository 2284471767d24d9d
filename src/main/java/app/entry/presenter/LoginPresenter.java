/*
 * Drives a LoginView through login and SMS-code requests. Each request runs on the io scheduler,
 * is delivered on the Android main thread and passes through the base presenter's lifecycle
 * binding. Unlike the account flow, the caller here chooses the login type and supplies the SMS
 * code alongside the password, while the user type stays fixed at 2. A reply counts only when
 * ResultCodeCheck.checkCode accepts its code and message.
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
import app.login.view.LoginView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Every path ends in exactly one onLoginResult call. The call site passes a fixed value of 2
     * between loginType and smsCode.
     */
    public void login(String phone, int loginType, String smsCode, String password, String areaId) {
        HttpUtil.getInstance().getApiService().login(phone, loginType, 2, smsCode, password, areaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<LoginBean>>() {

                    @Override
                    public void onFailure(String message) {
                        // A transport failure shows the localized login error toast before
                        // reporting failure with no bean.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.login_error));
                        getView().onLoginResult(false, null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<LoginBean> entity) {
                        // An accepted reply with data passes the LoginBean on; an accepted reply
                        // without data shows the "未注册" message first; a rejected code reports
                        // failure directly.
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

    /**
     * Sends the SMS request for the given type; a failure only shows a toast and leaves the view
     * uncalled.
     */
    public void sendSmsCode(String mobile, int smsType) {
        //发送验证码
        HttpUtil.getInstance().getApiService().sendSms(mobile, smsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SmsBean>>() {

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast("验证码发送失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ResultEntity<SmsBean> bean) {
                        if (ResultCodeCheck.checkCode(bean.getCode(), bean.getMsg())) {
                            ToastUtils.showShortToast("验证码已发送，请注意查收。");
                            // With AppConfig.enabled set, the code returned in the SmsBean goes to
                            // showError; otherwise showError receives an empty string. A rejected
                            // reply makes no view call.
                            if (AppConfig.enabled) {
                                getView().showError(bean.getData().getCode());
                            } else {
                                getView().showError("");
                            }
                        }
                    }
                });
    }
}
