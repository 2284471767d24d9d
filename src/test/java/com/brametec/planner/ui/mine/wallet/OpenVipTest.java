/*
 * Drives the VIP purchase screen under Robolectric against the test API server set up by
 * WalletTestBase, opening it with a 123.45 balance and a non-VIP flag. Each test starts the
 * activity through open() and acts on its views directly. Results are read from toasts, from the
 * shared PayDialogHelper instance and from the next started intent. The personal test walks the
 * agreement check, balance payment with a password and the success page. The retry test compares
 * the privilege list across a reload, and the enterprise test checks per-member pricing and the
 * alert shown in place of the pay dialog.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static com.brametec.planner.AppStart.settle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;
import com.brametec.planner.ui.mine.wallet.activity.PaySuccessActivity;

import org.junit.Test;

import api.callback.PayDialogHelper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenVipTest extends WalletTestBase {

    private OpenVipActivity open() throws Exception {
        // The balance goes in as a double and is_vip as the string "0"; the activity reads them in
        // those types.
        return start(OpenVipActivity.class, new Intent().putExtra("wallet_balance", 123.45).putExtra("is_vip", "0"));
    }

    @Test
    public void personalVipPaidFromTheBalanceOpensTheSuccessPage() throws Exception {
        OpenVipActivity activity = open();
        assertEquals(3, activity.rvRecharge.getAdapter().getItemCount());
        // the first level is selected: 990 cents, 13 common privileges less two
        assertEquals("9.90", activity.tvPaymentAmount.getText().toString());
        assertEquals("个人会员", activity.tvUserLevel.getText().toString());
        assertEquals(11, activity.privilegeAdapter.getItemCount());

        // With the agreement box still unticked, the button only shows the terms toast and goes no
        // further.
        activity.binding.button.performClick();
        assertEquals("请阅读并同意《星河兔充值服务条款》", ShadowToast.getTextOfLatestToast());

        activity.binding.checkBox.setChecked(true);
        activity.binding.button.performClick();
        // This is set before payWithBalance because that helper settles all pending work, so the
        // server must already answer paid when the order is checked.
        server.paid = true; // the test pays: the stand-in answers every purchase unpaid otherwise
        payWithBalance("123456");
        // next() returns the intent of the activity the screen tried to start, or null if none was
        // started.
        Intent intent = next(activity);
        assertEquals(PaySuccessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("139 0000 0001 星河兔会员开通", intent.getStringExtra("order_info"));
    }

    @Test
    public void aRetryShowsThePersonalPrivilegesOnce() throws Exception {
        OpenVipActivity activity = open();
        // This is a copy, because the activity could refill the same list object on retry, and a
        // list compared with itself always matches.
        List<Integer> personal = new ArrayList<>(activity.shownList);
        // the retry reloads the levels and selects the first one again
        activity.onRetry(activity.binding.contentLayout);
        // settle lets the reload's responses and view updates finish before the comparison.
        settle();
        // Equal lists show that the personal privileges were replaced, not appended a second time.
        assertEquals(personal, activity.shownList);
    }

    @Test
    @Config(qualifiers = "h3000dp") // room to lay out every row
    public void enterpriseIsPricedPerMemberAndNeedsTheCompanyLeader() throws Exception {
        OpenVipActivity activity = open();
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, which would
        // throw here; position 2 is the third level.
        activity.rvRecharge.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("企业会员", activity.tvUserLevel.getText().toString());
        assertEquals(16, activity.privilegeAdapter.getItemCount());
        // 8.00 a member, 10 members
        assertEquals("80.00", activity.tvPaymentAmount.getText().toString());
        activity.binding.seekBar.setProgress(23); // snaps to 20: 30 members
        // 30 members at 8.00 each give 240.00.
        assertEquals("240.00", activity.tvPaymentAmount.getText().toString());

        activity.binding.checkBox.setChecked(true);
        activity.binding.button.performClick();
        // not the company's leader: an alert instead of the pay dialog
        assertEquals(null, PayDialogHelper.getInstance().payPopup);
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }
}
