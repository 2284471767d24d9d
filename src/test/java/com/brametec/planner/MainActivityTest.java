/*
 * Starts MainActivity through AppStart.startActivity, which marks the guide as seen, and checks
 * that the bottom bar is shown with its first label selected. It then clicks the fourth label and
 * expects currentTab to become 3, since the index counts from zero, with that tab's icon selected.
 */
package com.brametec.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brametec.planner.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheBottomBarWithTheFirstTabSelected() throws Exception {
        MainActivity activity = (MainActivity) AppStart.startActivity("MainActivity");
        View bar = activity.binding.layoutBottom.getRoot();
        assertTrue(bar.isShown());
        assertEquals("首页", activity.binding.layoutBottom.labelOne.getText().toString());
        assertTrue(activity.binding.layoutBottom.labelOne.isSelected());

        activity.binding.layoutBottom.labelFour.performClick();
        assertEquals(3, activity.currentTab);
        assertTrue(activity.binding.layoutBottom.iconFour.isSelected());
    }
}
