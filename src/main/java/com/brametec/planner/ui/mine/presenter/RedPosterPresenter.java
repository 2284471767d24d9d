/*
 * Fetches a page of red-package data and an image code built from a scene and page, and hands the
 * results to the bound view. Both requests run on the io scheduler, pass through bindLifecycle and
 * call back on the main thread. The context given at construction goes to the result-code check in
 * each success callback. The red-package call answers the view on every outcome, with null meaning
 * no data. The code call answers only when the code check passes and data is present.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.mine.bean.RedPackageBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.RedPackageView;
import app.util.ResUtils;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedPosterPresenter extends BasePresenter< RedPackageView > {

    /**
     * Kept for the presenter's lifetime and handed to ResultCodeCheck.checkCode in every success
     * callback.
     */
    public Context context ;

    public RedPosterPresenter( Context context ) {
        this.context = context ;
    }

    public void loadRedPackages( int page ) {
        // The token is read from App at call time, and the page goes out as a decimal string, so
        // page 3 is sent as "3".
        HttpUtil.getInstance().getApiService()
                .requestRedPackageList( App.getInstance().getToken() ,page + "" )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .as( this.bindLifecycle() )
                .subscribe( new BaseObserver< ResultEntity< RedPackageBean > >() {
                    @Override
                    public void onFailure( String msg ) {
                        ToastUtils.showShortToast( ResUtils.getString( R.string.server_error ) );
                        // A failed request also reaches the view, as null, so showRedPackage has
                        // to treat null as "no data".
                        getView().showRedPackage( null );
                    }

                    @Override
                    public void onSuccess( ResultEntity< RedPackageBean > result ) {
                        // Data reaches the view only when the code check passes and the body is
                        // non-null. Any other outcome sends null, the same signal as a failed
                        // request.
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() )
                                && result.getData() != null ){
                            getView().showRedPackage( result.getData() );
                        } else {
                            getView().showRedPackage( null );
                        }
                    }
                } ) ;
    }

    /**
     * The 2 sent between scene and page is the same on every call.
     */
    public void loadAcode( String scene , String page ) {
        HttpUtil.getInstance().getApiService()
                .getAcode( scene , 2 , page )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast( ResUtils.getString( R.string.server_error ) );
                        // A failed request toasts and ends here. A rejected code or missing data
                        // below also ends the request without calling showAcode; a new attempt
                        // needs another call to loadAcode.
                    }

                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> result) {
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() )
                                && result.getData() != null ) {
                            getView().showAcode( result.getData() );
                        }
                    }
                });
    }
}
