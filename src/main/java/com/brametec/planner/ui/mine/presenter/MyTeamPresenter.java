/*
 * Loads a company's departments and a department's member page for a TeamDepartmentView, and
 * deletes a member by id. All three requests run on the I/O scheduler and deliver their callbacks
 * on the Android main thread. The department load hands the whole DepartmentBean to the view and
 * stays silent unless it succeeds with data, while the member load ends in either showMemberDetail
 * or showEmpty on every path. The stored context feeds the code checks of the two loads only.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.TeamDepartmentView;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyTeamPresenter extends BasePresenter<TeamDepartmentView> {


    /**
     * Passed to checkCode by loadDepartment and loadTeamMembers; deleteMember does not read it.
     */
    public Context context;

    public MyTeamPresenter(Context context) {
        this.context = context;
    }

    /**
     * Unlike MyGroupPresenter.loadDepartments, no department id is taken, so only the token and
     * company id vary between calls.
     */
    public void loadDepartment(String token, String companyId) {
        // The department id is left null.
        HttpUtil.getInstance().getApiService().getDepartment(token, companyId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<DepartmentBean>>() {

                    @Override
                    public void onFailure(String error) {
                        // A failed request only shows the network error; no empty or load-error
                        // state follows.
                        getView().showError(ResUtils.getString(R.string.network_err));
                    }

                    @Override
                    public void onSuccess(ResultEntity<DepartmentBean> resultEntity) {
                        // On a failing code or missing data the view gets no callback, unlike
                        // loadTeamMembers, which falls back to showEmpty.
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())
                                && resultEntity.getData() != null) {
                            DepartmentBean result = resultEntity.getData();
                            getView().showTeamDepartment(result);
                        }
                    }
                });
    }

    public void loadTeamMembers(String token, String departmentId, String page) {
        HttpUtil.getInstance().getApiService().companyMyTeamMember(token, departmentId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<MyTeamMemberBean>>() {

                    @Override
                    public void onFailure(String error) {
                        // A failed request and a rejected or empty response converge on showEmpty;
                        // only the failed request also shows the network error.
                        getView().showError(ResUtils.getString(R.string.network_err));
                        getView().showEmpty();
                    }

                    @Override
                    public void onSuccess(ResultEntity<MyTeamMemberBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())
                                && resultEntity.getData() != null) {
                            MyTeamMemberBean result = resultEntity.getData();
                            // The whole bean is passed, unlike MyGroupPresenter.loadMembers, which
                            // passes only its member list.
                            getView().showMemberDetail(result);
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }

    /**
     * Success is reported through onTeamEmpty and a rejected code gives no callback; the token
     * comes from App, not from a parameter as in the two loads.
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
                            getView().onTeamEmpty();
                        }

                    }
                });
    }
}
