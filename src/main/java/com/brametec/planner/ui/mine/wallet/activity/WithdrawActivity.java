/*
 * Drives a withdrawal screen. Each edit of the amount field is trimmed to two decimals and checked
 * against the wallet balance from the intent, which updates the remaining balance, fee, hint and
 * submit button. The presenter loads bank cards and the first is shown by default; a bottom popup
 * lets the user switch cards or add one, and the list reloads after a card is added. Submitting at
 * or above AppConfig.limit opens a password popup. The entered password goes to verifyPassword,
 * showAddResult then submits withdrawAmount times 100 with the selected bankCardId, and
 * setAddButtonEnabled receives the final outcome.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.databinding.ActivityWithdrawBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.mine.bean.BankCardListBean;
import com.brametec.planner.ui.mine.wallet.adapter.SelectBankCardAdapter;
import com.brametec.planner.widget.MyItemDecoration;
import com.brametec.planner.widget.PasswordEditText;

import app.config.AppConfig;
import app.image.ImageLoader;
import app.ui.mine.presenter.WithdrawPresenter;
import app.mine.wallet.view.BankCardAddView;
import app.util.KeyboardUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity<BankCardAddView, WithdrawPresenter> implements BankCardAddView {

    public ActivityWithdrawBinding binding;

    public TextView titleView;
    public TextView actionTextView;
    public TextView balanceView;
    public EditText amountEditText;
    public ImageView clearIcon;
    public TextView hintView;
    public TextView feeTextView;
    public TextView feeDetailView;
    public Button submitButton;
    /**
     * 钱包余额
     */
    public double walletBalance = 0;
    /**
     * Taken from the first loaded card and passed to the add-card screen as real_name.
     */
    public String trueName;
    /**
     * 提现金额
     */
    public double withdrawAmount;
    /**
     * Fraction read from the intent, e.g. 0.01; it is applied only to amounts above 100.
     */
    public double withdrawRate;
    /**
     * Last value given to updateFee; the password popup subtracts it from the amount.
     */
    public double fee;

    public PopupWindow bankCardPopup;
    public SelectBankCardAdapter bankCardAdapter;
    /**
     * Replaced as a whole by showBankCardList and read by the popup adapter each time the popup
     * opens.
     */
    public List<BankCardListBean.BankCardBean> bankCards = new ArrayList<>();
    /**
     * Id of the displayed card, sent with the withdrawal request.
     */
    public String bankCardId;

    public PopupWindow passwordPopup;
    public TextView popupAmountView;
    public PasswordEditText passwordEditText;

    //region < 创建方法，银行卡操作 >
    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void showBankCardList(List<BankCardListBean.BankCardBean> cards) {
        //网络请求结果
        dismissProgressDialog();
        // With no cards the screen shows a toast and closes, since a withdrawal needs a target
        // card.
        if (null == cards || cards.isEmpty()) {
            showToast("银行卡信息获取失败，请重试");
            finish();
            return;
        }
        bankCards = cards;
        //第一张默认
        final BankCardListBean.BankCardBean defaultBankCard = cards.get(0);
        //装载真实姓名，添加银行卡要用
        trueName = defaultBankCard.getTrue_name();
        //UI
        showBankCard(defaultBankCard);
    }

    /**
     * 密码验证结果回调
     */
    @Override
    public void showAddResult(boolean result, String transactionNumber) {
        // On success the amount is sent multiplied by 100, e.g. 12.34 becomes 1234; on failure the
        // password popup opens again.
        if (result) {
            presenter.submitWithdraw(withdrawAmount * 100, transactionNumber, bankCardId);
        } else {
            dismissProgressDialog();
            showPasswordPopup();
        }
    }

    /**
     * 提现结果回调
     */
    @Override
    public void setAddButtonEnabled(boolean result) {
        // On true, event 127 is posted and the success screen replaces this one; the progress
        // dialog is dismissed in both cases.
        if (result) {
            EventBus.getDefault().post(new MessageEvent(127));
            //直接跳转成功界面
            startActivity(new Intent(this, WithdrawSuccessActivity.class));
            finish();
        }
        dismissProgressDialog();
    }
    //endregion

    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        // setText inside the formatter triggers this watcher again, so each correction is followed
        // by another pass over the corrected text.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //清理多余的小数位数
            formatAmountInput(amountEditText, s, 2);
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    /**
     * Applies three corrections in order (extra decimals, a lone point, a leading zero), then
     * refreshes the balance, fee and button from the field's text.
     */
    public void formatAmountInput(EditText editText, CharSequence s, int length) {
        //1.如果字符串中包含小数点，而且小数位数超出“length”参数
        if (s.toString().contains(".")) {
            // The count of digits after the point is length minus 1 minus its index, e.g. "12.345"
            // gives 6-1-2=3, which is more than 2, so the text becomes "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > length) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + length + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //2.如果字符串只包含小数点
        if (s.toString().trim().equals(".")) {
            // A lone "." becomes "0." with the cursor after it.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        //3.第一位是0，而且长度大于1，并且不是小数点
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                && !s.toString().substring(1, 2).equals(".")) {
            // A leading zero followed by anything but a point, e.g. "05", is cut back to "0"; the
            // early return skips the UI update, which the re-entered pass then does.
            editText.setText(s.subSequence(0, 1));
            editText.setSelection(1);
            return;
        }
        //4.非空，处理UI
        if (!editText.getText().toString().isEmpty()) {
            //edit icon
            if (View.GONE == clearIcon.getVisibility()) {
                // The clear icon's visibility marks which style is active; the first character
                // switches the balance to the smaller, normal text.
                balanceView.setTextSize(24);
                balanceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                clearIcon.setVisibility(View.VISIBLE);
            }

            //update balance
            withdrawAmount = Double.parseDouble(s.toString());
            // When the amount is above the balance, the full balance stays on screen, a warning
            // appears, the fee is reset and submit is disabled.
            if (withdrawAmount > walletBalance) {
                balanceView.setText(String.valueOf(walletBalance));
                hintView.setText("输入金额超过零钱余额");
                hintView.setTextColor(ResUtils.getColor(2131099970));
                //金额
                updateFee(0);
                //按钮
                submitButton.setEnabled(false);
            } else {
                // Shows what remains after the withdrawal, e.g. 500 - 120 gives 380.00.
                balanceView.setText(MiscUtils.formatTwoDecimals(walletBalance - withdrawAmount));
                hintView.setText("提现后1-3个工作日到账");
                hintView.setTextColor(ResUtils.getColor(2131099994));
                // A fee applies only above 100, e.g. 200 at rate 0.01 gives 2.00; exactly 100 pays
                // none.
                if (withdrawAmount > 100) {
                    updateFee(withdrawAmount * withdrawRate);
                } else {
                    updateFee(0);
                }
                //按钮
                submitButton.setEnabled(true);
            }
        } else {
            //edit icon
            if (View.VISIBLE == clearIcon.getVisibility()) {
                // An emptied field restores the large bold balance and hides the clear icon.
                balanceView.setTextSize(48);
                balanceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                balanceView.setText(String.valueOf(walletBalance));
                clearIcon.setVisibility(View.GONE);
            }
            //手续费
            updateFee(0);
            //按钮
            submitButton.setEnabled(false);
        }
    }

    public final void updateFee(double newFee) {
        fee = newFee;
        // A zero fee shows the available balance and hides the rate text; any other value shows
        // the fee amount and the rate text.
        if (0 == newFee) {
            feeDetailView.setText("可提现余额" + MiscUtils.formatTwoDecimals(walletBalance) + "元");
            feeTextView.setVisibility(View.GONE);
        } else {
            feeDetailView.setText("手续费" + MiscUtils.formatTwoDecimals(newFee) + "元");
            feeTextView.setVisibility(View.VISIBLE);
        }
    }

    public final void showBankCard(BankCardListBean.BankCardBean bankCard) {
        // Records the card id. The display replaces the holder's first character with '*' and
        // shows the last four digits of the card number, so the name must be non-empty and the
        // number at least four characters long.
        bankCardId = bankCard.getId();
        ImageLoader.load(this, bankCard.getCard_type_icon(), binding.firstImage);
        StringBuilder sb = new StringBuilder("*")
                .append(bankCard.getTrue_name().substring(1))
                .append("的").append(bankCard.getCard_type_title())
                .append("借记卡").append("（")
                .append(bankCard.getCard_number().substring(bankCard.getCard_number().length() - 4))
                .append("）");
        binding.fifthText.setText(sb.toString());
    }

    /**
     * 显示Popupwindow
     */
    public void showBankCardPopup() {
        if (null == bankCardPopup) {
            // The popup and its adapter are built on first use and reused afterwards.
            View popupView = View.inflate(this, 2131493413, new ConstraintLayout(this));

            //关闭按钮事件处理
            popupView.findViewById(2131297247).setOnClickListener(this::dismissBankCardPopup);
            //列表
            RecyclerView recyclerView = popupView.findViewById(com.brametec.planner.R.id.recycler_bank_card);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new MyItemDecoration());
            bankCardAdapter = new SelectBankCardAdapter();
            bankCardAdapter.setListener(this::onBankCardSelected);
            recyclerView.setAdapter(bankCardAdapter);

            //创建弹窗
            bankCardPopup = new PopupWindow(popupView,
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
            //设置动画
            bankCardPopup.setAnimationStyle(R.style.AnimBottom);
            bankCardPopup.setOutsideTouchable(true);
            bankCardPopup.setBackgroundDrawable(new ColorDrawable());
            bankCardPopup.setOnDismissListener(this::onBankCardPopupDismissed);
        }

        //更新
        bankCardAdapter.setCardList(bankCards);
        //隐藏键盘
        KeyboardUtils.hideKeyboard(this);
        //显示
        bankCardPopup.showAtLocation(titleView, Gravity.BOTTOM, 0, 0);
        //设置背景变暗
        setWindowAlpha(0.6f);
    }

    private void dismissBankCardPopup(View v) {
        bankCardPopup.dismiss();
    }

    private void onBankCardSelected(int cardPosition) {
        // Position -1 is the add-card entry, started with request code 0, which onActivityResult
        // matches.
        if (-1 == cardPosition) {
            //添加银行卡
            Intent intent = new Intent(this, AddBankCardActivity.class);
            intent.putExtra("real_name", trueName);
            startActivityForResult(intent, 0);
        } else {
            showBankCard(bankCards.get(cardPosition));
        }
        // Dismissed after either choice, which also restores the window alpha.
        bankCardPopup.dismiss();
    }

    private void onBankCardPopupDismissed() {
        setWindowAlpha(1.0f);
    }

    /**
     * 密码框显示
     */
    public void showPasswordPopup() {
        if (null == passwordPopup) {
            View view = View.inflate(this, 2131493419, null);
            popupAmountView = view.findViewById(com.brametec.planner.R.id.first_password);
            passwordEditText = view.findViewById(com.brametec.planner.R.id.cw_second_password);
            passwordEditText.setPasswordFullListener(this::onPasswordComplete);

            //创建弹窗
            passwordPopup = new PopupWindow(view,
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(2131886391);
            passwordPopup.setOutsideTouchable(true);
            passwordPopup.setBackgroundDrawable(new ColorDrawable());
            passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            passwordPopup.setOnDismissListener(this::onPasswordPopupDismissed);
        }

        // Shows the amount after the fee, e.g. 200 - 2.00 gives 198.00.
        popupAmountView.setText(MiscUtils.formatTwoDecimals(withdrawAmount - fee));

        //显示
        passwordPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //弹出软键盘
        KeyboardUtils.showKeyboard(this, passwordEditText);
        //背景变暗
        setWindowAlpha(0.6f);
    }

    /**
     * Progress appears, the password goes to the presenter, and the field is cleared before the
     * popup closes; the answer arrives in showAddResult.
     */
    private void onPasswordComplete(String password) {
        showProgress("");
        //校验密码
        presenter.verifyPassword(password);
        passwordEditText.clear();
        passwordPopup.dismiss();
    }

    private void onPasswordPopupDismissed() {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(this);
        //恢复背景
        setWindowAlpha(1.0f);
    }

    @Override
    public void initView() {
        titleView = binding.toolbar.subtitleView;
        actionTextView = binding.toolbar.titleView;
        balanceView = binding.fourthText;
        amountEditText = binding.editText;
        clearIcon = binding.secondImage;
        hintView = binding.eighthText;
        feeTextView = binding.seventhText;
        feeDetailView = binding.sixthText;
        submitButton = binding.button;

        //事件监听
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.toolbar.secondLayout.setOnClickListener(this::onClick);
        binding.thirdText.setOnClickListener(this::onClick);
        clearIcon.setOnClickListener(this::onClick);
        binding.layout.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);
        binding.secondText.setOnClickListener(this::onClick);
        binding.firstText.setOnClickListener(this::onClick);

        //UI
        titleView.setText(2131821581);
        actionTextView.setText(ResUtils.getString(2131821582));
        actionTextView.setTextColor(ResUtils.getColor(2131099903));
        actionTextView.setVisibility(View.VISIBLE);

        //输入监听
        amountEditText.addTextChangedListener(amountWatcher);
        //获取焦点，弹出键盘
        KeyboardUtils.showKeyboard(this, amountEditText);
    }

    @Override
    public void initData() {
        //获取用户提现钱包余额、手续费
        walletBalance = getIntent().getDoubleExtra("wallet_balance", 0);
        balanceView.setText(MiscUtils.formatTwoDecimals(walletBalance));
        withdrawRate = getIntent().getDoubleExtra("withdraw_rate", 0);
        // The rate is scaled to a percentage before formatting, e.g. 0.01 gives "1.0%".
        feeTextView.setText(String.format(Locale.CHINA, ResUtils.getString(2131821554), withdrawRate * 100 + "%"));
        // Starts with no fee, which shows the available balance line.
        updateFee(0);

        //用户预留银行卡
        presenter.loadBankCards();

        // Content shows at once; the card list fills in when the load returns.
        showSuccessView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the add-card screen reloads the cards, and showBankCardList then
        // shows the first card again.
        if (requestCode == 0 && resultCode == 1) {
            //刷新银行卡列表
            showProgress("");
            presenter.loadBankCards();
        }
    }

    public void onClick(View v) {
        if (v.getId() == 2131296720) {
            finish();
        } else if (v.getId() == 2131296722) {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_tag", 12);
            intent.putExtra("html_title", ResUtils.getString(2131821582));
            startActivity(intent);
        } else if (v.getId() == 2131299057) {
            // Fills the field with the whole balance, e.g. 50.0; the watcher then runs the usual
            // checks.
            amountEditText.setText(String.valueOf(walletBalance));
            amountEditText.setSelection(String.valueOf(walletBalance).length());
        } else if (v.getId() == 2131297299) {
            //清理输入框
            amountEditText.setText("");
        } else if (v.getId() == 2131297493) {
            showBankCardPopup();
        } else if (v.getId() == 2131296467) {
            //提现
            Logger.d("提现金额：" + withdrawAmount);
            // Amounts below AppConfig.limit get a toast instead of the password popup.
            if (withdrawAmount >= AppConfig.limit) {
                showPasswordPopup();
            } else {
                showToast("最低提现金额" + AppConfig.limit + "元");
            }
        } else if (v.getId() == 2131299011) {
            //提现记录
            startActivity(new Intent(this, TradingRecordActivity.class));
        } else if (v.getId() == 2131298350) {
            //常见问题
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_tag", 9);
            intent.putExtra("html_title", "常见问题");
            startActivity(intent);
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        return binding;
    }
}
