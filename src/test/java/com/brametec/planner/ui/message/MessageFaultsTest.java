/*
 * Tests, under Robolectric, a push notice opened while signed out and the copy, recall and forward
 * items of the chat message menu. The chat tests store messages in a local EMClient conversation
 * and open it through openChat, as the homepage entry does. pick then plays out the long-press
 * menu: it starts ContextMenuActivity from the queued intent, clicks the item with the given text,
 * and hands that activity's result code back to the chat. Every test uses the entry-message server
 * data, and within this class only openChat stores a token.
 */
package com.brametec.planner.ui.message;

import static com.brametec.planner.AppStart.nextStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brametec.planner.AppStart;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.receiver.MyJPushMessageReceiver;
import com.brametec.planner.ui.MainActivity;
import com.brametec.planner.ui.entry.activity.LoginActivity;
import com.brametec.planner.ui.entry.bean.MessageBean;
import com.brametec.planner.ui.message.activity.ChatActivity;
import com.brametec.planner.ui.message.activity.ContextMenuActivity;
import com.brametec.planner.ui.message.fragment.ChatFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.util.SharedPrefsUtils;
import cn.jpush.android.api.NotificationMessage;

/** A push notice opened while signed out, and the chat message menu's copy, recall and forward. */
@RunWith(RobolectricTestRunner.class)
public class MessageFaultsTest {
    private ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0, Paths.get("src/test/resources/entry-message/data.json"));
        HttpUtil.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void noticeOpenedSignedOutStartsTheSignInInANewTask() {
        NotificationMessage message = new NotificationMessage();
        // The extras arrive as a JSON string; its id 5 must reach LoginActivity inside the
        // MessageBean parcel.
        message.notificationExtras = "{\"type\":1,\"id\":5,\"title\":\"T\",\"url\":\"u\"}";
        new MyJPushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as the application; the bit test checks only that flag among any others.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(5, ((MessageBean) next.getParcelableExtra("message_bean")).getId());
    }

    @Test
    public void copyPutsTheMessageTextOnTheClipboard() throws Exception {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody("周末看房吗"));
        // The message is stored before the chat opens, so it sits at list position 0.
        conversation("chat-copy").appendMessage(message);
        ChatActivity chat = openChat("chat-copy");
        pick(chat, 0, "复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip must hold the body text.
        assertEquals("周末看房吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void recalledMessageLeavesTheChatAndShowsAsRecalled() throws Exception {
        // A sent message is used because the menu hides recall for received ones, as
        // MessageScreensTest checks.
        EMMessage sent = EMMessage.createTxtSendMessage("价格可以再谈", "chat-recall");
        conversation("chat-recall").appendMessage(sent);
        ChatActivity chat = openChat("chat-recall");
        pick(chat, 0, "撤回");
        // After a recall the list still shows one row, but the original message object must be
        // gone from the conversation, and the row's first child reads that you recalled a message.
        ListView list = fragment(chat).listView;
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(conversation("chat-recall").getAllMessages().stream().noneMatch(m -> m == sent));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("你撤回了一条消息", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
    }

    @Test
    public void forwardSendsACopyToThePickedChat() throws Exception {
        EMMessage house = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        house.addBody(new EMTextMessageBody("[房源]阳光花园"));
        house.setAttribute("hxid_houseId", "9");
        house.setAttribute("hxid_houseName", "阳光花园");
        conversation("chat-from").appendMessage(house);
        // chat-to is created empty so that it appears in the forward list and the received count
        // below starts at zero.
        conversation("chat-to");
        ChatActivity chat = openChat("chat-from");
        pick(chat, 0, "转发");
        // The forward dialog lists conversation ids; the loop looks for chat-to's index and
        // assumes it is listed.
        ListView chats = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int to = 0;
        while (!"chat-to".equals(chats.getAdapter().getItem(to))) {
            to++;
        }
        chats.performItemClick(null, to, to);
        List<EMMessage> received = conversation("chat-to").getAllMessages();
        assertEquals(1, received.size());
        assertEquals("[房源]阳光花园", ((EMTextMessageBody) received.get(0).getBody()).getMessage());
        assertEquals("阳光花园", received.get(0).getStringAttribute("hxid_houseName", ""));
        // The copy must be an outgoing message that keeps the body text and the house attributes.
        assertEquals(EMMessage.Direct.SEND, received.get(0).direct());
    }

    /**
     * Passing true creates the conversation if it is missing; later calls must return the same
     * stored conversation, which the recall and forward checks rely on.
     */
    private static EMConversation conversation(String id) {
        return EMClient.getInstance().chatManager().getConversation(id, EMConversation.EMConversationType.Chat, true);
    }

    /** Opens the chat as the homepage's message entry does. */
    private static ChatActivity openChat(String id) throws Exception {
        // The token is stored before MainActivity starts, so the message entry is used while
        // signed in.
        SharedPrefsUtils.putString("token", "t-1");
        MainActivity main = (MainActivity) AppStart.startActivity("MainActivity");
        main.findViewById(R.id.message_img).performClick();
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Items 0 and 1 are the fixed news entries, so the search for the chat id starts at 2.
        int which = 2;
        while (!id.equals(entries.getAdapter().getItem(which))) {
            which++;
        }
        entries.performItemClick(null, which, which);
        // The chat starts from the intent the entry queued, with the conversationId extra it
        // carries.
        return AppStart.start(ChatActivity.class, nextStarted());
    }

    private static ChatFragment fragment(ChatActivity chat) {
        // The message list lives in the ChatFragment held by content_container.
        return (ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** Long-presses the message and taps the menu item with this text; the chat gets its answer. */
    private static void pick(ChatActivity chat, int position, String item) {
        ListView list = fragment(chat).listView;
        // The long-click listener is called directly with a null view, so the chat must open the
        // menu from the position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        Intent menuIntent = nextStarted();
        ContextMenuActivity menu = Robolectric.buildActivity(ContextMenuActivity.class, menuIntent).setup().get();
        ArrayList<View> found = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText can match the label TextView, so the loop climbs to the nearest
        // ancestor with a click listener; get(0) throws if no view has the text.
        View tapped = found.get(0);
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        // The result is not passed back by itself here, so receiveResult delivers the menu's
        // result code to the chat as if the menu had returned.
        shadowOf(chat).receiveResult(menuIntent, shadowOf(menu).getResultCode(), null);
    }
}
