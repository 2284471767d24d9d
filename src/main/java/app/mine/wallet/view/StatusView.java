package app.mine.wallet.view;

import app.planner.core.ui.base.BaseView;

/**
 * 支付密码设置结果与提示信息
 */

public interface StatusView extends BaseView {
    /**
     * 支付密码设置结果
     *
     * @param success 是否设置成功
     */
    void setPaymentCodeResult(boolean success);


    /**
     * 显示错误信息
     *
     * @param message msg
     */
    void showMessage(String message);

}
