/*
 * Callbacks for payment status: a temporary token, a boolean-plus-string result, and message and
 * error strings.
 */
package app.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface PayStatusView extends BaseView {
    void onTempToken(TempTokenBean tempTokenBean);

    void showError(String str);

    void showMessage(String str);

    void showResult(boolean z, String str);
}
