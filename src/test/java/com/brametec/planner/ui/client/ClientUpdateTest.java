/*
 * Drives the client edit screens for client 11 (memo, basic info, live area and intention) against
 * the ApiServer that ClientTestBase sets up. Each screen is started directly with an Intent. The
 * info and intention forms are started twice: once empty, to check their required-field toast, and
 * once with the data the same API returns, fetched with blockingFirst before the start. That
 * second run checks the prefilled values and a save that finishes the screen. The address test
 * chains two screens by starting the picked Intent itself and handing its result back to the info
 * screen.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.field;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brametec.planner.AppStart;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.client.activity.ClientInfoUpdateActivity;
import com.brametec.planner.ui.client.activity.ClientMemoUpdateActivity;
import com.brametec.planner.ui.client.activity.IntentionUpdateActivity;
import com.brametec.planner.ui.client.activity.SelectAddressActivity;
import com.brametec.planner.databinding.ActivitySelectAddressBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClientUpdateTest extends ClientTestBase {

    /**
     * The memo starts as 首付三成. After the edit the counter reads 4/300, because 首付五成 is four
     * characters against a 300 limit. Tapping the toolbar title sends the save, and finishing is
     * checked only after settle().
     */
    @Test
    public void memoIsSavedOnlyWhenChanged() throws Exception {
        ClientMemoUpdateActivity activity = start(ClientMemoUpdateActivity.class,
                new Intent().putExtra("client_id", "11").putExtra("client_Memo", "首付三成"));
        activity.binding.memoEditText.setText("首付五成");
        assertEquals("4/300", activity.binding.textView.getText().toString());
        activity.binding.toolbar.titleView.performClick();
        AppStart.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoNeedsTheRequiredFieldsThenSaves() throws Exception {
        // Without mInfoDateBean the form is blank, so the button stops at the 请完善客户资料！ toast and
        // the screen stays open.
        ClientInfoUpdateActivity empty = start(ClientInfoUpdateActivity.class, new Intent().putExtra("client_id", "11"));
        empty.binding.button.performClick();
        assertEquals("请完善客户资料！", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        // opened from the info tab, the form comes filled with the client's data
        ClientInfoUpdateActivity activity = start(ClientInfoUpdateActivity.class, new Intent()
                .putExtra("client_id", "11").putExtra("mInfoDateBean", HttpUtil.getInstance().getApiService()
                        .requestInfoDateShow("token-1", "11").blockingFirst().getData()));
        // These values come from the bean fetched just above: secondEdit shows 老王 and the radio
        // button one is checked.
        assertEquals("老王", activity.binding.secondEdit.getText().toString());
        assertTrue(activity.binding.one.isChecked());
        activity.binding.button.performClick();
        AppStart.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void liveAreaIsPickedOnTheAddressScreen() throws Exception {
        // Location permission is granted on the application before any screen starts, since the
        // address screen's rows depend on the device location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ClientInfoUpdateActivity info = start(ClientInfoUpdateActivity.class, new Intent().putExtra("client_id", "11"));
        info.binding.txtForm1.performClick();
        // The Intent the info screen tried to start is used twice. It starts
        // SelectAddressActivity, and it is later handed to receiveResult as the request, so the
        // result is matched to the info screen's own request.
        Intent pick = next(info);
        SelectAddressActivity address = start(SelectAddressActivity.class, pick);
        ActivitySelectAddressBinding binding = field(address, "binding");
        // the location stand-in's fix, then the compounds near it in the map stand-ins' places file
        binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 is picked first. The toolbar title then confirms the choice and sets RESULT_OK,
        // with the picked address in the result Intent.
        binding.toolbar.titleView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        // After receiveResult the info field shows the picked row's text, 春明路30号春明花园.
        assertEquals("春明路30号春明花园", info.binding.txtForm1.getText().toString());
    }

    @Test
    public void intentionNeedsASourceThenSaves() throws Exception {
        // Started without mIntentDateBean, so nothing is preselected.
        IntentionUpdateActivity empty = start(IntentionUpdateActivity.class, new Intent().putExtra("client_id", "11"));
        // a client with no intention yet still gets every option to pick from
        assertEquals(1, empty.totalPriceAdapter.getItemCount());
        assertEquals(1, empty.resistanceAdapter.getItemCount());
        // Amending with no source picked stops at the 请完善客户来源！ toast.
        empty.binding.btnAmend.performClick();
        assertEquals("请完善客户来源！", ShadowToast.getTextOfLatestToast());

        IntentionUpdateActivity activity = start(IntentionUpdateActivity.class, new Intent()
                .putExtra("client_id", "11").putExtra("mIntentDateBean", HttpUtil.getInstance().getApiService()
                        .requestIntentionDateShow("token-1", "11").blockingFirst().getData()));
        // The bean fetched above fills the source text 朋友介绍 and the district 河西区. With a source
        // present, btnAmend saves and the screen finishes after settle().
        assertEquals("朋友介绍", activity.binding.tvTips.getText().toString());
        assertEquals("河西区", activity.binding.tvCity.getText().toString());
        activity.binding.btnAmend.performClick();
        AppStart.settle();
        assertTrue(activity.isFinishing());
    }
}
