/*
 * Drives the AI robots activity through its four tabs against the home-kotlin fixture that the
 * base class serves. Each test reads a tab's fragment through its private binding or fields. Every
 * test goes through openTab, which starts the activity, selects a tab, drains the main looper,
 * waits for requests and then checks that the pager really moved. The assertions compare view text
 * with the values the fixture returns. Fragments are found with the base class's search, so a
 * tab's fragment must already be attached when it is looked up.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.databinding.FragmentCrmBinding;
import com.brametec.planner.databinding.FragmentCurrentTaskBinding;
import com.brametec.planner.databinding.FragmentTaskSetBinding;
import com.brametec.planner.databinding.FragmentWorkbenchBinding;
import com.brametec.planner.ui.home.activity.AiRobotsActivity;
import com.brametec.planner.ui.home.fragment.CrmFragment;
import com.brametec.planner.ui.home.fragment.CrmListFragment;
import com.brametec.planner.ui.home.fragment.CurrentTaskFragment;
import com.brametec.planner.ui.home.fragment.HistoryTaskFragment;
import com.brametec.planner.ui.home.fragment.TaskSetFragment;
import com.brametec.planner.ui.home.fragment.VerbalTrickManageFragment;
import com.brametec.planner.ui.home.fragment.WorkbenchFragment;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI robot screen and its four tabs: workbench, task set, verbal trick management, CRM. */
@RunWith(RobolectricTestRunner.class)
public class AiRobotsTest extends HomeKtTestSupport {

    /** Opens the screen and taps a tab, as the user does. */
    private AiRobotsActivity openTab(int tab) throws Exception {
        // The activity starts with the base class's empty intent; its data comes from the server
        // that startServer set up.
        AiRobotsActivity activity = start(AiRobotsActivity.class, intent());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // getTabAt returns null for an index past the last tab, so tab must be 0 to 3 here.
        tabs.getTabAt(tab).select();
        // the pager scrolls to the tab in animation frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.settle();
        // Checks that the tap reached the pager, so a failure names the pager rather than a later
        // fragment lookup or text comparison.
        assertEquals(tab, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        return activity;
    }

    @Test
    public void workbenchShowsTheFirstTaskStatistics() throws Exception {
        // The binding is read by reflection from the fragment's private field named binding, so
        // renaming that field breaks this test.
        FragmentWorkbenchBinding b = field(fragment(openTab(0), WorkbenchFragment.class), "binding");
        // The expected texts are the fixture's values for its first task, shown as returned, with
        // the percentage keeping its sign.
        assertEquals("春季回访", b.textView7.getText().toString());
        assertEquals("30", b.textView1.getText().toString());
        assertEquals("40%", b.textView3.getText().toString());
        // the call-level tab: one row per level, zero counts included
        assertEquals("A级", b.textView8.getText().toString());
        assertEquals("5", b.textView16.getText().toString());
    }

    @Test
    public void taskSetShowsTheCurrentTaskAndStartsIt() throws Exception {
        AiRobotsActivity activity = openTab(1);
        // Both the current-task fragment and the task-set fragment are found after opening tab 1;
        // fragment() also reaches child fragments one level down.
        FragmentCurrentTaskBinding b = field(fragment(activity, CurrentTaskFragment.class), "binding");
        assertEquals("春季回访", b.itemBinding.taskRole.getText().toString());
        // The progress reads called/total, the same format that TaskAdapter produces in
        // HomeKtRulesTest.
        assertEquals("30/120", b.itemBinding.taskCurrent.getText().toString());
        assertEquals("开始", b.secondButton.getText().toString());
        // Starting the task sends a request, so settle must run before the toast is read.
        b.secondButton.performClick();
        AppStart.settle();
        assertEquals("任务开始！", toast());

        FragmentTaskSetBinding set = field(fragment(activity, TaskSetFragment.class), "binding");
        assertEquals("8.0", set.textView1.getText().toString());
        // Selecting inner tab 1 switches the task set's own pager. The same two-second idle and
        // settle as in openTab let it scroll and let the history request answer before the list is
        // read.
        set.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.settle();
        // The history list is read from the fragment's private recyclerView field; 2 is the number
        // of history tasks the fixture returns.
        RecyclerView history = field(fragment(activity, HistoryTaskFragment.class), "recyclerView");
        assertEquals(2, history.getAdapter().getItemCount());
    }

    @Test
    public void verbalTrickManageListsAndDeletesScenes() throws Exception {
        VerbalTrickManageFragment manage = fragment(openTab(2), VerbalTrickManageFragment.class);
        // getSceneList and getMAdapter are the Java getters of the fragment's Kotlin properties.
        assertEquals(2, manage.getSceneList().size());
        // Marks row 1 as the selected row, so the context menu action applies to the second scene.
        manage.getMAdapter().setSelectedPosition(1);
        // A RoboMenuItem with id 0 goes straight to the handler without opening a menu; it leads
        // to a confirmation dialog, which confirm() accepts and then settles.
        manage.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(0));
        confirm();
        assertEquals("删除成功！", toast());
        // After deleting index 1, the one scene left is the one that was first.
        assertEquals(1, manage.getSceneList().size());
        assertEquals("楼盘推荐", manage.getSceneList().get(0).getScene_name());
    }

    @Test
    public void crmDefaultsItsFiltersAndListsMembers() throws Exception {
        AiRobotsActivity activity = openTab(3);
        FragmentCrmBinding b = field(fragment(activity, CrmFragment.class), "binding");
        // With no choice made, the filter labels show their defaults: the three levels joined by
        // commas, a call status and the task name.
        assertEquals("A级(有意向),B级,C级", b.label1.getText().toString());
        assertEquals("已接通", b.label2.getText().toString());
        assertEquals("春季回访", b.label3.getText().toString());
        CrmListFragment list = fragment(activity, CrmListFragment.class);
        // members is read as a raw list because only its size is checked; it must match the
        // adapter count, so the list and its adapter agree.
        java.util.List<?> members = field(list, "members");
        assertEquals(2, members.size());
        assertTrue(((RecyclerView) field(list, "recyclerView")).getAdapter().getItemCount() == 2);
    }
}
