/*
 * One callback that hands the sales-opportunity list to the screen.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.SaleBusinessListBean;

import app.planner.core.ui.base.BaseView;

/**
 * 销售商机
 */
public interface SaleBusinessView extends BaseView {

    void showSaleBusiness(SaleBusinessListBean bean);
}
