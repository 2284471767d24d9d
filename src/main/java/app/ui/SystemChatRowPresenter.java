/*
 * Makes the chat list render each message handed to this presenter as a SystemChatRow blacklist
 * notice, building a new row on every call.
 */
package app.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class SystemChatRowPresenter extends EaseChatRowPresenter {
    @Override
    public EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new SystemChatRow(cxt, message, position, adapter);
    }

}
