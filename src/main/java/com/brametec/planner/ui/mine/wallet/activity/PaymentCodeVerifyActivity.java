/*
 * Asks for the current payment password and checks it with the server before returning to the
 * caller. The enter_type extra picks the prompt text. Once the input widget reports a full
 * password, the code is sent with the session token. The response, judged by ResultCodeCheck,
 * reaches onVerifyResult on the main thread. A pass sets result code 1 and closes the screen,
 * while a rejection or network failure clears the input for another try; the second text view
 * leaves for SetPaymentCodeActivity in mode 1 instead.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityPaymentCodeVerifyBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.widget.PasswordEditText;

import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import api.callback.BaseObserver;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PaymentCodeVerifyActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivityPaymentCodeVerifyBinding binding;

    public TextView tipView;
    public PasswordEditText passwordInput;

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(2131821546);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        tipView = binding.thirdText;
        passwordInput = binding.passwordInput;

        // A missing extra defaults to 0, which shows an empty tip. Values other than 0, 1 and 2
        // leave the layout's own text in place.
        int enterType = getIntent().getIntExtra("enter_type", 0);
        if(enterType == 0){
            tipView.setText("");
        } else if(enterType == 1){
            tipView.setText("请输入支付密码，以添加银行卡");
        } else if(enterType == 2){
            tipView.setText("请输入支付密码，以解绑银行卡");
        }
        // The callback fires only when the widget holds a full password, so no length check is
        // done here.
        passwordInput.setPasswordFullListener(this::onPasswordEntered);

        KeyboardUtils.showKeyboard(this, passwordInput);

    }

    @Override
    public void initData() {
        binding.secondText.setOnClickListener(this::navigateToSetPaymentCode);

        showSuccessView();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityPaymentCodeVerifyBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onBackClick(View view){
        finish();
    }

    private void onPasswordEntered(String payCode){
        // The dialog stays up until onVerifyResult dismisses it, on both the success and the
        // failure path.
        showProgress("");
        verifyPassword(payCode);
        // onVerifyResult shows the keyboard again if the code is rejected.
        KeyboardUtils.hideKeyboard(this);
    }

    public void verifyPassword(String paymentCode){
        // The request runs on the io scheduler and delivers on the main thread. bindLifecycle ties
        // the subscription to this activity, so callbacks stop once the activity is gone.
        HttpUtil.getInstance().getApiService().verificationPassword(App.getInstance().getToken(), paymentCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToast(ResUtils.getString(2131821027));
                        // A transport failure takes the same path as a wrong password: toast, then
                        // clear and retry.
                        onVerifyResult(false);
                    }
                    @Override
                    public void onSuccess(ResultEntity<Object> response) {
                        // checkCode receives the activity and yields true only when the server
                        // code counts as success.
                        onVerifyResult(ResultCodeCheck.checkCode(
                                PaymentCodeVerifyActivity.this, response.getCode(), response.getMsg()));
                    }
                });
    }

    public void onVerifyResult(boolean result){
        dismissProgressDialog();
        if(result){
            // A caller that started this screen for a result sees code 1 with an empty intent.
            // Backing out leaves the default cancelled result.
            setResult(1, new Intent());
            finish();
        } else {
            passwordInput.clearPassword();
            KeyboardUtils.showKeyboard(this, passwordInput);
        }
    }

    private void navigateToSetPaymentCode(View view) {
        Intent intent = new Intent(this, SetPaymentCodeActivity.class);
        intent.putExtra("enter_type", 1);//设置1  重设支付密码
        startActivity(intent);
        // Finishing here means back from the reset screen does not land on this one again.
        finish();
    }


}
