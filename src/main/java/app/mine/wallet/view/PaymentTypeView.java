package app.mine.wallet.view;

import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.bean.Type;

import app.planner.core.ui.base.BaseView;

import java.util.List;

/**
 * 支付类型与支付通道
 */

public interface PaymentTypeView extends BaseView {

    /**
     * 展示支付通道列表
     *
     * @param payChannels 渠道集合
     */
    void showPayChannelList(List<PayChannelBean.ChannelListBean> payChannels);

    /**
     * 展示支付类型
     *
     * @param params 支付配置参数
     */
    void showPaymentTypes(List<Type> params);


    /**
     * error
     *
     * @param msg 错误信息
     */
    void showTypeError(String msg);

    /**
     * 展示支付参数
     *
     * @param paymentBean 参数
     * @param type        支付类型
     */
    void showPaymentDetail(PaymentBean paymentBean, int type);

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
