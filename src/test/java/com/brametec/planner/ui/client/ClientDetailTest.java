/*
 * Opens the client detail screen for client "11" against the test data. It checks the header, the
 * tag list, the four-page pager and each tab's content, and reads the intent next returns after a
 * tap to see where it leads. The last two tests bind rows of the follow-record adapter straight
 * into one reused view holder. They check that expand state, images and answer toggles belong to
 * the bound row and not the one bound before it.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brametec.planner.AppStart;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;
import com.brametec.planner.ui.client.activity.ClientMemoUpdateActivity;
import com.brametec.planner.ui.client.activity.IntentionUpdateActivity;
import com.brametec.planner.ui.client.activity.RelationClientActivity;
import com.brametec.planner.ui.client.adapter.ClientFollowRecordAdapter;
import com.brametec.planner.ui.client.bean.FollowRecordBean;
import com.brametec.planner.ui.client.fragment.ClientDetailHouseFragment;
import com.brametec.planner.ui.client.fragment.ClientInfoFragment;
import com.brametec.planner.ui.client.fragment.ClientLabelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ClientDetailTest extends ClientTestBase {

    /**
     * Every test opens the same client, whose data the assertions expect.
     */
    private ClientDetailActivity open() throws Exception {
        return start(ClientDetailActivity.class, new Intent().putExtra("client_id", "11"));
    }

    @Test
    public void detailShowsTheClientItsTagsAndTabs() throws Exception {
        ClientDetailActivity activity = open();
        assertEquals("王先生", activity.binding.toolbar.subtitleView.getText().toString());
        // The share text includes the client's phone number.
        assertTrue(activity.binding.keyShareTxt.getText().toString().contains("13900000001"));
        // label "2" is the second entry of the label list
        assertEquals("B类客户", activity.binding.clientStateTxt.getText().toString());
        assertEquals("刚需", ((TextView) activity.binding.tagsLayer.getChildAt(0)).getText().toString());
        // Four pages: index 1 and 2 are both ClientDetailHouseFragment, for follow records and
        // reports, and index 3 is the label tab.
        assertEquals(4, activity.binding.pager.getAdapter().getCount());

        ClientInfoFragment info = activity.clientInfoFragment;
        assertEquals("河西区", info.binding.infoText3.getText().toString());
        assertEquals("朋友介绍", info.binding.infoText11.getText().toString());
        assertEquals("是", info.binding.infoText10.getText().toString());
        // Tapping the intention row opens the intention editor.
        info.binding.infoText2.performClick();
        assertEquals(IntentionUpdateActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void pickingALabelSavesItAndTheLinkOpensRelatedClients() throws Exception {
        ClientDetailActivity activity = open();
        // The picker callback is called directly with option 0, the first label. After the save
        // settles, a toast confirms it and the header shows that label.
        activity.optionSelectListener.onOptionsSelect(0, 0, 0, null);
        AppStart.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("A类客户", activity.binding.clientStateTxt.getText().toString());

        // The toolbar's second layout opens the related clients with this client's id.
        activity.binding.toolbar.secondLayout.performClick();
        Intent intent = next(activity);
        assertEquals(RelationClientActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("client_id"));
    }

    @Test
    public void houseAndLabelTabsShowTheirLists() throws Exception {
        ClientDetailActivity activity = open();
        // The pager is moved and settled before a tab is read, so its fragment exists and its list
        // has loaded.
        activity.binding.pager.setCurrentItem(1);
        AppStart.settle();
        ClientDetailHouseFragment follow = (ClientDetailHouseFragment) activity.fragments.get(1);
        assertEquals(1, follow.followRecordAdapter.getItemCount());
        activity.binding.pager.setCurrentItem(2);
        AppStart.settle();
        ClientDetailHouseFragment reports = (ClientDetailHouseFragment) activity.fragments.get(2);
        assertEquals(1, reports.detailAdapter.getItemCount());

        activity.binding.pager.setCurrentItem(3);
        AppStart.settle();
        ClientLabelFragment label = (ClientLabelFragment) activity.fragments.get(3);
        assertEquals("首付三成", label.binding.labelText2.getText().toString());
        // Tapping the memo row passes the current memo text as the "client_Memo" extra.
        label.binding.labelText3.performClick();
        Intent memo = next(activity);
        assertEquals(ClientMemoUpdateActivity.class.getName(), memo.getComponent().getClassName());
        assertEquals("首付三成", memo.getStringExtra("client_Memo"));
    }

    /**
     * Moves to the follow tab and returns its fragment once settled.
     */
    private ClientDetailHouseFragment followTab(ClientDetailActivity activity) throws Exception {
        activity.binding.pager.setCurrentItem(1);
        AppStart.settle();
        return (ClientDetailHouseFragment) activity.fragments.get(1);
    }

    @Test
    public void answerToggleOpensOnTheFirstTapAndARebindKeepsIt() throws Exception {
        ClientDetailHouseFragment follow = followTab(open());
        ClientFollowRecordAdapter adapter = follow.followRecordAdapter;
        // The holder is created and bound by hand, outside layout, so the same holder can be bound
        // again and again.
        ClientFollowRecordAdapter.MyViewHolder row = adapter.createViewHolder(follow.refreshBinding.recyclerView, 0);
        adapter.bindViewHolder(row, 0);
        // Collapsed, the row's answer list shows one answer; one tap on the toggle expands it to
        // two.
        assertEquals(1, row.answerList.getAdapter().getItemCount());
        row.toggleText.performClick();
        assertEquals("收起回复", row.toggleText.getText().toString());
        assertEquals(2, row.answerList.getAdapter().getItemCount());
        // Rebinding the same position keeps the expanded text and list, and must not add a second
        // item decoration.
        adapter.bindViewHolder(row, 0);
        assertEquals("收起回复", row.toggleText.getText().toString());
        assertEquals(2, row.answerList.getAdapter().getItemCount());
        assertEquals(1, row.answerList.getItemDecorationCount()); // the rebind adds no second spacing
        row.toggleText.performClick();
        // Collapsing shows the answer count in the toggle text, two here, and cuts the list back
        // to one.
        assertEquals("查看2条回复", row.toggleText.getText().toString());
        assertEquals(1, row.answerList.getAdapter().getItemCount());
    }

    @Test
    public void aRecycledFollowRowShowsOnlyItsOwnImagesAndToggle() throws Exception {
        ClientDetailHouseFragment follow = followTab(open());
        ClientFollowRecordAdapter adapter = follow.followRecordAdapter;
        // Two records follow the server's one: one with three images and no answers, one with a
        // single image and a single answer.
        FollowRecordBean.FollowListBean photos = new FollowRecordBean.FollowListBean();
        photos.setLevel("B");
        photos.setImages(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        FollowRecordBean.FollowListBean oneAnswer = new FollowRecordBean.FollowListBean();
        oneAnswer.setLevel("C");
        oneAnswer.setImages(Collections.singletonList("d.jpg"));
        oneAnswer.setAnswers(new FollowRecordBean.FollowListBean.Answers());
        oneAnswer.getAnswers().setAnswer_list(Collections.singletonList(new FollowRecordBean.FollowListBean.AnswerListBean()));
        adapter.addRecords(Arrays.asList(photos, oneAnswer));
        ClientFollowRecordAdapter.MyViewHolder row = adapter.createViewHolder(follow.refreshBinding.recyclerView, 0);
        // Positions 0, 1 and 2 go into the same holder. Position 2 has one image and one answer,
        // so image2, image3, the toggle and the divider must all be hidden, whatever the earlier
        // binds showed.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 2);
        assertEquals(View.GONE, row.image2.getVisibility());
        assertEquals(View.GONE, row.image3.getVisibility());
        assertEquals(View.GONE, row.toggleText.getVisibility());
        assertEquals(View.GONE, row.answerDivider.getVisibility());
    }
}
