package app.client.view;

import com.brametec.planner.ui.client.bean.FollowOptionBean;

import app.planner.core.ui.base.BaseView;

public interface FollowOptionView extends BaseView {
    void showFollowOptionResult(FollowOptionBean bean);

    /**
     * The flag passed here is named isSubmit; the implementation decides how it maps to enabled.
     */
    void setFollowEnabled(boolean isSubmit);

    void showErrorView();
}
