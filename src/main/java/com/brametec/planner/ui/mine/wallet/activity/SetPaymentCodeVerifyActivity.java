/*
 * Final step of setting a password. An SMS code is requested for the stored mobile number as soon
 * as data loads, and the full code plus the password from SetPaymentCodeActivity go to
 * PaymentCodePresenter. A 60-second CountdownTimer locks the resend link; showMessage starts it
 * whenever the presenter reports back, and onFinish re-enables the link. On success with
 * enter_type 0 it opens MyWalletActivity, posting a MessageEvent first when is_first_setup is 0.
 * Every success closes the screen.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.databinding.ActivitySetPaymentCodeVerifyBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.widget.PasswordEditText;

import app.ui.mine.presenter.PaymentCodePresenter;
import app.mine.wallet.view.StatusView;
import app.util.CountdownTimer;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Confirms a new payment password with an SMS code sent to the stored mobile number. The presenter
 * reports back through showMessage and setPaymentCodeResult, where true means the password was
 * set.
 */
public class SetPaymentCodeVerifyActivity extends BaseActivity<StatusView, PaymentCodePresenter> implements StatusView {
    public ActivitySetPaymentCodeVerifyBinding binding;

    public PasswordEditText passwordInput;
    public TextView resendView;

    public int enterType = 0;
    public String mobile;
    /**
     * Created in initView and cancelled in onDestroy, so ticks stop touching views after the
     * activity is gone.
     */
    public CountdownTimer countDownTimer;
    /**
     * Seconds text last shown in the resend label.
     */
    public String countdownText;
    /**
     * New password passed in from the previous screen; it is null if the extra is missing.
     */
    public String paymentCode;
    public int isFirstSetup = -1;

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(2131821555);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        passwordInput = binding.passwordEditText;
        resendView = binding.textView2;
        resendView.setOnClickListener(this::onResendClick);
        passwordInput.setPasswordFullListener(this::onCodeEntered);

        KeyboardUtils.showKeyboard(this, passwordInput);

        // Only builds the timer. It first runs when showMessage or a resend click starts it.
        startCountdown();
    }

    @Override
    public void initData() {
        enterType = getIntent().getIntExtra("enter_type", 0);
        paymentCode = getIntent().getStringExtra("paymentCode");
        isFirstSetup = getIntent().getIntExtra("is_first_setup", -1);

        // Gives an empty string when no number is stored; the masked number is formatted into the
        // header text.
        mobile = SharedPrefsUtils.getString2("mobile", "");
        binding.textView1.setText(String.format(ResUtils.getString(2131821576), PhoneUtils.hidePhoneNumber(mobile)));

        // The code is requested right away, without a tap.
        presenter.sendVerifyCode(mobile);

        showSuccessView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public PaymentCodePresenter createPresenter() {
        return new PaymentCodePresenter();
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivitySetPaymentCodeVerifyBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onResendClick(View view) {
        presenter.sendVerifyCode(mobile);
        // Starts the timer at once on a tap; showMessage starts it again when the presenter
        // answers.
        countDownTimer.start();
    }

    private void onCodeEntered(String verifyCode) {
        showProgress("");
        // The password from the earlier screen travels with the SMS code. The dialog is dismissed
        // in setPaymentCodeResult.
        presenter.setPaymentCode(verifyCode, paymentCode);
        KeyboardUtils.hideKeyboard(this);
    }

    public void startCountdown() {
        // 60000 ms in 1000 ms steps. A tick with 59000 left sets countdownText to "59s".
        countDownTimer = new CountdownTimer(60000, 1000);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {

            @Override
            public void onTick(Long value) {
                // Integer division drops the remainder, so 59500 ms left also shows "59s".
                countdownText = ((value / 1000) + "s");
                resendView.setText(String.format(ResUtils.getString(2131821552), countdownText));
                resendView.setTextColor(ResUtils.getColor(2131099994));
                // The link stays unclickable on every tick until onFinish.
                resendView.setClickable(false);
            }

            @Override
            public void onFinish() {
                resendView.setText(2131821170);
                resendView.setTextColor(ResUtils.getColor(2131099989));
                resendView.setClickable(true);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // The timer restarts on any message, whether or not its text is empty; empty text only
        // skips the toast.
        countDownTimer.start();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void setPaymentCodeResult(boolean success) {
        if (success) {
            showToast("设置支付密码成功");
            if (enterType == 0) {
                // Registering before the post subscribes this activity too, and its onMessageEvent
                // handler has an empty body.
                if(isFirstSetup==0){
                    EventBus.getDefault().register(this);
                    EventBus.getDefault().post(new MessageEvent(129));
                }
                 Intent intent = new Intent(this,MyWalletActivity.class);
                 // The wallet screen is started with the NEW_TASK flag.
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(intent);
            }

            finish();
        } else {
            // A rejected code only clears the input; the timer and the password stay as they are.
            passwordInput.clearPassword();
        }
        // Runs last on both paths.
        dismissProgressDialog();
    }
}
