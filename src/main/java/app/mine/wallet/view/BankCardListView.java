package app.mine.wallet.view;

import com.brametec.planner.ui.mine.bean.BankCardListBean;

import app.planner.core.ui.base.BaseView;

import java.util.List;

/**
 * 银行卡列表
 */

public interface BankCardListView extends BaseView {

    /**
     * 显示银行卡列表
     *
     * @param banks 银行卡列表
     */
    void showBankCards(List<BankCardListBean.BankCardBean> banks);

    /**
     * 银行卡列表为空
     */
    void onBankCardsEmpty();
}
