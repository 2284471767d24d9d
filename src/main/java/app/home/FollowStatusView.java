/*
 * Same four callbacks as FollowStateView: temp-token result, follow loading flag, followed flag
 * and follow options.
 */
package app.home;

import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

public interface FollowStatusView extends BaseView {
    void onTempToken(TempTokenBean tempTokenBean);

    void setFollowLoading(boolean loading);

    void setFollowed(boolean followed);

    void showFollowOptions(FollowOptionBean followOptionBean);
}
