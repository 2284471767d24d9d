/*
 * Drives a video voting screen: it pages through the videos in a category, loads the vote status
 * and casts a vote. Each call sends the app-wide token from App.getInstance(), runs on the IO
 * scheduler, is observed on the main thread and is bound with bindAutoDispose. Accepted codes are
 * checked with the checkCode overload that takes a context. Results reach EditVideoView as the
 * list, the status, or setLoading true or false after a vote.
 */
package com.brametec.planner.ui.home.presenter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.home.bean.EditVideoListBean;
import com.brametec.planner.ui.home.bean.EditVideoStatusBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.EditVideoView;
import app.util.ResUtils;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditVideoListPresenter extends BasePresenter<EditVideoView> {

    public Context context;

    public EditVideoListPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取视频列表
     *
     * @param page       页数
     */
    public void loadVideoList(String categoryId, int page) {
        // page is sent as a decimal string, so page 3 becomes "3". No page counter is kept here,
        // so the caller tracks which page to ask for next.
        HttpUtil.getInstance().getApiService().getVideoList(App.getInstance().getToken(), categoryId, "" + page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<EditVideoListBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<EditVideoListBean> resultEntity) {
                        // A rejected code makes no view call. Null data on an accepted code and
                        // network failures both end in showErrorView.
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            if (resultEntity.getData() != null) {
                                getView().showEditVideoList(resultEntity.getData());
                            } else {
                                getView().showErrorView();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.http_error));
                        getView().showErrorView();
                    }
                });
    }

    /**
     * 获取视屏投票状态
     */
    public void loadVideoStatus() {
        HttpUtil.getInstance().getApiService().getVideoStatus(App.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<EditVideoStatusBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<EditVideoStatusBean> entity) {
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            // getData() goes to showEditVideoStatus without a null check. A
                            // rejected code makes no view call, and a failure only shows a toast.
                            getView().showEditVideoStatus(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.http_error));
                    }
                });
    }

    /**
     * 为视频投票
     *
     * @param videoId 视频ID
     */
    public void voteVideo(String videoId) {
        // The vote result is reported only through setLoading: true on an accepted code, false on
        // a rejected code or a network failure. Unlike the other two calls, a failure here shows
        // no toast.
        HttpUtil.getInstance().getApiService().toVideoVote(App.getInstance().getToken(), videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().setLoading(true);
                        } else {
                            getView().setLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().setLoading(false);
                    }
                });
    }

}
