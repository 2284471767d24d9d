/*
 * Reaches the wallet as a user would, from MainActivity's fourth tab through the mine fragment. It
 * then runs jobs whose results the test server keeps across screens. One unbinds a bank card and
 * reopens the list to find one card fewer. The other buys VIP from the balance without marking the
 * server paid, and expects an unpaid toast and no next page.
 */
package com.brametec.planner.ui.mine.wallet;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.mine.MineFragment;
import com.brametec.planner.ui.mine.wallet.activity.MyBankCardActivity;
import com.brametec.planner.ui.mine.wallet.activity.MyBankCardManageActivity;
import com.brametec.planner.ui.mine.wallet.activity.MyWalletActivity;
import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;
import com.brametec.planner.ui.mine.wallet.activity.PaymentCodeVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Wallet jobs from MainActivity, whose results the API stand-in keeps or refuses. */
@RunWith(RobolectricTestRunner.class)
public class WalletStandInJobsTest extends WalletTestBase {

    private MyWalletActivity openWallet() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity(MainActivity.class.getName());
        // Index 3 is the fourth tab, and settle lets its fragment attach before the fragments are
        // searched.
        main.selectTab(3);
        AppStart.settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only MineFragment takes the click; any other fragment is skipped.
            if (fragment instanceof MineFragment) ((MineFragment) fragment).binding.optionLayout10.performClick();
        }
        // The wallet starts from the intent MainActivity sent, so it gets the same extras the app
        // passes.
        return start(MyWalletActivity.class, next(main));
    }

    @Test
    public void unbindingACardLeavesOneCardFewerOnReopening() throws Exception {
        MyWalletActivity wallet = openWallet();
        // Option index 5 opens the bank card list.
        wallet.onOptionClick(5);
        MyBankCardActivity cards = start(MyBankCardActivity.class, next(wallet));
        assertEquals(2, cards.cardList.size());
        // a tap on the first card opens its page
        cards.recyclerView.measure(0, 0);
        cards.recyclerView.layout(0, 0, 1080, 1920);
        View row = cards.recyclerView.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A real down and up pair goes through the RecyclerView's touch handling instead of
        // performClick. Half the first row's bottom lands inside that row, which starts at 0.
        cards.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, row.getBottom() / 2f, 0));
        cards.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, row.getBottom() / 2f, 0));
        MyBankCardManageActivity manage = start(MyBankCardManageActivity.class, next(cards));

        manage.binding.textView.performClick();
        Intent intent = next(manage);
        PaymentCodeVerifyActivity verify = start(PaymentCodeVerifyActivity.class, intent);
        verify.passwordInput.setText("123456");
        AppStart.settle();
        // Robolectric does not deliver activity results by itself, so the verify screen's result
        // code is handed back to the manage screen here. The settle that follows runs the unbind
        // request.
        shadowOf(manage).receiveResult(intent, shadowOf(verify).getResultCode(), new Intent());
        AppStart.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());

        wallet.onOptionClick(5);
        // The reopened list is loaded from the server again, so one card fewer shows the server
        // kept the unbind.
        MyBankCardActivity reopened = start(MyBankCardActivity.class, next(wallet));
        assertEquals(1, reopened.cardList.size());
        assertEquals("22", reopened.cardList.get(0).getId());
    }

    @Test
    public void vipPaidFromTheBalanceIsAnsweredUnpaid() throws Exception {
        MyWalletActivity wallet = openWallet();
        wallet.onOptionClick(0);
        OpenVipActivity vip = start(OpenVipActivity.class, next(wallet));
        vip.binding.checkBox.setChecked(true);
        vip.binding.button.performClick();
        // server.paid stays false in this test, so the order is answered unpaid.
        payWithBalance("123456");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未支付"));
        assertEquals(null, next(vip));
    }
}
