/*
 * Callbacks for sending a red packet: an upload token, a payment result with an int code, the
 * available pay channels, and error text.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import java.util.List;

import app.planner.core.ui.base.BaseView;

/**
 * 发红包：支付渠道、支付结果和上传凭证
 */
public interface PaymentChannelView extends BaseView {

    void showTempToken(TempTokenBean bean);

    void showPaymentStatus(PaymentBean bean, int code);

    void showPayChannels(List<PayChannelBean.ChannelListBean> list);

    void showErrorMessage(String msg);
}
