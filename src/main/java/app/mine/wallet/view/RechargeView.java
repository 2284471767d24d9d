package app.mine.wallet.view;

import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.bean.RechargeSchemeBean;

import app.planner.core.ui.base.BaseView;

import java.util.List;

/**
 * 充值页面
 */

public interface RechargeView extends BaseView {

    /**
     * 充值方案设置
     *
     * @param schemeList 充值方案
     */
    void showRechargeSchemes(List<RechargeSchemeBean.SchemeListBean> schemeList);

    /**
     * 充值渠道设置
     *
     * @param payChannels 充值渠道
     */
    void showRechargeChannels(List<PayChannelBean.ChannelListBean> payChannels);

    /**
     * 充值结果
     *
     * @param paymentBean 充值金额 实体
     * @param i           error
     */
    void showRechargeResult(PaymentBean paymentBean, int i);

    /**
     * 显示内容为空布局
     */
    void showEmptyView();

    /**
     * 提示信息
     *
     * @param msg msg
     */
    void showToast(String msg);
}
