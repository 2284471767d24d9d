/*
 * Checks screens whose tab titles, labels, progress values and playing animations are filled from
 * resources and from the served data. Each test serves one part's data.json through serve, with
 * optional text swaps, and starts a screen through AppStart. It reaches private members with
 * AppStart.field, then clicks or selects tabs and checks the result. idle lets delayed main-thread
 * work and network answers finish between steps. find locates a fragment among the activity's
 * fragments and their direct children.
 */
package com.brametec.planner;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityCutomersBinding;
import com.brametec.planner.databinding.ActivityModifyQABinding;
import com.brametec.planner.databinding.ActivityModifyVerbalTrickBinding;
import com.brametec.planner.databinding.FragmentCurrentTaskBinding;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.client.ClientFragment;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;
import com.brametec.planner.ui.client.activity.ClientPoolActivity;
import com.brametec.planner.ui.client.activity.CutomersActivity;
import com.brametec.planner.ui.client.activity.NewHouseActivity;
import com.brametec.planner.ui.home.activity.AiRobotsActivity;
import com.brametec.planner.ui.home.activity.ModifyNodeActivity;
import com.brametec.planner.ui.home.activity.ModifyQaNodeActivity;
import com.brametec.planner.ui.home.adapter.QaDetailAdapter;
import com.brametec.planner.ui.home.adapter.TaskAdapter;
import com.brametec.planner.ui.home.fragment.CrmListFragment;
import com.brametec.planner.ui.home.fragment.CurrentTaskFragment;
import com.brametec.planner.ui.home.fragment.HistoryTaskFragment;
import com.brametec.planner.ui.home.fragment.TaskSetFragment;
import com.brametec.planner.ui.house.activity.ProjectVideosActivity;
import com.brametec.planner.ui.mine.activity.ConnectionMailActivity;
import com.brametec.planner.ui.mine.activity.OcrScanListActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** Screens whose tabs, texts, bars and animations come from resources read by index or format. */
@RunWith(RobolectricTestRunner.class)
public class ResourceFitTest {
    ApiServer server;

    /** Serves a part's test data, with each "from" replaced by the next "to", to a signed-in planner. */
    void serve(String part, String... swaps) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("src/test/resources/" + part + "/data.json")), StandardCharsets.UTF_8);
        // Swaps come in from/to pairs: swaps[0] becomes swaps[1], swaps[2] becomes swaps[3], and
        // so on, each replacing every occurrence in the raw text. An odd count throws
        // ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < swaps.length; i += 2) data = data.replace(swaps[i], swaps[i + 1]);
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        // The copy is removed only when the JVM exits, not after the test.
        file.toFile().deleteOnExit();
        server = ApiServer.start(0, file);
        HttpUtil.baseUrl = server.baseUrl();
        // Both values are stored before any screen starts, so they are already there when the
        // screen is created.
        SharedPrefsUtils.putString2("token", "token-1");
        SharedPrefsUtils.putString2("has_check_real_name", "1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Joins the page titles with single spaces; trim drops the trailing space, and an empty
     * adapter gives an empty string.
     */
    static String titles(PagerAdapter pages) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < pages.getCount(); i++) s.append(pages.getPageTitle(i)).append(' ');
        return s.toString().trim();
    }

    static void idle() throws Exception {
        // Advances the main looper's clock by two seconds so delayed posts run, then settle waits
        // for answers coming back from network threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.settle();
    }

    @Test
    public void clientPoolTabsNameTheClientLabels() throws Exception {
        serve("client");
        ClientPoolActivity pool = start(ClientPoolActivity.class, new Intent());
        assertEquals("全部 A类客户 B类客户 C类客户 D类客户", titles(pool.binding.viewPager.getAdapter()));
    }

    @Test
    public void ocrScanAndConnectionTabsNameTheCallStatuses() throws Exception {
        serve("mine");
        OcrScanListActivity ocr = start(OcrScanListActivity.class, new Intent());
        assertEquals("全部 未拨打 未接通 已接通", titles(ocr.viewPager.getAdapter()));
        ConnectionMailActivity mail = start(ConnectionMailActivity.class, new Intent());
        assertEquals("全部 未拨打 未接通 已接通", titles(mail.viewPager.getAdapter()));
    }

    @Test
    public void bigCustomersTextCarriesThePlannersNameAndMobile() throws Exception {
        serve("client");
        // Name and mobile are stored before the screen starts. The assertion passes the whole text
        // as its message, so a failure prints it.
        SharedPrefsUtils.putString2("real_name", "李明");
        SharedPrefsUtils.putString2("mobile", "13800000000");
        ActivityCutomersBinding b = field(start(CutomersActivity.class, new Intent()), "binding");
        String text = b.editText.getText().toString();
        assertTrue(text, text.contains("李明") && text.contains("13800000000"));
    }

    @Test
    public void clientTypeFilterReachesItsLastPosition() throws Exception {
        serve("client");
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        // The third bottom label opens the client tab. settle lets the fragment attach and its
        // requests answer before it is searched for.
        main.binding.layoutBottom.labelThree.performClick();
        AppStart.settle();
        // get() throws NoSuchElementException if no ClientFragment is attached.
        ClientFragment fragment = (ClientFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClientFragment).findFirst().get();
        fragment.binding.textView2.performClick();
        // Calls the item listener directly with a null view and position 9, which has to leave the
        // filter value "8" and set the tab label.
        fragment.sortItemListener.onItemClick(null, 9);
        assertEquals("8", fragment.thirdFilterValue);
        assertEquals("其他", fragment.filterTabTwo.getText().toString());
    }

    @Test
    public void clientDetailSecondTabNamesTheFollowRecords() throws Exception {
        serve("client");
        ClientDetailActivity detail = start(ClientDetailActivity.class, new Intent().putExtra("client_id", "11"));
        assertEquals("跟进记录", detail.binding.pager.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void newHousePricePopupOffersTotalAndUnitPrice() throws Exception {
        serve("client");
        NewHouseActivity houses = start(NewHouseActivity.class, new Intent().putExtra("client_id", "11"));
        houses.binding.relativeFifth.performClick();
        assertEquals("[总价, 单价]", houses.priceLabelAdapter.labels.toString());
    }

    @Test
    public void projectVideoTabsListEachVideoType() throws Exception {
        serve("house");
        ProjectVideosActivity videos = start(ProjectVideosActivity.class, new Intent().putExtra("house_id", "7"));
        TabLayout tabs = field(videos, "mTabLayout");
        // Four tabs are expected. Selecting index 3 then has to give videoType 4 and show its
        // title in the fourth tab's custom text view.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(3).select();
        AppStart.settle();
        assertEquals(4, (int) field(videos, "videoType"));
        assertEquals("交通区位", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void taskBarsShowTheCallsMade() throws Exception {
        serve("home-kotlin");
        AiRobotsActivity robots = start(AiRobotsActivity.class, new Intent());
        ((TabLayout) robots.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        FragmentCurrentTaskBinding current = field(find(robots, CurrentTaskFragment.class), "binding");
        // 30 is the progress the served data gives the current-task row.
        assertEquals(30, current.itemBinding.progressBar.getProgress());
        TabLayout setTabs = ((com.brametec.planner.databinding.FragmentTaskSetBinding)
                field(find(robots, TaskSetFragment.class), "binding")).tabLayout;
        // Selecting tab 1 of the task-set fragment's own TabLayout precedes the search for
        // HistoryTaskFragment among child fragments after idle.
        setTabs.getTabAt(1).select();
        idle();
        RecyclerView history = field(find(robots, HistoryTaskFragment.class), "recyclerView");
        // Measuring with spec 0 (UNSPECIFIED) and laying out at 1080 by 1920 make the RecyclerView
        // create and bind its rows. Before layout, findViewHolderForAdapterPosition returns null.
        history.measure(0, 0);
        history.layout(0, 0, 1080, 1920);
        assertEquals(30, ((TaskAdapter.MyViewHolder) history.findViewHolderForAdapterPosition(0)).getProgressBar().getProgress());
    }

    @Test
    public void playingAnAnswerAnimatesItsWave() throws Exception {
        serve("home-kotlin");
        ModifyQaNodeActivity qa = start(ModifyQaNodeActivity.class, new Intent().putExtra("scene_id", "5")
                .putExtra("node_id", "k1").putExtra("node_name", "价格咨询"));
        ActivityModifyQABinding b = field(qa, "binding");
        QaDetailAdapter.MyViewHolder row = (QaDetailAdapter.MyViewHolder) b.recyclerView.findViewHolderForAdapterPosition(0);
        row.getPlayIcon02().performClick();
        assertTrue(((AnimationDrawable) row.getPlayAnimIcon02().getBackground()).isRunning());
    }

    @Test
    public void playingANodesSampleAnimatesItsWave() throws Exception {
        // The swap matches only the data file's exact spelling, including the space after the
        // colon, and turns an empty from_audio into a file name.
        serve("home-kotlin", "\"from_audio\": \"\"", "\"from_audio\": \"f.wav\"");
        ModifyNodeActivity node = start(ModifyNodeActivity.class, new Intent().putExtra("scene_id", "5").putExtra("node_id", "n1"));
        ActivityModifyVerbalTrickBinding b = field(node, "binding");
        b.firstImageView.performClick();
        assertTrue(((AnimationDrawable) b.thirdImageView.getBackground()).isRunning());
    }

    @Test
    public void playingACallRecordAnimatesItsSpeaker() throws Exception {
        // The same kind of swap is made for record_path, so the first call record carries a
        // recording path.
        serve("home-kotlin", "\"record_path\": \"\"", "\"record_path\": \"r.wav\"");
        AiRobotsActivity robots = start(AiRobotsActivity.class, new Intent());
        ((TabLayout) robots.findViewById(R.id.tabLayout)).getTabAt(3).select();
        idle();
        RecyclerView list = field(find(robots, CrmListFragment.class), "recyclerView");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row's layout_bottom is clicked and the looper idled before the progress background
        // is clicked. The speaker is then read from the same first row.
        list.getChildAt(0).findViewById(R.id.layout_bottom).performClick();
        idle();
        list.getChildAt(0).findViewById(R.id.iv_progress_bg).performClick();
        ImageView speaker = list.getChildAt(0).findViewById(R.id.iv_status);
        assertTrue(((AnimationDrawable) speaker.getDrawable()).isRunning());
    }

    /**
     * Searches the activity's fragments and one level of their child fragments, in manager order.
     * Deeper nesting is not searched, and no match throws AssertionError with the class's simple
     * name.
     */
    static <T extends Fragment> T find(androidx.fragment.app.FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return cls.cast(c);
        }
        throw new AssertionError(cls.getSimpleName());
    }
}
