package app.ui.view.message;

import com.brametec.planner.ui.message.bean.VisitListBean;

import app.ui.base.BaseView;

/**
 * Single callback that delivers the visit list to the screen.
 */
public interface VisitView extends BaseView {

    void showVisitList(VisitListBean visitList);

}
