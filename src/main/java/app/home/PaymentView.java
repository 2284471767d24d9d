/*
 * Callbacks for a payment screen: group details, the pay channel list, a payment bean paired with
 * an int, plus error, empty and toast states.
 */
package app.home;

import com.brametec.planner.ui.home.bean.GroupBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;

import java.util.List;

import app.planner.core.ui.base.BaseView;

public interface PaymentView extends BaseView {
    void showError(String str);

    void showGroup(GroupBean groupBean);

    void showPayChannels(List<PayChannelBean.ChannelListBean> list);

    void showPayment(PaymentBean paymentBean, int i);

    void showEmptyView();

    void showToast(String str);
}
