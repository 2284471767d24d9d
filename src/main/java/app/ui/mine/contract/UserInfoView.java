/*
 * Callbacks for the Mine screen: user info or its failure, a message string, wallet data, and a
 * wallet flag.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.UserInfoBean;
import com.brametec.planner.ui.mine.bean.WalletBean;

import app.planner.core.ui.base.BaseView;

/**
 * 我的：用户信息和钱包
 */
public interface UserInfoView extends BaseView {

    void showUserInfo(UserInfoBean bean);

    void onUserInfoFailed();

    void showMessage(String closed);

    void showWallet(WalletBean bean);

    void setWalletFlag(boolean success);
}
