/*
 * Single callback that receives a temporary token bean.
 */
package app.home;

import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface TokenOnlyView extends BaseView {
    void onTempToken(TempTokenBean tempTokenBean);
}
