package com.brametec.planner.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.brametec.planner.ui.message.activity.ContextMenuActivity;

import java.util.List;

import app.ui.CustomChatRowPresenter;
import app.ui.SystemChatRowPresenter;

/**
 * 聊天页：显示本地会话（参数 conversationId，chatType 1 为单聊）中的消息。
 * A message carrying a house (hxid_houseId) is drawn as a house card, any other as a system row.
 */
public class ChatFragment extends Fragment {

    public ListView listView;
    public EMConversation conversation;
    public EMMessage contextMenuMessage;
    public static final int REQUEST_CODE_CONTEXT_MENU = 14;
    public final EaseChatRowPresenter housePresenter = new CustomChatRowPresenter();
    public final EaseChatRowPresenter systemPresenter = new SystemChatRowPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        listView = new ListView(getContext());
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        EMConversation.EMConversationType type = args.getInt("chatType") == 1
                ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
        conversation = EMClient.getInstance().chatManager()
                .getConversation(args.getString("conversationId"), type, true);
        conversation.markAllMessagesAsRead();
        listView.setAdapter(new MessageAdapter(conversation.getAllMessages()));
        listView.setOnItemLongClickListener((parent, row, position, id) -> openContextMenu(position));
    }

    /**
     * A long press offers the message's menu (ContextMenuActivity), which answers with its result code.
     */
    private boolean openContextMenu(int position) {
        contextMenuMessage = conversation.getAllMessages().get(position);
        startActivityForResult(new Intent(getContext(), ContextMenuActivity.class)
                .putExtra("message", contextMenuMessage), REQUEST_CODE_CONTEXT_MENU);
        return true;
    }

    /**
     * Only delete (2) acts here: it removes the message from the local conversation. Copy, forward
     * and recall need a text body, a contact list and the chat server, which are not in this app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTEXT_MENU && resultCode == 2) {
            conversation.removeMessage(contextMenuMessage.getMsgId());
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter = TextUtils.isEmpty(message.getStringAttribute("hxid_houseId", ""))
                    ? systemPresenter : housePresenter;
            return presenter.createChatRow(getContext(), message, position, this);
        }
    }
}
