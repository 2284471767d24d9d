/*
 * Sends company delete, detail and create requests and a temporary-token request through the
 * shared API service, and reports each outcome to a CompanyDetailView. Every request is subscribed
 * on the io scheduler and observed on the Android main thread, so view callbacks run on the UI
 * thread. Three of the four requests are bound to the presenter lifecycle through bindLifecycle().
 * fetchTempToken is not bound and checks isViewAttached() before it touches the view. Response
 * codes are judged by ResultCodeCheck with the stored context, except in fetchTempToken, which
 * tests the code against 0 itself.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.CompanyDetailBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.CompanyDetailView;
import app.util.ResUtils;
import app.util.ToastUtils;

import app.planner.core.ui.base.BasePresenter;


public class CreateTeamPresenter extends BasePresenter<CompanyDetailView> {

    /**
     * Passed to ResultCodeCheck.checkCode by each lifecycle-bound request. It is set once by the
     * constructor.
     */
    public Context context;

    public CreateTeamPresenter(Context context) {
        this.context = context;
    }

    //删除团队
    public void deleteCompany() {
        // Sends the session token from App. The view learns the outcome only through
        // setSaveResult, which gets true for an accepted code and false for a rejected code or a
        // network failure.
        HttpUtil.getInstance().getApiService().companyDelete(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> t) {
                        boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            getView().setSaveResult(true);
                        } else {
                            getView().setSaveResult(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The toast comes first and then setSaveResult(false), so the view gets a
                        // result on every path.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error));
                        getView().setSaveResult(false);
                    }
                });
    }


    /**
     * 获取公司详情
     */
    public void loadCompanyDetail() {
        // showCompanyDetail receives null on a rejected code and on a network failure. It also
        // receives null when an accepted response carries no data, because getData() is passed
        // unchecked, so the view must accept null.
        HttpUtil.getInstance().getApiService().companyDetail(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<CompanyDetailBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<CompanyDetailBean> t) {
                        final boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            getView().showCompanyDetail(t.getData());
                        } else {
                            getView().showCompanyDetail(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error));
                        getView().showCompanyDetail(null);
                    }
                });
    }


    /**
     * 创建团队
     */
    public void createTeam(CompanyDetailBean bean) {
        // Sends the token followed by thirteen bean fields, in the order the API method takes
        // them. bean must be non-null because each getter is called before the request starts.
        HttpUtil.getInstance().getApiService().createMyTeam(App.getInstance().getToken(),
                bean.getCompany_name(), bean.getShort_name(), bean.getAddress(), bean.getCredit_code(),
                bean.getLegal_person(), bean.getLegal_id_card_num(), bean.getLegal_id_card_front(),
                bean.getLegal_id_card_back(), bean.getBusiness_license(), bean.getAccount_name(),
                bean.getOpen_bank(), bean.getBank_card(), bean.getAuth_type()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> t) {
                        final boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            getView().setCompanyFlag(true);
                        } else {
                            getView().setCompanyFlag(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Here the flag is set before the toast, which is the reverse of the other
                        // failure handlers in this class.
                        getView().setCompanyFlag(false);
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error));
                    }
                });
    }


    /**
     * 获取临时Token
     */
    public void fetchTempToken(String authToken) {
        // This request is not bound with bindLifecycle, so it can still complete after the view
        // goes away. The isViewAttached() check in onSuccess keeps it from calling a detached
        // view.
        HttpUtil.getInstance().getApiService().getTempToken(authToken, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> t) {
                        if (!isViewAttached()) return;
                        // Success needs a code of exactly 0, not a ResultCodeCheck pass, and a
                        // non-null token. Any other response is dropped with no view callback and
                        // no toast.
                        if (t.getCode() == 0 && t.getData().getToken() != null) {
                            getView().showTempToken(t.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error));
                    }
                });
    }
}
