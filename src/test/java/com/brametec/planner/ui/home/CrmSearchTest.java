/*
 * Searches CRM members in CrmSearchActivity, opens the first result's call detail and deletes the
 * second result, against the home-kotlin fixture. The private members list is read once by
 * reflection and checked again after the delete, so the activity must update that same list object
 * in place.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.databinding.ActivityCrmSearchBinding;
import com.brametec.planner.ui.home.activity.CrmSearchActivity;
import com.brametec.planner.ui.home.adapter.CrmAdapter;
import com.brametec.planner.ui.home.bean.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** CRM member search: the results, a member's call detail and deleting a member. */
@RunWith(RobolectricTestRunner.class)
public class CrmSearchTest extends HomeKtTestSupport {

    @Test
    public void searchShowsMembersTheirDetailAndDeletes() throws Exception {
        CrmSearchActivity activity = start(CrmSearchActivity.class, intent());
        ActivityCrmSearchBinding b = field(activity, "binding");
        b.searchBinding.searchInput.setText("138");
        // The search runs on the Enter key-up event dispatched to the input after the query is
        // typed.
        b.searchBinding.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppStart.settle();
        RecyclerView list = b.refreshBinding.recyclerView;
        // Kept as a reference: the final size check relies on the activity removing from this list
        // rather than replacing it.
        List<Member> members = field(activity, "members");
        assertEquals(2, list.getAdapter().getItemCount());

        CrmAdapter.MyViewHolder row = (CrmAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
        // The mobile number is shown in 3-4-4 groups separated by spaces.
        assertEquals("138 0000 1111", row.getMobileText().getText().toString());
        row.getCrmInfoLayout().performClick();
        AppStart.settle();
        // Tapping the info layout fills the member's detail once the request answers; 2 is the
        // number of call bills in that detail.
        assertNotNull(members.get(0).getDetail());
        assertEquals(2, members.get(0).getDetail().getCall_bills().size());

        row = (CrmAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(1);
        // No confirm() here: the toast follows from the click and settle alone.
        row.getDeleteButton().performClick();
        AppStart.settle();
        assertEquals("删除成功！", toast());
        assertEquals(1, members.size());
        // Deleting row 1 leaves the member with id m1 at index 0.
        assertEquals("m1", members.get(0).getMember_id());
    }
}
