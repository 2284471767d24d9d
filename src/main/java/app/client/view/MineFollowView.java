/*
 * Extends BaseView with methods taking a temporary-token bean, a loading flag, and a follow-option
 * bean that is delivered through two separately named methods.
 */
package app.client.view;

import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface MineFollowView extends BaseView {
    void showTempToken(TempTokenBean bean);
    void setFollowLoading(boolean loading);

    void showFollowOptions(FollowOptionBean entity);
    void showFollowOptionList(FollowOptionBean entity);
}
