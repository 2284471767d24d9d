/*
 * Drives the area pickers of four screens against a local ApiServer and checks the text and codes
 * each screen keeps after a choice. Each test calls serve first, starts a screen with
 * AppStart.start and clicks the view that opens its picker. pick then sets the wheel positions on
 * the given OptionsPickerView and clicks confirm in the latest dialog. find walks that dialog's
 * views depth-first to reach the first wheel and the button bar, and the @After method stops
 * whichever server serve started.
 */
package com.brametec.planner;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityHighSeasBinding;
import com.brametec.planner.ui.client.activity.HighSeasActivity;
import com.brametec.planner.ui.client.activity.IntentionUpdateActivity;
import com.brametec.planner.ui.home.activity.MapScanActivity;
import com.brametec.planner.ui.home.activity.ResourcesSwapActivity;
import com.brametec.planner.ui.home.activity.ResourcesSwapUploadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** The area pickers fed by the assets city.json, province.json and city_map.json. */
@RunWith(RobolectricTestRunner.class)
public class AssetDataTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Port 0 lets the system choose a free port. baseUrl and the stored token are set before any
     * screen starts, so its first requests reach this server as a signed-in user.
     */
    private void serve(String data) {
        server = ApiServer.start(0, Paths.get("src/test/resources", data));
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "token-1");
    }

    /** The names on the first wheel of the picker shown last. */
    private static String[] firstWheel() {
        // ShadowDialog.getLatestDialog has to be the picker's dialog, so call this right after the
        // click that shows it.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getDisplayedValues();
    }

    /** Turns the shown picker's wheels to these places and confirms. */
    private static void pick(OptionsPickerView<?> picker, int province, int city, int district) throws Exception {
        picker.setSelectOptions(province, city, district);
        // The first TextView met depth-first sits in the button row, so its parent is that row.
        View bar = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class);
        ((ViewGroup) bar.getParent()).getChildAt(2).performClick(); // cancel, title, confirm
        // Lets the confirm callback and any requests it sends finish before the caller asserts.
        AppStart.settle();
    }

    /**
     * Pre-order search that checks the view itself first, then each child subtree in order. It
     * returns the first match, or null when none is found.
     */
    private static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void addressPickerGivesTheAreaCodes() throws Exception {
        serve("home/home.json");
        // the group list keeps the leading "all" entries
        ResourcesSwapActivity swap = start(ResourcesSwapActivity.class, new Intent());
        swap.areaText.performClick();
        assertEquals("全国", firstWheel()[0]);
        // Index 19 here and index 18 on the upload form reach the same province, because this list
        // has the extra leading entry. City index 0 is then the all-cities entry, which gives city
        // code 0 and province code 440000.
        pick(swap.areaPicker.pickerView, 19, 0, 0);
        assertEquals("广东省/全部", swap.areaText.getText().toString());
        assertEquals("440000", swap.provinceCode);
        assertEquals("0", swap.cityCode);

        // the upload form drops them
        ResourcesSwapUploadActivity upload = start(ResourcesSwapUploadActivity.class, new Intent());
        upload.findViewById(R.id.ll_region).performClick();
        assertEquals("北京市", firstWheel()[0]);
        // Without the leading entries, index 0 on the second and third wheels is the first real
        // city and district, so both codes are filled.
        pick(upload.regionPicker.pickerView, 18, 0, 0);
        assertEquals("广东省-广州市-荔湾区", upload.regionView.getText().toString());
        assertEquals("440100", upload.city);
        assertEquals("440103", upload.district);
    }

    @Test
    public void clientAreasComeFromTheProvinces() throws Exception {
        serve("client/data.json");
        IntentionUpdateActivity intention = start(IntentionUpdateActivity.class, new Intent().putExtra("client_id", "11"));
        intention.binding.tvCity.performClick();
        pick(intention.areaPicker, 18, 0, 0);
        assertEquals("广东省 广州市 荔湾区", intention.binding.tvCity.getText().toString());

        HighSeasActivity highSeas = start(HighSeasActivity.class, new Intent());
        ActivityHighSeasBinding b = field(highSeas, "binding");
        b.constraintLayout1.performClick();
        // Wheel positions 1, 0, 2 pick the second province, its first city and its third district.
        pick(field(highSeas, "addressPicker"), 1, 0, 2);
        assertEquals("天津市 天津市 河西区", b.textView1.getText().toString());
    }

    @Test
    public void mapScanRegionComesFromTheCityMap() throws Exception {
        serve("home-kotlin/data.json");
        // Location permissions are granted before the screen starts, so it starts with them held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MapScanActivity scan = start(MapScanActivity.class, new Intent().putExtra("task_id", "31"));
        TextView region = field(scan, "tvCity");
        region.performClick();
        pick(field(scan, "pickerView"), 18, 0, 0);
        // This screen joins the three names with no separator, unlike the spaces, dashes and slash
        // of the other screens.
        assertEquals("广东省广州市荔湾区", region.getText().toString());
    }
}
