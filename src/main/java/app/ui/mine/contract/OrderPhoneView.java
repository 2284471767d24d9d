/*
 * Callbacks for bought numbers: the detail of one order, the list of numbers, and a single failure
 * callback.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.OrderPhoneBean;
import com.brametec.planner.ui.mine.bean.PhoneListBean;

import app.planner.core.ui.base.BaseView;

/**
 * 已购号码详情和号码列表
 */
public interface OrderPhoneView extends BaseView {

    void showOrderPhone(OrderPhoneBean bean);

    void showPhoneList(PhoneListBean bean);

    void showLoadFailed();
}
