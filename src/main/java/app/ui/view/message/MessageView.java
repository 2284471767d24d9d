package app.ui.view.message;

import com.brametec.planner.ui.message.bean.BusinessListBean;

import app.planner.core.ui.base.BaseView;

/**
 * setHasNew tells the message screen whether new items exist.
 */
public interface MessageView extends BaseView {


    void showBusinessList(BusinessListBean businessList);

    void setHasNew(boolean hasNew);

    void showEmptyView();

    void showTimeoutView();
}
