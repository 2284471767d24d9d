/*
 * Loads a department and its staff, submits a request to join a company, and searches companies by
 * keyword, reporting to a DepartmentView. Each request runs on io, delivers on the main thread and
 * is bound with bindLifecycle(). Codes are judged by ResultCodeCheck with the stored context.
 * Network failures are shown through the view's showTip rather than a direct toast.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.JoinTeamBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.DepartmentView;
import app.util.ResUtils;

import app.planner.core.ui.base.BasePresenter;


public class JoinTeamPresenter extends BasePresenter<DepartmentView> {
    /**
     * Set once in the constructor and read by each code check in this class.
     */
    public final Context context;

    public JoinTeamPresenter(Context context) {
        this.context = context;
    }

    //部门员工列表
    public void loadDepartment(String token, String companyId, final String departmentId) {
        // departmentId picks the view callback for every outcome. A null departmentId goes to
        // showDepartmentDetail and any other value goes to showDepartment. It is declared final
        // because the anonymous observer reads it.
        HttpUtil.getInstance().getApiService().getDepartment(token, companyId, departmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<DepartmentBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<DepartmentBean> t) {
                        // Accepted data is passed on as it is, so an accepted response without
                        // data also reaches the view as null.
                        if (ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg())) {
                            if (departmentId == null) {
                                getView().showDepartmentDetail(t.getData());
                            } else {
                                getView().showDepartment(t.getData());
                            }
                        } else {
                            if (departmentId == null) {
                                getView().showDepartmentDetail(null);
                            } else {
                                getView().showDepartment(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The tip is shown before the null result is delivered, and the same
                        // departmentId routing applies.
                        getView().showTip(ResUtils.getString(R.string.network_error));
                        if (departmentId == null) {
                            getView().showDepartmentDetail(null);
                        } else {
                            getView().showDepartment(null);
                        }
                    }
                });
    }


    /**
     * 加入公司
     */
    public void requestJoinTeam(String token, String companyId, String openMid, String departmentId, String memo) {
        // The token comes from the caller, unlike the requests built on
        // App.getInstance().getToken().
        HttpUtil.getInstance().getApiService().requestJoinTeam(token, companyId, openMid, departmentId, memo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> t) {
                        if (ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg())) {
                            // setDepartmentCount carries the join outcome: 0 for an accepted code,
                            // and -1 for a rejected code or a network failure.
                            getView().setDepartmentCount(0);
                        } else {
                            getView().setDepartmentCount(-1);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The tip comes first and then the -1 result, the same order as in the
                        // failure path of loadDepartment.
                        getView().showTip(ResUtils.getString(R.string.network_error));
                        getView().setDepartmentCount(-1);
                    }
                });
    }


    /**
     * 搜索公司
     */
    public void searchJoinTeam(String token, String keyword) {
        // keyword is sent unchanged. Empty or null keywords are not filtered here.
        HttpUtil.getInstance().getApiService().searchJoinTeam(token, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<JoinTeamBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<JoinTeamBean> t) {
                        // A rejected code gives no view callback. An accepted code with null data
                        // shows a fixed tip saying no matching company was found.
                        if (ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg())) {
                            if (t.getData() != null) {
                                getView().showJoinTeam(t.getData());
                            } else {
                                getView().showTip("没有搜索到有关企业");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only the tip is shown on failure, and showJoinTeam is not called.
                        getView().showTip(ResUtils.getString(R.string.network_error));
                    }
                });
    }
}
