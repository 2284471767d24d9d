package app.mine.wallet.view;

import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;

import app.planner.core.ui.base.BaseView;

import java.util.List;

/**
 * 支付通道
 */

public interface PaymentView extends BaseView {

    /**
     * 支付通道链表
     *
     * @param payChannels 渠道
     */
    void showPayChannels(List<PayChannelBean.ChannelListBean> payChannels);


    /**
     * 支付结果
     *
     * @param paymentBean  支付 实体
     * @param paymentError error
     */
    void showPaymentResult(PaymentBean paymentBean, int paymentError);

    /**
     * 提示信息
     *
     * @param msg msg
     */
    void showToast(String msg);
}
