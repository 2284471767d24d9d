/*
 * Confirms a finished payment: shows the order text passed as order_info, and the button returns
 * RESULT_OK and closes the screen.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.databinding.ActivityPaySuccessBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

public class PaySuccessActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

  public ActivityPaySuccessBinding binding;

  @Override
  public void init() {
    // Translucent status bar, as on the payment screen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  @Override
  public void initView() {
    binding.submitButton.setOnClickListener(this::onDoneClicked);

    // A missing extra gives null, which leaves the message empty.
    String orderInfo = getIntent().getStringExtra("order_info");

    binding.messageText.setText(orderInfo);
  }

  private void onDoneClicked(View view) {
    setResult(RESULT_OK, new Intent());
    finish();
  }

  @Override
  public void initData() {
    // No loading step, so the success view shows at once.
    showSuccessView();
  }

  @Override
  public BasePresenter<BaseView> createPresenter() {
    // This screen makes no requests, so it has no presenter.
    return null;
  }

  @Override
  public ViewBinding getViewBinding() {
    // Stores the binding that initView reads.
    binding = ActivityPaySuccessBinding.inflate(getLayoutInflater());
    return binding;
  }
}
