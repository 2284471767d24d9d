/*
 * Callbacks for visitor details: the detail data, or an empty state.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.VisitorDetailBean;

import app.planner.core.ui.base.BaseView;

/**
 * 访客详情
 */
public interface VisitorDetailView extends BaseView {

    void showVisitorDetail(VisitorDetailBean bean);

    void showEmpty();
}
