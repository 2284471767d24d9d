/*
 * Callbacks for the parsed-house list: the parsed items, a failure, and an end-of-parsing signal.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.home.bean.HouseParseBean;
import java.util.List;

import app.planner.core.ui.base.BaseView;

/**
 * 房源解析列表
 */
public interface HouseParseView extends BaseView {

    void showParsedHouses(List<HouseParseBean.ParseListBean> list);

    void onParseListFailed();

    void onParseFinished();
}
