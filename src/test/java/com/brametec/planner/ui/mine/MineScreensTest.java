/*
 * Drives the project management screen as a team leader against the ApiServer that MineTestBase
 * starts, reading rows from the RecyclerView only after forcing a layout. One test opens the first
 * row's settings and then the commission popup, and checks which screen the second popup entry
 * starts and with which house id. The other test removes the first served house, refreshes, and
 * checks which house the first row now holds and whether it is still expanded.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.mine.activity.ProjectManageActivity;
import com.brametec.planner.ui.mine.activity.WoNiuCommissionActivity;
import com.brametec.planner.ui.mine.adapter.CompanyHouseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SharedPrefsUtils;

/** What the mine screens show a user, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends MineTestBase {

    @Test
    public void projectManagePopupNamesItsEntriesAndOpensTheCommission() throws Exception {
        // The leader flag is stored before the activity starts, so the list is built with
        // LeaderViewHolder rows; the casts below depend on that.
        SharedPrefsUtils.putString("is_leader", "1");
        ProjectManageActivity projects = start(ProjectManageActivity.class, new Intent().putExtra("company", "示例置业团队"));
        // Robolectric gives the RecyclerView no size until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition returns null.
        layout(projects);
        CompanyHouseAdapter.LeaderViewHolder row = (CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0);
        row.priceText.performClick(); // 管理 opens the row's settings
        // The click changes the row, so the list is laid out again and the holder is looked up
        // afresh rather than reusing the old reference.
        layout(projects);
        row = (CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0);
        row.primaryButton.performClick(); // 佣金设置

        TextView commission = projects.pw.getContentView().findViewById(2131298811);
        TextView woNiu = projects.pw.getContentView().findViewById(2131298812);
        assertEquals("设置佣金", commission.getText().toString());
        assertEquals("蜗牛宝佣金", woNiu.getText().toString());
        woNiu.performClick();
        Intent next = next(projects);
        assertEquals(WoNiuCommissionActivity.class.getName(), next.getComponent().getClassName());
        // The id is that of the first house in the served houses_list.
        assertEquals("1", next.getStringExtra("house_id"));
    }

    @Test
    public void projectManageRefreshShowsTheNewFirstRowCollapsed() throws Exception {
        SharedPrefsUtils.putString("is_leader", "1");
        ProjectManageActivity projects = start(ProjectManageActivity.class, new Intent().putExtra("company", "示例置业团队"));
        layout(projects);
        ((CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0)).priceText.performClick();
        // Dropping entry 0 of houses_list makes the former second house, id "2", the first one
        // after the refresh; serveEdited restarts the server with the edited data.
        serveEdited(data -> data.getAsJsonObject("api/v1/public/recommend/houses").getAsJsonArray("houses_list").remove(0));
        projects.refreshLayout.autoRefresh();
        // Settled before the list is laid out and read, so the reloaded houses are in place.
        AppStart.settle();
        layout(projects);
        CompanyHouseAdapter.LeaderViewHolder row = (CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("2", projects.houses.get(0).getHouses_id());
        // Row 0 was expanded before the refresh; the house that moves into that position shows its
        // panel GONE, so the expansion does not carry over.
        assertEquals(View.GONE, row.expandPanel.getVisibility());
    }

    /**
     * Overloads MineTestBase.layout(RecyclerView) for this activity's list, with the same 1080 x
     * 1920 bounds.
     */
    private static void layout(ProjectManageActivity projects) {
        projects.recyclerView.measure(0, 0);
        projects.recyclerView.layout(0, 0, 1080, 1920);
    }
}
