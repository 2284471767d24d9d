/*
 * Loads one page of visitor details for a given id and passes the bean to the view. The token is
 * read from App at call time, and page and page size are sent as decimal strings. The request runs
 * on the io scheduler, passes through bindLifecycle and reports on the main thread.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.VisitorDetailBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.VisitorDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VisitorDetailPresenter extends BasePresenter< VisitorDetailView > {

    /**
     * Handed to ResultCodeCheck.checkCode in the success callback.
     */
    public Context context ;

    public VisitorDetailPresenter( Context context ) {
        this.context = context ;
    }

    public void loadVisitorDetails( String id , int page , int pageSize ) {
        // With page 2 and pageSize 20, the strings sent are "2" and "20".
        HttpUtil.getInstance().getApiService()
                .getVisitorDetailList( App.getInstance().getToken() , id, page + "", pageSize + "")
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .as( bindLifecycle() )
                .subscribe( new BaseObserver<ResultEntity<VisitorDetailBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showEmpty();
                    }

                    @Override
                    public void onSuccess(ResultEntity<VisitorDetailBean> result) {
                        // A failed request and a passing code with null data both end in
                        // showEmpty. A rejected code makes no view call at all.
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() ) ) {
                            VisitorDetailBean data = result.getData() ;
                            if ( data != null ) {
                                getView().showVisitorDetail( data );
                            } else {
                                getView().showEmpty();
                            }
                        }
                    }
                });
    }
}
