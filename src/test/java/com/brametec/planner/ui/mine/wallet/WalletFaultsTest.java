/*
 * Opens the wallet screen, finds the withdraw tile by its label rather than by a fixed position,
 * taps it, and checks that the withdrawal screen opens with the balance passed on.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brametec.planner.ui.mine.adapter.WalletOptionAdapter;
import com.brametec.planner.ui.mine.wallet.activity.MyWalletActivity;
import com.brametec.planner.ui.mine.wallet.activity.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet's withdraw tile. */
@RunWith(RobolectricTestRunner.class)
public class WalletFaultsTest extends WalletTestBase {

    @Test
    public void withdrawTileOpensTheWithdrawal() throws Exception {
        MyWalletActivity wallet = start(MyWalletActivity.class, new Intent().putExtra("is_vip", "0"));
        // measure and layout make the RecyclerView create its holders; without them
        // findViewHolderForAdapterPosition returns null.
        wallet.optionList.measure(0, 0);
        wallet.optionList.layout(0, 0, 1080, 1920);
        int position = 0;
        // The search has no bound, so if no tile carries the label it ends with an
        // IndexOutOfBoundsException.
        while (!"余额提现".equals(wallet.optionBeans.get(position).getLabel())) {
            position++;
        }
        WalletOptionAdapter.MyViewHolder tile = (WalletOptionAdapter.MyViewHolder) wallet.optionList.findViewHolderForAdapterPosition(position);
        assertEquals("余额提现", tile.getLabelView().getText().toString());
        tile.itemView.performClick();
        Intent intent = next(wallet);
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        // The wallet was started without a balance extra, so 123.45 must come from the server's
        // answer.
        assertEquals(123.45, intent.getDoubleExtra("wallet_balance", 0), 0.001);
    }
}
