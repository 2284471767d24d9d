package app.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowHouse;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Creates a new house card row (EaseChatRowHouse) for every message; it holds no state.
 */
public class CustomChatRowPresenter extends EaseChatRowPresenter {
    @Override
    public EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowHouse(cxt, message, position, adapter);
    }

}
