/*
 * Covers the withdrawal screen, opened with a 123.45 balance and a 0.006 fee rate. The tests check
 * password-confirmed submission that leads to the success page, and the amount rules: two-decimal
 * trimming, the balance limit, the fee shown above 100 and the minimum amount. They also cover the
 * card picker popup and the link to the trading records.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.mine.wallet.activity.TradingRecordActivity;
import com.brametec.planner.ui.mine.wallet.activity.WithdrawActivity;
import com.brametec.planner.ui.mine.wallet.activity.WithdrawSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends WalletTestBase {

    private WithdrawActivity open() throws Exception {
        // The fee rate goes in as a double, unlike the string rate used by the recharge screen.
        return start(WithdrawActivity.class, new Intent().putExtra("wallet_balance", 123.45).putExtra("withdraw_rate", 0.006));
    }

    @Test
    public void withdrawalIsConfirmedByPasswordAndOpensTheSuccessPage() throws Exception {
        WithdrawActivity activity = open();
        // the first card is the default, its holder's name masked
        assertEquals("*三的工商银行借记卡（7890）", activity.binding.fifthText.getText().toString());
        activity.amountEditText.setText("50");
        // 50 lies within the 123.45 balance and above the 20 minimum, so the button is enabled.
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        activity.passwordEditText.setText("123456");
        AppStart.settle();
        // Six password digits submit by themselves; settle then runs the request before the next
        // screen is checked.
        assertEquals(WithdrawSuccessActivity.class.getName(), nextName(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void amountIsTrimmedCheckedAndCharged() throws Exception {
        WithdrawActivity activity = open();
        activity.amountEditText.setText("12.345");
        assertEquals("12.34", activity.amountEditText.getText().toString());
        activity.amountEditText.setText("200");
        // 200 exceeds the 123.45 balance, so a hint is shown and the button is disabled.
        assertEquals("输入金额超过零钱余额", activity.hintView.getText().toString());
        assertFalse(activity.submitButton.isEnabled());
        // over 100 a fee applies: 110 * 0.006 = 0.66
        activity.amountEditText.setText("110");
        assertEquals("手续费0.66元", activity.feeDetailView.getText().toString());
        assertEquals(View.VISIBLE, activity.feeTextView.getVisibility());
        activity.amountEditText.setText("10");
        activity.submitButton.performClick();
        // 10 is within the balance and keeps the button enabled; the minimum is enforced only on
        // the click.
        assertEquals("最低提现金额20.0元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAnotherCardAndOpeningTheRecords() throws Exception {
        WithdrawActivity activity = open();
        activity.binding.layout.performClick();
        assertTrue(activity.bankCardPopup.isShowing());
        // The adapter holds one row more than the two cards loaded from the server.
        assertEquals(2, activity.bankCardAdapter.getItemCount() - 1);
        activity.bankCardPopup.dismiss();
        activity.binding.secondText.performClick();
        assertEquals(TradingRecordActivity.class.getName(), nextName(activity));
    }
}
