// Stand-in for EaseUI's EaseChatRow (chat UI kit; not served here): base view of one chat message
// row. The constructor calls onInflateView then onFindViewById; setUpView binds a message.
// progressBar and statusView are plain views for the row's send state.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        progressBar = new ProgressBar(context);
        statusView = new ImageView(context);
        onInflateView();
        onFindViewById();
    }

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
        onViewUpdate(message);
    }

    public abstract void onInflateView();

    public abstract void onFindViewById();

    public abstract void onSetUpView();

    public abstract void onViewUpdate(EMMessage msg);
}
