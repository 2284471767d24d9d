/*
 * Callbacks for the sales funnel: the funnel data, a list of departments, error text, and an empty
 * state.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.SalesBean;
import java.util.List;

import app.planner.core.ui.base.BaseView;

/**
 * 销售漏斗
 */
public interface SalesView extends BaseView {

    void showSales(SalesBean bean);

    void showSalesDepartments(List<DepartmentBean.DepartmentListBean> list);

    void showError(String msg);

    void showEmpty();
}
