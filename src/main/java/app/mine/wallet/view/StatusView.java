package app.mine.wallet.view;

import app.planner.core.ui.base.BaseView;

/**
 * 刷新状态与提示信息
 */

public interface StatusView extends BaseView {
    /**
     * 显示刷新
     *
     * @param refreshing 是否刷新
     */
    void setRefreshing(boolean refreshing);


    /**
     * 显示错误信息
     *
     * @param message msg
     */
    void showMessage(String message);

}
