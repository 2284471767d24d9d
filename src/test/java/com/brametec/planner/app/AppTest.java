/*
 * Tests the application singleton's static activity stack and its preference-backed getters under
 * Robolectric. The stack is shared by every test in the process, so it is cleared after each one.
 * The city and token tests write values through SharedPrefsUtils and check which stored value each
 * getter returns.
 */
package com.brametec.planner.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brametec.planner.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SharedPrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void clearStack() {
        // The stack is static and outlives each test; leftover entries would change the next
        // test's size and lookup results.
        App.activityStack.clear();
    }

    @Test
    public void activityStackMatchesExactClassAndFinishesFirstMatch() {
        App app = App.getInstance();
        // Only the plain Activity goes through create(). The two MainActivity instances are just
        // constructed, which is enough to push them on the stack and read isFinishing.
        Activity plain = Robolectric.buildActivity(Activity.class).create().get();
        Activity first = Robolectric.buildActivity(MainActivity.class).get();
        Activity second = Robolectric.buildActivity(MainActivity.class).get();
        // Cleared after building so the stack holds exactly the three activities added below, in
        // that order.
        App.activityStack.clear();
        app.addActivity(plain);
        app.addActivity(first);
        app.addActivity(second);

        assertTrue(app.hasActivity(MainActivity.class));
        // ListActivity extends Activity, yet the plain Activity on the stack does not match it, so
        // lookups compare exact classes.
        assertFalse(app.hasActivity(android.app.ListActivity.class));

        // With two MainActivity entries, only the first one pushed is finished and removed. The
        // stack goes from 3 to 2, leaving plain and second.
        app.finishActivity(MainActivity.class);
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        assertEquals(2, App.activityStack.size());

        app.clearActivities();
        assertTrue(second.isFinishing() && plain.isFinishing());
        assertTrue(App.activityStack.isEmpty());
    }

    @Test
    public void storedCityFallsBackFromCurrentToDefaultToLiteral() {
        App app = App.getInstance();
        // With nothing stored, each getter returns its own literal fallback; the current area id
        // falls back to an empty string.
        assertEquals("天津", app.getCurrentCity());
        assertEquals("209", app.getLocationAreaId());
        assertEquals("", app.getCurrentAreaId());

        // A stored default city serves as both current and location city until a current city is
        // stored, which then wins for the current city.
        SharedPrefsUtils.putString2("default_city", "北京");
        assertEquals("北京", app.getCurrentCity());
        assertEquals("北京", app.getLocationCity());
        SharedPrefsUtils.putString2("current_city", "上海");
        assertEquals("上海", app.getCurrentCity());
    }

    @Test
    public void loggedInOnlyWithStoredToken() {
        App app = App.getInstance();
        // Login depends only on a stored token being present.
        assertFalse(app.isLoggedIn());
        SharedPrefsUtils.putString2("token", "abc");
        assertTrue(app.isLoggedIn());
        assertEquals("abc", app.getToken());
    }
}
