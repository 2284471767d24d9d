package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.client.activity.HouseReportActivity;
import com.brametec.planner.ui.client.activity.NewHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HouseReportTest extends ClientTestBase {

    @Test
    public void housesPickedForAClientMakeAReportThatIsShared() throws Exception {
        NewHouseActivity houses = start(NewHouseActivity.class, new Intent().putExtra("client_id", "11"));
        assertEquals(2, houses.houses.size());
        houses.houseRecycler.measure(0, 0);
        houses.houseRecycler.layout(0, 0, 1080, 1920);
        houses.houseRecycler.getChildAt(0).findViewById(R.id.floorText).performClick();
        assertEquals(1, houses.houseListAdapter.getCheckedHouses().size());
        houses.binding.button.performClick();
        Intent intent = next(houses);
        assertEquals(HouseReportActivity.class.getName(), intent.getComponent().getClassName());

        HouseReportActivity report = start(HouseReportActivity.class, intent);
        com.brametec.planner.databinding.ActivityHouseReportBinding binding = field(report, "binding");
        assertEquals("王先生", binding.houseAddressText.getText().toString());
        assertEquals("200万", binding.reportStatusText.getText().toString());
        binding.button.performClick();
        AppStart.settle();
        // the report id came back and the report went to the share stand-in, which cancels
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }
}
