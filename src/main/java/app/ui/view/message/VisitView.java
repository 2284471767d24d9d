package app.ui.view.message;

import com.brametec.planner.ui.message.bean.VisitListBean;

import app.planner.core.ui.base.BaseView;

/**
 * Delivers the visit list to the screen, or shows the timeout view when loading fails.
 */
public interface VisitView extends BaseView {

    void showVisitList(VisitListBean visitList);

    void showTimeoutView();

}
