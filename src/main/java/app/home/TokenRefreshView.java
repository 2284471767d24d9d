/*
 * Callbacks for a temporary token result plus logout and refresh signals; same members as
 * LoginTokenView.
 */
package app.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface TokenRefreshView extends BaseView {
    void onLogout();

    void onTempToken(TempTokenBean tempTokenBean);

    void onRefresh();
}
