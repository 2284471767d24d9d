/*
 * Covers the houses tab's type and more filters, and load-more paging on my houses and on the
 * planner card's collected houses. Unlike the other house tests, it starts its own API server
 * before each test, points HttpUtil at it and stores a signed-in token and a real-name flag. It
 * then opens the main screen and switches to the houses tab, and the server is stopped after each
 * test. The paging tests check that loading more adds the second page to the first ten houses
 * rather than replacing them.
 */
package com.brametec.planner.ui.house;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.home.HomepageFragment;
import com.brametec.planner.ui.house.activity.MyHouseResourceActivity;
import com.brametec.planner.ui.mine.activity.PlannerCardActivity;
import com.brametec.planner.ui.mine.fragment.CollectHouseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** The houses tab's type, acreage and sale status filters, and paging my and the card's houses. */
@RunWith(RobolectricTestRunner.class)
public class HouseFaultsTest {
    private ApiServer server;
    private HouseResourceFragment houses;

    @Before
    public void openHousesTab() throws Exception {
        // Port 0 lets the server pick a free port, and its base URL is read back on the next line.
        server = ApiServer.start(0, Paths.get("stubs/api-server/example-data.json"));
        // The base URL and preferences are set before MainActivity starts, so the screen's
        // requests go to this server as a signed-in user.
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "token-13800000000");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        main.binding.layoutBottom.labelTwo.performClick();
        AppStart.settle();
        // findFirst().get() fails the setup if no houses fragment was added.
        houses = (HouseResourceFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HouseResourceFragment).findFirst().get();
    }

    @After
    public void stopServer() {
        // Each test gets a fresh server, so each one is stopped here.
        server.stop();
    }

    /**
     * Lays the list out so that row 0 has a holder, then returns the row's text, or the text of
     * the first TextView inside it when the row is a layout.
     */
    private static String firstTitle(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) (row instanceof TextView ? row : HouseTestBase.find(row, TextView.class))).getText().toString();
    }

    @Test
    public void typeAndMoreFiltersOfferTheHouseTypesAcreagesAndSaleStatuses() {
        houses.binding.layoutType.performClick();
        RecyclerView types = houses.typePopupView.findViewById(2131297808);
        // The type popup lists five house types, with "不限" first.
        assertEquals(5, types.getAdapter().getItemCount());
        assertEquals("不限", firstTitle(types));

        houses.binding.layoutMore.performClick();
        // The more filter shows both the acreage section and the sale-status section.
        assertEquals(View.VISIBLE, houses.acreageLayout.getVisibility());
        assertEquals(View.VISIBLE, houses.saleStatusLayout.getVisibility());
        RecyclerView acreages = houses.moreFilterView.findViewById(R.id.rv_acreage);
        RecyclerView saleStatuses = houses.moreFilterView.findViewById(R.id.rv_sale_status);
        assertEquals(4, acreages.getAdapter().getItemCount());
        assertEquals("90㎡以下", firstTitle(acreages));
        assertEquals(3, saleStatuses.getAdapter().getItemCount());
        assertEquals("在售", firstTitle(saleStatuses));
    }

    @Test
    public void myHousesLoadMoreKeepsTheFirstPage() throws Exception {
        houses.binding.layoutMine.performClick();
        // The my-houses button launches an intent, and that intent starts the screen.
        MyHouseResourceActivity mine = AppStart.start(MyHouseResourceActivity.class, HouseTestBase.next(houses.getActivity()));
        assertEquals(10, mine.houses.size());
        mine.refreshLayout.autoLoadMore();
        AppStart.settle();
        // The first page holds 10 houses and loading more adds 2, for 12. The first title is
        // unchanged and the adapter shows all 12, so the page was appended.
        assertEquals(12, mine.houses.size());
        assertEquals("阳光花园", mine.houses.get(0).getTitle());
        assertEquals(12, mine.adapter.getItemCount());
    }

    @Test
    public void cardHousesLoadMoreKeepsTheFirstPage() throws Exception {
        // The home fragment lives in the same activity, and its user info is passed as the card's
        // user.
        HomepageFragment home = (HomepageFragment) houses.getActivity().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof HomepageFragment).findFirst().get();
        // As the home page's head opens the card, with the signed-in planner.
        PlannerCardActivity card = AppStart.start(PlannerCardActivity.class,
                new Intent().putExtra("user_bean", home.userInfoBean));
        // The card's first fragment holds the collected houses, which page the same way as my
        // houses.
        CollectHouseFragment collected = (CollectHouseFragment) card.fragments.get(0);
        assertEquals(10, collected.houseList.size());
        collected.refreshLayout.autoLoadMore();
        AppStart.settle();
        assertEquals(12, collected.houseList.size());
        assertEquals("阳光花园", collected.houseList.get(0).getTitle());
        assertEquals(12, collected.houseAdapter.getItemCount());
    }
}
