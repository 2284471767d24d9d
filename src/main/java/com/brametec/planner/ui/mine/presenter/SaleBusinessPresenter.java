/*
 * Fetches paged sales figures or paged call figures for a date range and department. Both are
 * delivered to the same showSaleBusiness callback of the view. The two methods differ only in the
 * endpoint they call. Each reads the token from App at call time, sends the page as a decimal
 * string, and runs on the io scheduler with results on the main thread. A failed request and a
 * rejected result code both answer the view with null.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.SaleBusinessListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.SaleBusinessView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SaleBusinessPresenter extends BasePresenter< SaleBusinessView > {

    /**
     * Passed to every result-code check and kept for the presenter's lifetime.
     */
    public Context context ;

    public SaleBusinessPresenter( Context context ) {
        this.context = context ;
    }

    //获取销售 营销数据列表信息
    public void loadSaleDataList(String startDate, String endDate, String departmentId, int page ) {
        HttpUtil.getInstance().getApiService()
                .saleDataList( App.getInstance().getToken() , startDate , endDate , departmentId, page + "" )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SaleBusinessListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showSaleBusiness( null );
                    }

                    @Override
                    public void onSuccess(ResultEntity<SaleBusinessListBean> result) {
                        // A passing code forwards getData() without a null test, so the view can
                        // receive null here even when the check succeeds.
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() ) ) {
                            getView().showSaleBusiness( result.getData() );
                        } else {
                            getView().showSaleBusiness( null );
                        }
                    }
                });
    }

    //获取销售 呼叫数据列表信息
    public void loadCallDataList( String startDate, String endDate, String departmentId, int page ) {
        HttpUtil.getInstance().getApiService()
                .callDataList( App.getInstance().getToken() , startDate , endDate , departmentId, page + "" )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<SaleBusinessListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // Both list requests end in showSaleBusiness, and the callback carries
                        // nothing that says which of the two produced it.
                        getView().showSaleBusiness( null );
                    }

                    @Override
                    public void onSuccess(ResultEntity<SaleBusinessListBean> result) {
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() ) ) {
                            getView().showSaleBusiness( result.getData() );
                        } else {
                            getView().showSaleBusiness( null );
                        }
                    }
                });
    }
}
