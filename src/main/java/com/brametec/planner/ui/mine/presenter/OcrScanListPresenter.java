/*
 * Serves an OcrPhoneView: it looks up a visitor's phone, loads two kinds of paged phone lists into
 * the same showOcrPhone callback, and deletes an entry. Every request runs on the I/O scheduler
 * with callbacks on the Android main thread, and every one checks the response code with the
 * stored context. The two list loads differ only in their request and in where the token comes
 * from. Both separate a failed request, which gets showLoadError, from a rejected code, which gets
 * showLoadFailed. The lookup reports through a nullable phone and the delete through a boolean
 * flag.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.OcrPhoneBean;
import com.brametec.planner.ui.mine.bean.VisitorPhoneBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.OcrPhoneView;
import app.util.ToastUtils;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OcrScanListPresenter extends BasePresenter<OcrPhoneView> {


    /**
     * Read by every checkCode call in this presenter.
     */
    public Context context;

    public OcrScanListPresenter(Context context) {
        this.context = context;
    }

    public void loadVisitorPhone(String token, String mobile) {
        // Only token and mobile vary. The second argument is always an empty string and the last is
        // always 1.
        HttpUtil.getInstance().getApiService().getVisitorMobile(token, "", mobile, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<VisitorPhoneBean>>() {
                    @Override
                    public void onFailure(String error) {
                        // A failed request and a rejected code both deliver null to
                        // showVisitorPhone, so null is the single not-found signal; only the
                        // failure also shows a toast.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_err));
                        getView().showVisitorPhone(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<VisitorPhoneBean> resultEntity) {
                        // The view is called once per lookup whatever the outcome, either with a
                        // phone or with null.
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            VisitorPhoneBean result = resultEntity.getData();
                            // A found phone is delivered through showVisitorPhone. The data is read
                            // directly, so a passing code must carry a payload.
                            getView().showVisitorPhone(result.getPhone());
                        } else {
                            getView().showVisitorPhone(null);
                        }
                    }
                });
    }


    /**
     * Takes the token as a parameter, unlike loadConnectionMailList, and sends the page as a
     * string, so page 1 becomes "1".
     */
    public void loadOcrMailList(String token, String callStatus, int page) {
        HttpUtil.getInstance().getApiService().requestOcrMailList(token, callStatus, page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<OcrPhoneBean>>() {

                    @Override
                    public void onFailure(String error) {
                        getView().showLoadError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<OcrPhoneBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            OcrPhoneBean result = resultEntity.getData();
                            // A passing code forwards the data as is, including null, so
                            // showOcrPhone can receive a null OcrPhoneBean.
                            getView().showOcrPhone(result);
                        } else {
                            getView().showLoadFailed();
                        }
                    }
                });
    }

    public void loadConnectionMailList(String type, String callStatus, String orderId, int page) {
        // The token is read from App. type, callStatus and orderId are passed through unchanged,
        // and the page is sent as a string.
        HttpUtil.getInstance().getApiService().requestConnectionMailList(App.getInstance().getToken(), type, callStatus, orderId, page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<OcrPhoneBean>>() {

                    @Override
                    public void onFailure(String error) {
                        // Outcomes match loadOcrMailList, so the view cannot tell which list
                        // produced a showOcrPhone call unless it tracks which load it started.
                        getView().showLoadError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<OcrPhoneBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            OcrPhoneBean result = resultEntity.getData();
                            getView().showOcrPhone(result);
                        } else {
                            getView().showLoadFailed();
                        }
                    }
                });
    }


    public void deleteOcrPhone(String token, String mobile, String type) {
        // The entry to delete is identified by the combination of mobile and type.
        HttpUtil.getInstance().getApiService().deleteOcrMobile(token, mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

                    @Override
                    public void onFailure(String error) {
                        // A failed request clears the flag without any message, unlike the phone
                        // lookup, which also shows a toast.
                        getView().setOcrFlag(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            // True only on a passing code; the view gets exactly one setOcrFlag
                            // call per delete.
                            getView().setOcrFlag(true);
                        } else {
                            getView().setOcrFlag(false);
                        }
                    }
                });
    }
}
