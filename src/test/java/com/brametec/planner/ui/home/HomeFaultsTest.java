/*
 * Starts MainActivity for a signed-in user against the home fixture and checks the homepage
 * fragment's red packet tile and the house parses reached from the planner card. All tests share
 * one setup: the server starts, HttpUtil points at it, preferences are written, and the homepage
 * fragment is taken as MainActivity's first fragment. The parse tests start PlannerCardActivity
 * from the Intent that the head click produced. They then lay its list out by hand so that rows
 * exist.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;
import static com.brametec.planner.AppStart.nextStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityAddParseBinding;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.home.activity.AddParseActivity;
import com.brametec.planner.ui.home.adapter.HouseParseAdapter;
import com.brametec.planner.ui.mine.activity.PlannerCardActivity;
import com.brametec.planner.ui.mine.activity.RedPosterActivity;
import com.brametec.planner.ui.mine.fragment.HouseParseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** The homepage's red packet tile on a fresh start, and editing a house parse from the card. */
@RunWith(RobolectricTestRunner.class)
public class HomeFaultsTest {
    private ApiServer server;
    /**
     * Taken as the first fragment MainActivity holds, so these tests break if the homepage is no
     * longer first.
     */
    private HomepageFragment home;

    @Before
    public void openHomeTab() throws Exception {
        server = ApiServer.start(0, Paths.get("src/test/resources/home/home.json"));
        HttpUtil.baseUrl = server.baseUrl();
        // These preferences are written before MainActivity starts, so they are in place when it
        // is created.
        SharedPrefsUtils.putString2("token", "t1");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
        SharedPrefsUtils.putInt("planner_type", 8);
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        home = (HomepageFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void redPacketTileOpensBeforeTheMineTabKnowsTheBalance() {
        home.viewBinding.tabLayout12.performClick();
        // nextStarted returns the Intent the tile asked to start, with no settle in between, so
        // the tile opens the screen straight away.
        Intent next = nextStarted();
        assertEquals(RedPosterActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 is returned for a missing extra, so 0.0 shows the extra was put with a
        // zero balance.
        assertEquals(0.0, next.getDoubleExtra("wallet_balance", -1), 0);
    }

    @Test
    public void editingAParseOpensItFilledIn() throws Exception {
        HouseParseFragment parses = openParses();
        firstParse(parses).modifyButton.performClick();
        // The modify button's Intent is replayed through start, so AddParseActivity receives the
        // parse to edit.
        AddParseActivity edit = AppStart.start(AddParseActivity.class, nextStarted());
        ActivityAddParseBinding binding = field(edit, "binding");
        assertEquals("南北通透，近地铁", ((EditText) field(edit, "contentInput")).getText().toString());
        // The house name is expected in durationText, and one media item is expected in mediaList.
        assertEquals("阳光花园", binding.durationText.getText().toString());
        assertEquals(1, ((java.util.List<?>) field(edit, "mediaList")).size());
    }

    @Test
    public void aLikedParseCannotBeLikedAgain() throws Exception {
        HouseParseFragment parses = openParses();
        firstParse(parses).likeButton.performClick();
        AppStart.settle();
        // The row is fetched again after settle, so the assertions read the row as bound after the
        // like response.
        HouseParseAdapter.ParseHouseViewHolder row = firstParse(parses);
        assertEquals("3", row.likeCount.getText().toString());
        // A liked row shows the new count and no longer takes clicks, so a second like cannot be
        // sent.
        assertFalse(row.likeButton.isClickable());
    }

    /** The planner card's parse list, opened from the home page's head. */
    private HouseParseFragment openParses() throws Exception {
        home.viewBinding.headLayout.performClick();
        PlannerCardActivity card = AppStart.start(PlannerCardActivity.class, nextStarted());
        // The parse list is the first of the card's fragments.
        return (HouseParseFragment) card.fragments.get(0);
    }

    /** The first parse row, laid out as on a phone. */
    private static HouseParseAdapter.ParseHouseViewHolder firstParse(HouseParseFragment parses) {
        // Robolectric does not lay out this RecyclerView by itself. It is measured with an
        // unspecified spec and laid out at 1080x1920 so that the first rows are created and bound;
        // otherwise findViewHolderForAdapterPosition returns null.
        parses.recyclerView.measure(0, 0);
        parses.recyclerView.layout(0, 0, 1080, 1920);
        return (HouseParseAdapter.ParseHouseViewHolder) parses.recyclerView.findViewHolderForAdapterPosition(0);
    }
}
