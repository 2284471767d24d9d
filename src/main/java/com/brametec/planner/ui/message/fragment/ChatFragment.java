package com.brametec.planner.ui.message.fragment;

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
