/*
 * Drives the two steps of setting a payment password: sendVerifyCode requests an SMS code for a
 * mobile number, then setPaymentCode sends that code with the new password under the App token.
 * Both requests run on the io scheduler with callbacks on the Android main thread, and results
 * reach a StatusView through showMessage and setPaymentCodeResult.
 */
package app.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.entry.bean.SmsBean;

import api.callback.BaseObserver;
import app.mine.wallet.view.StatusView;
import app.planner.core.ui.base.BasePresenter;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * 设置支付密码：短信验证码与提交
 */
public class PaymentCodePresenter extends BasePresenter<StatusView> {
    /**
     * sendSms action for the payment password
     */
    public static final int SMS_ACTION = 5;

    public void sendVerifyCode(String mobile) {
        HttpUtil.getInstance().getApiService().sendSms(mobile, SMS_ACTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SmsBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failed SMS request only shows a fixed toast and makes no view call.
                        ToastUtils.showShortToast("验证码发送失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ResultEntity<SmsBean> resultEntity) {
                        // The server's message goes to showMessage only when checkCode accepts the
                        // code; a rejected code makes no view call here.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showMessage(resultEntity.getMsg());
                        }
                    }
                });
    }

    public void setPaymentCode(String smsCode, String paymentCode) {
        HttpUtil.getInstance().getApiService().settingPaymentCode(App.getInstance().getToken(), smsCode, paymentCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                        // The failure path reports false after the toast, so both this path and
                        // onSuccess end in setPaymentCodeResult.
                        getView().setPaymentCodeResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // The flag passed on is checkCode's verdict on the returned code and
                        // message.
                        getView().setPaymentCodeResult(ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()));
                    }
                });
    }
}
