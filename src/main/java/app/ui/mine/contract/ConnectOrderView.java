/*
 * Callbacks for the connected-order list: the loaded orders, a load failure, and a boolean result.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.ConnectOrderBean;

import app.planner.core.ui.base.BaseView;

/**
 * 连接订单列表：加载结果和删除结果
 */
public interface ConnectOrderView extends BaseView {

    void showConnectOrder(ConnectOrderBean bean);

    void showLoadFailed();

    void setConnectResult(boolean success);
}
