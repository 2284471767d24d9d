package app.client.view;

import com.brametec.planner.ui.client.bean.FollowOptionBean;

import app.planner.core.ui.base.BaseView;

/**
 * The save result and the option result are reported through separate calls.
 */
public interface FollowView extends BaseView {
    void setSaveResult(boolean success);
    void showFollowOption(FollowOptionBean entity);

    void showLoadError();

    void showMessage(String message);
}
