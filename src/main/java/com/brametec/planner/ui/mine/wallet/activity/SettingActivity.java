/*
 * Wallet settings menu. Four rows share one click handler that tells them apart by view id and
 * opens the payment password screen, one of two HtmlActivity pages picked by html_tag, or a phone
 * call. The toolbar back row just finishes.
 */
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

public class SettingActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivitySettingBinding binding;

    @Override
    public void initView() {
        binding.toolbarBinding.subtitleView.setText(2131821193);
        binding.toolbarBinding.firstLayout.setOnClickListener(this::onBackClick);

        // All four rows route to onClick, so adding a row means adding a branch for its id there.
        binding.thirdLayout.setOnClickListener(this::onClick);
        binding.fourthLayout.setOnClickListener(this::onClick);
        binding.secondLayout.setOnClickListener(this::onClick);
        binding.firstLayout.setOnClickListener(this::onClick);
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


    public void onClick(View view) {
        // Ids are compared as raw integers, and an id that matches no branch does nothing.
        if (view.getId() == 2131296732) {
            Intent intent = new Intent(this, SettingPaymentCodeActivity.class);
            startActivity(intent);
        } else if (view.getId() == 2131296733) {
            Intent intent = new Intent(this, HtmlActivity.class);
            // html_tag chooses the page content and html_title the toolbar text. This row uses tag
            // 8 and the next row tag 9.
            intent.putExtra("html_tag", 8);
            intent.putExtra("html_title", "安全提示");
            startActivity(intent);
        } else if (view.getId() == 2131296731) {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_tag", 9);
            intent.putExtra("html_title", "常见问题");
            startActivity(intent);
        } else if (view.getId() == 2131296729) {
            // Dials a fixed service number through PhoneUtils.
            PhoneUtils.callPhone(this, "4000000000");
        }
    }
}
