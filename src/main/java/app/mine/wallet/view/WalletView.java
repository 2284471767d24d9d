/*
 * Callbacks that a wallet screen implements, so its presenter can push wallet details, a list of
 * trading records, an error message or an empty-content state.
 */
package app.mine.wallet.view;

import com.brametec.planner.ui.mine.bean.TradingRecordBean;
import com.brametec.planner.ui.mine.bean.WalletBean;

import app.planner.core.ui.base.BaseView;

import java.util.List;

/**
 * 钱包，交易记录界面
 */

public interface WalletView extends BaseView {

    /**
     * Receives the wallet details object to show on the screen.
     */
    void showWalletInfo(WalletBean walletBean);


    /**
     * 获取交易记录
     *
     * @param trans 交易记录
     */
    void showTradingRecords(List<TradingRecordBean.TransBean> trans);


    /**
     * 钱包接口错误
     *
     * @param msg msg
     */
    void showWalletError(String msg);

    /**
     * 显示内容为空布局
     */
    void showEmptyView();
}
