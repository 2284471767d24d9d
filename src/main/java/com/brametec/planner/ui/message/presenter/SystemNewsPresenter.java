/*
 * Fetches, marks read and deletes system messages for the signed-in user and passes the results to
 * a MessageView. Each request takes the token from App, runs the network call on the RxJava io
 * scheduler and delivers its callbacks on the Android main thread. Each call is bound to the
 * presenter's lifecycle through bindLifecycle. Server replies go through ResultCodeCheck.checkCode
 * with the stored Context before the view is updated.
 */
package com.brametec.planner.ui.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.message.bean.BusinessListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.view.message.MessageView;


public class SystemNewsPresenter extends BasePresenter<MessageView> {

    /**
     * Context handed to ResultCodeCheck.checkCode in each callback; it is set once, by the
     * constructor.
     */
    public Context context;

    public SystemNewsPresenter(Context context) {
        this.context = context;
    }

    // 查询系统消息
    public void loadSystemMessages(int page){
        // The page number is sent as a decimal string, so page 2 becomes "2". A code that passes
        // the check shows the list, or the empty view when data is null. A failed check and a
        // transport failure both show the timeout view.
        HttpUtil.getInstance()
                .getApiService()
                .systemMessage(App.getInstance().getToken(), page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<BusinessListBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<BusinessListBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context,resultEntity.getCode(),resultEntity.getMsg())) {
                            if (resultEntity.getData() != null){
                                getView().showBusinessList(resultEntity.getData());
                            }else{
                                getView().showEmptyView();
                            }
                        }else {
                            getView().showTimeoutView();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        getView().showTimeoutView();
                    }
                });

    }
    // 标记系统消息已读
    public void markMessageRead(String id){
        // Both callbacks are empty, so the outcome of marking a message read never reaches the
        // view.
        HttpUtil.getInstance()
                .getApiService()
                .oneMessageRead(App.getInstance().getToken(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {

                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
    }

    // 删除系统消息
    public void deleteMessage(String id){
        HttpUtil.getInstance()
                .getApiService()
                .deleteMessage(App.getInstance().getToken(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // The view receives checkCode's boolean, so a server rejection reports
                        // false just as a transport failure does.
                        getView().setDeleteResult(ResultCodeCheck.checkCode(context,resultEntity.getCode(),resultEntity.getMsg()));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        getView().setDeleteResult(false);
                    }
                });

    }
}
