/*
 * Drives the task creation screen and a task's call-record screen under Robolectric, reaching
 * their views through each activity's private binding field and the helpers of the test base. The
 * creation test uses a click on the title text as the submit action. Each submit with missing
 * input must raise the next validation toast in turn: name first, then line. After both pickers
 * are confirmed, the task is read back from the API service, which ties the screen's submit to the
 * served data. The record test opens one task's records and checks that the status and date
 * filters change what is shown without closing the screen.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityRecordBinding;
import com.brametec.planner.databinding.ActivityTaskCreateBinding;
import com.brametec.planner.ui.home.activity.RecordActivity;
import com.brametec.planner.ui.home.activity.TaskCreateActivity;
import com.brametec.planner.ui.home.bean.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Task creation and the call records of a task. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest extends HomeKtTestSupport {

    @Test
    public void createTaskChecksItsInputAndSavesTheTask() throws Exception {
        TaskCreateActivity activity = start(TaskCreateActivity.class, intent());
        ActivityTaskCreateBinding b = field(activity, "binding");
        assertEquals("话术及任务创建", b.toolbar.subtitleView.getText().toString());
        // The remark text is already filled with a default time before any input is given.
        assertEquals("09:00", b.remarkText.getText().toString());

        b.titleText.performClick();
        assertEquals("请输入任务名称", toast());
        b.taskNameInput.setText("周末带看");
        // With a name given, the same submit now fails on the missing line, so the name is checked
        // before the line.
        b.titleText.performClick();
        assertEquals("请选择线路", toast());

        b.bodyLayout.performClick();
        // The scene picker is confirmed without moving it, so its preset option is the one shown
        // as the priority text.
        pick();
        assertEquals("楼盘推荐", b.priorityText.getText().toString());
        b.footerLayout.performClick();
        pick();
        assertEquals("线路二", b.ownerText.getText().toString());
        b.titleText.performClick();
        // The save is a network call; settling lets its reply arrive before the test checks that
        // the screen is finishing.
        com.brametec.planner.AppStart.settle();
        assertTrue(activity.isFinishing());

        List<Task> tasks = HttpUtil.getInstance().getApiService().taskList("", 0, 1, 10).blockingFirst().getData().getTask_list();
        // The new task is expected at the end of the first page of ten. Its line id 2 and scene id
        // 5 come from the two picks above.
        Task saved = tasks.get(tasks.size() - 1);
        assertEquals("周末带看", saved.getTask_name());
        assertEquals("2", saved.getLine_id());
        assertEquals("5", saved.getScene_id());
    }

    @Test
    public void recordsListTheCallsAndFilterByStatus() throws Exception {
        RecordActivity activity = start(RecordActivity.class, intent().putExtra("task_id", "31").putExtra("scene_id", "5"));
        ActivityRecordBinding b = field(activity, "binding");
        RecyclerView list = b.include2.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());

        b.cl1.performClick();
        pick();
        assertEquals("全部", b.tv2.getText().toString());
        // the date filter's row holds its own confirm, apart from the status label
        b.cl4.performClick();
        assertEquals(View.VISIBLE, b.ll.getVisibility());
        // The confirm text sits inside the date panel itself, so clicking it closes the panel and
        // leaves the picked status label as it was.
        assertSame(b.ll, b.tv1.getParent());
        b.tv1.performClick();
        assertEquals(View.GONE, b.ll.getVisibility());
        assertEquals("全部", b.tv2.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
