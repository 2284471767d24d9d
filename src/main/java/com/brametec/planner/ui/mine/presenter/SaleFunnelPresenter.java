/*
 * Loads sales figures, call figures and the department list for a view, each with a token supplied
 * by the caller. Every request runs on the io scheduler, passes through bindLifecycle and reports
 * on the main thread. On a failed request the view always gets the server-error text through
 * showError, followed by showEmpty, in that order. A rejected code calls only showEmpty. The
 * department response is unwrapped here, so the view receives getDepartment_list() rather than the
 * whole bean.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.SalesBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.SalesView;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SaleFunnelPresenter extends BasePresenter< SalesView > {

    /**
     * Handed to ResultCodeCheck.checkCode in every success callback.
     */
    public Context context ;

    public SaleFunnelPresenter( Context context ) {
        this.context = context ;
    }

    //获取销售 营销数据列表信息
    public void loadSalesData(String token, String startTime, String endTime, String departmentId ) {
        // The token comes from the caller, unlike the paged lists, and the last argument is always
        // an empty string.
        HttpUtil.getInstance().getApiService()
                .salesData( token , startTime , endTime , departmentId , "" )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SalesBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showError( ResUtils.getString( R.string.server_error ) );
                        getView().showEmpty();
                    }

                    @Override
                    public void onSuccess(ResultEntity<SalesBean> result) {
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() ) ) {
                            // A passing code forwards the data without a null test. Only
                            // loadDepartments also requires non-null data before calling the view.
                            getView().showSales( result.getData() );
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }

    //获取销售 呼叫数据列表信息
    public void loadCallData(String token, String startTime, String endTime, String departmentId ) {
        // Same shape as loadSalesData but against the call-data endpoint, again with an empty
        // final argument. Results arrive through the same showSales and showEmpty callbacks, so
        // the view cannot tell the two requests apart by callback.
        HttpUtil.getInstance().getApiService()
                .callData( token , startTime , endTime , departmentId , "" )
                .subscribeOn(Schedulers.io())
                .observeOn( AndroidSchedulers.mainThread() )
                .as( bindLifecycle() )
                .subscribe( new BaseObserver<ResultEntity<SalesBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showError( ResUtils.getString( R.string.server_error ) );
                        getView().showEmpty();
                    }

                    @Override
                    public void onSuccess(ResultEntity<SalesBean> result) {
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() ) ) {
                            getView().showSales( result.getData() );
                        } else {
                            getView().showEmpty();
                        }
                    }
                    });
    }

    //获取顾问 部门数据列表信息
    public void loadDepartments( String token , String companyId ) {
        // The third argument is sent as null on every call.
        HttpUtil.getInstance().getApiService()
                .getDepartment( token , companyId , null )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<DepartmentBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showError( ResUtils.getString( R.string.server_error ) );
                        getView().showEmpty();
                    }

                    @Override
                    public void onSuccess(ResultEntity<DepartmentBean> result) {
                        // Both conditions must hold before getDepartment_list() is read, because
                        // calling it on a null bean would throw.
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() ) && result.getData() != null ) {
                            getView().showSalesDepartments( result.getData( ).getDepartment_list( ) );
                        } else {
                            getView().showEmpty();
                        }
                    }
                });
    }
}
