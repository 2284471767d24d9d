/*
 * Pages through new-member entries and answers one of them for a NewMemberView. loadNewMembers
 * fetches a page using the token from App, and agreeMember sends an entry id with an integer type
 * and reports the outcome as a boolean flag. Both run the request on the I/O scheduler, call the
 * view back on the Android main thread and check the response code with the stored context.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.NewMemberBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.NewMemberView;
import app.util.ToastUtils;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewMemberPresenter extends BasePresenter<NewMemberView> {


    public Context context;

    public NewMemberPresenter(Context context) {
        this.context = context;
    }


    /**
     * The int page is turned into a string by concatenation, so page 2 is sent as "2". A passing
     * code hands the data to showNewMember even when it is null. A rejected code calls
     * showLoadFailed and a failed request calls showLoadError, so the view can tell the two apart.
     */
    public void loadNewMembers(int page) {
        HttpUtil.getInstance().getApiService().requestNewMember(App.getInstance().getToken(), page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<NewMemberBean>>() {

                    @Override
                    public void onFailure(String error) {
                        getView().showLoadError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<NewMemberBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            NewMemberBean result = resultEntity.getData();
                            getView().showNewMember(result);
                        } else {
                            getView().showLoadFailed();
                        }
                    }
                });
    }

    /**
     * type is passed through unchanged. Every outcome sets the flag exactly once: true only for a
     * passing code, and false for a rejected code or a failed request, the latter also with a
     * network error toast.
     */
    public void agreeMember(String id, int type) {
        HttpUtil.getInstance().getApiService().requestAgreeMember(App.getInstance().getToken(), id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_err));
                        getView().setNewMemberFlag(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().setNewMemberFlag(true);
                        } else {
                            getView().setNewMemberFlag(false);
                        }
                    }
                });
    }
}
