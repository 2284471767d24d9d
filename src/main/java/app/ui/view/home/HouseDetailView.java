package app.ui.view.home;

import com.brametec.planner.ui.house.bean.HouseDetailBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BaseView;

/**
 * View contract for the house detail screen; presenters push detail data, release results, messages
 * and tokens through it.
 */
public interface HouseDetailView extends BaseView {



    /**
     * 显示房源信息
     */
    void showHouseDetail(HouseDetailBean bean);

    /**
     * 房源信息加载失败
     */
    void showDetailError();

    /**
     * 项目视频发布结果
     */
    void showReleaseResult(boolean success);

    /**
     * 显示提示信息
     */
    void showMessage(String message);

    /**
     * 显示结果
     */
    void showResult(Boolean res);

    /**
     * 显示临时令牌
     */
    void showTempToken(TempTokenBean bean);
}
