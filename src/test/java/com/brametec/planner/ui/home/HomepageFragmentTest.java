/*
 * Before each test the home tab is loaded from an ApiServer seeded with home.json. HttpUtil is
 * pointed at that server, a token and a real-name flag are stored, MainActivity is launched, and
 * its first fragment is taken as the HomepageFragment. Tests then read the fragment's fields
 * directly and tap its entries through open, which clears the debounce and reports the activity
 * the tap started. The server is stopped after each test.
 */
package com.brametec.planner.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.entry.activity.LoginActivity;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.home.activity.AllArticleActivity;
import com.brametec.planner.ui.home.activity.CallCenterActivity;
import com.brametec.planner.ui.home.activity.PersonalStatisticsActivity;
import com.brametec.planner.ui.home.activity.ResourcesSwapActivity;
import com.brametec.planner.ui.home.activity.SharePostersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** The home tab: what it loads from the API stand-in and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class HomepageFragmentTest {
    private ApiServer server;
    private MainActivity main;
    private HomepageFragment home;

    @Before
    public void openHomeTab() throws Exception {
        server = ApiServer.start(0, Paths.get("src/test/resources/home/home.json"));
        // The URL is read from the running server and must be set before MainActivity starts,
        // because the first test asserts loaded data right after startup.
        HttpUtil.baseUrl = server.baseUrl();
        // The token decides the guest path. The last test clears it to reach the sign-in screen.
        SharedPrefsUtils.putString2("token", "t1");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
        main = (MainActivity) AppStart.startActivity("MainActivity");
        // This assumes the home fragment is the first fragment the manager holds.
        home = (HomepageFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loadsSlidesWarReportStatisticsAndArticles() {
        assertEquals(2, home.slideList.size());
        assertEquals(2, home.messageList.size());
        assertEquals("9", home.tvFollowNum.getText().toString());
        assertEquals("4", home.tvFollowNewly.getText().toString());
        // The adapter count is checked, not the bound views, so the test does not depend on
        // layout.
        assertEquals(2, home.homeArticleAdapter.getItemCount());
        // Only the parse message count is above zero.
        assertEquals(View.VISIBLE, home.personalMsgNum.getVisibility());
        assertEquals(View.VISIBLE, home.layoutTop.getVisibility());
    }

    @Test
    public void memberEntriesOpenTheirScreens() {
        // With the state loaded at setup, each member entry starts its own screen.
        assertEquals(AddClientActivity.class.getName(), open(home.viewBinding.tabLayout2));
        assertEquals(SharePostersActivity.class.getName(), open(home.viewBinding.tabLayout7));
        assertEquals(AllArticleActivity.class.getName(), open(home.viewBinding.tabLayout5));
        assertEquals(CallCenterActivity.class.getName(), open(home.viewBinding.tabLayout13));
        assertEquals(ResourcesSwapActivity.class.getName(), open(home.viewBinding.tabLayout9));
        assertEquals(PersonalStatisticsActivity.class.getName(), open(home.viewBinding.tabLayout15));
    }

    @Test
    public void entriesAskNonMembersToOpenVipAndGuestsToSignIn() {
        // The field is set directly, so the next tap sees a non-member without reloading anything.
        home.enterpriseVip = false;
        // null means no activity was started. The VIP dialog is shown instead.
        assertNull(open(home.viewBinding.tabLayout2));
        AlertDialog vipDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("开通", vipDialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        SharedPrefsUtils.putString2("token", "");
        // enterpriseVip is still false here, yet the sign-in screen opens, so the missing-token
        // check is applied before the membership check.
        assertEquals(LoginActivity.class.getName(), open(home.viewBinding.tabLayout2));
    }

    @Test
    public void theFunnelEntryOpensNothingWhileTheCompanyIsUnderReview() {
        // This first tap shows that entries open normally before the two preferences are changed.
        assertEquals(AddClientActivity.class.getName(), open(home.viewBinding.tabLayout2));
        SharedPrefsUtils.putString("is_leader", "0");
        SharedPrefsUtils.putString("company_status", "1");
        assertNull(open(home.viewBinding.tabLayout4));
    }

    /** Clicks the entry past the one-second debounce; answers the screen it started, if any. */
    private String open(View entry) {
        // Resetting the last click time to zero makes the time since the last click far larger
        // than the debounce, so every call's tap is handled.
        home.lastClickTime = 0;
        entry.performClick();
        // getNextStartedActivity takes the intent off the queue. Each call therefore sees only
        // what its own tap started, as long as a tap starts at most one screen.
        android.content.Intent started = shadowOf(main).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }
}
