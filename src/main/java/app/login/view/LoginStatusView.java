package app.login.view;

import com.brametec.planner.ui.entry.bean.LoginBean;

import app.planner.core.ui.base.BaseView;

/**
 * Same error and result callbacks as LoginView, plus loading and the password-reset result.
 */
public interface LoginStatusView extends BaseView{
    void setLoading(boolean loading);
    void showError(String error);
    void setResetResult(boolean success);
    void onLoginResult(boolean success, LoginBean loginBean);
    void showMessage(String message);
}
