/*
 * Presenter for an identity-verification screen: each public method sends one request through the
 * shared API service, runs it on the IO scheduler and delivers the outcome on the Android main
 * thread to the attached AuthView. getTempToken takes its token as an argument and subscribes
 * without a lifecycle binding. The other two methods read the session token from App and route the
 * chain through as(bindLifecycle()). Their responses go through ResultCodeCheck.checkCode, and its
 * boolean decides which view callback runs; the context field exists to be passed into that check.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.AuthenticateBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.AuthView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;
import com.orhanobut.logger.Logger;

public class AuthenticatePresenter extends BasePresenter<AuthView> {

    /**
     * Set once by the constructor and used only as the first argument to ResultCodeCheck.checkCode
     * in the callbacks.
     */
    public Context context;

    public AuthenticatePresenter(Context context) {
        this.context = context;
    }

    /**
     * Sends the given token with a fixed second argument of 2. Unlike the other methods, the chain
     * has no as(bindLifecycle()) step.
     */
    public void getTempToken(String token){
        HttpUtil.getInstance().getApiService()
                .getTempToken(token,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> result) {
                        // The result reaches showTempToken only when three things hold: the view
                        // is attached, the code is exactly 0, and the returned token is non-null.
                        // Every other successful response is dropped without any view callback.
                        if (isViewAttached()) {
                            if (result.getCode() == 0) {
                                if (result.getData().getToken()!=null){
                                    getView().showTempToken(result.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // On failure only a toast from a fixed string resource appears; the view
                        // gets no callback, and isViewAttached is not consulted here.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });

    }

    /**
     * Sends the session token from App together with the name, the ID card number and both ID card images.
     */
    public void completeAuthenticateInfo(String name, String idCard, String idCardFront, String idCardReverse){
        HttpUtil.getInstance().getApiService()
                .completeAuthenticateInfo(App.getInstance().getToken(),name,idCard,idCardFront,idCardReverse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> response) {
                        // The code and the server message go to checkCode together with the
                        // context, and its boolean alone chooses between the two branches below.
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            // An accepted code leads to onAuthSubmitted, and hideAuthLoading is
                            // called only when the code is rejected.
                            getView().onAuthSubmitted();
                        }else{
                            getView().hideAuthLoading();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // Transport or parsing failures are logged with a fixed tag, and the raw
                        // error text goes to showErrorMessage. Neither onAuthSubmitted nor
                        // hideAuthLoading is called on this path.
                        Logger.e("requestAuthenticate------" + e);
                        getView().showErrorMessage(e);
                    }
                });
    }

    /**
     * Fetches the stored verification details for the session user. When the code is accepted the
     * data goes to showAuthenticate; when it is rejected the view receives no callback at all.
     */
    public void requestAuthenticateInfo(){
        HttpUtil.getInstance().getApiService()
                .requestAuthenticateInfo(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<AuthenticateBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<AuthenticateBean> response) {
                        boolean result = ResultCodeCheck.checkCode(context, response.getCode(), response.getMsg());
                        if (result){
                            getView().showAuthenticate(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // Failure handling mirrors completeAuthenticateInfo: log with a tag, then
                        // pass the raw error string to showErrorMessage.
                        Logger.e("requestAuthenticateDate------" + e);
                        getView().showErrorMessage(e);
                    }
                });
    }
}
