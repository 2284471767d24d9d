/*
 * Callbacks for an edit-video screen: a loading flag, the video list, a video status bean and an
 * error view.
 */
package app.home;

import com.brametec.planner.ui.home.bean.EditVideoListBean;
import com.brametec.planner.ui.home.bean.EditVideoStatusBean;

import app.planner.core.ui.base.BaseView;

public interface EditVideoView extends BaseView {
    void setLoading(boolean loading);

    void showEditVideoList(EditVideoListBean editVideoListBean);

    void showEditVideoStatus(EditVideoStatusBean editVideoStatusBean);

    void showErrorView();
}
