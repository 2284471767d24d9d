/*
 * Walks from one home screen to the next by clicking the control a user would and reading the
 * Intent the activity asked to start. It then often starts the target screen to go on. Each test
 * runs against the home fixture served by a new ApiServer, with HttpUtil pointed at it and a
 * sign-in token written to preferences. Requests are answered during AppStart.settle, so any step
 * whose result depends on the server settles before its toast or Intent is read. Steps that fail a
 * local check read the toast at once.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivitySelectHouseBinding;
import com.brametec.planner.ui.home.activity.ActionIntroduceActivity;
import com.brametec.planner.ui.home.activity.AnswerActivity;
import com.brametec.planner.ui.home.activity.ArticleForwardActivity;
import com.brametec.planner.ui.home.activity.ArticlePublishActivity;
import com.brametec.planner.ui.home.activity.ArticleWriteActivity;
import com.brametec.planner.ui.home.activity.EditVideoListActivity;
import com.brametec.planner.ui.home.activity.HousingVideoActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.home.activity.LeaseRecordingActivity;
import com.brametec.planner.ui.home.activity.MakePosterActivity;
import com.brametec.planner.ui.home.activity.MyArticleActivity;
import com.brametec.planner.ui.home.activity.ParseDetailActivity;
import com.brametec.planner.ui.home.activity.SelectHouseActivity;
import com.brametec.planner.ui.home.activity.VideoManagementActivity;
import com.brametec.planner.ui.home.activity.VideoPreviewActivity;
import com.brametec.planner.ui.home.bean.ArticleWriteBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** The home part's flows from one screen to the next, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowsTest {
    private ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, Paths.get("src/test/resources/home/home.json"));
        HttpUtil.baseUrl = server.baseUrl();
        // Written before any screen starts, so it is already in place when the first activity is
        // created.
        SharedPrefsUtils.putString2("token", "t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so two calls read two different
        // starts; if nothing was started, getComponent throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myArticlesAreListedAndAForwardedLinkGoesToPublishing() throws Exception {
        MyArticleActivity mine = start(MyArticleActivity.class, new Intent());
        assertEquals(1, mine.articleAdapter.getItemCount());
        mine.forwardButton.performClick();
        // Without a company_status preference, the forward button only shows a toast.
        assertEquals("您尚未加入企业，请加入后操作", ShadowToast.getTextOfLatestToast());
        // With the value 2, the same button opens ArticleForwardActivity instead.
        SharedPrefsUtils.putString2("company_status", "2");
        mine.forwardButton.performClick();
        assertEquals(ArticleForwardActivity.class.getName(), next(mine));

        ArticleForwardActivity forward = start(ArticleForwardActivity.class, new Intent());
        forward.binding.sendButton.performClick();
        // An empty link is refused before any request, so no settle is needed.
        assertEquals("请输入文章链接地址", ShadowToast.getTextOfLatestToast());
        forward.binding.sendEditText.setText("https://m.example/a/1");
        forward.binding.sendButton.performClick();
        // Settle lets any request made for the link finish before the next Intent is read.
        AppStart.settle();
        Intent publish = shadowOf(forward).getNextStartedActivity();
        assertEquals(ArticlePublishActivity.class.getName(), publish.getComponent().getClassName());
        // The publish screen receives a fixed title for a reposted article rather than one typed
        // by the user.
        assertEquals("转载文章", publish.getStringExtra("ArticleTitle"));
    }

    @Test
    public void aRecordedVideoGoesToARecordingFormAndTheListsOpenByType() throws Exception {
        VideoPreviewActivity preview = start(VideoPreviewActivity.class,
                new Intent().putExtra("INTENT_PATH_SAVE_VIDEO", "/sdcard/v.mp4"));
        // Tapping the title opens the moreMenu popup, whose content view holds the lease item.
        preview.binding.tvTitle.performClick();
        preview.moreMenu.getContentView().findViewById(R.id.lease).performClick();
        Intent lease = shadowOf(preview).getNextStartedActivity();
        assertEquals(LeaseRecordingActivity.class.getName(), lease.getComponent().getClassName());
        // The recorded file's path is passed on unchanged under a new key, video_save_path.
        assertEquals("/sdcard/v.mp4", lease.getStringExtra("video_save_path"));

        HousingVideoActivity housing = start(HousingVideoActivity.class, new Intent());
        housing.binding.viewCountText.performClick();
        Intent list = shadowOf(housing).getNextStartedActivity();
        assertEquals(VideoManagementActivity.class.getName(), list.getComponent().getClassName());
        // The default of -1 shows that room_type was put; the value 1 is the type that this count
        // view opens.
        assertEquals(1, list.getIntExtra("room_type", -1));
    }

    @Test
    public void activityVideosAreListedAndTheRulesOpen() throws Exception {
        EditVideoListActivity videos = start(EditVideoListActivity.class, new Intent());
        assertEquals(1, videos.adapter.getItemCount());
        // worksExamine is a String field, so it is compared with "0".
        assertEquals("0", videos.worksExamine);
        videos.binding.ivScreening.performClick();
        Intent rules = shadowOf(videos).getNextStartedActivity();
        // The screening icon opens the rules screen with action_type 0, and that same Intent is
        // then used to start it.
        assertEquals("0", rules.getStringExtra("action_type"));

        ActionIntroduceActivity jobShare = start(ActionIntroduceActivity.class, rules);
        // action_type 0 gives the job share title and 1 gives the lead title, both from string
        // resources.
        assertEquals(jobShare.getString(R.string.job_share_action_introduce_title), jobShare.titleView.getText().toString());
        ActionIntroduceActivity lead = start(ActionIntroduceActivity.class, new Intent().putExtra("action_type", "1"));
        assertEquals(lead.getString(R.string.lead_action_introduce_title), lead.titleView.getText().toString());
    }

    @Test
    public void parseDetailShowsTheParseOfItsHouse() throws Exception {
        ParseDetailActivity detail = start(ParseDetailActivity.class, new Intent().putExtra("parse_id", "1"));
        // Both values come from the fixture's parse with id 1.
        assertEquals("阳光花园", detail.binding.textSixth.getText().toString());
        assertEquals("12", detail.binding.textFirst.getText().toString());
    }

    @Test
    public void aMadePosterIsSavedToMyPosters() throws Exception {
        MakePosterActivity poster = start(MakePosterActivity.class, new Intent().putExtra("acode", ""));
        // On this screen, the toolbar title view acts as the save button.
        poster.binding.toolbar.titleView.performClick();
        AppStart.settle();
        assertEquals("已保存到我的海报！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectHouseSearchesTheHouses() throws Exception {
        SelectHouseActivity select = start(SelectHouseActivity.class, new Intent());
        View root = ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        // The binding takes the first child of the content view's first child, which is the
        // layout's own root below a wrapper view.
        ActivitySelectHouseBinding binding = ActivitySelectHouseBinding.bind(((ViewGroup) root).getChildAt(0));
        binding.editText.setText("花园");
        // Typing alone starts the search; settle lets it answer before the list is counted.
        AppStart.settle();
        // A header row, then the house found (阳光花园).
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aWrittenArticleKeepsTheTextAfterAnEmptyBlock() throws Exception {
        ArticleWriteActivity write = start(ArticleWriteActivity.class, new Intent());
        write.titleEdit.setText("新文章");
        write.articleItems.add(new ArticleWriteBean(0, "第一段的文字内容"));
        // An empty block is placed between two text blocks.
        write.articleItems.add(new ArticleWriteBean(0, ""));
        write.articleItems.add(new ArticleWriteBean(0, "第二段"));
        // secondLayout is the toolbar action that turns the blocks into HTML and opens the publish
        // screen.
        write.binding.toolbar.secondLayout.performClick();
        AppStart.settle();
        Intent publish = shadowOf(write).getNextStartedActivity();
        // Each non-empty block becomes one p element, in order, while the empty one adds nothing,
        // so three blocks give two paragraphs.
        assertEquals("<p>第一段的文字内容</p><p>第二段</p>", publish.getStringExtra("ArticleContent"));
    }

    @Test
    public void anAnswerNeedsTheClientName() throws Exception {
        AnswerActivity answer = start(AnswerActivity.class, new Intent().putExtra("ask_id", "1"));
        // Submitting with nothing filled shows the client name toast first, without a request.
        answer.binding.btnSubmit.performClick();
        assertEquals("请填写客户简称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHtmlPageLoadsItsAddress() throws Exception {
        HtmlActivity page = start(HtmlActivity.class, new Intent()
                .putExtra("html_url", "https://m.example/spring").putExtra("html_title", "新春购房节"));
        // The WebView shadow records the last URL passed to load, which must be html_url
        // unchanged.
        assertEquals("https://m.example/spring", shadowOf(page.webView).getLastLoadedUrl());
    }
}
