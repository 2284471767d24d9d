/*
 * Each test opens one number-source screen with a task_id and reads its binding by reflection. It
 * drives clicks, pickers and confirm dialogs, settles pending work, and asserts texts, list sizes
 * or the result intent. The map scan tests grant location permissions before start because the
 * screen fills in its located region as it opens. One test routes HttpUtil through a RequestLog
 * built on the shared server's URL, so the requests actually sent can be inspected afterwards.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;
import static com.brametec.planner.AppStart.settle;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ActivityDataCenterBinding;
import com.brametec.planner.databinding.ActivityIndustryScanBinding;
import com.brametec.planner.R;
import com.brametec.planner.RequestLog;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityMapScanBinding;
import com.brametec.planner.databinding.ActivityMapScanDetailBinding;
import com.brametec.planner.databinding.ActivityMapScanHistoryBinding;
import com.brametec.planner.databinding.ActivityNumListBinding;
import com.brametec.planner.ui.home.activity.DataCenterActivity;
import com.brametec.planner.ui.home.activity.IndustryScanActivity;
import com.brametec.planner.ui.home.activity.MapScanActivity;
import com.brametec.planner.ui.home.activity.MapScanDetailActivity;
import com.brametec.planner.ui.home.activity.MapScanHistoryActivity;
import com.brametec.planner.ui.home.activity.NumListActivity;
import com.brametec.planner.ui.mine.adapter.ConnectRecordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Number sources of a task: map scan history and detail, industry scan, data centre, number list. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest extends HomeKtTestSupport {

    @Test
    public void mapScanShowsItsProvidersAndTheLocatedRegion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MapScanActivity activity = start(MapScanActivity.class, intent().putExtra("task_id", "31"));
        ActivityMapScanBinding b = field(activity, "binding");
        // getString fills the scan_tips format with the provider names. The third argument is
        // empty, so only two providers appear.
        assertEquals(activity.getString(R.string.scan_tips, "百度", "、腾讯", ""), b.textSeven.getText().toString());
        // the location stand-in's fix, with the nearest place's address in the map stand-ins' file
        assertEquals("北京市北京市东城区", b.textTwo.getText().toString());
        assertEquals("北京市东城区春明路9号", b.editText.getText().toString());
        b.toolbar.titleView.performClick();
        // Tapping the title opens the history screen and passes the same task_id on.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapScanHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("task_id"));
    }

    @Test
    public void mapScanFindsNumbersAgainAfterAStop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // RequestLog is built with the server's URL and gives HttpUtil its own URL, so every
        // request passes through it. last can then return the latest request sent to a path.
        RequestLog sent = new RequestLog(server.baseUrl());
        HttpUtil.baseUrl = sent.baseUrl();
        MapScanActivity activity = start(MapScanActivity.class, intent().putExtra("task_id", "31"));
        ActivityMapScanBinding b = field(activity, "binding");
        // started, then stopped before any page of places answers, then started again
        b.layoutThree.performClick();
        // The second click comes with no settle in between, which is what stops the scan before
        // any reply arrives.
        b.layoutThree.performClick();
        settle();
        b.layoutThree.performClick();
        settle();
        sent.stop();
        String submit = sent.last("api/v1/map/detect/condition");
        // The regex flag (?s) lets the dot match line breaks. The pattern needs "&numbers="
        // followed by a character other than '&', so "&numbers=138&x" passes but "&numbers=&x"
        // fails. The null check comes first so that a missing request fails the assertion instead
        // of throwing.
        assertTrue(submit, submit != null && submit.matches("(?s).*&numbers=[^&].*"));
    }

    @Test
    public void scanHistoryListsConditionsAndDeletesOne() throws Exception {
        MapScanHistoryActivity activity = start(MapScanHistoryActivity.class, intent().putExtra("task_id", "31"));
        ActivityMapScanHistoryBinding b = field(activity, "binding");
        RecyclerView list = b.refreshLayout.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.toolbar.titleView.getVisibility());
        // findViewHolderForAdapterPosition returns null until the list has laid out that position.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.brametec.planner.R.id.btn_action).performClick();
        // The delete only happens after confirm accepts the dialog. Afterwards the empty list also
        // hides the toolbar title.
        confirm();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, b.toolbar.titleView.getVisibility());
    }

    @Test
    public void scanDetailNeedsFiveNumbersThenGenerates() throws Exception {
        MapScanDetailActivity activity = start(MapScanDetailActivity.class,
                intent().putExtra("task_id", "31").putExtra("condition_id", "d1"));
        ActivityMapScanDetailBinding b = field(activity, "binding");
        assertEquals("共5个手机号码段至少选择5个以上", b.textSix.getText().toString());
        RecyclerView list = b.recyclerView;
        for (int i = 0; i < 5; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // The button stays disabled for clicks one to four and is enabled only on the fifth,
            // the minimum the hint asks for.
            assertEquals(i == 4, b.actionButton.isEnabled());
        }
        assertEquals("5", b.textTwo.getText().toString());
        b.actionButton.performClick();
        settle();
        // getLatestDialog is the last dialog created, which the generate click opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void industryScanSearchesARegionAndReturnsTheNumbers() throws Exception {
        IndustryScanActivity activity = start(IndustryScanActivity.class, intent());
        ActivityIndustryScanBinding b = field(activity, "binding");
        // The screen asks for a region by toast as soon as it opens.
        assertEquals("请选择地区", toast());
        b.tvSecond.performClick();
        pick();
        assertEquals("浙江省 杭州市 西湖区", b.tvSecond.getText().toString());
        b.tvSeven.performClick();
        settle();
        // After settle the search reply has arrived, so the counts come from the response rather
        // than from the initial state.
        assertEquals("全部数据：1 条\n当前数据：1 条", b.tvTwo.getText().toString());
        b.tvThird.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The single number found is returned as the mobiles extra.
        assertEquals("13711112222", result(activity).getStringExtra("mobiles"));
    }

    @Test
    public void dataCenterImportsItsNumbers() throws Exception {
        DataCenterActivity activity = start(DataCenterActivity.class, intent().putExtra("task_id", "31"));
        ActivityDataCenterBinding b = field(activity, "binding");
        assertEquals(1, b.recyclerView.getAdapter().getItemCount());
        b.tvFirst.performClick();
        settle();
        // Importing returns the remaining count from the reply once settle has run.
        assertEquals("9", result(activity).getStringExtra("remain_times"));
    }

    @Test
    public void numberListReturnsTheSelectedOrders() throws Exception {
        NumListActivity activity = start(NumListActivity.class, intent());
        ActivityNumListBinding b = field(activity, "binding");
        // The cast gives access to connectArea, the part of the row that toggles selection.
        ConnectRecordAdapter.MyViewHolder row = (ConnectRecordAdapter.MyViewHolder) b.rvNum.findViewHolderForAdapterPosition(0);
        row.connectArea.performClick();
        assertEquals("1", b.tvSelectNum.getText().toString());
        // performClick runs the click listener whatever isEnabled says, so the import below still
        // runs.
        assertFalse(b.btnImport.isEnabled());
        b.btnImport.performClick();
        // The order IDs are joined with a comma after each one, so one selected order gives "o1,".
        assertEquals("o1,", result(activity).getStringExtra("order_ids"));
    }
}
