/*
 * Callbacks for the profile screen: user info, a refresh request, a login-required signal, a busy
 * flag, and an upload token.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;

import app.planner.core.ui.base.BaseView;

/**
 * 个人资料
 */
public interface ProfileView extends BaseView {

    void showUserInfo(UserInfoBean bean);

    void onRefresh();

    void onLoginRequired();

    void setBusy(boolean success);

    void showTempToken(TempTokenBean bean);
}
