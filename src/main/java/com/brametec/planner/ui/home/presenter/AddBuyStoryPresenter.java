/*
 * Fetches a temporary token and submits or edits a buy story, reporting the outcomes to a
 * TokenRefreshView. Every request runs on the IO scheduler and calls back on the main thread. The
 * two write calls share the same result handling. A failed request shows a toast and calls
 * onRefresh. A response for which ResultCodeCheck.checkCode returns true calls onLogout, and any
 * other response calls onRefresh.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.home.TokenRefreshView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;

public class AddBuyStoryPresenter extends BasePresenter<TokenRefreshView> {

    /**
     * Passed to ResultCodeCheck.checkCode when a write call's response is checked.
     */
    public Context context;
    public AddBuyStoryPresenter(Context context) {
        this.context = context;
    }

    /**
     * The given id goes to getTempToken together with the fixed value 2. The result reaches the
     * view only when the code is 0 and the returned token is non-null; any other response ends
     * without a callback.
     */
    public void requestTempToken(final String id) {
        // 获取临时token
        HttpUtil.getInstance().getApiService().getTempToken(id, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_request));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        // This request has no lifecycle binding, so the attached view is checked
                        // for here before use.
                        if(!isViewAttached()){
                            return;
                        }
                        if (resultEntity.getCode() == 0 && resultEntity.getData().getToken() != null) {
                            getView().onTempToken(resultEntity.getData());
                        }
                    }
                });
    }

    /**
     *  购买故事提交
     * @param token     当前用户token
     * @param contact   客户
     * @param buyDate   购房时间
     * @param housesId  房源ID
     * @param title     标题
     * @param content   内容正文
     * @param images    图片
     * @param video     视频
     */
    public void submitBuyStory(String token, String contact, String buyDate,
                                String housesId, String title, String content,
                                String[] images, String video) {
        // Bound to the presenter's lifecycle through bindLifecycle, unlike the token request.
        HttpUtil.getInstance().getApiService().submitBuyStory(token, contact, buyDate, housesId,
                title, content, images, video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_request));
                        getView().onRefresh();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        // onRefresh is the callback for both a failed request and a response that
                        // does not lead to logout, so the view receives the same call in both
                        // cases.
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().onLogout();
                        } else {
                            getView().onRefresh();
                        }
                    }
                });
    }

    /**
     *  修改购买故事
     * @param token     当前用户token
     * @param taleId    ID
     * @param contact   客户
     * @param buyDate   购房时间
     * @param housesId  房源ID
     * @param title     标题
     * @param content   内容正文
     * @param images    图片
     * @param video     视频
     */
    public void updateBuyStory(String token, String taleId, String contact, String buyDate,
                                String housesId, String title, String content,
                                String[] images, String video) {
        // Works like submitBuyStory, except that taleId names the story to change and the
        // updateBuyStory endpoint is called.
        HttpUtil.getInstance().getApiService().updateBuyStory(token, taleId, contact, buyDate, housesId, title, content, images, video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_request));
                        getView().onRefresh();
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> resultEntity) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().onLogout();
                        } else {
                            getView().onRefresh();
                        }
                    }
                });
    }
}
