/*
 * Gives IndexBar four items keyed A, A, B and C, so it shows three letters over 300 px. It then
 * sends touch events to check that the overlay text follows the letter under the finger, and that
 * the overlay hides when the finger lifts.
 */
package com.brametec.planner.widget.indexbar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.list.item.KeyedItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndexBarTest {

    @Test
    public void touchShowsTheLetterUnderTheFinger() {
        IndexBar indexBar = new IndexBar(RuntimeEnvironment.getApplication(), null);
        TextView overlay = new TextView(RuntimeEnvironment.getApplication());
        indexBar.setOverlayTextView(overlay);
        // setNeedRealIndex(true) is set before setDatas, so the bar should list only the letters
        // present in the items.
        indexBar.setNeedRealIndex(true);
        List<KeyedItem> items = new ArrayList<>();
        // The repeated A is one letter on the bar, which gives three entries.
        for (String letter : new String[]{"A", "A", "B", "C"}) {
            items.add(item(letter));
        }
        indexBar.setDatas(items);
        // Three letters, 100 px each.
        indexBar.layout(0, 0, 40, 300);

        // y 150 falls in the second 100 px slot, from 100 to 200, which is B.
        indexBar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 150));
        assertEquals("B", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // 299 is the last pixel of the third slot, so it must still map to C and not run past the
        // end.
        indexBar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 299));
        assertEquals("C", overlay.getText().toString());

        indexBar.onTouchEvent(touch(MotionEvent.ACTION_UP, 299));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    private static KeyedItem item(String letter) {
        // The anonymous subclass supplies the source text that the bar's letter comes from.
        KeyedItem item = new KeyedItem() {
            @Override
            public String getSourceText() {
                return letter;
            }
        };
        item.setName(letter);
        return item;
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x 20 is the middle of the 40 px wide bar.
        return MotionEvent.obtain(now, now, action, 20, y, 0);
    }
}
