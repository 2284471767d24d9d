/*
 * Covers the house search screen and the city picker under Robolectric. The search test types a
 * keyword, checks the matches, submits with Enter and expects a sticky EventBus event carrying the
 * keyword, then opens a fresh screen to find the history and clear it. The city test opens the
 * house tab first, clicks the first row past the picker's headers and checks that the tab took the
 * new city name and id.
 */
package com.brametec.planner.ui.house;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.house.activity.SearchActivity;
import com.brametec.planner.ui.house.activity.SelectCityActivity;
import com.hyphenate.easeui.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchCityTest extends HouseTestBase {

    @Test
    public void searchShowsMatchesAndKeepsTheKeywordInTheHistory() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent());
        search.keywordInput.setText("翠湖");
        // No Enter is sent yet, so typing alone must trigger the search; the settle lets the
        // response arrive first.
        AppStart.settle();
        assertEquals(View.VISIBLE, search.resultLayout.getVisibility());
        // only the house holding the keyword (翠湖花园)
        assertEquals(1, search.houseList.size());

        // Only an ACTION_UP Enter is sent; the screen must finish and post sticky event 106 with
        // the keyword, and a sticky event can still be read after the sender is gone.
        search.keywordInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(search.isFinishing());
        MessageEvent sent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertEquals(106, sent.getWhat());
        assertEquals("翠湖", sent.getMessage());

        // A new SearchActivity must read 翠湖 back, so the history outlives the first instance.
        SearchActivity again = start(SearchActivity.class, new Intent());
        assertEquals(View.VISIBLE, again.historyLayout.getVisibility());
        assertEquals("翠湖", again.historyList.getAdapter().getItem(0));
        again.clearHistoryView.performClick();
        assertEquals(View.GONE, again.historyLayout.getVisibility());
    }

    @Test
    public void pickedCityReloadsTheHouseTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        main.binding.layoutBottom.labelTwo.performClick();
        AppStart.settle();
        SelectCityActivity cities = start(SelectCityActivity.class, new Intent().putExtra("select_city_tag", 1));
        assertEquals("北京", cities.cityItems.get(0).getTitle());
        // Two marker entries come first in the index bar, then the letters B, H and T.
        assertEquals("[定, 热, B, H, T]", cities.indexBar.indexDatas.toString());
        cities.recyclerView.measure(0, 0);
        cities.recyclerView.layout(0, 0, 1080, 1920);
        cities.indexBar.showIndex("T");
        assertEquals("T", cities.indexTitleView.getText().toString());
        // The header count is used as the adapter position, so the click lands on the first city
        // row, which is expected to be 北京 with id 110100.
        int headers = cities.wrapperAdapter.getHeaderViewCount();
        cities.recyclerView.findViewHolderForAdapterPosition(headers).itemView.performClick();
        // The picker finishes at once; the settle afterwards lets the house tab apply the picked
        // city before it is read.
        assertTrue(cities.isFinishing());
        AppStart.settle();
        HouseResourceFragment fragment = (HouseResourceFragment) main.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof HouseResourceFragment).findFirst().get();
        assertEquals("北京", fragment.cityText.getText().toString());
        assertEquals("110100", fragment.cityId);
    }
}
