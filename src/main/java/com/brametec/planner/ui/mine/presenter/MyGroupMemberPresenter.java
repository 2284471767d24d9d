/*
 * Drives a team member screen: it requests one page of a department's members and deletes members
 * by id. Each call runs its request on the I/O scheduler and delivers its result on the Android
 * main thread to a MyTeamMemberView, so view callbacks happen on the UI thread. The two methods
 * are independent. They share only the stored context, which the member load passes to
 * ResultCodeCheck, while the delete uses the two-argument check and the token held by App instead
 * of one passed in.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.MyTeamMemberView;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyGroupMemberPresenter extends BasePresenter<MyTeamMemberView> {


    /**
     * Set at construction and read only by loadTeamMembers for its code check.
     */
    public Context context;

    public MyGroupMemberPresenter(Context context) {
        this.context = context;
    }

    /**
     * A rejected code and a passing code with null data both end in showEmpty, so the view sees an
     * empty state rather than an error in either case; only a failed request reaches
     * showLoadError.
     */
    public void loadTeamMembers(String token, String departmentId, String page) {
        HttpUtil.getInstance().getApiService().companyMyTeamMember(token, departmentId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<MyTeamMemberBean>>() {

                    @Override
                    public void onFailure(String error) {
                        getView().showLoadError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<MyTeamMemberBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            MyTeamMemberBean result = resultEntity.getData();
                            if (result != null) {
                                getView().showTeamMember(result);
                            } else {
                                getView().showEmpty();
                            }
                        } else {
                            getView().showEmpty();
                        }

                    }
                });
    }

    /**
     * A rejected code produces no view callback at all, and a successful delete calls
     * showEmptyTeam rather than reloading the member list.
     */
    public void deleteMember(String id) {
        HttpUtil.getInstance().getApiService().companyMemberDelete(App.getInstance().getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

                    @Override
                    public void onFailure(String error) {
                        getView().showError(ResUtils.getString(R.string.network_err));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().showEmptyTeam();
                        }

                    }
                });
    }
}
