/*
 * Checks home-kotlin adapters and one screen on their own. It covers CrmFilterAdapter's multiple
 * and default selection, TaskAdapter's progress and date text, and DataCenterActivity when no
 * server answers. Adapters are driven without a RecyclerView: a holder is created and bound under
 * a bare FrameLayout, so clicks reach the adapter's own listeners.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.brametec.planner.ui.home.activity.DataCenterActivity;
import com.brametec.planner.ui.home.adapter.CrmFilterAdapter;
import com.brametec.planner.ui.home.adapter.TaskAdapter;
import com.brametec.planner.ui.home.bean.Level;
import com.brametec.planner.ui.home.bean.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Rules the home-kotlin screens rest on: filter selection, task progress, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class HomeKtRulesTest extends HomeKtTestSupport {

    /**
     * Creates a holder of view type 0 under a FrameLayout and binds it to position; the view is
     * never attached, which is enough for performClick and text reads.
     */
    private static View row(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void crmFilterSelection() {
        CrmFilterAdapter levels = new CrmFilterAdapter(Arrays.asList(new Level("1", "A级"), new Level("2", "B级"),
                new Level("3", "C级")), 0);
        levels.setMode(CrmFilterAdapter.Mode.MULTIPLE);
        // Positions 0 and 2 map to ids 1 and 3; ids and texts are joined with commas in list
        // order.
        levels.selectPositions(0, 2);
        assertEquals("1,3", levels.getSelectedIds());
        assertEquals("A级,C级", levels.getSelectedTexts());
        // a tap toggles one row in multiple mode, and an unconfirmed pick can be rolled back
        row(levels, 1).performClick();
        // The tap adds row 1 instead of replacing the selection, so the ids read 1,2,3 in list
        // order.
        assertEquals("1,2,3", levels.getSelectedIds());
        // restoreSelection takes the same comma list that getSelectedIds returns.
        levels.restoreSelection("1,3");
        assertEquals("1,3", levels.getSelectedIds());

        // A one-element array lets the lambda record the last checked flag, since a captured local
        // must be effectively final.
        boolean[] reported = new boolean[1];
        CrmFilterAdapter single = new CrmFilterAdapter(Arrays.asList(new Level("1", "A级"), new Level("2", "B级")), 0)
                .setOnItemClickListener((position, checked) -> {
                    reported[0] = checked;
                    // The listener is a Kotlin function type returning Unit, so the Java lambda
                    // must return Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                });
        // No mode is set here, and in this default mode a second tap on the same row clears it and
        // reports false.
        View first = row(single, 0);
        first.performClick();
        assertTrue(reported[0]);
        assertEquals("1", single.getSelectedIds());
        first.performClick();
        assertFalse(reported[0]);
        assertEquals("", single.getSelectedIds());
    }

    @Test
    public void taskProgressCountsTheCalledNumbers() {
        // Of the twelve strings, the eighth, 120, is the total and the ninth, 30, is the called
        // count, as the progress text shows.
        Task task = new Task("31", "春季回访", "5", "楼盘推荐", "2", "2", "已暂停", "120", "30", "25%", "2024-03-01", "2");
        TaskAdapter adapter = new TaskAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(task));
        TaskAdapter.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        // Progress is called/total, here 30/120.
        assertEquals("30/120", holder.getProgressTextView().getText().toString());
        // The creation text is a fixed prefix placed before the eleventh argument.
        assertEquals("创建于2024-03-01", holder.getCreateTimeView().getText().toString());
    }

    @Test
    public void dataCenterToastsWhenTheServerIsDown() throws Exception {
        // The base class's server is stopped first, so the screen's request fails and it shows the
        // internet_error string.
        server.stop();
        DataCenterActivity activity = start(DataCenterActivity.class, intent().putExtra("task_id", "31"));
        assertEquals(activity.getString(com.brametec.planner.R.string.internet_error), toast());
        // A new server is started so that stopServer after the test has a running one to stop;
        // HttpUtil.baseUrl is left alone since no request follows.
        server = apiserver.ApiServer.start(0, java.nio.file.Paths.get("src/test/resources/home-kotlin/data.json"));
    }
}
