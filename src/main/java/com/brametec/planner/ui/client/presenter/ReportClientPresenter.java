/*
 * Submits a new client report for a property and passes the outcome to a ReportView. The request
 * carries the current token from App, runs on the io scheduler and delivers on the main thread,
 * bound to the presenter lifecycle. Each callback ends in a single showReportInfo call. That call
 * gets true with the returned ReportInfoBean when checkCode accepts the code, otherwise false with
 * null.
 */
package com.brametec.planner.ui.client.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.client.bean.ReportInfoBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.ReportView;
import app.util.ResUtils;
import app.util.ToastUtils;


public class ReportClientPresenter extends BasePresenter<ReportView> {

    /**
     * Used only for the context-taking checkCode overload in onSuccess.
     */
    public Context context;

    public ReportClientPresenter(Context context) {
        this.context = context;
    }

    public void submitReport(String housesId, String name, String mobile, String sex,
                             String idCard, String visitTime, String memo,
                             int isSecret, int isInformSecretary, int label) {
        // The argument order differs from submitReport's own parameters. housesId moves after
        // mobile, and memo, visitTime and sex are reordered. Keep this mapping when
        // either signature changes.
        HttpUtil.getInstance().getApiService()
                .reportClientSubmit(App.getInstance().getToken(), name, mobile, housesId, idCard,
                        memo, visitTime, sex, isSecret, isInformSecretary, label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<ReportInfoBean>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        // A failed request both shows a toast and reports false, so the view needs
                        // no failure message of its own; a rejected code reports false without
                        // this toast.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.request_failure));
                        getView().showReportInfo(false, null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<ReportInfoBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showReportInfo(true, resultEntity.getData());
                        } else {
                            getView().showReportInfo(false, null);
                        }
                    }
                });
    }
}
