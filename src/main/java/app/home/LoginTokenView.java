/*
 * Callbacks for a screen that gets a temporary token result and reacts to logout and refresh
 * signals.
 */
package app.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface LoginTokenView extends BaseView {
    void onLogout();

    void onTempToken(TempTokenBean tempTokenBean);

    void onRefresh();
}
