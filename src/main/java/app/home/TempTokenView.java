/*
 * Callbacks for a temporary token request, with a loading flag and an error string.
 */
package app.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface TempTokenView extends BaseView {
    void onTempToken(TempTokenBean tempTokenBean);

    void setLoading(boolean loading);

    void showError(String str);
}
