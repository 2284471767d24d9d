/*
 * Runs the login screen: a phone number plus either an SMS code or a password, gated by an
 * agreement checkbox, with LoginPresenter doing the requests. Text listeners recompute phoneValid
 * and the cached codeText or passwordText. updateLoginButton enables the login button only when
 * the phone is valid and the active mode's input is acceptable. Tapping login stores the agreement
 * flag, shows progress and calls submitLogin, and onLoginResult saves the LoginBean and navigates.
 * The not_login and enter_type intent extras decide where the screen goes afterwards.
 */
package com.brametec.planner.ui.entry.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityLoginBinding;
import com.brametec.planner.receiver.MyJPushMessageReceiver;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.entry.bean.LoginBean;
import com.brametec.planner.ui.entry.bean.MessageBean;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.widget.MobileEditText;

import lib.planner.core.common.LoginManager;
import api.callback.TextLinkSpan;
import app.entry.presenter.LoginPresenter;
import app.login.view.LoginView;
import app.util.CountdownTimer;
import app.util.KeyboardUtils;
import app.util.MiscUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

    public MobileEditText phoneInput;
    public ImageView clearPhoneButton;
    /**
     * Set by onPhoneChanged; true only for a number of at least 11 characters that
     * PhoneUtils.isMobileNumber accepts. updateLoginButton does nothing while it is false.
     */
    public boolean phoneValid = false;
    public EditText codeInput;
    public EditText passwordInput;
    public ConstraintLayout codeLayout;
    public TextView loginButton;
    public TextView errorTipView;
    public TextView switchModeView;
    public CheckBox agreementCheckBox;
    public TextView codeHintView;

    public TextView codeButton;
    public String phoneNumber;
    /**
     * codeText and passwordText are cached by updateLoginButton and read by submitLogin, so they
     * hold the trimmed input seen when the button state was last computed.
     */
    public String codeText;
    public String passwordText;
    /**
     * 1 selects SMS code login and 2 password login; any other value makes every mode-dependent
     * branch do nothing.
     */
    public int loginMode = 2;
    /**
     * From the not_login extra; when true, backing out or logging in finishes this screen without
     * starting MainActivity.
     */
    public boolean notLogin = false;
    /**
     * From the enter_type extra; 1 makes a successful login jump to the target of the message_bean
     * extra instead of MainActivity.
     */
    public int enterType;

    public CountdownTimer countDownTimer;
    public String countdownText;
    /**
     * Tracks whether onTick has run since the last onFinish.
     */
    public boolean countingDown = false;
    /**
     * Text colour for disabled buttons, resolved once in initView.
     */
    public int disabledTextColor;
    public ActivityLoginBinding binding;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is kept in a field because initView and onKeyDown read its views.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        phoneInput = binding.etMobile;
        clearPhoneButton = binding.imageView6;
        codeButton = binding.tvConnect;
        errorTipView = binding.tvLoginTell;
        codeLayout = binding.clFunctional;
        codeInput = binding.etAccount;
        passwordInput = binding.etPassword;
        codeHintView = binding.tvFindPassword;
        loginButton = binding.tvLogin;
        switchModeView = binding.tvAccountLogin;
        agreementCheckBox = binding.checkBox;

        binding.clWechat.setOnClickListener(this::onClick);
        binding.tvProtocol.setOnClickListener(this::onClick);
        clearPhoneButton.setOnClickListener(this::onClick);
        codeButton.setOnClickListener(this::onClick);
        loginButton.setOnClickListener(this::onClick);
        codeHintView.setOnClickListener(this::onClick);
        switchModeView.setOnClickListener(this::onClick);
        binding.getRoot().findViewById(R.id.tvRegister).setOnClickListener(this::onClick);
        binding.tvAllLogin.setText(MiscUtils.fromHtml("<strong><font color='#FF9600'>HELLO</font></strong><br/><strong><font color='#333333'>欢迎登录示例应用</font></strong>"));

        SpannableString spannableString = new SpannableString(ResUtils.getString(R.string.read_and_agree_agreement));

        // The offsets are character positions in the read_and_agree_agreement string; changing
        // that text requires adjusting 7, 18 and 19, since setSpan throws for positions beyond the
        // text.
        spannableString.setSpan(new TextLinkSpan(R.color.colorLink, this::openUserAgreement), 7, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextLinkSpan(R.color.colorLink, this::openPrivacyPolicy), 19, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the spans clickable inside the checkbox text, and the
        // transparent highlight hides the press colour.
        agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        agreementCheckBox.setHighlightColor(ResUtils.getColor(R.color.transparent));
        agreementCheckBox.setText(spannableString);
        // The flag is written on a login attempt with the box ticked, so later visits start
        // ticked.
        if (SharedPrefsUtils.getBoolean2("agree_agreement", false)) {
            agreementCheckBox.setChecked(true);
        }

        disabledTextColor = ResUtils.getColor(R.color.text_desc);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        notLogin = getIntent().getBooleanExtra("not_login", false);
        enterType = getIntent().getIntExtra("enter_type", 0);

        // Code and password inputs share textWatcher, so typing in either recomputes the button
        // for the current mode.
        phoneInput.setTextChangeListener(this::onPhoneChanged);
        codeInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);

        // startCountdown only builds and wires the timer; it begins counting when showError calls
        // start.
        startCountdown();
        showSuccessView();
    }

    private void onPhoneChanged(String s) {
        phoneNumber = s;
        if (TextUtils.isEmpty(phoneNumber)) {
            clearPhoneButton.setVisibility(View.GONE);
        } else {
            clearPhoneButton.setVisibility(View.VISIBLE);
        }

        // Below 11 characters the number counts as incomplete: the button is disabled but no error
        // tip is shown. At 11 or more, a number that fails the check shows the tip.
        if (phoneNumber.length() >= 11) {
            if (PhoneUtils.isMobileNumber(phoneNumber)) {
                phoneValid = true;
                updateLoginButton();
                setErrorTipVisible(false);
            } else {
                phoneValid = false;
                updateLoginButtonState("");
                setErrorTipVisible(true);
            }
        } else {
            phoneValid = false;
            // Checking isEnabled first means the colour is reset only when the button actually
            // changes state.
            if (loginButton.isEnabled()) {
                loginButton.setEnabled(false);
                loginButton.setTextColor(disabledTextColor);
            }
        }
    }

    public void startCountdown() {
        countDownTimer = new CountdownTimer(60000L, 1000L);
        countDownTimer.setListener(new CountdownTimer.CountdownListener() {

            @Override
            public void onTick(Long millisUntilFinished) {
                // Whole seconds left, e.g. 59000 ms gives 59s, which is then placed into the
                // sms_message_countdown format.
                countdownText = (millisUntilFinished / 1000 + "s");
                codeButton.setText(String.format(ResUtils.getString(R.string.sms_message_countdown), countdownText));

                // The code button is disabled on every tick and re-enabled only in onFinish, so no
                // new code can be requested during the 60 seconds.
                setCodeButtonEnabled(false);

                if (!countingDown) {
                    countingDown = true;
                }
            }

            @Override
            public void onFinish() {
                codeButton.setText(R.string.login_get_code);
                setCodeButtonEnabled(true);
                if (countingDown) {
                    countingDown = false;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the same handler as the clWechat button, so it follows the
            // not_login rule before finishing.
            binding.clWechat.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭倒计时
        if (countDownTimer != null) {
            // Cancelling stops further ticks from updating codeButton after the activity is
            // destroyed.
            countDownTimer.cancel();
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.clWechat) { // back
            if (!notLogin) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            finish();
        } else if (v.getId() == R.id.tvProtocol) { // 忘记密码
            Intent intent = new Intent(LoginActivity.this, ResetPasswordActivity.class);
            intent.putExtra("enter_type", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.tvFindPassword) { // 忘记密码
            startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
        } else if (v.getId() == R.id.imageView6) { // 清空手机号码
            phoneInput.setText("");
        } else if (v.getId() == R.id.tvConnect) { // 获取验证码
            // Requests a code for the phoneNumber last reported by onPhoneChanged, then moves
            // focus to the code field for entry.
            presenter.sendSmsCode(phoneNumber, 2);
            codeInput.requestFocus();
        } else if (v.getId() == R.id.tvLogin) { // 立即登录
            // Login is refused until the agreement box is ticked.
            if (!agreementCheckBox.isChecked()) {
                showInfoToast(ResUtils.getString(R.string.please_agree_agreement));
                return;
            }
            SharedPrefsUtils.putBoolean2("agree_agreement", true);
            // The progress dialog opened here is closed by dismissProgressDialog in onLoginResult.
            showProgress("");

            submitLogin();
        } else if (v.getId() == R.id.tvRegister) { // 立即注册
            showToast(ResUtils.getString(R.string.register_notice));
        } else if (v.getId() == R.id.tvAccountLogin) {
            // 切换登录方式
            if (1 == loginMode) {
                // Tapping toggles between the two modes; any other loginMode value is left
                // unchanged.
                switchLoginMode(2);
            } else if (2 == loginMode) {
                switchLoginMode(1);
            }
        }
    }

    private void openUserAgreement(View v) {
        Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
        intent.putExtra("html_tag", 4);
        intent.putExtra("html_title", ResUtils.getString(R.string.user_agreement));
        startActivity(intent);
    }

    private void openPrivacyPolicy(View v) {
        Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
        intent.putExtra("html_tag", 11);
        intent.putExtra("html_title", ResUtils.getString(R.string.privacy_policy));
        startActivity(intent);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };

    public void updateLoginButton() {
        // Without a valid phone the button keeps the state onPhoneChanged gave it, which is
        // already disabled.
        if (!phoneValid) {
            return;
        }
        if (1 == loginMode) {
            codeText = codeInput.getText().toString().trim();
            // SMS mode needs at least 6 characters after trimming, e.g. 12345 keeps the button
            // disabled and 123456 enables it. Password mode only needs a non-empty trimmed
            // password.
            if (!TextUtils.isEmpty(codeText) && codeText.length() >= 6) {
                updateLoginButtonState(codeText);
            } else {
                updateLoginButtonState("");
            }
        } else if (2 == loginMode) {
            passwordText = passwordInput.getText().toString().trim();
            updateLoginButtonState(passwordText);
        }
    }

    public void updateLoginButtonState(String text) {
        // Empty text always disables the button. Non-empty text enables it only if it is currently
        // disabled, which skips redundant updates.
        if (TextUtils.isEmpty(text)) {
            loginButton.setEnabled(false);
            loginButton.setTextColor(disabledTextColor);
        } else if (!loginButton.isEnabled()) {
            loginButton.setEnabled(true);
            loginButton.setTextColor(Color.WHITE);
        }
    }

    public void setErrorTipVisible(boolean isShow) {
        if (isShow) {
            if (errorTipView.getVisibility() == View.GONE) {
                errorTipView.setVisibility(View.VISIBLE);
            }
        } else {
            if (errorTipView.getVisibility() == View.VISIBLE) {
                errorTipView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        countDownTimer.start();
        if (!TextUtils.isEmpty(errorMessage)) {
            codeInput.setText(errorMessage);
        }
    }

    public void switchLoginMode(int loginModeType) {
        // Keyboard and focus are cleared first so no field keeps receiving input after it is
        // hidden by the switch.
        KeyboardUtils.hideKeyboard(this);
        phoneInput.clearFocus();
        codeInput.clearFocus();
        passwordInput.clearFocus();

        if (1 == loginModeType) {
            loginMode = 1;
            switchModeView.setText(R.string.login_by_password);

            codeLayout.setVisibility(View.VISIBLE);
            passwordInput.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the hint's space in the layout while hiding it in
            // code mode.
            codeHintView.setVisibility(View.INVISIBLE);
        } else if (2 == loginModeType) {
            loginMode = 2;
            switchModeView.setText(R.string.login_by_sms);

            codeLayout.setVisibility(View.GONE);
            passwordInput.setVisibility(View.VISIBLE);
            codeHintView.setVisibility(View.VISIBLE);
        }
        // Recomputes the button because the input that gates it changes with the mode.
        updateLoginButton();
    }

    public void submitLogin() {
        KeyboardUtils.hideKeyboard(this);
        if (1 == loginMode) {
            // Only the field for the active mode is sent, and the other is an empty string; the
            // location area id from App goes with both.
            presenter.login(phoneNumber, loginMode, codeText, "",
                    App.getInstance().getLocationAreaId());
        } else if (2 == loginMode) {
            presenter.login(phoneNumber, loginMode, "", passwordText,
                    App.getInstance().getLocationAreaId());
        }
    }

    @Override
    public void onLoginResult(boolean success, LoginBean loginBean) {
        dismissProgressDialog();
        if (success) {
            // Login info is saved before any new screen is started.
            LoginManager.getInstance().saveLoginInfo(this, loginBean);

            // enterType 1 takes priority over not_login; with neither, any existing MainActivity
            // is finished and a fresh one is started. A failed login only closes the progress
            // dialog and stays on this screen.
            if (enterType == 1) {
                MessageBean messageBean = getIntent().getParcelableExtra("message_bean");
                MyJPushMessageReceiver.Companion.jumpTo(this, messageBean);
            } else if (!notLogin) {
                App.getInstance().finishActivity(MainActivity.class);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public final void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            // Text colour and enabled state change together, so the button's look matches its
            // state.
            codeButton.setTextColor(Color.WHITE);
            codeButton.setEnabled(true);
        } else {
            codeButton.setTextColor(disabledTextColor);
            codeButton.setEnabled(false);
        }
    }
}
