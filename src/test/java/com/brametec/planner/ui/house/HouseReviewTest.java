/*
 * Checks under Robolectric that the video screen reached from a house detail highlights the tab
 * the user picks. The detail for house 7 is started, its video entry tapped and the intent it
 * queued started, then the second tab is selected and the text colours of both tabs are compared.
 */
package com.brametec.planner.ui.house;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.house.activity.HouseDetailActivity2;
import com.brametec.planner.ui.house.activity.ProjectVideosActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project video library opened from a house's detail. */
@RunWith(RobolectricTestRunner.class)
public class HouseReviewTest extends HouseTestBase {

    @Test
    public void theTappedVideoTabIsTheOneHighlighted() throws Exception {
        HouseDetailActivity2 detail = start(HouseDetailActivity2.class, new Intent().putExtra("house_id", "7"));
        detail.findViewById(R.id.cl_video).performClick();
        ProjectVideosActivity videos = start(ProjectVideosActivity.class, next(detail));
        TabLayout tabs = find(videos.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(1).select();
        AppStart.settle();
        assertEquals(Color.WHITE, ((TextView) tabs.getTabAt(1).getCustomView()).getCurrentTextColor());
        // 0x80000000 is an ARGB colour with alpha 128 of 255 over black, so the unselected first
        // tab must be half-transparent black while the picked tab is white.
        assertEquals(0x80000000, ((TextView) tabs.getTabAt(0).getCustomView()).getCurrentTextColor());
    }
}
