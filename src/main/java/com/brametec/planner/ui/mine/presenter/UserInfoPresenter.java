/*
 * Drives a profile screen: it loads the planner's info, submits an upload path and a video update
 * to a URL the caller gives, and fetches a temporary token. Each outcome maps to its own view
 * callback: showUserInfo, onLoginRequired or onRefresh, setBusy, and showTempToken. Every request
 * runs on the io scheduler and calls back on the main thread. Three of the four go through
 * bindLifecycle, while loadTempToken instead checks isViewAttached itself.
 */
package com.brametec.planner.ui.mine.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.ui.mine.contract.ProfileView;
import app.util.ResUtils;
import app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter< ProfileView > {

    /**
     * Handed to the context-taking checkCode overload in the upload and video callbacks.
     */
    public Context context ;

    public UserInfoPresenter( Context context ) {
        this.context = context ;
    }

    /*
    加载用户信息
     */
    public void loadPlannerCenterInfo(String token ) {
        HttpUtil.getInstance().getApiService()
                .plannerCenterInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<UserInfoBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showUserInfo( null );
                    }

                    @Override
                    public void onSuccess(ResultEntity<UserInfoBean> result) {
                        // This uses the checkCode overload without a context, unlike the other
                        // methods here. A rejected code makes no view call at all, while a failed
                        // request sends null.
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            getView().showUserInfo(result.getData());
                        }
                    }
                });
    }

    /*
    提交上传路径
     */
    public void submitUploadPath( String url , String data ) {
        // The target URL and body come from the caller. A passing code calls onLoginRequired, and
        // both a rejected code and a failed request call onRefresh.
        HttpUtil.getInstance().getApiService()
                .uploadPath( url , data )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().onRefresh();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if ( ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().onLoginRequired();
                        } else {
                            getView().onRefresh();
                        }
                    }
                });
    }

    /*
    更新视频
     */
    public void submitVideoUpdate( String url , String data ) {
        // setBusy receives true only when the code check passes. A failed request shows a toast
        // and then passes false, as does a rejected code.
        HttpUtil.getInstance().getApiService()
                .updateVideo( url , data )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast( ResUtils.getString( R.string.server_error ) );
                        getView().setBusy( false );
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if ( ResultCodeCheck.checkCode( context , result.getCode() , result.getMsg() ) ) {
                            getView().setBusy( true );
                        } else {
                            getView().setBusy( false );
                        }
                    }
                });
    }

    /*
    获取临时token
     */
    public void loadTempToken( String token , int action ) {

        // Unlike the other requests, this chain is not passed through bindLifecycle. onSuccess
        // therefore tests isViewAttached before using the view, while onFailure only shows a toast
        // and never touches the view.
        HttpUtil.getInstance().getApiService()
                .getTempToken( token, action )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast( ResUtils.getString( R.string.server_error ) );
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> result) {
                        if ( !isViewAttached() ) {
                            return ;
                        }

                        // Success is judged here by a code of 0 directly rather than through
                        // ResultCodeCheck. The token inside the data must also be non-null before
                        // showTempToken is called.
                        if ( result.getCode() == 0 && result.getData().getToken() != null ) {
                            getView().showTempToken( result.getData() );
                        }
                    }
                });
    }

}
