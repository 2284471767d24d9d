package app.home;

import com.brametec.planner.ui.home.bean.RoomListBean;

import app.planner.core.ui.base.BaseView;

/**
 * The list callback, and the error state RoomListPresenter shows on a failed load.
 */
public interface RoomListView extends BaseView {
    void showRoomList(RoomListBean roomListBean);

    void showErrorView();
}
