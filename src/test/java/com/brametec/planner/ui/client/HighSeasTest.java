/*
 * Checks the high-seas summary screen and the customer list it opens. The summary shows two counts
 * from the ApiServer data, and its button's started Intent is then used to start
 * HighSeasDataActivity. On that screen the test reads the binding and customers fields through
 * AppStart.field and checks the pager labels and the no-next-page toast. It then lays out the list
 * so its first row exists and taps that row's pick control, which has to mark the same Customer
 * object as picked.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brametec.planner.databinding.ActivityHighSeasBinding;
import com.brametec.planner.databinding.ActivityHighSeasDataBinding;
import com.brametec.planner.AppStart;
import com.brametec.planner.ui.client.activity.HighSeasActivity;
import com.brametec.planner.ui.client.activity.HighSeasDataActivity;
import com.brametec.planner.ui.client.bean.Customer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HighSeasTest extends ClientTestBase {

    @Test
    public void highSeasShowsTheCountsAndOpensTheData() throws Exception {
        HighSeasActivity activity = start(HighSeasActivity.class, new Intent());
        ActivityHighSeasBinding binding = field(activity, "binding");
        // Both counts are shown with the 组 suffix: 12组 and 1组.
        assertEquals("12组", binding.textView8.getText().toString());
        assertEquals("1组", binding.textView12.getText().toString());
        // each filter cell's field is the cell holding that filter's text
        assertSame(binding.constraintLayout4, binding.textView4.getParent());
        assertSame(binding.constraintLayout5, binding.textView5.getParent());
        // The button only starts an Intent here. next() reads it back from the shadow activity so
        // that its component can be checked and the Intent reused.
        binding.button.performClick();
        Intent intent = next(activity);
        assertEquals(HighSeasDataActivity.class.getName(), intent.getComponent().getClassName());

        HighSeasDataActivity data = start(HighSeasDataActivity.class, intent);
        ActivityHighSeasDataBinding dataBinding = field(data, "binding");
        // The list is held by reference, so the getPicked check at the end sees changes the screen
        // makes to these same Customer objects.
        List<Customer> customers = field(data, "customers");
        assertEquals("郑先生", customers.get(0).getName());
        // textView1 starts at 1.
        assertEquals("1", dataBinding.textView1.getText().toString());
        // each pager field is the view showing its label
        assertEquals("跳转", dataBinding.textView3.getText().toString());
        assertEquals("尾页", dataBinding.textView4.getText().toString());
        assertEquals("下一页", dataBinding.textView5.getText().toString());
        assertEquals("上一页", dataBinding.textView6.getText().toString());
        // the stand-in pages 1 customer: there is no next page
        dataBinding.textView5.performClick();
        assertEquals("没有下一页了", ShadowToast.getTextOfLatestToast());

        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        dataBinding.refresh.recyclerView.measure(0, 0);
        dataBinding.refresh.recyclerView.layout(0, 0, 1080, 1920);
        // Tapping text_view24 on the first row sends the pick, and settle() lets the reply land
        // before the customer is checked.
        dataBinding.refresh.recyclerView.getChildAt(0).findViewById(com.brametec.planner.R.id.text_view24).performClick();
        AppStart.settle();
        assertTrue(customers.get(0).getPicked());
    }
}
