package com.brametec.planner.ui.mine.wallet.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivitySettingBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import app.util.PhoneUtils;

/**
 * Wallet settings menu with a payment-password entry, two help pages and a contact call.
 */
public class SettingActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivitySettingBinding binding;

    @Override
    public void initView() {
        binding.titleBar.titleView.setText(2131821193);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);

        binding.layoutItemPayPassword.setOnClickListener(this::onClick);
        binding.layoutItemSecurityTip.setOnClickListener(this::onClick);
        binding.layoutItemFrequentlyQuestion.setOnClickListener(this::onClick);
        binding.layoutItemContactUs.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        showSuccessView();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * One handler serves all four rows by view id. Any other id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.layout_item_pay_password) {
            // No extras are passed, and the mode is chosen on the next screen.
            Intent intent = new Intent(this, SettingPaymentCodeActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_item_security_tip) {
            Intent intent = new Intent(this, HtmlActivity.class);
            // The two help rows differ only in the html_tag and html_title extras.
            intent.putExtra("html_tag", 8);
            intent.putExtra("html_title", "安全提示");
            startActivity(intent);
        } else if (view.getId() == R.id.layout_item_frequently_question) {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_tag", 9);
            intent.putExtra("html_title", "常见问题");
            startActivity(intent);
        } else if (view.getId() == R.id.layout_item_contact_us) {
            PhoneUtils.callPhone(this, "4000000000");
        }
    }
}
