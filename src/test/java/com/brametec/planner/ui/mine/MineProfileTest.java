/*
 * Robolectric tests of the planner's own screens: the mine tab, profile display and editing,
 * password and mobile changes, account cancellation, About and feedback. Screens are started with
 * AppStart.start and driven through their bindings. Saved results are checked by reading server
 * data back with get, and screen changes by reading the next started intent with next. The
 * feedback grid tests share feedbackWithImages, which fills the image list and lays out the grid
 * so that delete taps have holders to act on.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SharedPrefsUtils;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.mine.activity.CalcActivity;
import com.brametec.planner.ui.mine.activity.CheckMobileActivity;
import com.brametec.planner.ui.mine.activity.FeedbackActivity;
import com.brametec.planner.ui.mine.activity.ModifyDataActivity;
import com.brametec.planner.ui.mine.activity.PasswordActivity;
import com.brametec.planner.ui.mine.activity.PersonalDataActivity;
import com.brametec.planner.ui.mine.activity.PlannerInfoActivity;
import com.brametec.planner.ui.mine.activity.SettingOurActivity;
import com.brametec.planner.ui.mine.activity.UpdateMobileActivity;
import com.brametec.planner.ui.mine.activity.UserSettingActivity;
import com.brametec.planner.ui.mine.adapter.GridImageUploadAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The planner's own area: the mine tab, profile, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest extends MineTestBase {

    @Test
    public void mineTabShowsThePlannerAndOpensItsScreens() throws Exception {
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        // The mine fragment is expected under tab index 3. settle lets it attach before the
        // fragment list is searched.
        main.selectTab(3);
        AppStart.settle();
        MineFragment mine = null;
        // The fragment is found by type among the attached fragments. If none matches, mine stays
        // null and the first assertion throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertEquals("张三", mine.binding.textView4.getText().toString());
        assertEquals("熟悉本地楼盘", mine.binding.textView2.getText().toString());

        mine.binding.relativeRow2.performClick();
        assertEquals(PersonalDataActivity.class.getName(), next(main).getComponent().getClassName());
        Thread.sleep(1100); // taps within a second are dropped
        mine.binding.optionLayout8.performClick();
        assertEquals(UserSettingActivity.class.getName(), next(main).getComponent().getClassName());
        Thread.sleep(1100);
        mine.binding.optionLayout5.performClick();
        assertEquals(FeedbackActivity.class.getName(), next(main).getComponent().getClassName());
        // No pause is taken before this tap, yet the calculator must still open, so this row is
        // not subject to the one-second drop.
        mine.binding.optionLayout12.performClick();
        assertEquals(CalcActivity.class.getName(), next(main).getComponent().getClassName());
        // this item asks the main screen for the clients tab
        Thread.sleep(1100);
        mine.binding.optionLayout2.performClick();
        // currentTab must become 2, the clients tab that the item asks for.
        assertEquals(2, main.currentTab);
    }

    @Test
    public void personalDataShowsTheProfile() throws Exception {
        PersonalDataActivity activity = start(PersonalDataActivity.class, new Intent());
        assertEquals("张三", activity.binding.textEighth.getText().toString());
        assertEquals("示例大学", activity.binding.textTenth.getText().toString());
        assertEquals("13800000000", activity.binding.textSeventh.getText().toString());
        assertEquals("认真负责,专业", activity.binding.textSixth.getText().toString());
    }

    @Test
    public void modifyingTheSchoolSavesIt() throws Exception {
        ModifyDataActivity activity = start(ModifyDataActivity.class,
                new Intent().putExtra("type", 2).putExtra("data", "示例大学"));
        // An empty entry must be refused with the toast, and the screen must stay open.
        activity.binding.firstEditText.setText("");
        activity.binding.toolbar.titleView.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.binding.firstEditText.setText("新学校");
        activity.binding.toolbar.titleView.performClick();
        // After settle, the screen must close and the server's planner data must hold the new
        // school.
        AppStart.settle();
        assertTrue(activity.isFinishing());
        assertTrue(get("api/v1/center/planner/show").contains("\"school\":\"新学校\""));
    }

    @Test
    public void savingAnUnsetFieldUntouchedCloses() throws Exception {
        // the profile has no school yet, so none is passed
        ModifyDataActivity activity = start(ModifyDataActivity.class, new Intent().putExtra("type", 2));
        // With no data extra and nothing typed, saving just closes and does not raise the
        // empty-content toast.
        activity.binding.toolbar.titleView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plannerInfoShowsThePlanner() throws Exception {
        PlannerInfoActivity activity = start(PlannerInfoActivity.class, new Intent().putExtra("planner_id", "2"));
        // The values expected in infoAge and infoSex come from the served planner record for id 2.
        assertEquals("李顾问", activity.binding.infoName.getText().toString());
        assertEquals("示例学院", activity.binding.infoAge.getText().toString());
        assertEquals("30", activity.binding.infoSex.getText().toString());
    }

    @Test
    public void passwordNeedsAValidPasswordThenChangesIt() throws Exception {
        PasswordActivity activity = start(PasswordActivity.class,
                new Intent().putExtra("mobile", "13800000000").putExtra("hasPwd", "1"));
        activity.binding.firstText.performClick();
        AppStart.settle();
        activity.binding.secondInput.setText("123456");
        activity.binding.firstInput.setText("12345678");
        // An all-digit password such as 12345678 must be refused and leave the screen open, while
        // abc12345 below, which mixes letters and digits, is accepted.
        activity.binding.toolbar.titleView.performClick();
        AppStart.settle();
        assertFalse(activity.isFinishing());

        activity.binding.firstInput.setText("abc12345");
        activity.binding.toolbar.titleView.performClick();
        AppStart.settle();
        assertTrue(activity.isFinishing());
        // Logging in with the new password must now succeed with code 0, which shows the change
        // was stored.
        assertTrue(get("api/v1/auth/login?mobile=13800000000&password=abc12345").contains("\"code\":0"));
    }

    @Test
    public void aboutShowsTheCompanyText() throws Exception {
        SettingOurActivity activity = start(SettingOurActivity.class, new Intent());
        assertEquals("置业顾问的工作助手", activity.binding.firstText.getText().toString());
        assertEquals("示ICP备00000000号", activity.binding.thirdText.getText().toString());
    }

    @Test
    public void feedbackNeedsATypeAndTextThenIsSent() throws Exception {
        FeedbackActivity activity = start(FeedbackActivity.class, new Intent());
        // Sending with no type chosen shows the type tip and sends nothing.
        activity.binding.button.performClick();
        assertEquals("请选择纠错类型", activity.binding.tvViewTip.getText().toString());

        // Position 1 is the second type, and the stored subtype is expected to be the string 2,
        // one more than the position.
        activity.binding.rvTip.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.binding.etFeedBack.setText("列表加载太慢了");
        activity.binding.button.performClick();
        AppStart.settle();
        assertTrue(activity.isFinishing());
        String stored = get("api/v1/feedback/idea");
        // The failure message is the whole stored record, so a failure shows what was saved.
        assertTrue(stored, stored.contains("列表加载太慢了") && stored.contains("\"subtype\":[\"2\"]"));
    }

    /** FeedbackActivity's grid holding count picked images, laid out. */
    private static FeedbackActivity feedbackWithImages(int count) throws Exception {
        FeedbackActivity activity = start(FeedbackActivity.class, new Intent());
        for (int i = 0; i < count; i++) {
            // The paths are /sdcard/DCIM/0.jpg, 1.jpg and so on, so later assertions can tell
            // which image was kept.
            activity.selectedMedia.add(LocalMedia.parseLocalMedia("/sdcard/DCIM/" + i + ".jpg", 0, 0));
        }
        // The adapter is told about the direct list change, and the grid is laid out so that
        // holders exist.
        activity.imageAdapter.notifyDataSetChanged();
        layout(activity.imageRecycler);
        return activity;
    }

    @Test
    public void deletingFromAFullGridBringsBackTheAddTile() throws Exception {
        FeedbackActivity activity = feedbackWithImages(3); // the grid's limit: no add tile
        // A one-element array lets the anonymous observer change the count, which starts at the
        // adapter's current count.
        int[] rows = {activity.imageAdapter.getItemCount()}; // as the grid is told
        activity.imageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                rows[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                rows[0] += count;
            }
        });
        ((GridImageUploadAdapter.ViewHolder) activity.imageRecycler.findViewHolderForAdapterPosition(2)).deleteArea.performClick();
        assertEquals(3, activity.imageAdapter.getItemCount()); // two images and the add tile
        // The adapter count and the count built from the notices must agree: 3 − 1 removed + 1 add
        // tile inserted = 3.
        assertEquals(3, rows[0]);
    }

    @Test
    public void deleteTappedTwiceBeforeTheGridRedrawsRemovesOneImage() throws Exception {
        FeedbackActivity activity = feedbackWithImages(2);
        GridImageUploadAdapter.ViewHolder first = (GridImageUploadAdapter.ViewHolder)
                activity.imageRecycler.findViewHolderForAdapterPosition(0);
        first.deleteArea.performClick();
        // The second tap on the same holder before any layout must not delete a second image. Two
        // removals would leave the list empty.
        first.deleteArea.performClick(); // the same row, still shown
        layout(activity.imageRecycler);
        assertEquals(1, activity.selectedMedia.size());
        // Only image 0 is deleted, so 1.jpg is what remains.
        assertEquals("/sdcard/DCIM/1.jpg", activity.selectedMedia.get(0).getPath());
    }

    @Test
    public void deleteTappedOnTheRowBeingRemovedDoesNotCrash() throws Exception {
        FeedbackActivity activity = feedbackWithImages(2);
        GridImageUploadAdapter.ViewHolder first = (GridImageUploadAdapter.ViewHolder)
                activity.imageRecycler.findViewHolderForAdapterPosition(0);
        first.deleteArea.performClick();
        layout(activity.imageRecycler); // the row fades out after this layout
        // A tap on a holder whose row is already removed must neither crash nor remove 1.jpg.
        first.deleteArea.performClick();
        assertEquals("/sdcard/DCIM/1.jpg", activity.selectedMedia.get(0).getPath());
    }

    @Test
    public void changingTheMobileChecksTheCodeBeforeStepTwo() throws Exception {
        UpdateMobileActivity activity = start(UpdateMobileActivity.class, new Intent());
        activity.binding.phoneInput.setText("13800000000");
        activity.countdownView.performClick();
        // settle lets the code request finish before the code is typed and submitted.
        AppStart.settle();
        activity.codeInput.setText("123456");
        activity.submitButton.performClick();
        AppStart.settle();
        // Step two is reached only after the server accepts the code. Its token tmp-1 is kept, and
        // the layouts switch from the old mobile to the new one.
        assertEquals("tmp-1", activity.tempToken);
        assertEquals(2, activity.step);
        assertEquals(View.VISIBLE, activity.binding.newMobileLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.oldMobileLayout.getVisibility());
    }

    @Test
    public void unsubscribingSendsTheSmsCode() throws Exception {
        // The mobile is stored before start because the screen shows it, masked, as soon as it
        // opens.
        SharedPrefsUtils.putString("mobile", "13800000000");
        CheckMobileActivity activity = start(CheckMobileActivity.class, new Intent());
        // The masked form keeps the first three and the last four digits, so 13800000000 becomes
        // 138****0000.
        assertEquals("138****0000", ((TextView) activity.findViewById(R.id.text_second)).getText().toString());
        activity.findViewById(R.id.text_first).performClick(); // get the code
        AppStart.settle();
        ((EditText) activity.findViewById(R.id.editText)).setText("123456");
        activity.findViewById(R.id.button).performClick();
        AppStart.settle();
        assertTrue(activity.isFinishing());
        // The cancel request must carry the typed code as sms_code.
        assertTrue(get("api/v1/cancel").contains("\"sms_code\":\"123456\""));
    }
}
