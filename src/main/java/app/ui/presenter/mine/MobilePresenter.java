/*
 * Runs the change-mobile flow for a ResultView in three steps. It sends an SMS code to the number,
 * checks that code to get a temporary token, and then submits the update with that temporary token
 * plus name and ID card. updateMobile needs the temp token that checkSmsCode delivers through
 * showTempToken, so the caller must make the calls in that order. Each request runs on the io
 * scheduler, reports on the main thread and is bound with bindAutoDispose. On any failure each
 * method passes the view a fixed false or empty value.
 */
package app.ui.presenter.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.entry.bean.SmsBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.config.AppConfig;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.ResultView;
import app.util.ResUtils;
import app.util.ToastUtils;

public class MobilePresenter extends BasePresenter<ResultView> {

    public MobilePresenter() {
    }


    /**
     * 发送验证码
     *
     * @param token
     * @param mobile
     */
    public void sendSms(String token, String mobile) {

        HttpUtil.getInstance()
                .getApiService()
                .updateMobileSendSms(token, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<SmsBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failed request shows the fixed send-failed toast and reports false
                        // with an empty code.
                        ToastUtils.showShortToast("验证码发送失败，请稍后重试");
                        getView().showSmsSent(false, "");
                    }

                    @Override
                    public void onSuccess(ResultEntity<SmsBean> resultBean) {
                        // When the code is accepted, a toast confirms the send. The view gets true
                        // and the returned code only when AppConfig.enabled is set. With the flag
                        // off it receives false and an empty string, the same values a failure
                        // produces.
                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {
                            ToastUtils.showShortToast("验证码已发送，请注意查收。");
                            if (AppConfig.enabled) {
                                getView().showSmsSent(true, resultBean.getData().getCode());
                            } else {
                                getView().showSmsSent(false, "");
                            }
                        } else {
                            getView().showSmsSent(false, "");
                        }
                    }
                });
    }

    /**
     * 验证验证码
     */
    public void checkSmsCode(String token, String mobile, String code) {
        // Verifies the SMS code for the mobile. On success the view receives only the temp_token
        // string from the returned bean.
        HttpUtil.getInstance().getApiService()
                .checkSms(token, mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // showTempToken carries the temp token on success; every failure passes
                        // an empty string instead.
                        getView().showTempToken("");
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultBean) {

                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {
                            getView().showTempToken(resultBean.getData().getTemp_token());
                        } else {
                            getView().showTempToken("");
                        }
                    }
                });
    }


    public void updateMobile(String token, String tempToken, String name, String idCard) {

        // No check is made here on tempToken, name or idCard, so they are sent exactly as the
        // caller gives them. That includes an empty temp token left by a failed checkSmsCode.
        HttpUtil.getInstance().getApiService()
                .updateMobile(token, tempToken, name, idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_server));
                        getView().setMobileUpdated(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultBean) {

                        // setMobileUpdated(true) only when the update passes the code check.
                        if (ResultCodeCheck.checkCode(resultBean.getCode(), resultBean.getMsg())) {
                            getView().setMobileUpdated(true);
                        } else {
                            getView().setMobileUpdated(false);
                        }
                    }
                });
    }
}
