package app.client.view;

import com.brametec.planner.ui.client.bean.FollowOptionBean;

import app.planner.core.ui.base.BaseView;

public interface FollowOptionView extends BaseView {
    void showFollowOptionResult(FollowOptionBean bean);

    /**
     * True when the intention update was saved.
     */
    void setSaveResult(boolean success);

    void showErrorView();
}
