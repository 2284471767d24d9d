/*
 * Loads the trading records from the test server and binds rows by hand through the adapter. It
 * checks the title, the signed amount and the payment fields of the first two records.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brametec.planner.ui.mine.wallet.activity.TradingRecordActivity;
import com.brametec.planner.ui.mine.wallet.adapter.TradingRecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradingRecordTest extends WalletTestBase {

    @Test
    public void recordsShowTheirTitleSignedAmountAndPayment() throws Exception {
        TradingRecordActivity activity = start(TradingRecordActivity.class, new Intent());
        assertEquals(7, activity.transList.size());
        // The holder is created directly with view type 0, so no layout pass is needed.
        TradingRecordAdapter.RecordViewHolder row = activity.adapter.onCreateViewHolder(activity.recyclerView, 0);
        activity.adapter.onBindViewHolder(row, 0);
        assertEquals("话费充值", row.title.getText().toString());
        assertEquals("- 19.90", row.amount.getText().toString());
        assertEquals("支付方式：余额", row.payType.getText().toString());
        // The same holder is rebound, as recycling would do, so every checked field must be set on
        // each bind.
        activity.adapter.onBindViewHolder(row, 1);
        assertEquals("+ 50.00", row.amount.getText().toString());
        assertEquals("-支付宝", row.summary.getText().toString());
    }
}
