/*
 * Hosts a chat screen. It reads the conversation id from the launching intent and passes it, with
 * chat type 1, to a ChatFragment placed in the content container. It also listens on the default
 * EventBus for MessageEvent posts. Code 1761 dials the number carried in the message, and code
 * 1762 opens the client report screen with details from the event.
 */
package com.brametec.planner.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.ui.client.activity.ReportClientActivity;
import com.brametec.planner.ui.message.fragment.ChatFragment;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PhoneUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends com.brametec.planner.ui.base.BaseActivity<BaseView, BasePresenter<BaseView>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is created, so the activity runs without one.
        return null;
    }

    @Override
    public void initView() {
        // Registering here is what lets onMessageEvent receive posts; without it neither event
        // code is handled.
        EventBus.getDefault().register(this);
        showSuccessView();
    }

    @Override
    public void initData() {
        String conversationId = getIntent().getStringExtra("conversationId");
        Fragment easeChatFragment = new ChatFragment();
        //传入参数
        Bundle args = new Bundle();
        // Chat type 1 and the id are the only arguments the fragment gets; a missing intent extra
        // passes a null id.
        args.putInt("chatType", 1);
        args.putString("conversationId", conversationId);
        easeChatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.content_container, easeChatFragment).commit();


    }

    /**
     * Runs on the main thread so the handling can touch the UI whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getWhat() == 1761) {
            PhoneUtils.callPhone(this, event.getMessage());
        } else if (event.getWhat() == 1762) {
            // Expects params to hold at least four entries in this order: mobile, nick name, house
            // id, house name.
            startActivity(new Intent(this, ReportClientActivity.class)
                    .putExtra("mobile", event.getParams()[0])
                    .putExtra("nickName", event.getParams()[1])
                    .putExtra("house_id", event.getParams()[2])
                    .putExtra("house_name", event.getParams()[3]));
        }
    }
}
