package app.mine.wallet.view;

import com.brametec.planner.ui.mine.bean.BankCardListBean;

import app.planner.core.ui.base.BaseView;

import java.util.List;

/**
 * 添加银行卡界面，银行卡集合
 */

public interface BankCardAddView extends BaseView {

    /**
     * 设置添加按钮是否可用
     *
     * @param enabled 是否可用
     */
    void setAddButtonEnabled(boolean enabled);

    /**
     * 展示银行卡列表
     *
     * @param banks 银行
     */
    void showBankCardList(List<BankCardListBean.BankCardBean> banks);

    /**
     * 添加结果
     *
     * @param success 添加结果是否成功
     * @param msg     失败结果
     */
    void showAddResult(boolean success, String msg);
}
