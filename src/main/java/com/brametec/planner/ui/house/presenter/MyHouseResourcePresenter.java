/*
 * Drives a screen of the user's collected listings through a RecommendView. One call sends the
 * collection request for a listing and reports true or false. The other loads one page of
 * collected listings. Both calls subscribe on the io scheduler, deliver on the main thread, are
 * bound with bindLifecycle, and judge the response with ResultCodeCheck using the stored context.
 */
package com.brametec.planner.ui.house.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.planner.core.ui.base.BasePresenter;
import app.ui.view.home.RecommendView;
import api.callback.BaseObserver;
import app.util.ResUtils;
import app.util.ToastUtils;

//我的收藏
public class MyHouseResourcePresenter extends BasePresenter<RecommendView> {

    /**
     * Passed to ResultCodeCheck.checkCode in both request handlers.
     */
    public Context context;

    public MyHouseResourcePresenter(Context context) {
        this.context = context;
    }

    /**
     * 楼盘收藏/取消收藏
     */
    public void toggleCollect(String token, String houseId) {
        // The third argument is fixed at 1. The view learns the outcome only through showResult's
        // boolean.
        HttpUtil.getInstance().getApiService()
                .collection(token, houseId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String err) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        // A failure shows a toast and reports false, the same result as a rejected
                        // code.
                        getView().showResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().showResult(true);
                        } else {
                            getView().showResult(false);
                        }
                    }
                });
    }

    //我的收藏
    public void loadMyHouses(String token, int page) {
        // Only the page number is sent. No page size is passed from here.
        HttpUtil.getInstance().getApiService()
                .myHouseResource(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    @Override
                    public void onFailure(String err) {
                        getView().showListError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<RecommendHouseListBean> entity) {
                        // A transport failure, a rejected code and an accepted code with null data
                        // all lead to showListError.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            if (entity.getData() != null) {
                                getView().showRecommend(entity.getData());
                            } else {
                                getView().showListError();
                            }
                        } else {
                            getView().showListError();
                        }
                    }
                });
    }

}
