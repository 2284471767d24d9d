/*
 * Callbacks for changing the password: the code sent and the result.
 */
package app.ui.mine.contract;

import app.planner.core.ui.base.BaseView;

/**
 * 修改密码：验证码和修改结果
 */
public interface VerifyView extends BaseView {

    void onCodeSent(String code);

    void setVerifyResult(boolean success);
}
