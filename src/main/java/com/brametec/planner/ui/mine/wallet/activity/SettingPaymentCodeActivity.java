/*
 * Entry menu for payment password changes. Its two rows both open SetPaymentCodeActivity and
 * differ only in enter_type. Neither row finishes this screen, so back returns here.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.databinding.ActivitySettingPaymentCodeBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

public class SettingPaymentCodeActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivitySettingPaymentCodeBinding binding;

    @Override
    public void initView() {
        binding.toolbarBinding.subtitleView.setText("手机支付密码");
        binding.toolbarBinding.firstLayout.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {

        binding.firstLayout.setOnClickListener(this::onSetPaymentCodeClick);
        binding.secondLayout.setOnClickListener(this::onChangePaymentCodeClick);

        showSuccessView();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivitySettingPaymentCodeBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSetPaymentCodeClick(View view) {
        Intent intent = new Intent(this, SetPaymentCodeActivity.class);
        // Mode 2 runs the old-password-then-new-password flow inside SetPaymentCodeActivity, which
        // submits through updatePaymentCode.
        intent.putExtra("enter_type", 2);
        startActivity(intent);
    }

    private void onChangePaymentCodeClick(View view) {
        Intent intent = new Intent(this, SetPaymentCodeActivity.class);
        // Mode 1 takes a single new password and forwards it to SetPaymentCodeVerifyActivity for
        // SMS confirmation.
        intent.putExtra("enter_type", 1);
        startActivity(intent);
    }

}
