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
        FlowLayout flowLayout = new FlowLayout(RuntimeEnvironment.getApplication());
        flowLayout.setPadding(10, 10, 10, 10);
        View[] children = new View[3];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(RuntimeEnvironment.getApplication());
            flowLayout.addView(children[i], new ViewGroup.MarginLayoutParams(100, 50));
        }

        // 280 px of content width hold two 100 px children, not three.
        flowLayout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flowLayout.layout(0, 0, 300, flowLayout.getMeasuredHeight());

        assertEquals(2, flowLayout.rows.size());
        assertEquals(10 + 50 + 50 + 10, flowLayout.getMeasuredHeight());
        assertEquals(110, children[1].getLeft());
        assertEquals(10, children[2].getLeft());
        assertEquals(60, children[2].getTop());
    }
}
