/*
 * Walks the team screens against the data MineTestBase serves. These include my team and its QR
 * code, accepting a member, searching for and joining a team, the create-or-join chooser, a
 * scanned link, the project list, channel members, and a channel client screen that is recreated.
 * Each test starts a screen, acts on it by clicks or typed text, and then checks either views or
 * the Intent the app started next, taken from the shadow application's queue.
 */
package com.brametec.planner.ui.mine;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.mine.adapter.CompanyHouseAdapter;
import com.brametec.planner.ui.mine.activity.ChannelClientActivity;
import com.brametec.planner.ui.mine.activity.ChannelMemberActivity;
import com.brametec.planner.ui.mine.activity.CreateTeamActivity;
import com.brametec.planner.ui.mine.activity.JoinChooseActivity;
import com.brametec.planner.ui.mine.activity.JoinTeamActivity;
import com.brametec.planner.ui.mine.activity.MyTeamActivity;
import com.brametec.planner.ui.mine.activity.NewMemberActivity;
import com.brametec.planner.ui.mine.activity.ProjectManageActivity;
import com.brametec.planner.ui.mine.activity.QrCodeActivity;
import com.brametec.planner.widget.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The planner's team: my team and its join code, new members, joining and creating a team. */
@RunWith(RobolectricTestRunner.class)
public class MineTeamTest extends MineTestBase {

    @Test
    public void myTeamShowsTheCompanyAndItsJoinCode() throws Exception {
        MyTeamActivity activity = start(MyTeamActivity.class, new Intent());
        assertEquals("示例置业团队", activity.binding.textSecond.getText().toString());
        assertEquals("联系电话：4000000000", activity.binding.textThird.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.image.getVisibility());

        activity.binding.image.performClick();
        Intent qr = next(activity);
        assertEquals(QrCodeActivity.class.getName(), qr.getComponent().getClassName());
        // That same intent is then used to start QrCodeActivity, so the code screen opens with
        // exactly the extras the app sent.
        assertEquals("9", qr.getStringExtra("company_id"));

        QrCodeActivity code = start(QrCodeActivity.class, qr);
        // A non-null bitmap on the image view shows a code image was produced and set, not just a
        // placeholder drawable.
        assertNotNull(((BitmapDrawable) code.binding.qrCode.getDrawable()).getBitmap());
    }

    @Test
    public void acceptingANewMemberRemovesItsRow() throws Exception {
        NewMemberActivity activity = start(NewMemberActivity.class, new Intent());
        assertEquals(2, activity.adapter.getItemCount());
        // The wrapper reads row 0 when it is built, so a fresh one is made after the accept to see
        // the row that moved up.
        NewMemberAdapterRow row = new NewMemberAdapterRow(activity);
        assertEquals("李四", row.name());

        row.accept();
        AppStart.settle();
        // The accepted row is removed: the count drops from 2 to 1 and the other member moves to
        // position 0.
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("王五", new NewMemberAdapterRow(activity).name());
    }

    @Test
    public void joiningATeamSearchesPicksAndSends() throws Exception {
        JoinTeamActivity activity = start(JoinTeamActivity.class, new Intent());
        // Typing alone starts the search; settle lets its results arrive before visibility and
        // count are read.
        activity.searchInput.setText("示例");
        AppStart.settle();
        assertEquals(View.VISIBLE, activity.searchResultList.getVisibility());
        assertEquals(2, activity.searchAdapter.getItemCount());

        // Tapping result 1 copies that team's name into the search field, as the next assertion
        // checks.
        activity.searchResultList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("示例置业团队", activity.searchInput.getText().toString());
        activity.submitButton.performClick();
        AppStart.settle();
        assertEquals(MyTeamActivity.class.getName(), next(activity).getComponent().getClassName());
        // After the join is sent the screen opens MyTeamActivity and finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void joinChooseOpensCreateOrJoin() throws Exception {
        JoinChooseActivity activity = start(JoinChooseActivity.class, new Intent());
        activity.binding.llAegeOwerJoin.performClick();
        assertEquals(CreateTeamActivity.class.getName(), next(activity).getComponent().getClassName());
        // Without this pause the second tap is ignored, nothing starts, and next() returns null.
        Thread.sleep(1100); // taps within a second are dropped
        activity.binding.llPrivateJoin.performClick();
        assertEquals(JoinTeamActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void scannedLinkThatNoAppOpensShowsTheInvalidCodeDialog() throws Exception {
        // With checkActivities(true) Robolectric throws when no activity resolves an intent, so
        // the scanned link cannot be opened and the screen must fall back to its dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CaptureActivity scanner = start(CaptureActivity.class, new Intent());
        scanner.handleResultText("https://example.com/team");
        assertTrue(scanner.alertDialog.isShowing());
    }

    @Test
    public void projectManageListsTheCompanyHouses() throws Exception {
        ProjectManageActivity activity = start(ProjectManageActivity.class, new Intent().putExtra("company", "示例置业团队"));
        // No leader flag is stored here, so row 0 is a CommonViewHolder rather than a
        // LeaderViewHolder.
        assertEquals(2, activity.adapter.getItemCount());
        CompanyHouseAdapter.CommonViewHolder row = (CompanyHouseAdapter.CommonViewHolder)
                activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("阳光花园", row.titleText.getText().toString());
    }

    @Test
    public void channelMembersAreListed() throws Exception {
        ChannelMemberActivity activity = start(ChannelMemberActivity.class, new Intent());
        RecyclerView list = activity.findViewById(2131297790); // recyclerView of layout_refresh
        // One channel member is served, so the list holds one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("甲门店", ((TextView) row.findViewById(2131298971)).getText().toString());
    }

    @Test
    public void channelClientsSurviveARecreate() throws Exception {
        // buildActivity(...).setup() runs the activity up to resumed and keeps the controller,
        // which AppStart.start would not, so recreate can be called on it.
        ActivityController<ChannelClientActivity> controller = Robolectric.buildActivity(ChannelClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelClientActivity.class).putExtra("channel_id", "1")).setup();
        AppStart.settle();
        controller.recreate(); // e.g. the screen turned
        AppStart.settle();
        // After recreate controller.get() is the new activity instance, and its client fragment
        // must be attached to it.
        assertTrue(controller.get().mClientFragment.isAdded());
    }

    /** The first row of the new member list. */
    static class NewMemberAdapterRow {
        /**
         * Holder of adapter position 0, fixed when the wrapper is built.
         */
        final com.brametec.planner.ui.mine.adapter.NewMemberAdapter.MyViewHolder holder;

        /**
         * The list must already be laid out, or the lookup yields null and every later call fails.
         */
        NewMemberAdapterRow(NewMemberActivity activity) {
            holder = (com.brametec.planner.ui.mine.adapter.NewMemberAdapter.MyViewHolder)
                    activity.recyclerView.findViewHolderForAdapterPosition(0);
        }

        String name() {
            // Name text as the row currently shows it.
            return holder.nameView.getText().toString();
        }

        void accept() {
            // Taps the accept button of that same row; callers settle afterwards before reading
            // the list.
            holder.acceptButton.performClick();
        }
    }
}
