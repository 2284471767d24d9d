/*
 * Covers picking houses for client 11 on NewHouseActivity and the HouseReportActivity built from
 * them. The first test checks one house, follows the Intent the button starts into the report
 * screen, and checks the header values and then the share path. The second test lays out both
 * lists with ClientTestBase.layout, changes the first row's rating and forces a rebind. It then
 * checks that the value survives on both the RatingBar and the HouseBean in the report's houses
 * list.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RatingBar;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.client.activity.HouseReportActivity;
import com.brametec.planner.ui.client.activity.NewHouseActivity;
import com.brametec.planner.ui.home.bean.HouseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HouseReportTest extends ClientTestBase {

    @Test
    public void housesPickedForAClientMakeAReportThatIsShared() throws Exception {
        // The ApiServer data gives client 11 two houses.
        NewHouseActivity houses = start(NewHouseActivity.class, new Intent().putExtra("client_id", "11"));
        assertEquals(2, houses.houses.size());
        // Measuring and laying out creates the rows that getChildAt(0) depends on.
        houses.houseRecycler.measure(0, 0);
        houses.houseRecycler.layout(0, 0, 1080, 1920);
        // Tapping the first row's floorText checks that house, leaving exactly one checked house
        // for the report.
        houses.houseRecycler.getChildAt(0).findViewById(R.id.floorText).performClick();
        assertEquals(1, houses.houseListAdapter.getCheckedHouses().size());
        houses.binding.button.performClick();
        Intent intent = next(houses);
        assertEquals(HouseReportActivity.class.getName(), intent.getComponent().getClassName());

        HouseReportActivity report = start(HouseReportActivity.class, intent);
        com.brametec.planner.databinding.ActivityHouseReportBinding binding = field(report, "binding");
        // The report screen opens with houseAddressText showing 王先生 and reportStatusText showing
        // 200万.
        assertEquals("王先生", binding.houseAddressText.getText().toString());
        assertEquals("200万", binding.reportStatusText.getText().toString());
        binding.button.performClick();
        AppStart.settle();
        // the report id came back and the report went to the share stand-in, which cancels
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRatingSetOnARowIsKeptWhenTheRowIsBoundAgain() throws Exception {
        NewHouseActivity houses = start(NewHouseActivity.class, new Intent().putExtra("client_id", "11"));
        layout(houses.houseRecycler);
        houses.houseRecycler.getChildAt(0).findViewById(R.id.floorText).performClick();
        houses.binding.button.performClick();
        HouseReportActivity report = start(HouseReportActivity.class, next(houses));
        com.brametec.planner.databinding.ActivityHouseReportBinding binding = field(report, "binding");
        layout(binding.recyclerView);
        RatingBar bar = binding.recyclerView.getChildAt(0).findViewById(R.id.ratingBar);
        // A freshly bound row starts at a rating of 5.
        assertEquals(5f, bar.getRating(), 0f);
        bar.setRating(2f);

        // notifyItemChanged(0) followed by a new layout rebinds row 0 from its HouseBean. The 2
        // therefore survives only if setting the bar wrote it back into that bean.
        binding.recyclerView.getAdapter().notifyItemChanged(0);
        layout(binding.recyclerView);
        bar = binding.recyclerView.getChildAt(0).findViewById(R.id.ratingBar);
        assertEquals("bar after rebind", 2f, bar.getRating(), 0f);
        List<HouseBean> picked = field(report, "houses");
        // The bean is checked directly as well, since it is what the rebind reads from.
        assertEquals("bean after rebind", 2, picked.get(0).getRating());
    }
}
