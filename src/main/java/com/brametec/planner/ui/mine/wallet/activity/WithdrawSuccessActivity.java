/*
 * Shows the result screen after a withdrawal request. When started with enter_type 1, it instead
 * swaps in texts for an article submitted for review. The binding is created in getViewBinding and
 * then used by initView and initData, so those two need it to have run first. The close button,
 * the confirm button and the Back key all end the screen the same way, by setting RESULT_OK and
 * finishing.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.brametec.planner.databinding.ActivityWithdrawSuccessBinding;
import com.brametec.planner.ui.base.BaseActivity;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

/**
 * 提现申请成功界面
 */
public class WithdrawSuccessActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    /**
     * 来源页类型,默认是0，从提现页进入,1是提交审核页
     */
    public int enterType;
    public ActivityWithdrawSuccessBinding binding;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is made; the screen only reads its intent and handles clicks.
        return null;
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(2131821583);
        binding.toolbar.firstLayout.setOnClickListener(view -> onCloseClick(view));
        binding.button.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which keeps the texts from the layout; only exactly 1 switches
        // to the review texts.
        enterType = getIntent().getIntExtra("enter_type", 0);
        if (1 == enterType) {
            binding.toolbar.subtitleView.setText("提交审核");
            binding.statusText.setText("您的文章正在审核中");
            binding.titleText.setText("（将于1个工作日内审核完毕）");
            binding.amountText.setText("文章编辑成功");
            binding.timeText.setText("文章审核中");
            binding.bankText.setText("审核成功");
        }
        // This runs for either entry type.
        showSuccessView();
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick(View view) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 确定按钮点击
     */
    private void onConfirmClick(View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the close button's click, so it also reports RESULT_OK before
            // finishing.
            binding.toolbar.firstLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ViewBinding getViewBinding() {
        // This is the only place binding is assigned.
        binding = ActivityWithdrawSuccessBinding.inflate(getLayoutInflater());
        return binding;
    }
}
