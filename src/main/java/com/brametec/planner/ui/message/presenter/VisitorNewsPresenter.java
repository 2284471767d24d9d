/*
 * Loads the visitor message list and marks a single visitor message read, reporting to a
 * VisitView. Both calls authenticate with the token from App, do their network work on the RxJava
 * io scheduler and switch to the Android main thread for callbacks. Only the list load is bound to
 * the presenter's lifecycle through bindLifecycle.
 */
package com.brametec.planner.ui.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.message.bean.VisitListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.view.message.VisitView;


public class VisitorNewsPresenter extends BasePresenter<VisitView> {

    public Context context;

    public VisitorNewsPresenter(Context context) {
        this.context = context;
    }

    public void loadVisitorMessages(){
        // Unlike the system-message list, data goes to showVisitList without a null check. A
        // rejected result code and a network failure both end in the timeout view.
        HttpUtil.getInstance()
                .getApiService()
                .visitorMessage(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<VisitListBean>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        getView().showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<VisitListBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context,resultEntity.getCode(),resultEntity.getMsg())) {
                            getView().showVisitList(resultEntity.getData());
                        }else {
                            getView().showTimeoutView();
                        }
                    }
                });

    }
    // 标记访客消息已读
    public void markVisitorMessageRead(String messageId) {
        // Subscribed without bindLifecycle. On success the reply goes only to checkCode, whose
        // return value is discarded, and a failure is dropped.
        HttpUtil.getInstance()
                .getApiService()
                .visitorMessageRead(App.getInstance().getToken(), messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        ResultCodeCheck.checkCode(context,resultEntity.getCode(),resultEntity.getMsg());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
    }
}
