/*
 * Checks the load-state layouts that MainActivity inherits. The load service's current callback
 * names the state layout drawn over the content, and the content is hidden while one is shown.
 * Success leaves no callback and shows the content again.
 */
package com.brametec.planner.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brametec.planner.AppStart;
import com.brametec.planner.callback.EmptyCallback;
import com.brametec.planner.callback.ErrorCallback;
import com.brametec.planner.callback.LoadingCallback;
import com.brametec.planner.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void stateViewsCoverTheContentUntilSuccess() throws Exception {
        // Started by name through AppStart. Its binding root is the content view the state layouts
        // cover.
        MainActivity activity = (MainActivity) AppStart.startActivity("MainActivity");
        View content = activity.binding.getRoot();

        activity.showEmptyView();
        assertEquals(EmptyCallback.class, activity.loadService.getCurrentCallback());
        // isShown is false while the empty layout covers the content.
        assertFalse(content.isShown());

        activity.showErrorView();
        assertEquals(ErrorCallback.class, activity.loadService.getCurrentCallback());

        // Retry from a state layout shows loading again.
        activity.onRetry(content);
        assertEquals(LoadingCallback.class, activity.loadService.getCurrentCallback());

        activity.showSuccessView();
        // Success is reported as no current callback, not as a callback class of its own.
        assertNull(activity.loadService.getCurrentCallback());
        assertTrue(content.isShown());
    }
}
