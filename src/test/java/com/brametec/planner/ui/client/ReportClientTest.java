/*
 * Walks the report-a-client flow of ReportClientActivity, plus its memo and share paths. The first
 * test routes HttpUtil through a RequestLog in front of the ApiServer so that it can read the body
 * of the create request. It picks a house on ReportHouseActivity, feeds that result back by hand
 * and fills the form. It then follows the Intent to ReportSuccessActivity, whose fields must match
 * what was entered and picked. The second test caps the memo and checks that CutomersActivity's
 * share ends in the cancel toast.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brametec.planner.AppStart;
import com.brametec.planner.RequestLog;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityCutomersBinding;
import com.brametec.planner.ui.client.activity.CutomersActivity;
import com.brametec.planner.ui.client.activity.ReportClientActivity;
import com.brametec.planner.ui.client.activity.ReportHouseActivity;
import com.brametec.planner.ui.client.activity.ReportSuccessActivity;
import com.brametec.planner.ui.client.bean.ReportInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportClientTest extends ClientTestBase {

    @Test
    public void aClientIsReportedToAPickedHouse() throws Exception {
        // The log takes the server's address and gives out its own. Setting HttpUtil.baseUrl to it
        // makes every later request pass through the log, where last() can inspect it.
        RequestLog sent = new RequestLog(server.baseUrl());
        HttpUtil.baseUrl = sent.baseUrl();
        ReportClientActivity report = start(ReportClientActivity.class, new Intent());
        report.binding.textView1.performClick();
        Intent pick = next(report);
        assertEquals(ReportHouseActivity.class.getName(), pick.getComponent().getClassName());

        ReportHouseActivity houses = start(ReportHouseActivity.class, pick);
        houses.binding.recyclerView.measure(0, 0);
        houses.binding.recyclerView.layout(0, 0, 1080, 1920);
        // Two houses come from the server data, and tapping the first row's ivRecommendation picks
        // it.
        assertEquals(2, houses.binding.recyclerView.getAdapter().getItemCount());
        houses.binding.recyclerView.getChildAt(0).findViewById(R.id.ivRecommendation).performClick();
        ShadowActivity shadow = shadowOf(houses);
        // Picking returns result code 1, not RESULT_OK. The test passes that same code to
        // receiveResult, together with the original pick Intent as the request.
        assertEquals(1, shadow.getResultCode());
        shadowOf(report).receiveResult(pick, 1, shadow.getResultIntent());
        assertEquals("滨江花园", report.binding.textView1.getText().toString());

        // selectedTime is assigned directly as a date-and-time string.
        report.selectedTime = "2026-01-10 10:00";
        report.binding.editText2.setText("王先生");
        // With only the time and name filled, button1 stays disabled. Entering the mobile number
        // enables it; the id card is typed afterwards and is not needed for enabling.
        assertFalse(report.binding.button1.isEnabled());
        report.binding.mobileEditText.setText("13900000001");
        assertTrue(report.binding.button1.isEnabled());
        report.binding.editText1.setText("110101199001010011");
        report.binding.button1.performClick();
        AppStart.settle();
        // The id card travels in the create request's body as id_card=…, and the check reads the
        // last request sent to that path from the log.
        assertTrue(sent.last("api/v1/report/create").contains("id_card=110101199001010011"));
        Intent success = next(report);
        assertEquals(ReportSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success Intent carries a ReportInfoBean whose manager, 钱经理, is not something the
        // form supplied.
        ReportInfoBean info = success.getParcelableExtra("report_info_bean");
        assertEquals("钱经理", info.getManager());

        ReportSuccessActivity done = start(ReportSuccessActivity.class, success);
        assertEquals("王先生", done.binding.textView1.getText().toString());
        assertEquals("滨江花园", done.binding.textView2.getText().toString());
        sent.stop();
    }

    @Test
    public void theMemoIsCappedAndBigCustomersCanBeShared() throws Exception {
        ReportClientActivity report = start(ReportClientActivity.class, new Intent());
        // 400 copies of 房 are typed. The field keeps 300 of them and the counter reads 300/300.
        report.binding.noEmojiEditText.setText(new String(new char[400]).replace('\0', '房'));
        assertEquals(300, report.binding.noEmojiEditText.getText().length());
        assertEquals("300/300", report.binding.textView2.getText().toString());

        // The button starts CutomersActivity, whose share is then cancelled, giving the 用户取消
        // toast.
        report.binding.button.performClick();
        Intent intent = next(report);
        assertEquals(CutomersActivity.class.getName(), intent.getComponent().getClassName());
        CutomersActivity customers = start(CutomersActivity.class, intent);
        ActivityCutomersBinding binding = field(customers, "binding");
        binding.button.performClick();
        AppStart.settle();
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }
}
