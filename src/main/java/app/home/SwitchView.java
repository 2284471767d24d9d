/*
 * Callbacks for a toggle: a temporary token result, an enabled flag and a toast message.
 */
package app.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface SwitchView extends BaseView {
    void onTempToken(TempTokenBean tempTokenBean);

    void setEnabled(boolean enabled);

    void showToast(String str);
}
