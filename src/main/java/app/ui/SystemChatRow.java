/*
 * Renders a blacklist notice as a chat row and chooses its text by message direction: sent
 * messages show other_add_to_blacklist, and received ones show being_added_to_blacklist filled in
 * with the sender id from message.getFrom().
 */
package app.ui;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.brametec.planner.R;

public class SystemChatRow extends EaseChatRow {
    public TextView contentText;

    public SystemChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.ease_row_system_message, this);
    }

    @Override
    public void onFindViewById() {
        contentText = findViewById(R.id.txt_content);
    }

    @Override
    public void onSetUpView() {
        String resultStr = "";
        if (message.direct() == EMMessage.Direct.SEND) {
            // Formatted with no arguments, so this string must not contain format specifiers.
            resultStr = String.format(context.getString(R.string.other_add_to_blacklist));
        } else {
            resultStr = String.format(context.getString(R.string.being_added_to_blacklist), message.getFrom());
        }
        contentText.setText(resultStr);
    }

    @Override
    public void onViewUpdate(EMMessage msg) {
    }

}
