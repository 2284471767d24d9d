/*
 * Starts MainActivity the way the app does, switches to tab 3, and taps the wallet option of
 * whichever MineFragment is attached, then checks that MyWalletActivity is the next screen
 * started.
 */
package com.brametec.planner.ui.mine.wallet;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.mine.MineFragment;
import com.brametec.planner.ui.mine.wallet.activity.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FromStartTest extends WalletTestBase {

    @Test
    public void theMineTabOpensTheWallet() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity(MainActivity.class.getName());
        // Tab index 3 is the mine tab; settle lets its fragment load before the tap.
        main.selectTab(3);
        AppStart.settle();
        // Only a MineFragment is tapped; if none is attached nothing starts and the assertion
        // below fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                // the wallet answers is_set_sec_password "1": a payment code is set
                ((MineFragment) fragment).binding.optionLayout10.performClick();
            }
        }
        assertEquals(MyWalletActivity.class.getName(), nextName(main));
    }
}
