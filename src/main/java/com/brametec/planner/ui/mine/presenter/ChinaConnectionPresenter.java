/*
 * Presenter that feeds a WalletView with location, number and payment data. It has seven request
 * methods: provinces, cities, number prefixes, a precise lookup, number detection that yields a
 * payment, a parameter check, and payment channels. Each method makes one API call on the IO
 * scheduler, observes it on the main thread and binds it with as(bindLifecycle()), then reports to
 * its own view callback. The shared rule is that a callback receives the response data when
 * ResultCodeCheck accepts the code, and null (or a failure code) otherwise. Views must therefore
 * treat null as "nothing to show", not as an error object. Most methods pass the session token
 * from App, but requestPayChannels sends an empty string instead.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.CityBean;
import com.brametec.planner.ui.mine.bean.ParamsBean;
import com.brametec.planner.ui.mine.bean.PreciseBean;
import com.brametec.planner.ui.mine.bean.PrefixBean;
import com.brametec.planner.ui.mine.bean.ProvinceBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.WalletView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;

public class ChinaConnectionPresenter extends BasePresenter<WalletView> {

    /**
     * Passed to the three-argument ResultCodeCheck.checkCode in most callbacks; requestPayChannels
     * uses the overload without it.
     */
    public Context context;

    public ChinaConnectionPresenter(Context context) {
        this.context = context;
    }

    /**
     * Loads the province list for the session user. An accepted code passes the data to
     * showProvinces; a rejected code passes null.
     */
    public void requestChinaProvince() {
        HttpUtil.getInstance().getApiService()
                .requestChinaProvice(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<ProvinceBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<ProvinceBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showProvinces(response.getData());
                        }else getView().showProvinces(null);
                    }
                    @Override
                    public void onFailure(String e) {
                        // The toast is shown first and then showProvinces(null), so the view gets
                        // exactly one showProvinces call whichever way the request ends.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showProvinces(null);
                    }
                });
    }

    /**
     * Loads the cities under provinceID and follows the same contract as provinces. Accepted data
     * goes to showCities; a rejected code or a failure sends null, and a failure also shows a
     * toast.
     */
    public void requestChinaCity2(String provinceID) {
        HttpUtil.getInstance().getApiService()
                .requestChinaCity(App.getInstance().getToken(), provinceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<CityBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<CityBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showCities(response.getData());
                        }else getView().showCities(null);
                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showCities(null);
                    }
                });
    }

    /**
     * The age is passed through unchanged as the last query argument.
     */
    public void requestChinaNumber2(String isp, int age) {
        // Fetches number prefixes for the given isp and age. Results go to showPrefixList, or null
        // on a rejected code or a failure.
        HttpUtil.getInstance().getApiService()
                .requestChinaNumber(App.getInstance().getToken(), isp, age)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PrefixBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PrefixBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showPrefixList(response.getData());
                        }else getView().showPrefixList(null);
                    }

                    @Override
                    public void onFailure(String e) {
                        // A transport failure both toasts the fixed resource string and clears the
                        // list with null. A rejected code only clears the list, with no toast from
                        // this class.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showPrefixList(null);
                    }
                });
    }

    /**
     * Sends the lookup and reports through showPreciseInfo: data on an accepted code, null on
     * rejection, and null plus a toast on failure.
     */
    public void requestChinaPrecise2(String province, String cityCode, String prefix) {
        // The service takes prefix before cityCode, which is the reverse of this method's
        // parameter order. For example, requestChinaPrecise2(province, "021", "138") sends "138"
        // before "021".
        HttpUtil.getInstance().getApiService()
                .requestChinaPrecise(App.getInstance().getToken(), province, prefix, cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PreciseBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PreciseBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showPreciseInfo(response.getData());
                        }else getView().showPreciseInfo(null);
                    }

                    @Override
                    public void onFailure(String e) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showPreciseInfo(null);
                    }
                });
    }

    public void detectNumber(String cityID, String prefix, String number, String usd, String startTime, String endTime, String userName, String userMail) {
        // The eight string parameters are forwarded in their declared order after the session
        // token, followed by a trailing empty string.
        HttpUtil.getInstance().getApiService()
                .numberDetection(App.getInstance().getToken(), cityID, prefix, number, usd, startTime, endTime, userName, userMail,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PaymentBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PaymentBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            // The response code travels alongside the payment data, so the view
                            // receives the server's code in both the accepted and the rejected
                            // branch. For example, a rejected response with code 1003 becomes
                            // showPaymentResult(null, 1003).
                            getView().showPaymentResult(response.getData(), response.getCode());
                        }else{
                            getView().showPaymentResult(null, response.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A failed request reports -1 as the code, which lets the view tell "no
                        // response" apart from a server-side rejection carrying its own code. No
                        // toast is shown on this path.
                        getView().showPaymentResult(null, -1);
                    }
                });
    }

    /**
     * Requests the parameter bean for the session user. It reports showParams(data) on an accepted
     * code and showParams(null) on rejection or failure, with no toast in either case.
     */
    public void checkExceptions() {
        HttpUtil.getInstance().getApiService()
                .exceptionCheck(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<ParamsBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<ParamsBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showParams(response.getData());
                        }else{
                            getView().showParams(null);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        getView().showParams(null);
                    }
                });
    }

    public void requestPayChannels() {
        // The request carries an empty string rather than App's session token. The code check
        // below uses the two-argument checkCode, which takes no context.
        HttpUtil.getInstance().getApiService()
                .payChannel("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<PayChannelBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<PayChannelBean> response) {
                        boolean checkCode = ResultCodeCheck.checkCode(response.getCode(), response.getMsg());
                        if (checkCode){
                            // Accepted responses with null data also produce
                            // showPayChannels(null). This means getChannel_list is only called
                            // when the data object exists.
                            if (response.getData() != null){
                                getView().showPayChannels(response.getData().getChannel_list());
                            }else getView().showPayChannels(null);
                        }else getView().showPayChannels(null);
                    }

                    @Override
                    public void onFailure(String erro) {
                        // Failure is reported through the view's showErrorMessage with the fixed
                        // resource string instead of a toast, and the channel list is then cleared
                        // with null.
                        getView().showErrorMessage(ResUtils.getString(2131821027));
                        getView().showPayChannels(null);
                    }
                });
    }
}
