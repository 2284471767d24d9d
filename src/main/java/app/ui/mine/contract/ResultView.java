/*
 * Callbacks for changing the phone number: SMS sent with its code, a temporary token, and the
 * update result.
 */
package app.ui.mine.contract;

import app.planner.core.ui.base.BaseView;

/**
 * 修改手机号：验证码、校验和修改结果
 */
public interface ResultView extends BaseView {

    void showSmsSent(boolean success, String smsCode);

    void showTempToken(String tempToken);

    void setMobileUpdated(boolean success);
}
