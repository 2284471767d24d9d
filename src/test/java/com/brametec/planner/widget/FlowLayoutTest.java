/*
 * Lays out FlowLayout with 100 x 50 children inside 10 px padding. It checks that a child which
 * would pass the content width starts a new row, and checks the resulting height and positions. It
 * also checks that right alignment reverses a row so the row ends at the right padding, and that a
 * second layout without a new measure keeps that order.
 */
package com.brametec.planner.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

    @Test
    public void childThatWouldPassTheContentWidthStartsANewRow() {
        View[] children = new View[3];
        FlowLayout flowLayout = flowLayoutWith(children);

        // 280 px of content width hold two 100 px children, not three.
        flowLayout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // layout must follow measure, since the positions checked below are only set during
        // layout.
        flowLayout.layout(0, 0, 300, flowLayout.getMeasuredHeight());

        assertEquals(2, flowLayout.rows.size());
        // 10 top padding, two 50 px rows and 10 bottom padding give 120.
        assertEquals(10 + 50 + 50 + 10, flowLayout.getMeasuredHeight());
        // The second child starts after the 10 px padding and the 100 px first child.
        assertEquals(110, children[1].getLeft());
        assertEquals(10, children[2].getLeft());
        // The third child opens the second row at 10 + 50.
        assertEquals(60, children[2].getTop());
    }

    @Test
    public void rightAlignedRowEndsAtTheRightPaddingAndKeepsItsOrderOnRelayout() {
        View[] children = new View[2];
        FlowLayout flowLayout = flowLayoutWith(children);
        // Alignment value 1 selects the right-aligned mode checked below.
        flowLayout.alignment = 1;

        flowLayout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flowLayout.layout(0, 0, 300, flowLayout.getMeasuredHeight());
        // A second layout without a new measure, after the view moves down.
        flowLayout.layout(0, 20, 300, 20 + flowLayout.getMeasuredHeight());

        // The reversed row runs from 90 to the right padding at 290.
        assertEquals(90, children[1].getLeft());
        // The first child ends at 290, the right padding, so its left is 290 − 100.
        assertEquals(190, children[0].getLeft());
    }

    /** A FlowLayout with padding 10 holding the given number of new 100 x 50 children. */
    private static FlowLayout flowLayoutWith(View[] children) {
        FlowLayout flowLayout = new FlowLayout(RuntimeEnvironment.getApplication());
        flowLayout.setPadding(10, 10, 10, 10);
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(RuntimeEnvironment.getApplication());
            // MarginLayoutParams with no margins set, so only the sizes and the padding decide the
            // positions.
            flowLayout.addView(children[i], new ViewGroup.MarginLayoutParams(100, 50));
        }
        return flowLayout;
    }
}
