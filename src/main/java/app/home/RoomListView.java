package app.home;

import com.brametec.planner.ui.home.bean.RoomListBean;

import com.core.app.ui.base.BaseView;

/**
 * Only the list callback is declared here. The no-argument showError used by RoomListPresenter
 * comes from BaseView.
 */
public interface RoomListView extends BaseView {
    void showRoomList(RoomListBean roomListBean);
}
