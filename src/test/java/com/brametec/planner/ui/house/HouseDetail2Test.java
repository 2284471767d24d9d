/*
 * Checks the second house-detail screen: the texts it shows for house 7, the screens its buttons
 * open with the house id, and the extras it passes to the surroundings screen, with and without
 * coordinates. Shown text is collected by walking the whole view tree, and launches are read back
 * through next(). The info, VR and photo-browse screens are then started directly with their
 * extras to check that they show what they are given.
 */
package com.brametec.planner.ui.house;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametec.planner.R;
import com.brametec.planner.ui.house.activity.AroundActivity;
import com.brametec.planner.ui.house.activity.HouseDetailActivity2;
import com.brametec.planner.ui.house.activity.HouseDynamicActivity;
import com.brametec.planner.ui.house.activity.HouseTypeActivity;
import com.brametec.planner.ui.house.activity.HouseInfoActivity;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.house.activity.ProjectVideosActivity;
import com.brametec.planner.ui.house.activity.VRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HouseDetail2Test extends HouseTestBase {

    @Test
    public void secondDetailShowsTheHouseAndOpensItsSurroundings() throws Exception {
        HouseDetailActivity2 detail = start(HouseDetailActivity2.class, new Intent().putExtra("house_id", "7"));
        // Starting the buffer with "|" puts a separator before every text, so contains("|翠湖花园|")
        // matches a whole text and not part of a longer one.
        String shown = texts(detail.getWindow().getDecorView(), new StringBuilder("|")).toString();
        assertTrue(shown, shown.contains("|翠湖花园|") && shown.contains("|地铁1号线|"));
        // The three tags must appear as separate, adjacent TextViews in this order.
        assertTrue(shown, shown.contains("|在售|住宅|地铁沿线|"));
        // opened[i] is the screen expected from clicking views[i]; both arrays must keep the same
        // length and order.
        Class<?>[] opened = {HouseInfoActivity.class, HouseDynamicActivity.class, HouseTypeActivity.class,
                ProjectVideosActivity.class};
        int[] views = {R.id.relativeLayout3, R.id.relativeLayout2, R.id.text_building, R.id.cl_video};
        for (int i = 0; i < views.length; i++) {
            detail.findViewById(views[i]).performClick();
            Intent intent = next(detail);
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            assertEquals("7", intent.getStringExtra("house_id"));
        }
        detail.findViewById(R.id.school_tab).performClick();
        // With the schools tab chosen, the intent carries keyword position 3 and the house's
        // latitude 30.27, checked to within 0.001.
        detail.openAroundActivity();
        Intent around = next(detail);
        assertEquals(AroundActivity.class.getName(), around.getComponent().getClassName());
        assertEquals(30.27, around.getDoubleExtra("latitude", 0), 0.001);
        assertEquals(3, around.getIntExtra("keywordPosition", 0));
    }

    @Test
    public void aHouseWithoutCoordinatesStillOpensItsSurroundings() throws Exception {
        // Both coordinates are blanked in the served detail before the screen loads it.
        serveEdited(data -> {
            data.getAsJsonObject("api/v1/houses/detail").addProperty("lat", "");
            data.getAsJsonObject("api/v1/houses/detail").addProperty("long", "");
        });

        HouseDetailActivity2 detail = start(HouseDetailActivity2.class, new Intent().putExtra("house_id", "7"));
        detail.findViewById(R.id.relativeLayout1).performClick();
        Intent around = next(detail);
        assertEquals(AroundActivity.class.getName(), around.getComponent().getClassName());
        // Without coordinates the surroundings screen still opens, but no latitude extra is put on
        // the intent.
        assertFalse(around.hasExtra("latitude"));
    }

    /** The texts of the TextViews under view, each followed by "|". */
    private static StringBuilder texts(View view, StringBuilder out) {
        // Buttons and other TextView subclasses count as texts, and a ViewGroup's children are
        // visited depth first in child order.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void infoVrAndPhotoBrowserShowWhatTheyAreGiven() throws Exception {
        HouseInfoActivity info = start(HouseInfoActivity.class, new Intent().putExtra("house_id", "7"));
        // The info screen fills from the served detail of house 7.
        assertEquals("翠湖花园", info.binding.dateText.getText().toString());
        assertEquals("2026-05", info.binding.ownerText.getText().toString());
        VRActivity vr = start(VRActivity.class, new Intent().putExtra("html_title", "翠湖花园VR")
                .putExtra("html_url", "about:blank"));
        assertEquals("翠湖花园VR", vr.titleView.getText().toString());
        // The photo browser gets two URLs and a start index of 1, so its pager has two pages and
        // shows the second.
        PhotoBrowseActivity browse = start(PhotoBrowseActivity.class, new Intent().putStringArrayListExtra("urls",
                new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"))).putExtra("index", 1));
        assertEquals(2, browse.viewPager.getAdapter().getCount());
        assertEquals(1, browse.viewPager.getCurrentItem());
    }
}
