/*
 * Sends the app's HTTP base URL through a RequestLog built on the test server, so tests can read
 * the last body sent to a path. The log is stopped after each test. The report test picks two
 * houses, gives each its own reason and removes the first. It checks that the remaining row and
 * the submitted form keep the second house's reason. A further test binds two house rows into one
 * holder and checks that nothing carries over.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.field;
import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.RequestLog;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityHighSeasBinding;
import com.brametec.planner.databinding.ActivityHouseReportBinding;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;
import com.brametec.planner.ui.client.activity.HighSeasActivity;
import com.brametec.planner.ui.client.activity.HouseReportActivity;
import com.brametec.planner.ui.client.activity.NewHouseActivity;
import com.brametec.planner.ui.client.adapter.HouseListAdapter;
import com.brametec.planner.ui.client.adapter.HouseReportAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The viewing report after a house is taken off it, and the public sea's department picker. */
@RunWith(RobolectricTestRunner.class)
public class ClientFaultsTest extends ClientTestBase {
    /**
     * Request recorder, made fresh in logRequests and stopped in stopLog.
     */
    private RequestLog sent;

    @Before
    public void logRequests() throws Exception {
        sent = new RequestLog(server.baseUrl());
        // HttpUtil.baseUrl is static and set before any activity starts, so every request they
        // make passes through the log.
        HttpUtil.baseUrl = sent.baseUrl();
    }

    @After
    public void stopLog() {
        sent.stop();
    }

    @Test
    public void housesLeftAfterADeleteKeepTheirOwnReasons() throws Exception {
        ClientDetailActivity client = start(ClientDetailActivity.class, new Intent().putExtra("client_id", "11"));
        // groupShare opens the house picker; the intent it starts feeds start.
        client.binding.groupShare.performClick();
        NewHouseActivity picker = start(NewHouseActivity.class, next(client));
        // Laid out first so rows 0 and 1 exist as child views to click.
        layout(picker.houseRecycler);
        picker.houseRecycler.getChildAt(0).findViewById(R.id.floorText).performClick();
        picker.houseRecycler.getChildAt(1).findViewById(R.id.floorText).performClick();
        // The button opens the report screen with both picked houses.
        picker.binding.button.performClick();
        HouseReportActivity report = start(HouseReportActivity.class, next(picker));
        ActivityHouseReportBinding binding = field(report, "binding");
        layout(binding.recyclerView);
        // Each row gets a distinct reason, so a row that took its neighbour's text would fail the
        // checks below.
        holder(binding.recyclerView, 0).getReasonEditText().setText("采光好，离地铁近");
        holder(binding.recyclerView, 1).getReasonEditText().setText("小区大，价格偏高");

        // Tapping row 0's check view removes that house. After settle and a new layout, the former
        // second row sits at position 0 with its own title and reason.
        holder(binding.recyclerView, 0).getCheckView().performClick();
        AppStart.settle();
        layout(binding.recyclerView);
        assertEquals("海河湾", holder(binding.recyclerView, 0).getTitleText().getText().toString());
        assertEquals("小区大，价格偏高", holder(binding.recyclerView, 0).getReasonEditText().getText().toString());
        binding.button.performClick();
        AppStart.settle();
        String sentReport = sent.last("api/v1/look/report/create");
        // The form sends parallel lists per house. Only house 8 is left, with its star and reason,
        // and house 7 is gone.
        assertTrue(sentReport, sentReport.contains("houses_id_list[]=8&star_list[]=5&content_list[]=小区大，价格偏高"));
        assertFalse(sentReport, sentReport.contains("houses_id_list[]=7"));
    }

    /**
     * Finds the holder at an adapter position; it exists only for laid-out rows.
     */
    private static HouseReportAdapter.MyViewHolder holder(RecyclerView list, int position) {
        return (HouseReportAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void departmentPickerOffersTheCompanyDepartments() throws Exception {
        HighSeasActivity seas = start(HighSeasActivity.class, new Intent());
        ActivityHighSeasBinding binding = field(seas, "binding");
        // constraintLayout3 opens the department dialog.
        binding.constraintLayout3.performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The wheel is reached from the confirm button up two parents to the container, then its
        // second child's first child. This depends on the dialog layout's exact nesting.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) found.get(0).getParent().getParent()).getChildAt(1)).getChildAt(0);
        assertEquals("[全部部门, 销售一部, 销售二部]", java.util.Arrays.toString(wheel.getDisplayedValues()));
        // Value 1 is the first real department; confirming sends its id 1 in the preview request.
        wheel.setValue(1);
        found.get(0).performClick();
        AppStart.settle();
        assertEquals("销售一部", binding.textView3.getText().toString());
        assertTrue(sent.last("api/v1/sea/preview").contains("old_department_id=1"));
    }

    @Test
    public void aRecycledHouseRowShowsOnlyItsOwnSaleStatusAndAddress() throws Exception {
        NewHouseActivity picker = start(NewHouseActivity.class, new Intent().putExtra("client_id", "11"));
        HouseListAdapter adapter = picker.houseListAdapter;
        // View type 1 is the house-row type.
        HouseListAdapter.HouseViewHolder row = (HouseListAdapter.HouseViewHolder) adapter.createViewHolder(picker.houseRecycler, 1);
        adapter.bindViewHolder(row, 0);
        assertEquals("在售", row.saleStatusView.getText().toString());
        assertEquals("友谊路1号", row.addressView.getText().toString());
        // Row 1 is bound into the same holder and shows neither value, so both texts must clear
        // rather than keep row 0's.
        adapter.bindViewHolder(row, 1);
        assertEquals("", row.saleStatusView.getText().toString());
        assertEquals("", row.addressView.getText().toString());
    }
}
