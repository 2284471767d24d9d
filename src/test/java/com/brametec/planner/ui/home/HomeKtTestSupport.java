/*
 * Base for the home-kotlin screen tests. Before each test it starts an ApiServer on the
 * home-kotlin fixture and points HttpUtil at it, and it stops the server afterwards. Its static
 * helpers find fragments, accept the latest dialog or picker, and read the latest toast or result
 * Intent. Each helper acts on whatever the previous step left showing.
 */
package com.brametec.planner.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import apiserver.ApiServer;

/** Base of the home-kotlin screen tests: the API stand-in serving home-kotlin/data.json. */
public abstract class HomeKtTestSupport {
    /**
     * Protected, so a subclass can stop and replace it, as HomeKtRulesTest does.
     */
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, Paths.get("src/test/resources/home-kotlin/data.json"));
        HttpUtil.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Looks at each attached fragment and then its direct children, returning the first instance
     * of cls. Deeper fragments are not searched, and finding none throws AssertionError naming the
     * class.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) return cls.cast(c);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Presses the positive button of the dialog shown last, then lets the requests answer. */
    static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
    }

    /** Confirms the option picker shown last (its wheels at their current places). */
    static void pick() throws Exception {
        // Finds a view with the text 确定 in the dialog's view tree and clicks it; if no view takes
        // the click, nothing happens and the test goes on.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppStart.settle();
    }

    private static boolean click(android.view.View v, String text) {
        // Only a TextView whose text equals the given text exactly is clicked. performClick
        // returns false when the view has no click listener, and the search then goes on to later
        // views.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Children are searched depth first, in order, stopping at the first click that was
            // handled.
            for (int i = 0; i < g.getChildCount(); i++) {
                if (click(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static Intent intent() {
        return new Intent();
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static Intent result(Activity a) {
        // The Intent the activity passed to setResult, or null if it set none.
        return shadowOf(a).getResultIntent();
    }
}
