/*
 * Lets the user set or reset a password for the mobile number passed in the launching Intent,
 * using an SMS code. Tapping the send view asks PasswordPresenter for a code, and its onCodeSent
 * reply starts a 60-second countdown that keeps the send view unclickable until it ends. Tapping
 * the save view sends mobile, code and new password to the presenter, whose setVerifyResult reply
 * closes the screen on success. onCodeSent expects countDownTimer to have been created in
 * initData.
 */
package com.brametec.planner.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;
import com.brametec.planner.databinding.ActivityPasswordBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.presenter.PasswordPresenter;

import app.ui.mine.contract.VerifyView;
import app.util.CountdownTimer;
import app.util.MiscUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;

/**
 * @description：找回密码页面
 */

public class PasswordActivity extends BaseActivity<VerifyView, PasswordPresenter> implements VerifyView {

    public EditText pwdEdit;
    public TextView sendCodeView;

    /**
     * Set only from the Intent extra "mobile" and never edited on this screen, so an empty extra
     * makes every send tap end in a toast.
     */
    public String mobile;

    public ActivityPasswordBinding binding;
    public CountdownTimer countDownTimer;

    @Override
    public ViewBinding getViewBinding() {
        // Kept in a field because initView and onClick reach every view through it.
        binding = ActivityPasswordBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    /**
     * Restarts the 60-second resend countdown. A non-empty code is written into the code field;
     * a null or empty one leaves the field unchanged.
     */
    @Override
    public void onCodeSent(String code) {
        countDownTimer.start();
        if (!TextUtils.isEmpty(code)) {
            pwdEdit.setText(code);
        }
    }

    @Override
    public void setVerifyResult(boolean success) {
        // Closes the progress dialog opened before updatePassword; on failure the screen stays
        // open so the user can try again.
        dismissProgressDialog();
        if (success) {
            finish();
        }
    }

    @Override
    public void initView() {
        sendCodeView = binding.firstText;
        pwdEdit = binding.secondInput;

        mobile = getIntent().getStringExtra("mobile");
        String hasPwd = getIntent().getStringExtra("hasPwd");
        // Only the exact value "0" picks the first subtitle; any other value, null included, picks
        // the second.
        if ("0".equals(hasPwd)) {
            binding.toolbar.subtitleView.setText(2131821195);
        } else {
            binding.toolbar.subtitleView.setText(2131821627);
        }
        binding.secondText.setText(mobile);
        // The toolbar title view serves as the save button: it is made visible and routed to
        // onClick.
        binding.toolbar.titleView.setText(R.string.save);

        binding.toolbar.titleView.setVisibility(View.VISIBLE);

        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        sendCodeView.setOnClickListener(this::onClick);
        binding.toolbar.titleView.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // 60000 ms in total with a tick every 1000 ms; each tick shows the whole seconds left, so
        // 45999 ms shows "45s".
        countDownTimer = new CountdownTimer(60000, 1000);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(Long millisUntilFinished) {
                // Kept unclickable on each tick so no second SMS can be requested until onFinish
                // enables it again.
                sendCodeView.setClickable(false);
                sendCodeView.setText(String.valueOf(millisUntilFinished / 1000).concat("s"));
            }

            @Override
            public void onFinish() {
                sendCodeView.setText(2131820832);
                sendCodeView.setClickable(true);
            }
        });

        showSuccessView();
    }

    public void onClick(View v) {
        if (v.getId() == binding.toolbar.firstLayout.getId()) {
            // back button
            finish();
        } else if (v.getId() == sendCodeView.getId()) {
            // send verification code
            if (!TextUtils.isEmpty(mobile)) {
                if (PhoneUtils.isValidMobile(mobile)) {
                    presenter.sendSms(mobile, 3);
                } else {
                    showToast("手机号不合法");
                }
            } else {
                showToast("请输入手机号");
            }
        } else if (v.getId() == binding.toolbar.titleView.getId()) {
            // save new password
            String code = pwdEdit.getText().toString();
            String password = binding.firstInput.getText().toString();
            // The code must be non-empty and at least 6 characters; longer codes pass, so "12345"
            // is rejected but "1234567" is accepted.
            if (!TextUtils.isEmpty(code) && code.length() >= 6) {
                if (MiscUtils.isValidPassword(password)) {
                    // This dialog is dismissed in setVerifyResult once the presenter answers.
                    showProgress("");
                    presenter.updatePassword(mobile, code, password);
                } else {
                    showInfoToast(ResUtils.getString(2131821031));
                }
            } else {
                showToast("请输入6位验证码");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops any pending ticks so they do not update views after the screen is destroyed.
            countDownTimer.cancel();
        }
    }
}
