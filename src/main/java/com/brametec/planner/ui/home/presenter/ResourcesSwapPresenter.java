/*
 * Requests group lists, payment channels, QR code download data, QR reports and purchases of
 * download counts, passing results to a PaymentView. Each request runs on the IO scheduler and is
 * delivered on the main thread. All requests except reportQrCode and loadQrCodeDownloadsList are
 * bound with bindAutoDispose, and those two touch the view only while isViewAttached returns true.
 * Most calls use the checkCode overload without a context. buyDownloadTimes2 is the only one that
 * passes the stored context. None of these requests sends the App token.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.GroupBean;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.PaymentView;
import app.util.ToastUtils;
import app.util.ResUtils;


public class ResourcesSwapPresenter extends BasePresenter<PaymentView> {
    /**
     * Read only by buyDownloadTimes2, which passes it to checkCode.
     */
    public Context context;

    public ResourcesSwapPresenter(Context context) {
        this.context = context;
    }

    /**
     * Passes the four string arguments to groupList in the same order.
     */
    public void loadGroupList(String imgId, String category, String pageSize, String type) {
        HttpUtil.getInstance().getApiService()
                .groupList(imgId, category, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<GroupBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<GroupBean> entity) {
                        // A rejected code sends showGroup(null) rather than showEmptyView, so the view
                        // must accept null. Only a failed request shows the toast and calls
                        // showEmptyView.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            // The data is passed on as it is. A passing response with no data
                            // therefore also reaches showGroup as null.
                            getView().showGroup(entity.getData());
                        } else {
                            getView().showGroup(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showEmptyView();
                    }
                });

    }

    /**
     * 获取支付方式列表
     */
    public void loadPayChannels() {
        // Every path ends in exactly one showPayChannels call. It receives the channel list only
        // when the code passes and data is present, and null otherwise.
        HttpUtil.getInstance().getApiService()
                .payChannel("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<PayChannelBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<PayChannelBean> entity) {
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            if (entity.getData() != null) {
                                getView().showPayChannels(entity.getData().getChannel_list());
                            } else {
                                getView().showPayChannels(null);
                            }
                        } else {
                            getView().showPayChannels(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // This failure toast goes through the view's showToast, while the other
                        // failure paths in this class use ToastUtils directly.
                        getView().showToast(ResUtils.getString(2131821027));
                        getView().showPayChannels(null);
                    }
                });
    }

    /**
     * Calls downloadQrCode with pageNo and id. On a passing code it hands the group_downloads
     * value of the response to showError.
     */
    public void reportQrCode(String pageNo, String id) {
        HttpUtil.getInstance().getApiService()
                .downloadQrCode(pageNo, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<GroupBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<GroupBean> entity) {
                        // This subscription is not bound with bindAutoDispose, so the
                        // isViewAttached test keeps a late answer from reaching a detached view. A
                        // rejected code sends nothing.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg()) && isViewAttached()) {
                            getView().showError(entity.getData().getGroup_downloads());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });

    }

    /**
     * Same handling as reportQrCode, but sent to downloadQrCodes. Both feed
     * showError, so the view cannot tell which request answered.
     */
    public void loadQrCodeDownloadsList(String pageNo, String id) {
        HttpUtil.getInstance().getApiService()
                .downloadQrCodes(pageNo, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<GroupBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<GroupBean> entity) {
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg()) && isViewAttached()) {
                            getView().showError(entity.getData().getGroup_downloads());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });

    }

    /**
     * 举报二维码
     */
    public void reportQrCode2(String id, String reason) {
        // Sends the report to the reportQrCode endpoint with the QR id and a reason. A passing
        // code shows a fixed success message through the view. A rejected code sends nothing.
        HttpUtil.getInstance().getApiService()
                .reportQrCode(id, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            getView().showToast("举报成功！");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });

    }

    /**
     * Requests a purchase of download counts. Both the data and the response code go to
     * showPayment, so the view can branch on the code.
     */
    public void buyDownloadTimes2(String pageNo, String pageSize, String num, String type) {
        HttpUtil.getInstance().getApiService()
                .buyDownloadTimes(pageNo, pageSize, num, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<PaymentBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<PaymentBean> entity) {
                        // A rejected code sends null data together with the real code from the
                        // response. For example, if the code is 5, the call is showPayment(null,
                        // 5).
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().showPayment(entity.getData(), entity.getCode());
                        } else {
                            getView().showPayment(null, entity.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request has no response code, so -1 is sent in its place. The
                        // view therefore gets showPayment(null, -1).
                        getView().showPayment(null, -1);
                    }
                });
    }
}
