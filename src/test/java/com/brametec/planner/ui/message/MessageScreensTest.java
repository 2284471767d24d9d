/*
 * Covers the message screens under Robolectric against the entry-message server data, with a token
 * stored before each test. The homepage message entry opens a dialog whose first two items open
 * system news and visitor news and whose later items are stored chat ids. System news pages, marks
 * a row read on tap and deletes it; visitor news shows badges and opens records; ChatActivity
 * renders house-card and system rows from a local conversation; and the long-press menu returns
 * result code 2 for delete, which the chat applies by removing the message.
 */
package com.brametec.planner.ui.message;

import static com.brametec.planner.AppStart.nextStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.message.activity.ChatActivity;
import com.brametec.planner.ui.message.activity.ContextMenuActivity;
import com.brametec.planner.ui.message.activity.SystemNewsActivity;
import com.brametec.planner.ui.message.activity.VisitorNewsActivity;
import com.brametec.planner.ui.message.adapter.SystemNewsAdapter;
import com.brametec.planner.ui.message.fragment.ChatFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import apiserver.ApiServer;
import app.ui.SystemChatRow;
import app.util.SharedPrefsUtils;

import static org.robolectric.Shadows.shadowOf;

/** The system and visitor news lists, and a chat over a stored conversation. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    private ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, Paths.get("src/test/resources/entry-message/data.json"));
        HttpUtil.baseUrl = server.baseUrl();
        SharedPrefsUtils.putString("token", "t-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homepageMessageEntryOpensNewsAndStoredChats() throws Exception {
        // Creating u9 beforehand puts it among the chat entries of the dialog.
        EMClient.getInstance().chatManager().getConversation("u9", EMConversation.EMConversationType.Chat, true);
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        View entry = main.findViewById(R.id.message_img);
        entry.performClick();
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("系统消息", entries.getAdapter().getItem(0));
        assertEquals("访客", entries.getAdapter().getItem(1));
        // Chat ids follow the two fixed entries, so the search for u9 starts at index 2.
        int chat = 2;
        while (!"u9".equals(entries.getAdapter().getItem(chat))) {
            chat++;
        }
        String[] opened = new String[3];
        // The entry is clicked again for each choice so that each pick goes to a fresh dialog;
        // Math.min puts any chat index above 2 into slot 2, and a missing conversationId
        // concatenates as "null".
        for (int which : new int[]{0, 1, chat}) {
            entry.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
            Intent next = nextStarted();
            opened[Math.min(which, 2)] = next.getComponent().getShortClassName() + " " + next.getStringExtra("conversationId");
        }
        assertEquals(".ui.message.activity.SystemNewsActivity null", opened[0]);
        assertEquals(".ui.message.activity.VisitorNewsActivity null", opened[1]);
        assertEquals(".ui.message.activity.ChatActivity u9", opened[2]);
    }

    @Test
    public void systemNewsPagesMarksReadAndDeletes() throws Exception {
        SystemNewsActivity news = (SystemNewsActivity) AppStart.startActivity(SystemNewsActivity.class.getName());
        // The first page shows 10 messages, and loading more adds an 11th from the server data.
        assertEquals(10, news.adapter.getItemCount());
        news.refreshLayout.autoLoadMore();
        AppStart.settle();
        assertEquals(11, news.adapter.getItemCount());

        SystemNewsAdapter.MyViewHolder row = (SystemNewsAdapter.MyViewHolder) news.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("消息1", row.titleView.getText().toString());
        assertEquals(View.VISIBLE, row.unreadDot.getVisibility());
        // Tapping the row must, once the request settles, set is_read to "1" on message 1 and open
        // its detail dialog.
        row.rowLayout.performClick();
        AppStart.settle();
        assertEquals("1", news.adapter.messages.get(0).getIs_read());
        assertTrue(news.detailDialog.isShowing());

        // The action button must delete the row, so the count drops back to 10 and 消息2 moves to
        // the top.
        row.actionButton.performClick();
        AppStart.settle();
        assertEquals(10, news.adapter.getItemCount());
        assertEquals("消息2", news.adapter.messages.get(0).getTitle());
    }

    @Test
    public void visitorNewsShowsBadgesAndOpensTheRecords() throws Exception {
        VisitorNewsActivity visits = (VisitorNewsActivity) AppStart.startActivity(VisitorNewsActivity.class.getName());
        // With the served data, textView4 is shown and textView1 is hidden, and the second row's
        // text is t1.
        assertEquals(View.VISIBLE, visits.textView4.getVisibility());
        assertEquals(View.GONE, visits.textView1.getVisibility());
        assertEquals("t1", visits.binding.secondText.getText().toString());

        // Opening the third row must clear its badge and start VisitorRecordActivity with
        // visitor_tag "2".
        visits.binding.thirdRow.performClick();
        assertEquals(View.GONE, visits.textView4.getVisibility());
        Intent next = nextStarted();
        assertEquals("com.brametec.planner.ui.mine.activity.VisitorRecordActivity", next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("visitor_tag"));

        // the red packet row is for VIP users only
        visits.binding.firstRow.performClick();
        // A null here means the tap started no activity for this user.
        assertNull(nextStarted());
    }

    @Test
    public void chatShowsTheStoredConversationWithHouseAndSystemRows() throws Exception {
        // The hxid_house attributes make the first message a house card; the second has no house
        // attributes and its sender is u2, and it must render as a SystemChatRow saying u2 was
        // added to the blacklist.
        EMMessage house = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        house.setAttribute("hxid_houseId", "9");
        house.setAttribute("hxid_houseName", "阳光花园");
        house.setAttribute("hxid_houseAveragePrice", "2万");
        house.setAttribute("hxid_mobile", "13900000000");
        EMMessage notice = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        notice.setFrom("u2");
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation("chat-test", EMConversation.EMConversationType.Chat, true);
        conversation.appendMessage(house);
        conversation.appendMessage(notice);

        // Built straight from the conversationId extra that the homepage entry passes, without
        // going through MainActivity.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("conversationId", "chat-test")).setup().get();
        AppStart.settle();
        ListView list = ((ChatFragment) chat.getSupportFragmentManager()
                .findFragmentById(R.id.content_container)).listView;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("阳光花园", ((TextView) row.findViewById(R.id.tv_house_title)).getText().toString());
        // 起 is added after the stored average price, so "2万" shows as "2万起".
        assertEquals("2万起", ((TextView) row.findViewById(R.id.tv_house_average_price)).getText().toString());
        SystemChatRow system = (SystemChatRow) list.getAdapter().getView(1, null, list);
        assertEquals("u2 已被加入黑名单", system.contentText.getText().toString());

        // the house card's contact button dials the sender
        row.findViewById(R.id.tv_contact).performClick();
        AppStart.settle();
        // Contact must use ACTION_DIAL with a tel: URI built from hxid_mobile; ACTION_DIAL opens
        // the dialer and does not place the call.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getDataString());
    }

    @Test
    public void longPressedMessageIsDeletedFromItsMenu() throws Exception {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        EMClient.getInstance().chatManager().getConversation("chat-menu", EMConversation.EMConversationType.Chat, true)
                .appendMessage(message);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("conversationId", "chat-menu")).setup().get();
        ListView list = ((ChatFragment) chat.getSupportFragmentManager()
                .findFragmentById(R.id.content_container)).listView;
        // The null view is passed as in the copy and recall tests; position 0 is the only stored
        // message.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Intent menuIntent = nextStarted();
        // The menu intent carries the message itself as a parcel, matched here by message id.
        EMMessage passed = menuIntent.getParcelableExtra("message");
        assertEquals(message.getMsgId(), passed.getMsgId());

        // a received message's menu has no recall
        ContextMenuActivity menu = Robolectric.buildActivity(ContextMenuActivity.class, menuIntent).setup().get();
        // The recall row is checked on the menu for a received message.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_recall).getVisibility());
        // Result code 2 is the one ContextMenuActivity.delete sets, as the last test shows;
        // delivering it must empty the list.
        shadowOf(chat).receiveResult(menuIntent, 2, null);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void contextMenuReturnsThePickedItem() {
        EMMessage sent = EMMessage.createSendMessage(EMMessage.Type.TXT);
        ContextMenuActivity menu = Robolectric.buildActivity(ContextMenuActivity.class,
                new Intent().putExtra("message", sent)).setup().get();
        // delete is called directly with a null view, and it must set result 2 and finish the
        // menu.
        menu.delete(null);
        assertEquals(2, shadowOf(menu).getResultCode());
        assertTrue(menu.isFinishing());
    }
}
