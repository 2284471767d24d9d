/*
 * Runs a two-step mobile-number change. In step 1 the user enters the current number and an SMS
 * code: a valid number enables the send-code view, a reported send starts a 60-second countdown,
 * and submit asks the presenter to check the code. A non-empty temporary token from that check
 * switches the layout to step 2, where submit sends the new number and ID card with the token.
 * Field listeners recompute the submit button's state for the current step, and a successful
 * update logs the user out and opens the login screen.
 */
package com.brametec.planner.ui.mine.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityUpdateMobileBinding;
import com.brametec.planner.ui.base.BaseActivity;

import lib.planner.common.core.AccountManager;
import app.ui.presenter.mine.MobilePresenter;
import app.ui.mine.contract.ResultView;
import app.util.CountdownTimer;
import app.util.LetterFilter;
import app.util.MiscUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;

/**
 * 更换手机号
 */
public class UpdateMobileActivity extends BaseActivity<ResultView, MobilePresenter> implements ResultView {

    /**
     * Assigned in getViewBinding; initView reads its child views, so it depends on that having run
     * first.
     */
    public ActivityUpdateMobileBinding binding;
    public EditText mobileInput;
    public EditText codeInput;
    public TextView countdownView;
    public Button submitButton;
    public EditText idCardInput;
    /**
     * Read once in initData and passed with every presenter request.
     */
    public String token;
    public String mobile;
    /**
     * Refreshed from the code field by updateSubmitState on each step-1 check, so submit sends the
     * last value that was checked.
     */
    public String code;
    /**
     * Both step-2 values are refreshed by updateSubmitState, the same way code is for step 1.
     */
    public String newMobile;
    public String idCard;
    public String tempToken = "";
    /**
     * Only 1 and 2 are handled. The value moves to 2 in showTempToken and never moves back.
     */
    public int step = 1;
    public int disabledColor;
    public CountdownTimer countDownTimer;
    /**
     * True from the first tick until the timer finishes; onMobileChanged checks it so a valid
     * number cannot re-enable the send-code view mid-countdown.
     */
    public boolean countdownRunning = false;
    /**
     * Set only by onMobileChanged; while false, step-1 submit state is left untouched.
     */
    public boolean mobileValid = false;
    public String countdownSeconds;


    @Override
    public void initView() {
        codeInput = binding.codeInput;
        countdownView = binding.textView;
        mobileInput = binding.passwordInput;
        idCardInput = binding.mobileInput;
        submitButton = binding.submitButton;

        binding.toolbar.subtitleView.setText("修改手机号");
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        countdownView.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);

        // The current-number field reports through onMobileChanged, while the other three fields
        // share textWatcher.
        binding.phoneInput.setTextChangeListener(s -> {
            onMobileChanged(s);
        });

        codeInput.addTextChangedListener(textWatcher);
        // Caps this field at 10 characters after LetterFilter has processed the input.
        mobileInput.setFilters(new InputFilter[]{new LetterFilter(), new InputFilter.LengthFilter(10)});
        mobileInput.addTextChangedListener(textWatcher);
        idCardInput.addTextChangedListener(textWatcher);
    }

    //设置启用和禁用状态，不同的状态下设置不同的颜色
    public final void setCountdownEnabled(boolean enabled) {
        if (enabled) {
            countdownView.setTextColor(Color.WHITE);
            countdownView.setEnabled(true);
        } else {
            countdownView.setTextColor(disabledColor);
            countdownView.setEnabled(false);
        }
    }


    @Override
    public void initData() {
        token = App.getInstance().getToken();
        // Used for the disabled look of both the send-code view and the submit button.
        disabledColor = ResUtils.getColor(2131099994);

        // Built as HTML so the stored number gets its own color; shows an empty number when none
        // is stored.
        String msg = "当前手机号：" + "<font color = '#333333'>" + SharedPrefsUtils.getString("mobile", "") + "</font>";
        binding.sendCodeText.setText(MiscUtils.fromHtml(msg));
        // This only builds the timer. It starts in showSmsSent, after the SMS is reported sent.
        startCountdown();
        showSuccessView();
    }

    public void startCountdown() {
        // Runs 60000 ms in 1000 ms ticks; with 42500 ms left, integer division gives "42s".
        countDownTimer = new CountdownTimer(60000, 1000);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(Long millisUntilFinished) {
                countdownSeconds = String.valueOf(millisUntilFinished / 1000) + "s";
                countdownView.setText(String.format(ResUtils.getString(2131821171), countdownSeconds));
                // Each tick keeps the send-code view disabled, so it cannot resend until onFinish
                // re-enables it.
                setCountdownEnabled(false);
                if (!countdownRunning) {
                    countdownRunning = true;
                }
            }

            @Override
            public void onFinish() {
                countdownView.setText(2131820832);
                setCountdownEnabled(true);
                if (countdownRunning) {
                    countdownRunning = false;
                }
            }
        });
    }

    @Override
    public MobilePresenter createPresenter() {
        return new MobilePresenter();
    }


    /**
     * The send-code branch uses mobile as last reported by the phone field; submit picks its
     * request from step.
     */
    public void onClick(View view) {
        if (view.getId() == binding.toolbar.firstLayout.getId()) {
            finish();
        } else if (view.getId() == countdownView.getId()) {
            showProgress("");
            presenter.sendSms(token, mobile);
        } else if (view.getId() == submitButton.getId()) {
            showProgress("");
            if (1 == step) {
                presenter.checkSmsCode(token, mobile, code);
            } else if (2 == step) {
                presenter.updateMobile(token, tempToken, newMobile, idCard);
            }
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    private void onMobileChanged(String s) {
        mobile = s;
        // Fewer than 11 characters disables both buttons. At 11 or more, only a number passing
        // isValidPhone sets the flag and enables controls; a failing one only clears the flag.
        if (mobile.length() >= 11) {
            if (PhoneUtils.isValidPhone(mobile)) {
                mobileValid = true;
                if (!countdownRunning) {
                    setCountdownEnabled(true);
                }
                updateSubmitState();
            } else {
                mobileValid = false;
            }
        } else {
            mobileValid = false;
            if (countdownView.isEnabled()) {
                setCountdownEnabled(false);
            }
            if (submitButton.isEnabled()) {
                submitButton.setEnabled(false);
                submitButton.setTextColor(disabledColor);
            }
        }
    }

    //根据输入内容设置提交按钮的状态（可以点击和不可点击两种状态）,不同的状态下设置不同的颜色
    public void updateSubmitState() {
        // Step 1 needs a valid number and a trimmed code of at least 6 characters: "12345" keeps
        // submit disabled, "123456" enables it. Enable and disable run only on a change of state.
        if (1 == step) {
            if (!mobileValid) {
                return;
            }
            code = codeInput.getText().toString().trim();
            if (!TextUtils.isEmpty(code) && code.length() >= 6) {
                if (!submitButton.isEnabled()) {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Color.WHITE);
                }
            } else {
                if (submitButton.isEnabled()) {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(disabledColor);
                }
            }
        } else if (2 == step) {
            // Step 2 needs a non-empty new number and an ID card of at least 18 trimmed
            // characters; a 17-character ID leaves submit disabled.
            newMobile = mobileInput.getText().toString().trim();
            idCard = idCardInput.getText().toString().trim();
            if (!TextUtils.isEmpty(newMobile) && !TextUtils.isEmpty(idCard) && idCard.length() >= 18) {
                if (!submitButton.isEnabled()) {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(Color.WHITE);
                }
            } else {
                if (submitButton.isEnabled()) {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(disabledColor);
                }
            }
        }
    }


    @Override
    public void showSmsSent(boolean sent, String smsCode) {
        dismissProgressDialog();
        if (sent) {//验证码发送成功
            // The countdown starts only when the send is reported as successful; otherwise the
            // send-code view keeps its current state.
            countDownTimer.start();
            codeInput.requestFocus();
            if (!TextUtils.isEmpty(smsCode)) {
                // Setting the text fires textWatcher, so a prefilled 6-character code can enable
                // submit at once.
                codeInput.setText(smsCode);
            }
        }
    }


    @Override
    public void showTempToken(String newTempToken) {
        dismissProgressDialog();
        // A non-empty value is kept as the token for step 2, and the screen switches to the
        // new-mobile layout. Submit stays disabled until the step-2 fields qualify. An empty
        // value is only logged, and the screen stays at step 1.
        if (!TextUtils.isEmpty(newTempToken)) {
            tempToken = newTempToken;
            binding.oldMobileLayout.setVisibility(View.GONE);
            binding.newMobileLayout.setVisibility(View.VISIBLE);
            binding.textViewPassword.setText(2131821624);
            binding.sendCodeText.setVisibility(View.INVISIBLE);
            submitButton.setText(2131821585);
            submitButton.setEnabled(false);
            submitButton.setTextColor(disabledColor);
            step = 2;
        } else {
            Logger.e("tempToken is null or empty");
        }
    }

    @Override
    public void setMobileUpdated(boolean success) {
        dismissProgressDialog();
        if (success) {
            showToast("手机号修改成功，请重新登录");
            // Closes the settings screen as well before logging out, so it is not left on the
            // stack behind login.
            App.getInstance().finishActivity(UserSettingActivity.class);
            AccountManager.getInstance().logout(this);
            navigateToLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer write to this screen's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityUpdateMobileBinding.inflate(getLayoutInflater());
        return binding;
    }
}
