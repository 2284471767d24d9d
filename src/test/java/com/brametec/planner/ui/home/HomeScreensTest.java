/*
 * Opens each home screen directly with the extras the app would give it and drives its form or
 * list through views and public fields. It then checks the toast, the data shown or the Intent the
 * screen starts. Every test runs against the home fixture served by a new ApiServer, with HttpUtil
 * pointed at it and a token written before the screen starts. Local form checks show their toast
 * right away, while steps that reach the server run AppStart.settle first. root and pick let tests
 * bind a layout under a state wrapper and tap an option in a list not yet laid out.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.databinding.ActivityAddBuyStoryBinding;
import com.brametec.planner.databinding.ActivityArticleDetailBinding;
import com.brametec.planner.databinding.ActivitySecondHandRecordingBinding;
import com.brametec.planner.ui.client.adapter.IntentionUpdateAdapter;
import com.brametec.planner.ui.home.activity.AddBuyStoryActivity;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.home.activity.AllArticleActivity;
import com.brametec.planner.ui.home.activity.ArticleDetailActivity;
import com.brametec.planner.ui.home.activity.ArticlePublishActivity;
import com.brametec.planner.ui.home.activity.CallCenterActivity;
import com.brametec.planner.ui.home.activity.HousingVideoActivity;
import com.brametec.planner.ui.home.activity.PersonalStatisticsActivity;
import com.brametec.planner.ui.home.activity.ResourcesSwapActivity;
import com.brametec.planner.ui.home.activity.SecondHandRecordingActivity;
import com.brametec.planner.ui.home.activity.SharePostersActivity;
import com.brametec.planner.ui.home.activity.VideoManagementActivity;
import com.brametec.planner.ui.home.bean.RoomListBean;
import com.brametec.planner.ui.home.bean.StatisticsBean;
import com.brametec.planner.ui.home.fragment.ArticleFragment;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;

/** The home part's screens, each opened as the app opens it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, Paths.get("src/test/resources/home/home.json"));
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString2("token", "t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The layout's root, inside the state layout when the screen registered as a whole. */
    private static View root(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A screen registered as a whole with the state layout library has a LoadLayout as its
        // content child, and the layout's own root is that wrapper's first child.
        return root instanceof LoadLayout ? ((ViewGroup) root).getChildAt(0) : root;
    }

    /** Taps the option at position of an option list. */
    private static void pick(RecyclerView options, int position) {
        // The list is measured at exactly 1000 by 1000 and laid out so that it creates and binds
        // its first rows; otherwise no holder exists for the position. The cast assumes the list
        // uses IntentionUpdateAdapter.
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1000, 1000);
        ((IntentionUpdateAdapter.MyViewHolder) options.findViewHolderForAdapterPosition(position)).label.performClick();
    }

    @Test
    public void articlesAreListedByTagAndOpenTheirDetail() throws Exception {
        AllArticleActivity all = start(AllArticleActivity.class, new Intent());
        // Two tag fragments, the first holding one article from the fixture.
        assertEquals(2, all.fragments.size());
        assertEquals(1, ((ArticleFragment) all.fragments.get(0)).adapter.getItemCount());

        ArticleDetailActivity detail = start(ArticleDetailActivity.class, new Intent().putExtra("article_id", "1"));
        // The detail screen is bound through root, so binding works whether or not it sits under a
        // LoadLayout.
        ActivityArticleDetailBinding binding = ActivityArticleDetailBinding.bind(root(detail));
        assertEquals("买房前要知道的五件事", binding.mTvArticleTitle.getText().toString());
    }

    @Test
    public void publishingAnArticleChecksItsSourceAndReachesTheServer() throws Exception {
        ArticlePublishActivity publish = start(ArticlePublishActivity.class, new Intent()
                .putExtra("ArticleTitle", "新文章").putExtra("ArticleContent", "[]")
                .putExtra("ArticleThumb", "https://img.example/t.png"));
        // A one-character source is below the limit of 2 to 10 and is refused before any request;
        // the four-character source then passes.
        publish.binding.input.setText("原");
        publish.binding.publishButton.performClick();
        assertEquals("文章来源在2-10个字之间", ShadowToast.getTextOfLatestToast());

        publish.binding.input.setText("原创文章");
        publish.binding.publishButton.performClick();
        // Publishing reaches the server, so settle runs before the success toast is read.
        AppStart.settle();
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePostersListsTheTypesAndTheirPosters() throws Exception {
        SharePostersActivity posters = start(SharePostersActivity.class, new Intent());
        // The server's type, then "我的海报" added by the screen.
        assertEquals(2, posters.types.size());
        assertEquals(2, posters.posterAdapter.getItemCount());
    }

    @Test
    public void selectAllMarksEveryPosterForDeletion() throws Exception {
        SharePostersActivity posters = start(SharePostersActivity.class, new Intent());
        // setPanelVisible(true) opens the selection panel before the select-all control is tapped.
        posters.setPanelVisible(true);
        posters.selectAllText.performClick();
        // Every poster id, 1 and 2, is joined with a comma in list order.
        assertEquals("1,2", posters.posterAdapter.getSelectedIds());
    }

    @Test
    public void aSecondHandRecordingIsCheckedAndPublished() throws Exception {
        // A real three-byte file is written, so the path passed in names an existing video.
        File video = File.createTempFile("rec", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        SecondHandRecordingActivity recording = start(SecondHandRecordingActivity.class,
                new Intent().putExtra("video_save_path", video.getPath()));
        ActivitySecondHandRecordingBinding form = ActivitySecondHandRecordingBinding.bind(root(recording));
        // Submitting an empty form stops at the status tag check first.
        form.button.performClick();
        assertEquals("请选择状态标签", ShadowToast.getTextOfLatestToast());

        // Row 0 is tapped in each option list, and the next two inputs are filled, leaving only
        // the price empty for the next check.
        pick(form.recyclerView2, 0);
        pick(form.recyclerView1, 0);
        form.editText2.setText("滨江一号");
        form.editText1.setText("95");
        form.button.performClick();
        assertEquals("请输入房屋售价", ShadowToast.getTextOfLatestToast());

        // With the price set the form is sent, and on success the screen opens
        // HousingVideoActivity.
        form.editText3.setText("300");
        form.button.performClick();
        AppStart.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HousingVideoActivity.class.getName(),
                shadowOf(recording).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListedRecordingIsModified() throws Exception {
        // The listing is built with Gson from JSON and passed as room_data, so the form opens
        // filled with an existing recording to modify.
        RoomListBean.VideoDetailBean room = new Gson().fromJson("{\"aid\":\"1\",\"subject\":\"阳光花园\","
                + "\"price\":\"1,200万\",\"size\":\"89㎡\",\"video\":\"v.mp4\",\"special\":[\"5\"],"
                + "\"house_type\":{\"code\":\"2\"}}", RoomListBean.VideoDetailBean.class);
        SecondHandRecordingActivity recording = start(SecondHandRecordingActivity.class,
                new Intent().putExtra("room_data", room));
        ActivitySecondHandRecordingBinding form = ActivitySecondHandRecordingBinding.bind(root(recording));
        // The form shows the listing's values without their units.
        assertEquals("1200", form.editText3.getText().toString());
        // The price 1,200万 becomes 1200, so the thousands comma is dropped along with the unit;
        // 89㎡ becomes 89.
        assertEquals("89", form.editText1.getText().toString());
        // Submitting the prefilled form sends the change; the screen finishes after the success
        // toast.
        form.button.performClick();
        AppStart.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recording.isFinishing());
    }

    @Test
    public void videoManagementListsTheRecordingsOfItsType() throws Exception {
        VideoManagementActivity list = start(VideoManagementActivity.class, new Intent().putExtra("room_type", 1));
        // room_type 1 lists one recording from the fixture.
        assertEquals(1, list.listAdapter.getItemCount());
    }

    @Test
    public void resourcesSwapListsTheGroupsAndDownloadTimes() throws Exception {
        ResourcesSwapActivity swap = start(ResourcesSwapActivity.class, new Intent());
        assertEquals(2, swap.groups.size());
        // downloadTimes is 3 after loading, and with that value the download button is enabled.
        assertEquals(3, swap.downloadTimes);
        assertTrue(swap.downloadButton.isEnabled());
    }

    @Test
    public void aGroupsWechatButtonDoesNothingWithoutWechat() throws Exception {
        ResourcesSwapActivity swap = start(ResourcesSwapActivity.class, new Intent());
        // The popup is opened directly through showGroupPopup for the first group.
        swap.showGroupPopup(swap.groups.get(0));
        swap.groupPopup.getContentView().findViewById(com.brametec.planner.R.id.textView99).performClick();
        // Tapping textView99 in this environment starts no activity.
        assertEquals(null, shadowOf(swap).getNextStartedActivity());
    }

    @Test
    public void callCentreDialsOnlyAValidMobile() throws Exception {
        // An empty address book, which the permission check also reads.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
                // Each query returns a MatrixCursor with no rows. It uses the requested columns,
                // or a single _id column when none are given, since MatrixCursor needs column
                // names.
                return new MatrixCursor(columns == null ? new String[]{"_id"} : columns);
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        });
        // The contacts permission is granted, so the screen reads the empty address book instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CallCenterActivity call = start(CallCenterActivity.class, new Intent());
        // Ten digits are refused, while the eleven digits below are dialled.
        call.binding.edtNum.setText("1380000111");
        call.binding.imgShow.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        call.binding.edtNum.setText("13800001111");
        call.binding.imgShow.performClick();
        Intent dial = shadowOf(call).getNextStartedActivity();
        // The screen opens the dialer with ACTION_DIAL and a tel: URI, which needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
    }

    @Test
    public void callCentreTakesANumberWithoutTheContactsPermission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CallCenterActivity call = start(CallCenterActivity.class, new Intent());
        // As while the permission prompt is up, or after it was refused: no contacts are loaded.
        call.allContacts = null;
        call.binding.edtNum.setText("13800001111");
        call.binding.imgShow.performClick();
        // The number is still dialled when allContacts is null.
        assertEquals("tel:13800001111", shadowOf(call).getNextStartedActivity().getDataString());
    }

    @Test
    public void personalStatisticsShowsTheCountsAndThePeriodsNumbers() throws Exception {
        // The counts are built with Gson from JSON and passed in as the statistics extra.
        StatisticsBean.Statistics counts = new Gson().fromJson(
                "{\"follow_num\":\"9\",\"visit_num\":\"20\",\"call_num\":\"8\",\"report_num\":\"3\",\"client_num\":\"6\"}",
                StatisticsBean.Statistics.class);
        PersonalStatisticsActivity statistics = start(PersonalStatisticsActivity.class,
                new Intent().putExtra("statistics", counts));
        // statText2 shows follow_num, and statText6 shows the client count with its label.
        assertEquals("9", statistics.binding.statText2.getText().toString());
        assertEquals("全部客户 6人", statistics.binding.statText6.getText().toString());
        // The value 11 is not among the counts passed in.
        assertEquals("11", statistics.binding.statText7.getText().toString());
    }

    @Test
    public void addClientChecksTheFormAndSubmitsTheClient() throws Exception {
        AddClientActivity add = start(AddClientActivity.class, new Intent());
        add.binding.remarkInput.setText("赵六");
        // A remark alone is not enough: the empty mobile number fails the format check first.
        add.binding.confirmButton.performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        // Eleven digits pass, so the client is sent and the screen finishes after the success
        // toast.
        add.binding.mobileInput.setText("13900001111");
        add.binding.confirmButton.performClick();
        AppStart.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void buyStoryNeedsTheBuyerAndTheHouse() throws Exception {
        AddBuyStoryActivity story = start(AddBuyStoryActivity.class, new Intent());
        ActivityAddBuyStoryBinding form = ActivityAddBuyStoryBinding.bind(root(story));
        // The checks run in order: the buyer name first, then the house.
        form.button.performClick();
        assertEquals("请填写购房人", ShadowToast.getTextOfLatestToast());

        form.editText.setText("钱七");
        form.button.performClick();
        assertEquals("请选择购买楼盘", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsAndCallCenterSendTheSignInToken() throws Exception {
        // planner_id and company_id get values different from the token t1, so the assertions show
        // that each field holds the token and not either id.
        SharedPrefsUtils.putString2("planner_id", "p9");
        SharedPrefsUtils.putString2("company_id", "c9");
        // each screen sends the field as api_token
        assertEquals("t1", start(PersonalStatisticsActivity.class,
                new Intent().putExtra("statistics", new Gson().fromJson("{}", StatisticsBean.Statistics.class))).companyId);
        // The permission is granted again here, because CallCenterActivity reads contacts when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertEquals("t1", start(CallCenterActivity.class, new Intent()).token);
    }
}
