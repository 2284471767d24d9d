package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the given loading view in the given style.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
