/*
 * Opens a house's second detail screen with the schools tab chosen and follows its surroundings
 * button into the around screen. It checks the school markers placed on the map and the name,
 * address and distance shown when one is tapped. Markers are read from the map's overlays field,
 * whose first entry is the house's own marker.
 */
package com.brametec.planner.ui.house;

import static com.brametec.planner.AppStart.field;
import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.house.activity.AroundActivity;
import com.brametec.planner.ui.house.activity.HouseDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The surroundings of a house, searched in the map stand-in's places file. */
@RunWith(RobolectricTestRunner.class)
public class AroundPlacesTest extends HouseTestBase {

    @Test
    public void theSchoolsTabMarksTheSchoolsNearTheHouseAndATapShowsOne() throws Exception {
        HouseDetailActivity2 detail = start(HouseDetailActivity2.class, new Intent().putExtra("house_id", "7"));
        detail.findViewById(R.id.school_tab).performClick();
        detail.findViewById(R.id.relativeLayout1).performClick();
        // next(detail) returns the intent the detail screen launched, so the around screen gets
        // the same extras it would on a device.
        AroundActivity around = start(AroundActivity.class, next(detail));

        // the house's own marker, then the schools within 3 km of it, nearest first
        List<Overlay> markers = field(around.baiduMap, "overlays");
        StringBuilder names = new StringBuilder();
        for (Overlay marker : markers.subList(1, markers.size())) {
            // Each school's marker icon wraps a TextView holding the school's name.
            names.append(((TextView) ((MarkerOptions) marker.options).getIcon().view).getText()).append('|');
        }
        assertEquals("文华小学|湖韵中学|湖畔幼儿园|", names.toString());

        // Index 2 is the second school after the house marker, so the tap should show that
        // school's name, address and distance.
        around.baiduMap.onMarkerClickListener.onMarkerClick((Marker) markers.get(2));
        AppStart.settle();
        assertEquals("湖韵中学", around.binding.tvAddressName.getText().toString());
        assertEquals("湖韵街5号", around.binding.tvAddressTip.getText().toString());
        assertEquals("661米", around.binding.tvDistance.getText().toString());
    }
}
