/*
 * Checks that the related-client, client-pool and waiting-follow lists load from the test data.
 * Also covers the add-related-client form's checks and its save. Another test checks that a client
 * picked from the pool keeps its fields when the result intent is written to a Parcel and read
 * back, as happens when an intent crosses processes.
 */
package com.brametec.planner.ui.client;

import static com.brametec.planner.AppStart.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.brametec.planner.AppStart;

import com.brametec.planner.ui.client.activity.AddRelationClientActivity;
import com.brametec.planner.ui.client.activity.ClientPoolActivity;
import com.brametec.planner.ui.client.activity.RelationClientActivity;
import com.brametec.planner.ui.client.activity.WaitFollowClientActivity;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.ui.client.fragment.ClientPoolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClientListsTest extends ClientTestBase {

    @Test
    public void relatedClientsLoadAndCanBeAdded() throws Exception {
        RelationClientActivity activity = start(RelationClientActivity.class, new Intent().putExtra("client_id", "11"));
        // Client "11" has one related client in the test data.
        assertEquals("王太太", activity.clientList.get(0).getName());
        assertEquals(1, activity.adapter.getItemCount());
        // The add button starts the add-related form; that same intent starts the form below.
        activity.addButton.performClick();
        Intent intent = next(activity);
        assertEquals(AddRelationClientActivity.class.getName(), intent.getComponent().getClassName());

        AddRelationClientActivity add = start(AddRelationClientActivity.class, intent);
        // Checks run in order: name first, then relation. The mobile number is filled before the
        // relation check is reached.
        add.binding.saveButton.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        add.binding.nameInput.setText("王小明");
        add.binding.mobileInput.setText("13900000009");
        add.binding.saveButton.performClick();
        assertEquals("请选择客户的关系", ShadowToast.getTextOfLatestToast());
        // Laid out so the first relation option exists as a child to click.
        add.binding.relationList.measure(0, 0);
        add.binding.relationList.layout(0, 0, 1080, 400);
        add.binding.relationList.getChildAt(0).performClick();
        add.binding.saveButton.performClick();
        // settle lets the save request finish before the success toast and finishing are checked.
        AppStart.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void clientPoolListsThePoolsClients() throws Exception {
        ClientPoolActivity activity = start(ClientPoolActivity.class, new Intent());
        ClientPoolFragment all = (ClientPoolFragment) activity.fragments.get(0);
        assertEquals("周先生", all.clientList.get(0).getName());
    }

    @Test
    public void aPickedPoolClientKeepsItsFieldsWhenTheIntentIsParcelled() throws Exception {
        ClientPoolActivity activity = start(ClientPoolActivity.class, new Intent());
        ClientPoolFragment all = (ClientPoolFragment) activity.fragments.get(0);
        layout(all.binding.recyclerView);
        // Tapping a pool row sets it as the activity's result.
        all.binding.recyclerView.getChildAt(0).performClick();
        Parcel parcel = Parcel.obtain();
        // The result intent is written to a Parcel and read back, so each checked field must
        // survive ClientListBean's parcelling.
        shadowOf(activity).getResultIntent().writeToParcel(parcel, 0);
        // Reading must start from position 0, where writing began.
        parcel.setDataPosition(0);
        Intent passed = Intent.CREATOR.createFromParcel(parcel);
        // The extras need the app's class loader to rebuild ClientListBean.
        passed.setExtrasClassLoader(ClientBean.class.getClassLoader());
        ClientBean.ClientListBean client = passed.getParcelableExtra("clientBean");
        assertEquals("周先生", client.getName());
        assertEquals("C", client.getLevel());
        assertEquals("2026-01-01", client.getLast_follow_time());
        // The nested recommended-house list is parcelled along with the client.
        assertEquals("滨江花园", client.getRecommend_houses_list().get(0).getTitle());
    }

    @Test
    public void waitingClientsAreListed() throws Exception {
        WaitFollowClientActivity activity = start(WaitFollowClientActivity.class, new Intent());
        // The waiting list holds one client from the test data.
        assertEquals("吴女士", activity.clients.get(0).getName());
        assertEquals(1, activity.adapter.getItemCount());
    }
}
