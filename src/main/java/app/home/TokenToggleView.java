/*
 * Callbacks for a temporary token result and a refreshing flag.
 */
package app.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface TokenToggleView extends BaseView {
    void onTempToken(TempTokenBean tempTokenBean);

    void setRefreshing(boolean refreshing);
}
