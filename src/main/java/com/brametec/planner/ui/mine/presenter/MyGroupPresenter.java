/*
 * Backs a team screen that lists a company's departments and a department's members, and deletes a
 * member by id. Each request is subscribed on the I/O scheduler and observed on the Android main
 * thread, so every TeamMemberListView callback runs on the UI thread. loadDepartments and
 * loadMembers follow the same pattern: a failed request and a rejected or empty response both end
 * in showLoadError, and only a passing response with data is unpacked into a list for the view.
 * deleteMember reads its token from App rather than taking one, shows a network error for a failed
 * request and otherwise calls back only when the code passes.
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
import app.ui.mine.contract.TeamMemberListView;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyGroupPresenter extends BasePresenter<TeamMemberListView> {


    /**
     * Used by the context-taking checkCode overload in the two load methods; deleteMember does not
     * use it.
     */
    public Context context;

    public MyGroupPresenter(Context context) {
        this.context = context;
    }

    /**
     * Passes departmentId through to getDepartment, where MyTeamPresenter passes null instead; the
     * view receives only the department list taken from the bean, not the whole bean.
     */
    public void loadDepartments(String token, String companyId, String departmentId) {
        HttpUtil.getInstance().getApiService().getDepartment(token, companyId, departmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindToLifecycle())
                .subscribe(new BaseObserver<ResultEntity<DepartmentBean>>() {

                    @Override
                    public void onFailure(String error) {
                        // A failed request raises both a network error message and the load-error
                        // state, while a rejected response below raises only the load-error state.
                        getView().showError(ResUtils.getString(R.string.network_err));
                        getView().showLoadError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<DepartmentBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())
                                && resultEntity.getData() != null) {
                            DepartmentBean result = resultEntity.getData();
                            // A passing code without a payload is reported through showLoadError.
                            getView().showDepartmentList(result.getDepartment_list());
                        } else {
                            getView().showLoadError();
                        }
                    }
                });
    }

    /**
     * Same request as MyGroupMemberPresenter.loadTeamMembers, but here the view receives the
     * member list extracted from the bean instead of the bean itself.
     */
    public void loadMembers(String token, String departmentId, String page) {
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
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())
                                && resultEntity.getData() != null) {
                            MyTeamMemberBean result = resultEntity.getData();
                            // A passing code without a payload is reported through showLoadError.
                            getView().showMemberList(result.getMember_list());
                        } else {
                            getView().showLoadError();
                        }
                    }
                });
    }

    /**
     * Only a passing code calls back, with showNoMembers; a rejected code leaves the view
     * unchanged, and the check here is the two-argument overload without context.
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
                            getView().showNoMembers();
                        }

                    }
                });
    }
}
