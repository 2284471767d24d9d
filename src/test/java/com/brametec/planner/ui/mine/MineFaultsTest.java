/*
 * Robolectric tests of screens that meet unusual replies or inputs: dialing, the team form,
 * project switches, the calculator wheels, commissions, the camera entry, poster and article
 * codes, the group list and About. Before each test, logRequests puts a RequestLog in front of the
 * base server and points HttpUtil.baseUrl at the log, so tests can read what was sent through
 * sent.last or sent.requests. serveEdited rebuilds the log whenever the server restarts.
 * serveBusyExcept instead points the app at a local HttpServer that refuses requests, and stopLog
 * shuts down the log and that server after each test.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.field;
import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.RequestLog;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.callback.TimeoutCallback;
import com.brametec.planner.databinding.ActivityCalcBinding;
import com.brametec.planner.databinding.ActivityModifyCommissionBinding;
import com.brametec.planner.databinding.ActivityWoniuCommissionBinding;
import com.brametec.planner.ui.mine.activity.CalcActivity;
import com.brametec.planner.ui.mine.activity.CallRecordsActivity;
import com.brametec.planner.ui.mine.activity.CreateTeamActivity;
import com.brametec.planner.ui.mine.activity.HostingDialActivity;
import com.brametec.planner.ui.mine.activity.ModifyCommissionActivity;
import com.brametec.planner.ui.mine.activity.MyGroupActivity;
import com.brametec.planner.ui.mine.activity.OcrHintActivity;
import com.brametec.planner.ui.mine.activity.ProjectManageActivity;
import com.brametec.planner.ui.mine.activity.QrCodeActivity;
import com.brametec.planner.ui.mine.activity.RedPosterActivity;
import com.brametec.planner.ui.mine.activity.SettingOurActivity;
import com.brametec.planner.ui.mine.activity.UserSettingActivity;
import com.brametec.planner.ui.mine.activity.WoNiuCommissionActivity;
import com.brametec.planner.ui.mine.adapter.CallAdapter;
import com.brametec.planner.ui.mine.adapter.CompanyHouseAdapter;
import com.brametec.planner.ui.mine.adapter.RedPackageAdapter;
import com.brametec.planner.ui.mine.fragment.CallRecordsListFragment;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import app.util.SharedPrefsUtils;

/** Dialing, the team form, project sales, the calculator, commissions, the OCR camera and About. */
@RunWith(RobolectricTestRunner.class)
public class MineFaultsTest extends MineTestBase {
    /**
     * Holds the requests the app sends; a new log replaces it after each server restart.
     */
    private RequestLog sent;
    /**
     * This server is set only by serveBusyExcept and stays null otherwise, which stopLog checks
     * before stopping it.
     */
    private HttpServer busy;

    @Before
    public void logRequests() throws Exception {
        // The log is built on the server's current URL, and the app is pointed at the log rather
        // than the server, so requests pass through the log and are recorded.
        sent = new RequestLog(server.baseUrl());
        HttpUtil.baseUrl = sent.baseUrl();
    }

    @After
    public void stopLog() {
        sent.stop();
        // busy is non-null only in tests that called serveBusyExcept.
        if (busy != null) {
            busy.stop(0);
        }
    }

    /** Restarts the stand-in, and the log in front of it, serving the mine data as edit changes it. */
    @Override
    void serveEdited(Consumer<JsonObject> edit) throws IOException {
        super.serveEdited(edit);
        // The log is rebuilt after super.serveEdited because it was created on the server URL from
        // before that call.
        sent.stop();
        sent = new RequestLog(server.baseUrl());
        HttpUtil.baseUrl = sent.baseUrl();
    }

    @Test
    public void batchDialFromTheCallRecordsStartsTheFirstCall() throws Exception {
        // The three call permissions are granted before the screens start, so permission checks in
        // the dialing path pass under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.CALL_PHONE);
        CallRecordsActivity records = start(CallRecordsActivity.class, new Intent());
        ((CallRecordsListFragment) records.fragments.get(0)).binding.textView.performClick();
        // The intent that the records screen fired is passed to start, so the dial screen gets the
        // extras the tap produced.
        HostingDialActivity dial = start(HostingDialActivity.class, next(records));
        dial.dialButton.performClick();
        AppStart.settle();
        // After the dial tap and settle, layout makes the list bind its rows so that position 0
        // has a holder.
        layout(dial.recyclerView);
        CallAdapter.CallViewHolder row = (CallAdapter.CallViewHolder) dial.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("正在拨号。。。", row.statusView.getText().toString());
        assertEquals("139 0000 0003", row.mobileInput.getText().toString());
    }

    @Test
    public void resubmittedTeamSendsTheAccountBankAndCard() throws Exception {
        // A leader with company_audited 0 is the case this test treats as resubmitting the team
        // form.
        SharedPrefsUtils.putString2("is_leader", "1");
        SharedPrefsUtils.putString2("company_audited", "0");
        CreateTeamActivity team = start(CreateTeamActivity.class, new Intent());
        team.accountNameEdit.setText("示例置业");
        team.openBankEdit.setText("示例银行");
        team.bankCardEdit.setText("6222000011112222");
        team.binding.secondButton.performClick();
        AppStart.settle();
        String create = sent.last("api/v1/company/create");
        // sent.last returns the latest request to that path and is also the failure message. The
        // three fields must appear next to each other and in this order.
        assertTrue(create, create.contains("account_name=示例置业&open_bank=示例银行&bank_card=6222000011112222"));
    }

    @Test
    public void projectSaleSwitchSendsTheChangeAndKeepsIt() throws Exception {
        SharedPrefsUtils.putString("is_leader", "1");
        ProjectManageActivity projects = start(ProjectManageActivity.class, new Intent().putExtra("company", "示例置业团队"));
        layout(projects.recyclerView);
        CompanyHouseAdapter.LeaderViewHolder row = (CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0);
        row.priceText.performClick(); // expands the row's switches
        // The row is looked up again after the second layout, because expanding it can rebind the
        // holder at position 0.
        layout(projects.recyclerView);
        row = (CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0);
        // Checking the switch sends the change by itself, with no save tap.
        row.saleSwitch.setChecked(true);
        AppStart.settle();
        assertTrue(sent.last("api/v1/company/project/sale/set").contains("houses_id=1&is_sale=1"));
        // The local house list must also hold is_sale 1, so a redraw keeps the new state.
        assertEquals("1", projects.houses.get(0).getCompany_project_info().getIs_sale());
    }

    @Test
    public void projectPauseSwitchKeepsThePauseAndLeavesTheChannelSale() throws Exception {
        SharedPrefsUtils.putString("is_leader", "1");
        ProjectManageActivity projects = start(ProjectManageActivity.class, new Intent().putExtra("company", "示例置业团队"));
        layout(projects.recyclerView);
        ((CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0)).priceText.performClick();
        layout(projects.recyclerView);
        ((CompanyHouseAdapter.LeaderViewHolder) projects.recyclerView.findViewHolderForAdapterPosition(0)).stopSwitch.setChecked(true);
        AppStart.settle();
        assertTrue(sent.last("api/v1/company/project/stop/set").contains("houses_id=1&is_stop=1"));
        assertEquals("1", projects.houses.get(0).getCompany_project_info().getIs_stop());
        // Pausing must leave is_sale at its served value 0, so the two switches stay independent.
        assertEquals("0", projects.houses.get(0).getCompany_project_info().getIs_sale());
    }

    @Test
    public void combinedLoanShowsAndUsesTheBaseRate() throws Exception {
        CalcActivity calc = start(CalcActivity.class, new Intent());
        // field reads the private binding by name, so renaming that field breaks these tests.
        ActivityCalcBinding binding = field(calc, "binding");
        pickWheel(binding.constraintLayout1, 0); // bank rate 基准利率0.7倍
        pickWheel(binding.constraintLayout10, 2); // 组合贷款
        // The bank rate was picked before the combined loan, and both rates must still show the
        // base: 4.9000% commercial and 3.2500% fund.
        assertEquals("基准利率(4.9000%)", binding.tv2.getText().toString());
        assertEquals("基准利率(3.2500%)", binding.tv3.getText().toString());
    }

    @Test
    public void combinedLoanCommercialRateLeavesTheFundRate() throws Exception {
        CalcActivity calc = start(CalcActivity.class, new Intent());
        ActivityCalcBinding binding = field(calc, "binding");
        pickWheel(binding.constraintLayout10, 2); // 组合贷款
        pickWheel(binding.constraintLayout5, 0); // commercial rate 基准利率0.7倍
        // Here the loan type is picked first. The commercial rate of 0.7 times base gives 4.9 ×
        // 0.7 = 3.43, shown as 3.4300%, while the fund rate stays at its 3.2500% base.
        assertEquals("基准利率0.7倍(3.4300%)", binding.tv2.getText().toString());
        assertEquals("基准利率(3.2500%)", binding.tv3.getText().toString());
    }

    @Test
    public void newCommissionPeriodShowsItsEndDate() throws Exception {
        WoNiuCommissionActivity commissions = start(WoNiuCommissionActivity.class, new Intent().putExtra("house_id", "1"));
        ((ActivityWoniuCommissionBinding) field(commissions, "binding")).button.performClick();
        // start gets the exact intent the add button fired, so its extras reach
        // ModifyCommissionActivity.
        ModifyCommissionActivity modify = start(ModifyCommissionActivity.class, next(commissions));
        ActivityModifyCommissionBinding binding = field(modify, "binding");
        // the new period starts the day after the last one ends, and ends that day until picked
        assertEquals("2020-07-01", binding.textThree.getText().toString());
        assertEquals("2020-07-01", binding.textOne.getText().toString());
    }

    @Test
    public void ocrPhotoEntryOpensTheCamera() throws Exception {
        // checkActivities(true) makes starting an activity that does not resolve throw, so the
        // camera intent must name a declared activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        OcrHintActivity ocr = start(OcrHintActivity.class, new Intent());
        ocr.binding.imageView.performClick();
        Intent camera = next(ocr);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // When started directly with that intent, the camera screen is expected to be finishing at
        // once.
        assertTrue(start(CameraActivity.class, camera).isFinishing());
    }

    @Test
    public void posterCodeWithoutDataIsAskedForOnce() throws Exception {
        // The code request answers with null data, and the poster share must ask for the code
        // exactly once, with no retry.
        serveEdited(data -> data.add("api/v1/wx/acode/create", JsonNull.INSTANCE));
        RedPosterActivity poster = start(RedPosterActivity.class, new Intent());
        layout(poster.recyclerView);
        ((RedPackageAdapter.MyViewHolder) poster.recyclerView.findViewHolderForAdapterPosition(0)).shareButton.performClick();
        poster.sharePopup.getContentView().findViewById(R.id.ll_select_album).performClick(); // poster to Moments
        AppStart.settle();
        // Only raw request lines that start with the code path followed by '?' are counted,
        // whatever query they carry.
        assertEquals(1, sent.requests.stream().filter(r -> r.startsWith("/api/v1/wx/acode/create?")).count());
    }

    /** The article code screen as the article page opens it, for article 1 and no houses. */
    private static QrCodeActivity articleCode() throws Exception {
        return start(QrCodeActivity.class, new Intent().putExtra("article_id", "1")
                .putStringArrayListExtra("house_id_list", new ArrayList<>()));
    }

    @Test
    public void articleShareRefusedClosesTheLoadingDialog() throws Exception {
        // No request path equals the empty string, so every request is refused, the share request
        // included.
        serveBusyExcept("", "");
        // A null progressDialog is what the test takes to mean the loading dialog was closed.
        assertNull(articleCode().progressDialog);
    }

    @Test
    public void articleCodeRefusedIsAskedAgainOnceThenClosesTheLoadingDialog() throws Exception {
        // Only the share path succeeds and returns share_id 7, so every code request after it is
        // refused.
        List<String> asked = serveBusyExcept("/api/v1/article/share", "{\"share_id\":\"7\"}");
        QrCodeActivity code = articleCode();
        // The paths are matched exactly. Two code requests mean one retry after the first refusal
        // and no more.
        assertEquals(2, asked.stream().filter("/api/v1/wx/acode/create"::equals).count());
        assertNull(code.progressDialog);
    }

    /**
     * Points the app at a server here that refuses each request (code 1) but those to okPath, which
     * get code 0 and okData; returns the paths asked, in order.
     */
    private List<String> serveBusyExcept(String okPath, String okData) throws IOException {
        // A copy-on-write list is used because the server's handler thread adds paths while the
        // test thread reads them.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            // okPath gets code 0 with okData, and any other path gets code 1 with null data. Both
            // are sent as HTTP 200, so the refusal is carried in the body, not the status.
            byte[] answer = (path.equals(okPath) ? "{\"code\":0,\"msg\":\"\",\"data\":" + okData + "}"
                    : "{\"code\":1,\"msg\":\"系统繁忙\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
            // The length is the number of UTF-8 bytes, not characters, because the refusal message
            // is not ASCII.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        busy.start();
        // The app is pointed at this server directly, bypassing the request log, so sent does not
        // see these requests; the returned list records them instead.
        HttpUtil.baseUrl = "http://127.0.0.1:" + busy.getAddress().getPort() + "/";
        return asked;
    }

    @Test
    public void groupMembersWithoutDataShowTheRetryView() throws Exception {
        serveEdited(data -> data.add("api/v1/company/member", JsonNull.INSTANCE));
        MyGroupActivity group = start(MyGroupActivity.class, new Intent().putExtra("company_id", "9"));
        // Null member data must leave the load service on TimeoutCallback, which the test name
        // treats as the retry view.
        assertEquals(TimeoutCallback.class, group.loadService.getCurrentCallback());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        UserSettingActivity settings = start(UserSettingActivity.class, new Intent());
        settings.binding.notifyLayout.performClick();
        // The intent from the notifyLayout tap opens About, so that row is the About entry in
        // settings.
        SettingOurActivity about = start(SettingOurActivity.class, next(settings));
        assertEquals("当前版本1.0", about.binding.fourthText.getText().toString());
    }

    /** Taps the row that opens a picker, turns its wheel to index and confirms. */
    private static void pickWheel(View opener, int index) throws Exception {
        opener.performClick();
        // The picker is taken to be the latest dialog, so nothing else may open a dialog between
        // the tap and this lookup.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The confirm button is found by its text, and the wheels are reached from it.
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // This depends on a fixed layout: the button's grandparent holds the wheels as its second
        // child, and the first of them is a NumberPicker. Any other layout breaks these casts.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) found.get(0).getParent().getParent()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(index);
        found.get(0).performClick();
        // settle lets the confirmed choice update the screen before the caller reads the text.
        AppStart.settle();
    }
}
