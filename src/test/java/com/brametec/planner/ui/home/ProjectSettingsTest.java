/*
 * Two project settings screens are driven through their private view bindings, which are read by
 * reflection with field. The report protection test taps save with nothing chosen and reads the
 * toast, fills one picker, saves again, fills the rest, and then expects RESULT_OK and a finishing
 * activity. The commission tests start InputCommissionActivity with an initial text and check
 * three things: an unchanged confirm finishes with RESULT_CANCELED, the length counter tracks the
 * field, and input past 500 characters raises a toast.
 */
package com.brametec.planner.ui.home;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brametec.planner.AppStart;
import com.brametec.planner.databinding.ActivityInputCommissionBinding;
import com.brametec.planner.databinding.ActivityReportProtectBinding;
import com.brametec.planner.ui.home.activity.InputCommissionActivity;
import com.brametec.planner.ui.home.activity.ReportProtectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A project's report protection settings and its commission policy. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSettingsTest extends HomeKtTestSupport {

    @Test
    public void reportProtectionNeedsEveryChoiceThenSaves() throws Exception {
        ReportProtectActivity activity = start(ReportProtectActivity.class, intent().putExtra("house_id", "h1"));
        ActivityReportProtectBinding b = field(activity, "binding");
        b.button.performClick();
        // The two toasts in turn show that validation reports the first missing choice before the
        // next one.
        assertEquals("请选择报备时效", toast());
        b.constraintLayout3.performClick();
        // pick chooses from the picker the click opened. The value it picks is the text asserted
        // next.
        pick();
        assertEquals("24小时", b.textView3.getText().toString());
        b.button.performClick();
        assertEquals("请选择时间", toast());
        b.constraintLayout4.performClick();
        pick();
        // The remaining pickers are filled in this order before the count in textView2 is checked.
        b.constraintLayout1.performClick();
        pick();
        b.constraintLayout2.performClick();
        pick();
        assertEquals("3次", b.textView2.getText().toString());
        b.button.performClick();
        // settle lets the save request and its callback run before the result code is read.
        AppStart.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commissionIsSavedOnlyWhenChanged() throws Exception {
        InputCommissionActivity unchanged = start(InputCommissionActivity.class,
                intent().putExtra("house_id", "h1").putExtra("commission", "3%"));
        ((ActivityInputCommissionBinding) field(unchanged, "binding")).btnConfirm.performClick();
        assertTrue(unchanged.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());

        InputCommissionActivity activity = start(InputCommissionActivity.class,
                intent().putExtra("house_id", "h1").putExtra("commission", "3%"));
        ActivityInputCommissionBinding b = field(activity, "binding");
        // The counter shows the text length over 500. The initial "3%" has 2 characters, giving
        // "2/500".
        assertEquals("2/500", b.tvPayPassword.getText().toString());
        b.etInputCommission.setText("成交奖励5%");
        // The new text has 6 characters, so the counter reads "6/500" as soon as setText returns.
        assertEquals("6/500", b.tvPayPassword.getText().toString());
        b.btnConfirm.performClick();
        AppStart.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void commissionPast500CharactersShowsToast() throws Exception {
        InputCommissionActivity activity = start(InputCommissionActivity.class,
                intent().putExtra("house_id", "h1").putExtra("commission", "3%"));
        ActivityInputCommissionBinding b = field(activity, "binding");
        // A 501-element char array starts as all '\0', and replace turns it into 501 copies of one
        // character, one past the limit.
        b.etInputCommission.setText(new String(new char[501]).replace('\0', '佣'));
        assertEquals("最多500个字符", toast());
        // The toast is shown but the field keeps all 501 characters, so nothing is cut off.
        assertEquals(501, b.etInputCommission.getText().length());
    }
}
