/*
 * Drives the house sub-screens under Robolectric against the API server from HouseTestBase. Most
 * screens get house 7 through copies of the shared HOUSE intent, or through an intent that an
 * earlier screen queued and next() picks up, so every extra the app passes along is kept. The
 * tests check data loaded for a house (dynamics, house types, photo catalogs, my houses), paging
 * of dynamics, the poster flow from choice to sent image, the fallback of the surroundings search,
 * and playing and then deleting a project video.
 */
package com.brametec.planner.ui.house;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.house.activity.AroundActivity;
import com.brametec.planner.ui.house.activity.ChoosePosterActivity;
import com.brametec.planner.ui.house.activity.HouseDynamicActivity;
import com.brametec.planner.ui.house.activity.HouseTypeActivity;
import com.brametec.planner.ui.house.activity.MyHouseResourceActivity;
import com.brametec.planner.ui.house.activity.PhotosActivity;
import com.brametec.planner.ui.house.activity.PhotosAllActivity;
import com.brametec.planner.ui.house.activity.PosterActivity;
import com.brametec.planner.ui.house.activity.ProjectVideosActivity;
import com.brametec.planner.ui.house.activity.VideoPlayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HouseScreensTest extends HouseTestBase {
    /**
     * Each test copies this with new Intent(HOUSE), so extras added to the copy never change the
     * shared static instance.
     */
    private static final Intent HOUSE = new Intent().putExtra("house_id", "7");

    @Test
    public void dynamicsAndHouseTypesLoadForTheHouse() throws Exception {
        HouseDynamicActivity dynamics = start(HouseDynamicActivity.class, new Intent(HOUSE));
        // The first dynamic title and the 2 filtered house types come from the data file the
        // server serves.
        assertEquals("开盘通知", dynamics.dynamicList.get(0).getTitle());
        HouseTypeActivity types = start(HouseTypeActivity.class, new Intent(HOUSE));
        assertEquals(2, types.filteredHouseTypes.size());
    }

    @Test
    public void dynamicsLoadMoreFetchesTheNextPage() throws Exception {
        // The served dynamic list is replaced with 12 rows titled 动态1 to 动态12, each with an empty
        // images array, so that a second page exists.
        serveEdited(data -> {
            JsonArray rows = new JsonArray();
            for (int i = 1; i <= 12; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("dynamic_id", String.valueOf(i));
                row.addProperty("title", "动态" + i);
                row.add("images", new JsonArray());
                rows.add(row);
            }
            data.getAsJsonObject("api/v1/houses/dynamic").add("dynamic_list", rows);
        });
        HouseDynamicActivity dynamics = start(HouseDynamicActivity.class, new Intent(HOUSE));
        // The first page holds 10 rows; loading more fetches the remaining 2, which gives 12 with
        // 动态12 last at index 11.
        assertEquals(10, dynamics.dynamicList.size());
        dynamics.refreshLayout.autoLoadMore();
        AppStart.settle();
        assertEquals(12, dynamics.dynamicList.size());
        assertEquals("动态12", dynamics.dynamicList.get(11).getTitle());
    }

    @Test
    public void photosOpenTheirCatalogsAndTheFullList() throws Exception {
        PhotosActivity photos = start(PhotosActivity.class, new Intent(HOUSE));
        // A single catalog title, shown with its photo count in brackets.
        assertEquals("[效果图(1)]", photos.catalogTitles.toString());
        // Tapping the title must start PhotosAllActivity, whose first RecyclerView then lists 2
        // photos.
        photos.binding.titleText.performClick();
        Intent all = next(photos);
        assertEquals(PhotosAllActivity.class.getName(), all.getComponent().getClassName());
        PhotosAllActivity list = start(PhotosAllActivity.class, all);
        assertEquals(2, find(list.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void chosenPosterGetsTheQrCodeAndIsSent() throws Exception {
        // The poster URL list holds one entry, and choosing must pass that URL on unchanged as a
        // plain string extra.
        Intent choose = new Intent(HOUSE).putStringArrayListExtra("poster_url",
                new ArrayList<>(Arrays.asList("http://127.0.0.1/p1.jpg")));
        ChoosePosterActivity chooser = start(ChoosePosterActivity.class, choose);
        chooser.binding.button.performClick();
        Intent posterIntent = next(chooser);
        assertEquals("http://127.0.0.1/p1.jpg", posterIntent.getStringExtra("poster_url"));
        PosterActivity poster = start(PosterActivity.class, posterIntent);
        // qrLoaded must already be true straight after start, with no settle in between.
        assertTrue(poster.qrLoaded);
        // After saving and settling, the next started intent must carry the show URL that the
        // server returns as poster_show_url.
        poster.saveButton.performClick();
        AppStart.settle();
        assertEquals("http://127.0.0.1/show.png", next(poster).getStringExtra("poster_show_url"));
    }

    @Test
    public void aroundFallsBackFromMetroToBusThenSaysNothingFound() throws Exception {
        // a point with no place of the map stand-ins' places file near it
        AroundActivity around = start(AroundActivity.class, new Intent().putExtra("latitude", 31.23).putExtra("longitude", 121.47));
        // Near this point the search has moved on from metro to bus (公交) and shown the
        // no-information toast; tapping the school tab then switches the keyword to 学校.
        assertEquals("公交", around.keyword);
        assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
        around.binding.includeMapLayout.schoolTab.performClick();
        assertEquals("学校", around.keyword);
    }

    @Test
    public void projectVideoPlaysAndCanBeDeleted() throws Exception {
        ProjectVideosActivity videos = start(ProjectVideosActivity.class, new Intent(HOUSE));
        RecyclerView list = find(videos.getWindow().getDecorView(), RecyclerView.class);
        // Measuring and laying out at 1080x1920 creates the holders, so position 0 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = next(videos);
        // The first video is id 5, and its intent must allow deletion through can_del.
        assertEquals("5", play.getStringExtra("video_id"));
        assertTrue(play.getBooleanExtra("can_del", false));

        VideoPlayActivity player = start(VideoPlayActivity.class, play);
        player.findViewById(R.id.titleView).performClick();
        // popupWindow is private in VideoPlayActivity, so reflection reads the menu created by the
        // title tap.
        java.lang.reflect.Field popup = VideoPlayActivity.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        PopupWindow menu = (PopupWindow) popup.get(player);
        menu.getContentView().findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }

    @Test
    public void myHousesListsThePlannersHouses() throws Exception {
        MyHouseResourceActivity mine = start(MyHouseResourceActivity.class, new Intent());
        // The title embeds the size of the houses list, here 1.
        assertEquals(1, mine.houses.size());
        assertEquals("我的房源(1)", mine.titleText.getText().toString());
    }
}
