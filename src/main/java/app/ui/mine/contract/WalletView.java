/*
 * Callbacks for buying a number: provinces and cities, number prefixes, exact-number details,
 * payment params and pay channels, the payment result with an int code, and error text.
 */
package app.ui.mine.contract;

import com.brametec.planner.ui.mine.bean.CityBean;
import com.brametec.planner.ui.mine.bean.ParamsBean;
import com.brametec.planner.ui.mine.bean.PreciseBean;
import com.brametec.planner.ui.mine.bean.PrefixBean;
import com.brametec.planner.ui.mine.bean.ProvinceBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import java.util.List;

import app.planner.core.ui.base.BaseView;

/**
 * 购买号码：省市、号段、号码查询和支付
 */
public interface WalletView extends BaseView {

    void showProvinces(ProvinceBean bean);

    void showCities(CityBean bean);

    void showPrefixList(PrefixBean bean);

    void showPreciseInfo(PreciseBean bean);

    void showPaymentResult(PaymentBean bean, int code);

    void showParams(ParamsBean bean);

    void showPayChannels(List<PayChannelBean.ChannelListBean> list);

    void showErrorMessage(String msg);
}
