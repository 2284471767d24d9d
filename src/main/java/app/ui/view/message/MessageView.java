package app.ui.view.message;

import com.brametec.planner.ui.message.bean.BusinessListBean;

import app.planner.core.ui.base.BaseView;

/**
 * setDeleteResult tells the message screen whether a message was deleted.
 */
public interface MessageView extends BaseView {


    void showBusinessList(BusinessListBean businessList);

    void setDeleteResult(boolean success);

    void showEmptyView();

    void showTimeoutView();
}
