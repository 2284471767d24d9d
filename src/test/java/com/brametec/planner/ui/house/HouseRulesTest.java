/*
 * Tests house-tab rules through the real screens with Robolectric: collecting a house, the cap on
 * feature picks in the "more" filter, the empty-result text, search-history recording, and the
 * error view after a failed load. Most tests reach HouseResourceFragment through openTab, which
 * starts MainActivity and taps the second bottom label. The server and sign-in come from the
 * HouseTestBase setup, which the last test undoes on purpose.
 */
package com.brametec.planner.ui.house;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.callback.ErrorCallback;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.house.activity.MyHouseResourceActivity;
import com.brametec.planner.ui.house.activity.SearchActivity;
import com.brametec.planner.ui.house.adapter.HouseResourceAdapter;
import com.brametec.planner.ui.house.adapter.PopupMoreAdapter;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HouseRulesTest extends HouseTestBase {

    /**
     * Returns the first HouseResourceFragment attached after the tap; get() throws
     * NoSuchElementException if the tap attached none, so the test fails here rather than later.
     */
    private HouseResourceFragment openTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        main.binding.layoutBottom.labelTwo.performClick();
        AppStart.settle();
        return (HouseResourceFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HouseResourceFragment).findFirst().get();
    }

    @Test
    public void collectTogglesTheRowAndFourFeaturesAreRefused() throws Exception {
        HouseResourceFragment fragment = openTab();
        // Collecting row 0 must set its has_collection to "1" once the request completes, which is
        // why the check waits for AppStart.settle.
        fragment.onHouseItemAction(HouseResourceAdapter.ViewName.COLLECT, 0);
        AppStart.settle();
        assertEquals("1", fragment.houses.get(0).getHas_collection());

        fragment.binding.layoutMore.performClick();
        RecyclerView features = fragment.moreFilterView.findViewById(R.id.rv_feature);
        // Positions 1 to 4 are ticked, one more than the limit; the list is measured and laid out
        // on every pass so findViewHolderForAdapterPosition returns a bound holder instead of
        // null.
        for (int i = 1; i <= 4; i++) {
            features.measure(0, 0);
            features.layout(0, 0, 1080, 1920);
            ((PopupMoreAdapter.MoreViewHolder) features.findViewHolderForAdapterPosition(i)).checkBox.performClick();
        }
        // Confirming four features must be refused: the toast says at most 3 features may be
        // chosen, featureCodes stays empty, and the popup stays open.
        fragment.moreFilterView.findViewById(R.id.more_filter_ok_1141).performClick();
        assertEquals("特色最多选择3项", ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.featureCodes.length);
        assertTrue(fragment.popupWindow.isShowing());
    }

    @Test
    public void emptyResultNamesTheKeywordOrTheArea() throws Exception {
        HouseResourceFragment fragment = openTab();
        RecommendHouseListBean none = new RecommendHouseListBean();
        none.setHouses_list(new ArrayList<>());
        // With an empty list and no keyword the text names the area; once keyword is set, the same
        // empty result quotes the keyword instead, and the list stays hidden.
        fragment.showRecommend(none);
        assertEquals("该地区没有合作项目", fragment.emptyText.getText().toString());
        fragment.keyword = "翠湖";
        fragment.showRecommend(none);
        assertEquals("没有找到“翠湖”", fragment.emptyText.getText().toString());
        assertEquals(View.GONE, fragment.houseRecycler.getVisibility());
    }

    @Test
    public void historyKeepsEachKeywordOnceAndOnlyWhenSomethingWasFound() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent());
        // Starting from null also requires saveHistory to create the list on first use, or the
        // final toString would throw.
        search.historyKeywords = null;
        search.hasResults = true;
        search.saveHistory("a");
        search.saveHistory("b");
        // Saving "a" a second time must not add a duplicate, and "c" is dropped because hasResults
        // is false, which leaves [a, b].
        search.saveHistory("a");
        search.hasResults = false;
        search.saveHistory("c");
        assertEquals("[a, b]", search.historyKeywords.toString());
    }

    @Test
    public void aFailedLoadShowsTheErrorView() throws Exception {
        // With the server stopped before the activity starts, its first request fails; the screen
        // must show the ErrorCallback view and not finish.
        server.stop();
        MyHouseResourceActivity mine = start(MyHouseResourceActivity.class, new Intent());
        assertEquals(ErrorCallback.class, mine.loadService.getCurrentCallback());
        assertFalse(mine.isFinishing());
    }
}
