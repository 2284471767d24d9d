/*
 * Robolectric tests that start a screen, lay its window out at a fixed 1080 x 1920 size, tap a
 * visible view inside a RecyclerView row, and then check that views in that row now have a nonzero
 * height or width. The helpers all search the view tree depth first. find returns the first match
 * in preorder, shown narrows that to an id on a visible view, findTabs skips the TabLayout with id
 * tabLayout, and row climbs from a view to its list item. Each test idles the looper and lays out
 * again before it searches, because visibility and sizes are only set after layout.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.home.activity.AiRobotsActivity;
import com.brametec.planner.ui.home.activity.VerbalTrickDetailActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rows that open a part a tap shows: it is laid out with a size the user can tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeShownRowsTest extends HomeKtTestSupport {

    /** Lays the window out as a 1080 x 1920 screen does, then lets what that asks for run. */
    private static void layOut(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The measure, layout and settle cycle runs twice, so that views changed by the first
        // settle are also measured and placed before sizes are read.
        for (int i = 0; i < 2; i++) {
            // EXACTLY forces the root to exactly 1080 by 1920 whatever its content asks for, so
            // the sizes the test reads do not depend on a real screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            AppStart.settle();
        }
    }

    @Test
    public void aHistoryTaskShowsItsOptionsOnMore() throws Exception {
        AiRobotsActivity activity = start(AiRobotsActivity.class, intent().putExtra("select_tab_position", 1));
        // Advancing the main looper clock by two seconds runs the delayed posts due in that
        // window, so the page has finished loading before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layOut(activity);
        // getTabAt returns null when the bar has fewer than two tabs, which would fail the test
        // here rather than at the assertion.
        findTabs(activity.getWindow().getDecorView()).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layOut(activity);
        // shown skips hidden copies of the id, so the tap goes to the first visible one in
        // preorder.
        View more = shown(activity.getWindow().getDecorView(), R.id.textView4_0985);
        more.performClick();
        layOut(activity);
        // The row is taken after the click and layout, so the assertion reads sizes from the
        // expanded state.
        View row = row(more);
        View options = row.findViewById(R.id.constraintLayout_0182);
        assertTrue(options.getHeight() > 0 && row.findViewById(R.id.textView7_0a23).getWidth() > 0);
    }

    @Test
    public void aMainNodeShowsItsDetailOnTap() throws Exception {
        VerbalTrickDetailActivity activity = start(VerbalTrickDetailActivity.class, intent().putExtra("scene_id", "5")
                .putExtra("scene_name", "楼盘推荐").putExtra("is_tpl", "0").putExtra("can_sale", "1"));
        layOut(activity);
        // The tap goes to the whole row found from the visible tvRight, not to tvRight itself.
        View row = row(shown(activity.getWindow().getDecorView(), R.id.tvRight));
        row.performClick();
        layOut(activity);
        assertTrue(row.findViewById(R.id.clCustomRight).getHeight() > 0 && row.findViewById(R.id.btnExt).getWidth() > 0);
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The loop stops at the ancestor whose parent is the RecyclerView, which is the item view.
        // The view must therefore sit inside a RecyclerView.
        return v;
    }

    /** The tab bar of the task-set page (the second TabLayout on screen). */
    private static TabLayout findTabs(View root) {
        // If no view has this id, bottom is null and any visible TabLayout can match.
        View bottom = root.findViewById(R.id.tabLayout);
        return (TabLayout) find(root, v -> v instanceof TabLayout && v != bottom && v.isShown());
    }

    /** The first view on screen with the id. */
    private static View shown(View root, int id) {
        return find(root, v -> v.getId() == id && v.isShown());
    }

    private static View find(View v, java.util.function.Predicate<View> p) {
        // Each node is tested before its children, so a matching ancestor wins over matching
        // descendants.
        if (p.test(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), p);
                if (r != null) return r;
            }
        }
        return null;
    }
}
