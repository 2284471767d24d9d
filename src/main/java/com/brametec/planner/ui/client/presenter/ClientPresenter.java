/*
 * Fetches data for the client list screen from the API service and hands it to the attached
 * ClientListView. Each request runs on the io scheduler, delivers its result on the Android main
 * thread, and is tied to the presenter's lifecycle through bindLifecycle. Every callback returns
 * early when no view is attached, so a response that arrives after the view has gone is dropped.
 * Follow levels and the client page are fetched independently of each other, and neither call
 * depends on the other having run.
 */
package com.brametec.planner.ui.client.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.ui.client.bean.FollowOptionBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.ClientListView;
import app.util.ResUtils;


public class ClientPresenter extends BasePresenter<ClientListView> {

    /**
     * Passed to the context-taking checkCode overload when the client list result is checked; the
     * follow-level path uses the overload without it.
     */
    public Context context;

    public ClientPresenter(Context context) {
        this.context = context;
    }

    public void loadFollowLevels() {
        HttpUtil.getInstance().getApiService().requestFollowLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<FollowOptionBean>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(ResUtils.getString(R.string.request_failure));
                    }

                    @Override
                    public void onSuccess(ResultEntity<FollowOptionBean> resultEntity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A rejected code leaves the view untouched: this presenter shows no toast
                        // and makes no showClientFollowOption call in that case.
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showClientFollowOption(resultEntity.getData());
                        }
                    }
                });
    }

    /**
     * All filters are passed through unchanged. Sort is a string and page is an int.
     */
    public void loadMyClient(String token, String status, String disabled, String keyword,
                             String label, String level, String type, String sort, String channelId, int page) {
        // page is forwarded as given; the presenter keeps no page counter, so the caller decides
        // which page to fetch and how to merge results.
        HttpUtil.getInstance().getApiService().myClient3(token, status, disabled, keyword, label, level, type, sort, channelId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<ClientBean>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (!isViewAttached()){
                            return;
                        }
                        // Failure still sends an empty ClientBean, so the list view receives a
                        // result to render whether the request failed, the code was rejected or
                        // the call succeeded.
                        getView().showClient(new ClientBean());
                    }

                    @Override
                    public void onSuccess(ResultEntity<ClientBean> result) {
                        if (!isViewAttached()){
                            return;
                        }
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().showClient(result.getData());
                        } else {
                            getView().showClient(new ClientBean());
                        }
                    }
                });
    }
}
