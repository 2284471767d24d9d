/*
 * Shows one local chat conversation as a ListView and acts on a long-pressed message.
 * onViewCreated opens the conversation from the chatType and conversationId arguments, marks it
 * read and hands its messages to MessageAdapter. A long press stores the message in
 * contextMenuMessage and opens ContextMenuActivity. onActivityResult then copies, deletes,
 * forwards or recalls that message according to the result code, and refreshes the list.
 * MessageAdapter picks a kind of row for each message: a recall notice, a house card or a system
 * row.
 */
package com.brametec.planner.ui.message.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.brametec.planner.R;
import com.brametec.planner.databinding.EmRowRecallMessageBinding;
import com.brametec.planner.ui.message.activity.ContextMenuActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.CustomChatRowPresenter;
import app.ui.SystemChatRowPresenter;
import app.util.ToastUtils;

/**
 * 聊天页：显示本地会话（参数 conversationId，chatType 1 为单聊）中的消息。
 * A message carrying a house (hxid_houseId) is drawn as a house card, a recalled one as a recall
 * notice, any other as a system row.
 */
public class ChatFragment extends Fragment {

    public ListView listView;
    public EMConversation conversation;
    /**
     * Set by openContextMenu and read later by onActivityResult and forward, so it names the
     * message that the menu result refers to.
     */
    public EMMessage contextMenuMessage;
    /**
     * Lets onActivityResult ignore the results of other requests.
     */
    public static final int REQUEST_CODE_CONTEXT_MENU = 14;
    /**
     * Both presenters are made once and shared by every row the adapter draws.
     */
    public final EaseChatRowPresenter housePresenter = new CustomChatRowPresenter();
    public final EaseChatRowPresenter systemPresenter = new SystemChatRowPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The list is the fragment's whole view, and no layout is inflated.
        listView = new ListView(getContext());
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Any chatType other than 1 opens a group conversation. This includes a missing chatType,
        // which getInt reads as 0.
        EMConversation.EMConversationType type = args.getInt("chatType") == 1
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
        conversation = EMClient.getInstance().chatManager()
                .getConversation(args.getString("conversationId"), type, true);
        conversation.markAllMessagesAsRead();
        listView.setAdapter(new MessageAdapter(conversation.getAllMessages()));
        // The listener returns openContextMenu's true, which consumes the long press so that no
        // click follows it.
        listView.setOnItemLongClickListener((parent, row, position, id) -> openContextMenu(position));
    }

    /**
     * A long press offers the message's menu (ContextMenuActivity), which answers with its result code.
     */
    private boolean openContextMenu(int position) {
        // The message is remembered before the menu opens, because the result carries only a code
        // and not the message.
        contextMenuMessage = conversation.getAllMessages().get(position);
        startActivityForResult(new Intent(getContext(), ContextMenuActivity.class)
                .putExtra("message", contextMenuMessage), REQUEST_CODE_CONTEXT_MENU);
        return true;
    }

    /**
     * Copy (1) puts the message's text on the clipboard, delete (2) removes it from the local
     * conversation, forward (3) sends a copy to a stored conversation the user picks, and recall
     * (4) takes back a sent message, which then shows as recalled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CONTEXT_MENU) {
            return;
        }
        // Copy casts the body to a text body, so a message with any other body type throws
        // ClassCastException here.
        if (resultCode == 1) {
            ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                    ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
        } else if (resultCode == 2) {
            // Removes the message from the local conversation by its id.
            conversation.removeMessage(contextMenuMessage.getMsgId());
        } else if (resultCode == 3) {
            // The choices are the ids of every stored conversation, and the picked index maps back
            // into this same list.
            List<String> chats = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().keySet());
            new AlertDialog.Builder(requireContext()).setTitle(R.string.forward)
                    .setItems(chats.toArray(new String[0]), (dialog, which) -> forward(chats.get(which))).show();
        } else if (resultCode == 4) {
            try {
                // If the recall throws, the notice below is not appended and the error text is
                // shown as a toast.
                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                EMMessage recalled = EMMessage.createTxtSendMessage(getString(R.string.msg_recall_by_self), contextMenuMessage.getTo());
                // MessageAdapter checks this flag to draw the row as a recall notice.
                recalled.setAttribute("message_recall", true);
                // The notice is appended to the local conversation, addressed to the original
                // message's recipient.
                conversation.appendMessage(recalled);
            } catch (HyphenateException e) {
                ToastUtils.showShortToast(e.getMessage());
            }
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Sends the menu's message, its text and string attributes, to the chat conversationId.
     */
    private void forward(String conversationId) {
        // The copy is a new text message, so, as with copy, only a text body can be forwarded.
        EMMessage copy = EMMessage.createTxtSendMessage(((EMTextMessageBody) contextMenuMessage.getBody()).getMessage(), conversationId);
        // A newly created message is a single chat, so its type is switched when the target
        // conversation is a group.
        if (EMClient.getInstance().chatManager().getConversation(conversationId).getType() == EMConversation.EMConversationType.GroupChat) {
            copy.setChatType(EMMessage.ChatType.GroupChat);
        }
        for (Map.Entry<String, Object> attribute : contextMenuMessage.ext().entrySet()) {
            // Only String attributes are carried over. A boolean such as message_recall, or any
            // other non-String value, is dropped.
            if (attribute.getValue() instanceof String) {
                copy.setAttribute(attribute.getKey(), (String) attribute.getValue());
            }
        }
        EMClient.getInstance().chatManager().sendMessage(copy);
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    public class MessageAdapter extends BaseAdapter {
        public final List<EMMessage> messages;

        public MessageAdapter(List<EMMessage> messages) {
            this.messages = messages;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an item's id changes when messages are inserted
            // before it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            // Recall notices are checked first, so a recalled message that also carries a house id
            // still shows as recalled.
            if (message.getBooleanAttribute("message_recall", false)) {
                // A fresh row is inflated for every recalled message, and convertView is not
                // reused.
                EmRowRecallMessageBinding recalled = new EmRowRecallMessageBinding();
                recalled.rootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.em_row_recall_message, parent, false);
                return recalled.getRoot();
            }
            // A missing or empty hxid_houseId gives the system row, and any other value gives the
            // house card.
            EaseChatRowPresenter presenter = TextUtils.isEmpty(message.getStringAttribute("hxid_houseId", ""))
                    ? systemPresenter : housePresenter;
            return presenter.createChatRow(getContext(), message, position, this);
        }
    }
}
