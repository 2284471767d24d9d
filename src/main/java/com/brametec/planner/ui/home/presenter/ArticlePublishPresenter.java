/*
 * Supports publishing an article: it fetches a temporary token, then submits the article fields.
 * Both requests are authenticated with the app-wide token from App.getInstance(). The temp token
 * request is not bound with bindAutoDispose, so it checks isViewAttached before touching the view.
 * The publish call is bound and reports through setEnabled: true on an accepted code, and false on
 * a rejection or a network failure, which also shows the http_error text.
 */
package com.brametec.planner.ui.home.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.SwitchView;
import app.util.ResUtils;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ArticlePublishPresenter extends BasePresenter<SwitchView> {

    public Context context;

    public ArticlePublishPresenter(Context context) {
        this.context = context;
    }

    public void requestTempToken() {
        // Without bindAutoDispose the response can arrive after the view detaches, hence the
        // isViewAttached check in onSuccess. onFailure needs no such check because it uses only
        // ToastUtils.
        HttpUtil.getInstance().getApiService().getTempToken(App.getInstance().getToken(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        if (!ArticlePublishPresenter.this.isViewAttached()) {
                            return;
                        }
                        // Code 0 is tested directly rather than through ResultCodeCheck, so a
                        // rejected code shows no message. getData() is dereferenced before the
                        // token check, so code 0 is expected to come with data.
                        if (resultEntity.getCode() == 0 && resultEntity.getData().getToken() != null) {
                            getView().onTempToken(resultEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.http_error));
                    }
                });

    }

    public void publishArticle(Map<String, String> map) {
        // map holds the article fields and is sent unchanged together with the current app token.
        HttpUtil.getInstance().getApiService().articleCreate(App.getInstance().getToken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().setEnabled(true);
                        } else {
                            getView().setEnabled(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showToast(ResUtils.getString(R.string.http_error));
                        getView().setEnabled(false);
                    }
                });
    }

}
