/*
 * Opens the balance recharge screen and checks that its toolbar help icon is visible, has an
 * image, and opens the HTML page with the expected tag.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.mine.wallet.activity.BalanceRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the wallet screens show a user, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest extends WalletTestBase {

    @Test
    public void balanceRechargeShowsItsHelpIconWhichOpensTheQuestions() throws Exception {
        BalanceRechargeActivity activity = start(BalanceRechargeActivity.class,
                new Intent().putExtra("wallet_balance", 123.45));
        View help = activity.binding.toolbar.secondIcon;
        assertEquals(View.VISIBLE, help.getVisibility());
        // A non-null drawable shows that an image was set, not only that the view is visible.
        assertNotNull(activity.binding.toolbar.secondIcon.getDrawable());

        help.performClick();
        Intent intent = next(activity);
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        // The tag is checked as the exact value the help icon sends.
        assertEquals(9, intent.getIntExtra("html_tag", 0));
    }
}
