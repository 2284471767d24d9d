/*
 * Drives the add-bank-card screen. Each method sends one HTTP request on the io scheduler,
 * delivers the result on the main thread, binds it through bindLifecycle so it is disposed when
 * the lifecycle owner ends, and passes the outcome to the BankCardBindView. loadBanks takes the
 * bank id that queryBankCard hands back, together with province and city ids of the kind
 * loadProvinces and loadCities deliver. Most failures reach the view as a null value, and binding
 * reports a plain boolean.
 */
package app.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.BankCardInfoBean;
import com.brametec.planner.ui.mine.bean.BankLogoBean;
import com.brametec.planner.ui.mine.bean.OpenBankParamsBean;
import com.brametec.planner.ui.mine.wallet.bean.SupportBankBean;

import java.util.List;

import api.callback.BaseObserver;
import app.mine.wallet.view.BankCardBindView;
import app.planner.core.ui.base.BasePresenter;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * 添加银行卡：卡号识别、开户省市与开户行、绑定
 */
public class BankCardPresenter extends BasePresenter<BankCardBindView> {
    /**
     * Authorization of the bank card query service (HttpUtil.getCardApiService)
     */
    public static final String CARD_APP_CODE = "APPCODE YOUR_CARD_APP_CODE";

    public void loadProvinces() {
        // The province list needs no token, unlike the logo and bind calls, which pass App's login
        // token.
        HttpUtil.getInstance().getApiService().requestProvince()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<OpenBankParamsBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // Null tells the view the province list could not be loaded, the same
                        // signal a rejected code gives below.
                        getView().showBankCardParams(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<OpenBankParamsBean> resultEntity) {
                        // A result counts only when ResultCodeCheck accepts the code and data is
                        // present; the short-circuit means getProvince_list is never called on
                        // null data.
                        boolean ok = ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()) && resultEntity.getData() != null;
                        getView().showBankCardParams(ok ? resultEntity.getData().getProvince_list() : null);
                    }
                });
    }

    public void loadCities(String provinceId) {
        // The response reuses OpenBankParamsBean, and only its city_list is read here.
        HttpUtil.getInstance().getApiService().requestCity(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<OpenBankParamsBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showCityParams(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<OpenBankParamsBean> resultEntity) {
                        boolean ok = ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()) && resultEntity.getData() != null;
                        getView().showCityParams(ok ? resultEntity.getData().getCity_list() : null);
                    }
                });
    }

    /**
     * 开户行列表，bankId 为卡号识别出的银行
     */
    public void loadBanks(String bankId, String provinceId, String cityId) {
        // The same response type again, this time read for bank_list.
        HttpUtil.getInstance().getApiService().requestOpenBank(bankId, provinceId, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<OpenBankParamsBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // As with provinces and cities, null means there is no usable list.
                        getView().showBankParams(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<OpenBankParamsBean> resultEntity) {
                        boolean ok = ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()) && resultEntity.getData() != null;
                        getView().showBankParams(ok ? resultEntity.getData().getBank_list() : null);
                    }
                });
    }

    public void loadBankLogos() {
        // Unlike the params calls, this one sends the login token from App.
        HttpUtil.getInstance().getApiService().getBankCardLogo(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<List<BankLogoBean>>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showBankLogos(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<List<BankLogoBean>> resultEntity) {
                        // A rejected code makes no view call at all, whereas a network failure
                        // sends null. data itself is not checked, so it may reach the view as
                        // null.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showBankLogos(resultEntity.getData());
                        }
                    }
                });
    }

    /**
     * 支持的银行说明，作为卡号提示文字
     */
    public void loadSupportBanks() {
        HttpUtil.getInstance().getApiService().supportBankDesc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SupportBankBean>>() {
                    // A network failure calls no view method.
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(ResultEntity<SupportBankBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()) && resultEntity.getData() != null) {
                            // The support-bank description is delivered through showErrorMessage,
                            // the view's text callback.
                            getView().showErrorMessage(resultEntity.getData().getSupport_banks());
                        }
                    }
                });
    }

    /**
     * 卡号识别：成功时带回银行id，失败时带回提示
     */
    public void queryBankCard(String cardNumber) {
        // Goes to a separate card-info service through getCardApiService, authorised by
        // CARD_APP_CODE rather than the user token. Its reply is a bare BankCardInfoBean, not a
        // ResultEntity, so ResultCodeCheck is not used.
        HttpUtil.getInstance().getCardApiService().getCardInfo(CARD_APP_CODE, cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<BankCardInfoBean>() {
                    @Override
                    public void onFailure(String msg) {
                        // On a network failure no card data is sent, only the localised
                        // network_anomaly string as the message.
                        getView().showBankCardInfo(null, ResUtils.getString(R.string.network_anomaly));
                    }

                    @Override
                    public void onSuccess(BankCardInfoBean bean) {
                        if (bean.getData() != null) {
                            // On success the second argument is the bank id rather than a message,
                            // so the view tells the cases apart by whether the first argument is
                            // null.
                            getView().showBankCardInfo(bean.getData(), bean.getData().getBankid());
                        } else {
                            // With no data object, the service's own msg is passed on in place of
                            // a bank id.
                            getView().showBankCardInfo(null, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 绑定银行卡，结果交给 setBindResult
     */
    public void bindBankCard(String trueName, String cardNumber, String cardType, String openBank) {
        // Sends the login token along with the four card fields.
        HttpUtil.getInstance().getApiService().bindingBankCard(App.getInstance().getToken(), trueName, cardNumber, cardType, openBank)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        // Only the network path shows a toast here; a rejected code just yields
                        // false through checkCode's return value.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_anomaly));
                        getView().setBindResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // True only when ResultCodeCheck accepts the code; the data object is
                        // ignored.
                        getView().setBindResult(ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg()));
                    }
                });
    }
}
