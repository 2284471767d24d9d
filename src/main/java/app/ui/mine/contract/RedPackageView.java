/*
 * Callbacks for the red-packet poster: the packet data and a mini-program code.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.mine.bean.RedPackageBean;

import app.planner.core.ui.base.BaseView;

/**
 * 红包海报
 */
public interface RedPackageView extends BaseView {

    void showRedPackage(RedPackageBean bean);

    void showAcode(AcodeBean bean);
}
