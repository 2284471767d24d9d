/*
 * Runs the four network calls behind a listing detail screen and routes each response to the
 * attached HouseDetailView. The calls are toggling a listing's collected state, loading the
 * listing detail, fetching a temporary token, and notifying the server that a project video was
 * released. Each call gets the shared API service from HttpUtil, subscribes on the io scheduler
 * and delivers on the Android main thread. Three calls are tied to the view lifecycle through
 * bindLifecycle. fetchTempToken is not tied to it and checks isViewAttached itself. The stored
 * context is handed to ResultCodeCheck in collect and releaseProjectVideo.
 */
package com.brametec.planner.ui.house.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.house.bean.HouseDetailBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import app.planner.core.ui.base.BasePresenter;
import app.ui.view.home.HouseDetailView;
import api.callback.BaseObserver;
import app.util.ResUtils;
import app.util.ToastUtils;

public class HouseDetailPresenter extends BasePresenter<HouseDetailView> {

    /**
     * Kept only so collect and releaseProjectVideo can pass it to ResultCodeCheck.checkCode.
     * loadHouseDetail uses the overload without a context.
     */
    public Context context;

    public HouseDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * 楼盘收藏/取消收藏
     */
    public void collect(String token, String houseId, Boolean isCollected) {
        // The third argument is always 1 and isCollected is never sent. isCollected is only passed
        // back to showResult once the server accepts the request.
        HttpUtil.getInstance().getApiService()
                .collection(token, houseId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String err) {
                        // On failure only a toast appears and showResult is not called, so the
                        // view keeps whatever collected state it showed before.
                        ToastUtils.showShortToast("\u6536\u85cf\u5931\u8d25");
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // showResult runs only when checkCode accepts the code. A rejected code
                        // sends nothing to the view from here.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().showResult(isCollected);
                        }
                    }
                });
    }

    /**
     * 获取楼盘详情
     *
     */

    public void loadHouseDetail(String token, String id) {

        // The id and token are forwarded unchanged, with a fixed string "2" as the third argument.
        HttpUtil.getInstance().getApiService()
                .houseDetail(token, id, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<HouseDetailBean>>() {
                    @Override
                    public void onFailure(String err) {
                        // A transport failure shows a toast and also switches the view to its
                        // error state.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showDetailError();
                    }

                    @Override
                    public void onSuccess(ResultEntity<HouseDetailBean> entity) {
                        // There are four outcomes. An accepted code with data goes to
                        // showHouseDetail, and an accepted code with null data goes to
                        // showDetailError. Code 100025 or 100005 shows the server's own message
                        // instead of the error state. Any other code, for example 500, falls
                        // through to showDetailError.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())){
                            if (entity.getData() != null) {
                                getView().showHouseDetail(entity.getData());
                            } else {
                                getView().showDetailError();
                            }
                        }else if (100025 == entity.getCode()||100005 == entity.getCode()){
                            getView().showMessage(entity.getMsg());
                        }else {
                            getView().showDetailError();
                        }

                    }
                });

    }

    /**
     * 获取临时token
     */

    public void fetchTempToken(String token) {

        // Not bound with bindLifecycle, so the response can arrive after the view is gone. That is
        // why onSuccess checks isViewAttached before touching the view.
        HttpUtil.getInstance().getApiService()
                .getTempToken(token, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String err) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> entity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The raw code is compared with 0 rather than run through ResultCodeCheck.
                        // Any other code, or a null token, is dropped without telling the view.
                        if (entity.getCode() == 0) {
                            if (entity.getData().getToken() != null) {
                                getView().showTempToken(entity.getData());
                            }
                        }
                    }
                });
    }

    //项目视频上传成功后的信息通知
    public void releaseProjectVideo(String token, String houseId, String video, String type) {

        // houseId, video and type are forwarded as given.
        HttpUtil.getInstance().getApiService()
                .projectVideoRelease(token, houseId, video, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String err) {
                        // On failure the view gets showReleaseResult(false) after the toast, so it
                        // always hears an outcome.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showReleaseResult(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // showReleaseResult carries the outcome: true when the server accepts the
                        // release, false on a rejected code or a failure.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())){
                            getView().showReleaseResult(true);
                        }else {
                            getView().showReleaseResult(false);
                        }
                    }
                });
    }

}
