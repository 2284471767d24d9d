/*
 * Collects a payment password in one of two ways, chosen by enter_type. With 2 it is a two-step
 * change: the first full entry is kept as the old code and the second as the new one, and both go
 * to updatePaymentCode. A failed update returns the screen to step 1, and a successful one closes
 * it. Any other value takes a single entry and forwards it, with enter_type and is_first_setup, to
 * SetPaymentCodeVerifyActivity for SMS confirmation. The step field is the state that
 * onPasswordComplete and onUpdateResult share.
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
import com.brametec.planner.databinding.ActivitySetPaymentCodeBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.widget.PasswordEditText;

import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import api.callback.BaseObserver;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SetPaymentCodeActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivitySetPaymentCodeBinding binding;

    public TextView titleView;
    public TextView tipView;
    public PasswordEditText passwordInput;
    public TextView forgetPasswordView;

    /**
     * Old password, typed in step 1 of the change flow.
     */
    public String firstCode;
    /**
     * New password, typed in step 2 and sent together with firstCode.
     */
    public String secondCode;
    public String thirdCode;
    public int enterType = 0;
    /**
     * Position in the change flow. It starts at 1 and is reset to 1 after each submit and after
     * each failed update.
     */
    public int step = 1;
    /**
     * Defaults to -1 when the caller omits the extra. It is only passed through to the verify
     * screen.
     */
    public int isFirstSetup = -1;

    @Override
    public void initView() {
        titleView = binding.textView3;
        tipView = binding.textView2;
        passwordInput = binding.passwordEditText;
        forgetPasswordView = binding.textView1;

        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        // Read in initView because the title and the forget-link visibility depend on it. initData
        // runs later and uses the stored value.
        enterType = getIntent().getIntExtra("enter_type", 0);
        if (2 == enterType) {
            binding.toolbar.subtitleView.setText(2131821574);
            // The forget link shows only on the old-password step of the change flow.
            forgetPasswordView.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.subtitleView.setText(2131821555);
            titleView.setText("设置新密码");
            tipView.setText("请牢记密码，将用于提现及身份验证。");
            forgetPasswordView.setVisibility(View.GONE);
        }

        KeyboardUtils.showKeyboard(this, passwordInput);
    }

    @Override
    public void initData() {
        // Read before the listener is set, so the value to forward is ready when the first full
        // password arrives.
        isFirstSetup = getIntent().getIntExtra("is_first_setup", -1);
        passwordInput.setPasswordFullListener(this::onPasswordComplete);
        forgetPasswordView.setOnClickListener(this::onForgetPasswordClick);

        showSuccessView();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivitySetPaymentCodeBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onForgetPasswordClick(View view) {
        // Restarts this same activity in mode 1, which skips the old password and confirms by SMS
        // instead.
        Intent intent = new Intent(this, SetPaymentCodeActivity.class);
        intent.putExtra("enter_type", 1);//设置1  重设支付密码
        startActivity(intent);
        finish();
    }

    private void onPasswordComplete(String password) {
        // Example in mode 2 with entries 111111 then 222222: the first call stores 111111 and
        // moves to step 2. The second call stores 222222 and calls updatePaymentCode with the
        // pair.
        if (2 == enterType) {
            switch (step) {
                case 1:
                    firstCode = password;
                    titleView.setText("输入新密码");
                    tipView.setText("请牢记密码，将用于提现及身份验证。");
                    // Clearing the widget lets the same field take the new password.
                    passwordInput.clearPassword();
                    forgetPasswordView.setVisibility(View.GONE);
                    step = 2;
                    break;
                case 2:
                    secondCode = password;
                    showProgress("");
                    updatePaymentCode(firstCode, secondCode);
                    KeyboardUtils.hideKeyboard(this);
                    // Step returns to 1 before the response arrives; onUpdateResult also resets it
                    // on failure.
                    step = 1;
                    break;
                case 3:
                    thirdCode = password;
                    // 两次输入的新密码一致时才提交
                    if (secondCode.equals(thirdCode)) {
                        showProgress("");
                        updatePaymentCode(firstCode, thirdCode);
                    }
                    step = 1;
                    break;
            }
        } else {
            // Hands the password on as an extra and finishes, so back from the verify screen skips
            // this one.
            Intent intent = new Intent(this, SetPaymentCodeVerifyActivity.class);
            intent.putExtra("enter_type", enterType);
            intent.putExtra("paymentCode", password);
            intent.putExtra("is_first_setup", isFirstSetup);
            startActivity(intent);
            finish();
        }
    }

    public void updatePaymentCode(String oldCode, String paymentCode) {
        // Old and new codes go with the session token. Results are observed on the main thread and
        // dropped once this activity's lifecycle ends.
        HttpUtil.getInstance().getApiService().updatePaymentCode(App.getInstance().getToken(), oldCode, paymentCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String message) {
                        // Network failures share the rejection path in onUpdateResult.
                        ToastUtils.showToast(ResUtils.getString(2131821027));
                        onUpdateResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> response) {
                        // Unlike the verify screen, this call passes checkCode no activity.
                        onUpdateResult(ResultCodeCheck.checkCode(response.getCode(), response.getMsg()));
                    }
                });
    }

    /**
     * 修改支付密码结果
     */
    public void onUpdateResult(boolean result) {
        dismissProgressDialog();
        if (result) {
            showToast("支付密码修改成功");
            finish();
        } else {
            // Rolls the screen back to the old-password prompt, so the whole change starts over.
            step = 1;
            titleView.setText("输入旧密码");
            tipView.setText("请输入旧密码进行修改验证");
            passwordInput.clearPassword();
            forgetPasswordView.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
