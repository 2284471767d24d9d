/*
 * Extends BaseView with one method that takes a report-info bean together with an isMy flag.
 */
package app.client.view;

import com.brametec.planner.ui.client.bean.ReportInfoBean;

import app.planner.core.ui.base.BaseView;

public interface ReportView extends BaseView {
    void showReportInfo(boolean isMy, ReportInfoBean entity);
}
