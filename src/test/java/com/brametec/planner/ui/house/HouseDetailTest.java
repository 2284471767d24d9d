/*
 * Tests the first house-detail screen for house 7: its header, its four tab fragments, a feature
 * tab filled from a sticky event posted before the screen opens, and the collect, poster and photo
 * actions. Tabs are created by moving the view pager to each page and settling. Fragments are then
 * read from the activity's fragments list by position: videos, feature, info and house types. The
 * sticky event is removed whether the test passes or fails, so it cannot reach later tests.
 */
package com.brametec.planner.ui.house;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.house.activity.ChoosePosterActivity;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.house.activity.PhotosActivity;
import com.brametec.planner.ui.house.bean.HouseDetailBean;
import com.brametec.planner.ui.house.fragment.HouseFeatureFragment;
import com.brametec.planner.ui.house.fragment.HouseInfoFragment;
import com.brametec.planner.ui.house.fragment.HouseTypeFragment;
import com.google.gson.Gson;
import com.hyphenate.easeui.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SharedPrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest extends HouseTestBase {

    /**
     * Every test in this class opens house 7.
     */
    private HouseDetailActivity open() throws Exception {
        return start(HouseDetailActivity.class, new Intent().putExtra("house_id", "7"));
    }

    @Test
    public void detailShowsTheHouseAndItsTabsLoad() throws Exception {
        HouseDetailActivity detail = open();
        assertEquals("翠湖花园", detail.titleText.getText().toString());
        assertEquals("32000", detail.priceText.getText().toString());
        assertEquals(4, detail.viewPager.getAdapter().getCount());
        // Page 0 shows first, then pages 1 to 3 are selected in turn so that all four fragments
        // exist.
        for (int i = 1; i < 4; i++) {
            detail.viewPager.setCurrentItem(i);
            AppStart.settle();
        }
        // Robolectric lays the pager out only now; on a device the tabs exist before the detail
        // answers, so it is loaded again to reach the feature tab.
        detail.presenter.loadHouseDetail("token-1", "7");
        AppStart.settle();
        View videos = detail.fragments.get(0).getView();
        // The video tab's first RecyclerView holds one video.
        assertEquals(1, find(videos, RecyclerView.class).getAdapter().getItemCount());
        assertEquals("翠湖花园", ((HouseFeatureFragment) detail.fragments.get(1)).houseDetail.getTitle());
        assertEquals("翠湖地产", ((HouseInfoFragment) detail.fragments.get(2)).binding.j.getText().toString());
        // The house-type tab keeps both types served for the house.
        assertEquals(2, ((HouseTypeFragment) detail.fragments.get(3)).allHouseTypes.size());
    }

    @Test
    public void featureTabFillsFromADetailPostedBeforeItOpens() throws Exception {
        // The leader flag is stored before the screen opens.
        SharedPrefsUtils.putString2("is_leader", "1");
        // Event code 128 carries a detail with a title, an ownership flag and facilities; posting
        // it sticky lets a subscriber that registers later still receive it.
        MessageEvent event = new MessageEvent(128, new Gson().fromJson(
                "{\"title\":\"翠湖花园\",\"is_mine\":\"1\",\"peripheral\":\"江边公园\"}", HouseDetailBean.class));
        EventBus.getDefault().postSticky(event);
        try {
            HouseDetailActivity detail = open();
            detail.viewPager.setCurrentItem(1);
            AppStart.settle();
            HouseFeatureFragment feature = (HouseFeatureFragment) detail.fragments.get(1);
            // Facilities are drawn from the first detail only, so a later answer can't draw them.
            assertEquals("江边公园", feature.binding.p.getText().toString());
        } finally {
            // Removing the event in finally keeps it from reaching later tests, even when an
            // assertion above fails.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Test
    public void collectPosterAndPhotosActOnTheHouse() throws Exception {
        HouseDetailActivity detail = open();
        detail.collectIcon.performClick();
        AppStart.settle();
        // Once the collect request settles, the collect status reads "1".
        assertEquals("1", detail.collectStatus);

        // lastClickTime is zeroed so that the poster click is not measured against the collect
        // click just made.
        detail.lastClickTime = 0;
        detail.posterButton.performClick();
        Intent poster = next(detail);
        assertEquals(ChoosePosterActivity.class.getName(), poster.getComponent().getClassName());
        // The poster screen gets the house's single poster URL as a one-item list.
        assertEquals("[http://127.0.0.1/p1.jpg]", poster.getStringArrayListExtra("poster_url").toString());

        // Called directly with a null view and position 0, as a tap on the first photo would be.
        detail.photoItemClickListener.onItemClick(null, 0);
        Intent photos = next(detail);
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("7", photos.getStringExtra("house_id"));
    }
}
