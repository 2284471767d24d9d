/*
 * Follows where the app sends the user from a first start and from push notices. notice() builds
 * the JMessageExtra JSON handed to OpenClickActivity, varying the type and keeping id 5. Each test
 * then reads the next started activity with AppStart.nextStarted and checks its class and extras.
 * A signed-in state is set up by storing a token in SharedPrefsUtils before the screen starts.
 * Without a token, a notice is routed to LoginActivity carrying the notice's target.
 * MyJPushMessageReceiver is exercised both through onNotifyMessageOpened and through jumpTo with
 * no message.
 */
package com.brametec.planner.ui.entry;

import static com.brametec.planner.AppStart.nextStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.brametec.planner.app.App;
import com.brametec.planner.R;
import com.brametec.planner.receiver.MyJPushMessageReceiver;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.entry.activity.GuidePageActivity;
import com.brametec.planner.ui.entry.activity.LoginActivity;
import com.brametec.planner.ui.entry.activity.OpenClickActivity;
import com.brametec.planner.ui.entry.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SharedPrefsUtils;

/** The guide pages, and push notices opening their target. */
@RunWith(RobolectricTestRunner.class)
public class EntryRoutesTest {

    /**
     * Only the type changes between calls. n_extras carries id 5, title T and url u, so each
     * routed target can be checked against the id 5.
     */
    static Intent notice(int type) {
        return new Intent().putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"n_title\":\"t\",\"n_content\":\"c\","
                + "\"rom_type\":0,\"n_extras\":{\"type\":" + type + ",\"id\":5,\"title\":\"T\",\"url\":\"u\"}}");
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensMain() throws Exception {
        // With a token stored, the first MainActivity goes to GuidePageActivity and finishes
        // instead of going to login.
        SharedPrefsUtils.putString("token", "t-1");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        assertEquals(GuidePageActivity.class.getName(), nextStarted().getComponent().getClassName());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The guide has three pages. The iv view on the last one, index 2, opens MainActivity and
        // closes the guide.
        assertEquals(3, guide.viewPager.getAdapter().getCount());
        guide.pageViews.get(2).findViewById(R.id.iv).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // later starts go straight to the tabs
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This second start relies on the first start and the guide having run earlier in the same
        // test. This time MainActivity stays open on tab 0.
        assertFalse(second.isFinishing());
        assertEquals(0, second.currentTab);
    }

    @Test
    public void signedOutNoticeGoesToLoginWithItsTarget() {
        // No token is stored here, so the type 1 notice goes to LoginActivity.
        OpenClickActivity open = Robolectric.buildActivity(OpenClickActivity.class, notice(1)).setup().get();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The target travels with the login Intent: enter_type holds the notice type and
        // message_bean holds its id 5. SignInTest shows login opening that target after sign-in.
        assertEquals(1, next.getIntExtra("enter_type", 0));
        assertEquals(5, ((MessageBean) next.getParcelableExtra("message_bean")).getId());
        assertTrue(open.isFinishing());
    }

    @Test
    public void signedInNoticeOpensItsTarget() {
        // App.activityStack is emptied before the notice is opened, and the HouseDetailActivity
        // that starts carries back_homepage set to true.
        App.activityStack.clear();
        SharedPrefsUtils.putString("token", "t-1");
        Robolectric.buildActivity(OpenClickActivity.class, notice(1)).setup();
        Intent next = nextStarted();
        assertEquals("com.brametec.planner.ui.house.activity.HouseDetailActivity", next.getComponent().getClassName());
        // The numeric id 5 from the JSON arrives as the string extra "5".
        assertEquals("5", next.getStringExtra("house_id"));
        assertTrue(next.getBooleanExtra("back_homepage", false));

        // types 4 and 5 only post an event
        Robolectric.buildActivity(OpenClickActivity.class, notice(4)).setup();
        // A null next Intent shows that nothing was started for type 4.
        assertNull(nextStarted());
    }

    @Test
    public void openedJPushNoticeOpensItsPage() {
        SharedPrefsUtils.putString("token", "t-1");
        NotificationMessage message = new NotificationMessage();
        // Here the extras JSON is set directly on the NotificationMessage. Type 3 routes to
        // HtmlActivity, with url and title copied into html_url and html_title.
        message.notificationExtras = "{\"type\":3,\"id\":7,\"title\":\"活动\",\"url\":\"https://h5.example/a\"}";
        new MyJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent next = nextStarted();
        assertEquals("com.brametec.planner.ui.home.activity.HtmlActivity", next.getComponent().getClassName());
        assertEquals("https://h5.example/a", next.getStringExtra("html_url"));
        assertEquals("活动", next.getStringExtra("html_title"));
    }

    @Test
    public void teamNoticeOpensTheMembersAsLeader() {
        SharedPrefsUtils.putString("token", "t-1");
        // A type 7 notice opens TeamMemberActivity with is_leader set.
        Robolectric.buildActivity(OpenClickActivity.class, notice(7)).setup();
        Intent next = nextStarted();
        assertEquals("com.brametec.planner.ui.mine.activity.TeamMemberActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_leader", false));
    }

    @Test
    public void noticeWithoutTargetBringsTheAppToFront() {
        // With a null target the receiver brings up MainActivity as a launcher Intent.
        MyJPushMessageReceiver.Companion.jumpTo(RuntimeEnvironment.getApplication(), null);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context
        // rather than from an activity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
