/*
 * Resets a forgotten password from a phone number, an SMS code and a new password. The work goes
 * through AccountPresenter, which answers through the LoginStatusView callbacks in this class.
 * onClick checks the phone number first for both buttons. It then either asks for a code, or
 * checks the code and password and submits them. showError starts the resend countdown built in
 * initData, and setResetResult closes the screen on success.
 */
package com.brametec.planner.ui.entry.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brametec.planner.R;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.entry.bean.LoginBean;

import app.entry.presenter.AccountPresenter;
import app.login.view.LoginStatusView;
import app.util.CountdownTimer;
import app.util.MiscUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;

/**
 * 忘记密码：手机号 + 短信验证码设置新密码，成功后回到登录页
 */
public class ResetPasswordActivity extends BaseActivity<LoginStatusView, AccountPresenter> implements LoginStatusView {

    public EditText mobileInput;
    public EditText codeInput;
    public EditText passwordInput;
    public TextView codeButton;
    /**
     * Created in initData, started in showError and cancelled in onDestroy.
     */
    public CountdownTimer countDownTimer;

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        mobileInput = findViewById(R.id.et_reset_mobile);
        codeInput = findViewById(R.id.et_reset_code);
        passwordInput = findViewById(R.id.et_reset_password);
        codeButton = findViewById(R.id.tv_reset_get_code);
        // Both buttons share onClick, which tells them apart by view id.
        codeButton.setOnClickListener(this::onClick);
        findViewById(R.id.tv_reset_submit).setOnClickListener(this::onClick);
        showSuccessView();
    }

    @Override
    public void initData() {
        // 60 s resend countdown, started once a code has been sent (showError)
        countDownTimer = new CountdownTimer(60000L, 1000L);
        // onTick keeps the button disabled and writes the remaining whole seconds into the
        // countdown text. For example, 42500 ms left shows "42s". onFinish re-enables the button
        // and restores its label.
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(Long millisUntilFinished) {
                codeButton.setEnabled(false);
                codeButton.setText(String.format(ResUtils.getString(R.string.sms_message_countdown), millisUntilFinished / 1000 + "s"));
            }

            @Override
            public void onFinish() {
                codeButton.setEnabled(true);
                codeButton.setText(R.string.login_get_code);
            }
        });
    }

    public void onClick(View v) {
        String mobile = mobileInput.getText().toString().trim();
        // The phone number is checked before the button is, so neither a code request nor a reset
        // is sent for an invalid number.
        if (!PhoneUtils.isMobileNumber(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.tv_reset_get_code) {
            // 3 is the code type for passwords
            presenter.sendSmsCode(mobile, 3);
            return;
        }
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // Only the length is checked: "123456" passes and "12345" does not.
        if (code.length() < 6) {
            showToast("请输入6位验证码");
        } else if (!MiscUtils.isValidPassword(password)) {
            showToast("密码需为8-16位字母和数字");
        } else {
            // This progress dialog is dismissed in setResetResult, in setLoading(false) or in
            // onLoginResult.
            showProgress("");
            // the presenter sends its second argument as sms_code and its third as password
            presenter.resetPassword(mobile, code, password);
        }
    }

    @Override
    public void showError(String error) {
        // The countdown starts on every call, before the error text is looked at.
        countDownTimer.start();
        // A null or empty string leaves the code input unchanged. Any other string is written into
        // it.
        if (!TextUtils.isEmpty(error)) {
            codeInput.setText(error);
        }
    }

    /**
     * The reset result: true once the password is reset, which returns to sign-in.
     */
    @Override
    public void setResetResult(boolean success) {
        dismissProgressDialog();
        if (success) {
            // On failure the screen stays open with the values already entered.
            finish();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showProgress("");
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onLoginResult(boolean success, LoginBean loginBean) {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
