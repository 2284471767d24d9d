/*
 * Checks the wallet screen as opened with is_vip "0", reading its binding, adapters and fields
 * directly. The served amounts are in cents and shown divided by 100. The option list depends on
 * the service check, and the withdraw option is gated first on a bound card and then on a minimum
 * balance of 20. A load against a port with nothing listening leaves the screen empty and shows
 * the network error toast.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.mine.wallet.activity.BalanceRechargeActivity;
import com.brametec.planner.ui.mine.wallet.activity.MyBankCardActivity;
import com.brametec.planner.ui.mine.wallet.activity.MyWalletActivity;
import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;
import com.brametec.planner.ui.mine.wallet.activity.SettingActivity;
import com.brametec.planner.ui.mine.wallet.activity.TradingRecordActivity;
import com.brametec.planner.ui.mine.wallet.activity.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest extends WalletTestBase {

    /**
     * Every test opens the wallet as a non-member.
     */
    private MyWalletActivity open() throws Exception {
        return start(MyWalletActivity.class, new Intent().putExtra("is_vip", "0"));
    }

    @Test
    public void walletShowsBalanceRecordsAndOptions() throws Exception {
        MyWalletActivity activity = open();
        // cents from the server: 12345 -> 123.45, call fee 250 -> 2.50
        assertEquals("123.45", activity.mBinding.textFirst.getText().toString());
        assertEquals("2.50", activity.mBinding.textSecond.getText().toString());
        // seven records, six previewed
        assertEquals(6, activity.recordAdapter.getItemCount());
        // the service check answered "0" (not opened): membership comes first
        assertEquals(6, activity.optionBeans.size());
        assertEquals("开通会员", activity.optionBeans.get(0).getLabel());

        // Option 0 is membership here only because the service check answered "0".
        activity.onOptionClick(0);
        assertEquals(OpenVipActivity.class.getName(), nextName(activity));
        activity.mBinding.textFourth.performClick();
        Intent intent = next(activity);
        assertEquals(BalanceRechargeActivity.class.getName(), intent.getComponent().getClassName());
        // The balance is passed on as a double, 123.45, for the recharge screen.
        assertEquals(123.45, intent.getDoubleExtra("wallet_balance", 0), 0.001);
        activity.mBinding.textFifth.performClick();
        assertEquals(TradingRecordActivity.class.getName(), nextName(activity));
        activity.rightText.performClick();
        assertEquals(SettingActivity.class.getName(), nextName(activity));
    }

    @Test
    public void withdrawNeedsABoundCardAndTheMinimumBalance() throws Exception {
        MyWalletActivity activity = open();
        // With the served balance 123.45 and a bound card, option 2 opens WithdrawActivity with
        // the served rate 0.006.
        activity.onOptionClick(2);
        Intent intent = next(activity);
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0.006, intent.getDoubleExtra("withdraw_rate", 0), 1e-9);

        // A balance just under 20 gets the minimum-balance toast instead of the withdraw screen;
        // the 20.0 in the toast is a formatted double.
        activity.balance = 19.99;
        activity.onOptionClick(2);
        assertEquals("满20.0元即可提现", ShadowToast.getTextOfLatestToast());

        // Even with the balance still 19.99, an unbound card sends the user to the card list, so
        // the card check comes before the balance check.
        activity.isBindingCard = "0";
        activity.onOptionClick(2);
        assertEquals(MyBankCardActivity.class.getName(), nextName(activity));
    }

    @Test
    public void aFailedLoadShowsTheNetworkError() throws Exception {
        HttpUtil.baseUrl = "http://127.0.0.1:1/"; // nothing listens there
        MyWalletActivity activity = open();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        // The balance text stays empty and no records are kept when the load fails.
        assertEquals("", activity.mBinding.textFirst.getText().toString());
        assertTrue(activity.tradingRecords.isEmpty());
    }
}
