/*
 * Opens the houses tab of the main screen and drives its list, its area, price, more and sort
 * filters, and its header buttons. It checks the ids each pick stores and the screens each button
 * launches. Rows are clicked only after a forced layout, since a RecyclerView has no holders until
 * it is laid out. One test edits the served business areas to an empty list to check that the area
 * popup falls back to the subway under its first label.
 */
package com.brametec.planner.ui.house;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.house.adapter.PopupMoreAdapter;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.house.activity.MyHouseResourceActivity;
import com.brametec.planner.ui.house.activity.SearchActivity;
import com.brametec.planner.ui.house.activity.SelectCityActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseListTest extends HouseTestBase {

    /**
     * Clicking the second bottom label and settling shows the houses fragment, which is then found
     * among the main screen's fragments.
     */
    private HouseResourceFragment openTab() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        main.binding.layoutBottom.labelTwo.performClick();
        AppStart.settle();
        return (HouseResourceFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HouseResourceFragment).findFirst().get();
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so the row at that position has a holder,
     * then clicks it.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void houseTabListsTheHousesAndOpensOne() throws Exception {
        HouseResourceFragment fragment = openTab();
        assertEquals(2, fragment.houses.size());
        assertEquals("翠湖花园", fragment.houses.get(0).getTitle());
        // The second row is house 8, so the detail intent carries that id.
        clickRow(fragment.houseRecycler, 1);
        Intent intent = next(fragment.getActivity());
        assertEquals(HouseDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", intent.getStringExtra("house_id"));
    }

    @Test
    public void areaAndPriceFiltersNarrowTheQueryAndShowChips() throws Exception {
        HouseResourceFragment fragment = openTab();
        fragment.binding.layoutArea.performClick();
        assertTrue(fragment.popupWindow.isShowing());
        clickRow(fragment.areaRecycler, 1);
        // The second business area has id 21, and its name becomes the area label.
        assertEquals("21", fragment.businessId);
        assertEquals("文三路", fragment.areaText.getText().toString());

        fragment.binding.layoutPrice.performClick();
        clickRow(fragment.priceRecycler, 1);
        // The second price row stores total id 6. Settling lets the filtered query reply, which
        // leaves two chips, one for each filter, and two houses.
        assertEquals("6", fragment.totalId);
        AppStart.settle();
        assertEquals(2, fragment.historyItems.size());
        assertEquals(2, fragment.houses.size());
    }

    @Test
    public void aCityWithoutBusinessAreasShowsTheSubwayUnderItsFirstLabel() throws Exception {
        // The city's business list is served empty.
        serveEdited(data -> data.getAsJsonObject("api/v1/public/areas/business").add("business_list", new JsonArray()));

        HouseResourceFragment fragment = openTab();
        fragment.binding.layoutArea.performClick();
        // With no business areas, "地铁" becomes the first label, and clicking that label puts the
        // subway adapter on the area list.
        assertEquals("地铁", fragment.labelTitles.get(0));
        clickRow(fragment.areaPopupView.findViewById(R.id.rv_label), 0);
        assertSame(fragment.subwayAdapter, fragment.areaRecycler.getAdapter());
    }

    @Test
    public void moreFilterAppliesTheCheckedTypesAndSortReorders() throws Exception {
        HouseResourceFragment fragment = openTab();
        fragment.binding.layoutMore.performClick();
        RecyclerView types = fragment.moreFilterView.findViewById(R.id.rv_type);
        // The first type row is clicked and the second row's checkbox is checked; confirming
        // leaves only type id 2, shown as the first chip.
        clickRow(types, 0);
        ((PopupMoreAdapter.MoreViewHolder) types.findViewHolderForAdapterPosition(1)).checkBox.performClick();
        fragment.moreFilterView.findViewById(R.id.more_filter_ok_1141).performClick();
        assertArrayEquals(new String[]{"2"}, fragment.typeIds);
        assertEquals("公寓", fragment.historyItems.get(0).getText());

        fragment.binding.layoutSort.performClick();
        // The second sort option stores sort id 2.
        clickRow(fragment.sortPopupView.findViewById(2131297807), 1);
        assertEquals("2", fragment.sortId);
    }

    @Test
    public void headerButtonsOpenCitySearchAndMyHouses() throws Exception {
        HouseResourceFragment fragment = openTab();
        // Each header button launches its own screen, and next() reads each launch in order.
        fragment.binding.layoutCity.performClick();
        assertEquals(SelectCityActivity.class.getName(), next(fragment.getActivity()).getComponent().getClassName());
        fragment.binding.layoutSearch.performClick();
        assertEquals(SearchActivity.class.getName(), next(fragment.getActivity()).getComponent().getClassName());
        fragment.binding.layoutMine.performClick();
        assertEquals(MyHouseResourceActivity.class.getName(), next(fragment.getActivity()).getComponent().getClassName());
    }
}
