package app.mine.wallet.view;

import com.brametec.planner.ui.mine.bean.BankCardInfoBean;
import com.brametec.planner.ui.mine.bean.BankLogoBean;
import com.brametec.planner.ui.mine.bean.ParamBean;

import app.planner.core.ui.base.BaseView;

import java.util.List;

/**
 * 选择银行
 * 选择银行，选择城市界面
 */

public interface BankCardBindView extends BaseView {

    /**
     * 展示银行卡参数列表
     *
     * @param banks 银行列表
     */
    void showBankCardParams(List<ParamBean> banks);

    /**
     * 展示银行列表
     *
     * @param banks 银行列表
     */
    void showBankParams(List<ParamBean> banks);

    /**
     * 展示城市列表
     *
     * @param citys 城市列表
     */
    void showCityParams(List<ParamBean> citys);

    /**
     * 展示银行卡信息
     *
     * @param dataBean 银行卡信息
     * @param bankId   银行id
     */
    void showBankCardInfo(BankCardInfoBean.DataDTO dataBean, String bankId);


    /**
     * Shows the logos for the bank list. Unlike the other list callbacks in this view, it receives
     * BankLogoBean items rather than ParamBean.
     */
    void showBankLogos(List<BankLogoBean> banks);


    /**
     * 绑定结果
     *
     * @param success 是否绑定成功
     */
    void setBindResult(boolean success);

    /**
     * 错误信息
     *
     * @param msg 错误信息
     */
    void showErrorMessage(String msg);
}
