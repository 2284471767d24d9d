/*
 * Robolectric tests of the call-record, bought-order and visitor screens. Each test starts an
 * activity with AppStart.start, then reads its adapter count or a row holder and compares the text
 * with the data the MineTestBase server serves. Some tests change that data with serveEdited
 * first, so the edit must come before the screen is started. The orderNumbers helper gives the
 * export tests a bought order with exactly one phone number, so their row counts can be checked
 * exactly.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.mine.activity.ConnectionRecordActivity;
import com.brametec.planner.ui.mine.activity.ConnectionShowActivity;
import com.brametec.planner.ui.mine.activity.MailListActivity;
import com.brametec.planner.ui.mine.activity.VisitorDetailActivity;
import com.brametec.planner.ui.mine.adapter.ConnectRecordAdapter;
import com.brametec.planner.ui.mine.adapter.MailListAdapter;
import com.brametec.planner.ui.mine.adapter.VisitorDetailAdapter;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Calls: call records, bought number orders, and visitors. */
@RunWith(RobolectricTestRunner.class)
public class MineCallsTest extends MineTestBase {

    @Test
    public void callRecordsShowTheTimeAndCallLength() throws Exception {
        MailListActivity activity = start(MailListActivity.class, new Intent());
        // Exactly one row is expected, so position 0 read below is the only holder.
        assertEquals(1, activity.adapter.getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The cast
        // and the reads rely on start leaving the list laid out.
        MailListAdapter.MyViewHolder row = (MailListAdapter.MyViewHolder) activity.recordList.findViewHolderForAdapterPosition(0);
        assertEquals("139 0000 0003", row.phoneText.getText().toString());
        // 65 seconds of call time are shown as minutes and seconds after the call's time
        assertEquals("2020-01-02 10:00 ·  1分 5秒", row.statusText.getText().toString());
    }

    @Test
    public void deletingAnOrderRemovesItThere() throws Exception {
        ConnectionRecordActivity activity = start(ConnectionRecordActivity.class, new Intent());
        // Two orders are expected before the delete and one after it, so the count is the first
        // sign that the delete worked.
        assertEquals(2, activity.adapter.getItemCount());
        ConnectRecordAdapter.MyViewHolder row = (ConnectRecordAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("广东/深圳/138", row.summaryText.getText().toString());

        // The edit tap must come first. The test then expects detailButton to be visible and uses
        // it as the delete control.
        row.editButton.performClick();
        assertEquals(View.VISIBLE, row.detailButton.getVisibility());
        row.detailButton.performClick();
        // The test settles before counting, because the delete goes through the server before the
        // list changes.
        AppStart.settle();
        assertEquals(1, activity.adapter.getItemCount());
        // Checking that the server's order data no longer holds the quoted id 101 shows the delete
        // reached the server, not just the local list.
        assertFalse(get("api/v1/fans/order").contains("\"101\""));
    }

    /** The numbers of a bought order, one number long, as the order list opens them. */
    private ConnectionShowActivity orderNumbers() throws Exception {
        // The order-record response is replaced before start, so the screen loads this list.
        // valid_num 1 agrees with the single phone_list entry.
        serveEdited(data -> data.add("api/v1/fans/order/record", JsonParser.parseString(
                "{\"valid_num\":\"1\",\"phone_list\":[{\"phone\":\"13800000001\",\"type\":\"1\",\"type_text\":\"有效\"}]}")));
        return start(ConnectionShowActivity.class, new Intent().putExtra("number_tag", 2).putExtra("order_id", "101"));
    }

    @Test
    public void exportedNumbersAreSharedFromTheFileWritten() throws Exception {
        ConnectionShowActivity activity = orderNumbers();
        activity.exportExcelFile();
        // The assertion message is the full path, so a failure names the file that was looked for.
        assertTrue(activity.filePath + activity.fileName, new File(activity.filePath + activity.fileName).exists());
    }

    @Test
    public void exportingAgainWritesEachNumberOnce() throws Exception {
        ConnectionShowActivity activity = orderNumbers();
        activity.exportExcelFile();
        // The second export runs on the same activity as the first.
        activity.exportExcelFile();
        // After two exports there must still be one row for the one number, so each export
        // rebuilds excelRows rather than appending to it.
        assertEquals(1, activity.excelRows.size());
    }

    @Test
    public void visitorDetailShowsTheVisitorAndWhatTheyViewed() throws Exception {
        VisitorDetailActivity activity = start(VisitorDetailActivity.class, new Intent().putExtra("uid", "7"));
        // The visitor's name is expected both on the page and as the toolbar subtitle.
        assertEquals("甲", activity.binding.nameText.getText().toString());
        assertEquals("甲", activity.binding.toolbar.subtitleView.getText().toString());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void visitorDetailListsAViewWithoutASource() throws Exception {
        // The source field is removed from the first browse entry before start, so that row must
        // still bind its title when the field is missing.
        serveEdited(data -> data.getAsJsonObject("api/v1/visitor/guest/browse").getAsJsonArray("browse_list")
                .get(0).getAsJsonObject().remove("source"));
        VisitorDetailActivity activity = start(VisitorDetailActivity.class, new Intent().putExtra("uid", "7"));
        VisitorDetailAdapter.MyViewHolder row = (VisitorDetailAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("阳光花园", row.titleView.getText().toString());
    }

    @Test
    public void tappingTheAvatarOfACallableVisitorOffersToAddThem() throws Exception {
        VisitorDetailActivity activity = start(VisitorDetailActivity.class, new Intent().putExtra("uid", "7"));
        activity.callTag = "1"; // the visitor may be called and is not yet a client
        // With callTag set, the avatar tap must start AddClientActivity. next(activity) reads the
        // intent the activity started.
        activity.binding.ivAvatar.performClick();
        assertEquals(AddClientActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
