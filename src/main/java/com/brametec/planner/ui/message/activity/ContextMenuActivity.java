/*
 * Shows a long-press menu for one chat message as its own activity and reports the user's choice
 * back through the result code. The layout is picked from the message type and its attributes. The
 * separator is then hidden for chat rooms and the recall row for received messages. Each button
 * handler sets a code from 1 to 4 and closes, while a touch that reaches the activity closes it
 * with no code set.
 */
package com.brametec.planner.ui.message.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.brametec.planner.R;

/***
 * 长按消息菜单列表
 * 
 * 
 */
public class ContextMenuActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The message extra must be present, since every later step reads it.
		EMMessage message = getIntent().getParcelableExtra("message");
		boolean ischatroom = getIntent().getBooleanExtra("ischatroom", false);
		switch (message.getType()) {
			case TXT:
				// 判断消息是音视频通话还是普通文本
				if (message.getBooleanAttribute("is_video_call",false) || message.getBooleanAttribute("is_voice_call",false)) {
					setContentView(R.layout.activity_chat_context_video);
				} else {
					// 判断是否是大表情
					if (message.getBooleanAttribute("em_is_big_expression", false)) {
						setContentView(R.layout.activity_chat_context_text);
					} else {
						setContentView(R.layout.activity_chat_context_copy);
					}
				}
				break;
			case LOCATION:
				setContentView(R.layout.activity_chat_context_video);
				break;
			case IMAGE:
				setContentView(R.layout.activity_chat_context_text);
				break;
			case VOICE:
				setContentView(R.layout.activity_chat_context_voice);
				break;
			case VIDEO:
				setContentView(R.layout.activity_chat_context_file);
				break;
			case FILE:
				setContentView(R.layout.activity_chat_context_video);
				break;
		}
		if (ischatroom) {
			View view = findViewById(R.id.chat_context_separater1); 
			// The null check covers layouts that have no such separator.
			if (view != null) { 
				view.setVisibility(View.GONE);
				} 
		}
        //收到的消息不需要显示recall按钮
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            View view = findViewById(R.id.ll_recall);
            view.setVisibility(View.GONE);
        }
	}

    /**
     * Result codes are 1 copy, 2 delete, 3 forward and 4 recall; the caller tells which action was
     * chosen by this value.
     */
    public void copy(View view){
        setResult(1);
        finish();
    }

    public void delete(View view){
        setResult(2);
        finish();
    }

    public void forward(View view){
        setResult(3);
        finish();
    }

    public void recall(View view){
        setResult(4);
        finish();
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        finish();
		return true;
	}

}
