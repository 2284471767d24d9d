/*
 * Covers two recharge flows against the test server: a call-fee plan paid from the wallet balance,
 * and a balance top-up paid through Alipay. The Alipay test first shows that an unpaid answer
 * gives a failure toast and opens nothing. It then posts a paid result straight to the activity's
 * handler and advances the main looper past the activity's delay to reach the success page.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.mine.wallet.activity.BalanceRechargeActivity;
import com.brametec.planner.ui.mine.wallet.activity.PaySuccessActivity;
import com.brametec.planner.ui.mine.wallet.activity.WalletRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import api.callback.PayDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends WalletTestBase {

    @Test
    public void callFeeRechargePaidFromTheBalanceOpensTheSuccessPage() throws Exception {
        WalletRechargeActivity activity = start(WalletRechargeActivity.class,
                new Intent().putExtra("wallet_balance", 123.45).putExtra("rate", "95"));
        assertEquals(2, activity.schemeList.size());
        // payAmount is the chosen plan's price after the rate; the 0.001 tolerance allows for
        // double arithmetic.
        assertEquals(47.5, activity.payAmount, 0.001);
        assertTrue(activity.binding.secondText.getText().toString().contains("0.95"));

        activity.binding.button.performClick();
        assertEquals("请阅读并同意《青枫阁充值服务条款》", ShadowToast.getTextOfLatestToast());

        activity.agreementCheckBox.setChecked(true);
        activity.binding.button.performClick();
        // the balance covers 47.50, so balance payment is chosen and asks for the password
        assertEquals("余额支付", PayDialogHelper.getInstance().channelTitle);
        server.paid = true; // the test pays: the stand-in answers every purchase unpaid otherwise
        payWithBalance("123456");
        Intent intent = next(activity);
        assertEquals(PaySuccessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("话费充值", intent.getStringExtra("order_info"));
    }

    @Test
    public void balanceRechargeByAlipayStaysUnpaidUntilAlipayAnswersPaid() throws Exception {
        BalanceRechargeActivity activity = start(BalanceRechargeActivity.class,
                new Intent().putExtra("wallet_balance", 123.45));
        assertEquals("123.45", activity.balanceView.getText().toString());
        activity.amountInput.setText("50.123");
        // Input beyond two decimals is trimmed as it is typed, so 50.123 becomes 50.12.
        assertEquals("50.12", activity.amountInput.getText().toString());
        assertTrue(activity.rechargeButton.isEnabled());

        activity.rechargeButton.performClick();
        PayDialogHelper pay = PayDialogHelper.getInstance();
        assertEquals("50.12", pay.amountText.getText().toString());
        // the test has the order made; the user picks Alipay, whose stand-in answers cancelled (unpaid)
        server.paid = true;
        // The callback is called as the dialog would call it after the user picks channel "2"; the
        // password is empty because this channel asks for none.
        pay.callback.onPay("2", "支付宝支付", "");
        // The payment call can run off the main looper, so the sleep gives it time to post its
        // answer before settle runs it.
        Thread.sleep(300);
        AppStart.settle();
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // A null intent shows that an unpaid answer opens no page.
        assertEquals(null, next(activity));

        // Alipay answering paid (9000) opens the success page after its 2 s pause
        Message paid = Message.obtain(activity.handler, 1, Collections.singletonMap("resultStatus", "9000"));
        paid.sendToTarget();
        // Advancing 3 s of looper time passes the 2 s pause, so the delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = next(activity);
        assertEquals(PaySuccessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("钱包余额充值", intent.getStringExtra("order_info"));
    }
}
