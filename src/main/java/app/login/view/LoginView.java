/*
 * Callbacks a login screen implements to receive errors, messages, and the login result with its
 * LoginBean.
 */
package app.login.view;

import com.brametec.planner.ui.entry.bean.LoginBean;

import app.planner.core.ui.base.BaseView;

public interface LoginView extends BaseView {
    void showError(String error);

    void onLoginResult(boolean success, LoginBean loginBean);

    void showMessage(String message);
}
