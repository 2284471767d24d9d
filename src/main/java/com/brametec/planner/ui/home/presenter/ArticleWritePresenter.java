/*
 * Fetches a temporary token for the article editor and hands it to TokenOnlyView. The request
 * matches ArticlePublishPresenter.requestTempToken, except that the caller supplies the token. The
 * subscription is not bound with bindAutoDispose, so onSuccess checks isViewAttached before
 * calling the view. A network failure only shows the http_error toast.
 */
package com.brametec.planner.ui.home.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.TokenOnlyView;
import app.util.ResUtils;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArticleWritePresenter extends BasePresenter<TokenOnlyView> {

    /**
     * The context is accepted but not kept; nothing here uses it.
     */
    public ArticleWritePresenter(Context context) {

    }

    public void requestTempToken(String token) {
        HttpUtil.getInstance().getApiService().getTempToken(token, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        if (!ArticleWritePresenter.this.isViewAttached()) {
                            return;
                        }
                        // Only code 0 with a non-null token reaches onTempToken. Any other result
                        // is dropped without a message.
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
}
