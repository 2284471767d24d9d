/*
 * Loads and deletes posters and poster categories, and fetches an acode value for a QR code,
 * passing results to a PosterView. Requests run on the IO scheduler, are delivered on the main
 * thread and are bound with bindAutoDispose. Each poster call takes the token as an argument from
 * its caller instead of reading it from App. Failures show a short toast from a resource string,
 * except in loadAcode, whose failure handler is empty.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.home.bean.PosterListBean;
import com.brametec.planner.ui.home.bean.PosterTypeBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.PosterView;
import app.util.ToastUtils;
import app.util.ResUtils;


public class SharePostersPresenter extends BasePresenter<PosterView> {
    /**
     * Passed to checkCode only by loadPosterTypes and loadPosters.
     */
    public Context context;

    public SharePostersPresenter(Context context) {
        this.context = context;
    }

    /**
     * Calls getAcode with the given qrCode, the fixed number 2 and a fixed page path.
     */
    public void loadAcode(String qrCode) {
        HttpUtil.getInstance().getApiService()
                .getAcode(qrCode, 2, "pages/planner/planner")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<AcodeBean> entity) {
                        // Success is decided by code == 0 directly rather than by ResultCodeCheck.
                        // Any other code, or a failed request, sends nothing to the view.
                        if (entity.getCode() == 0) {
                            // The acode value is delivered through showError.
                            getView().showError(entity.getData().getAcode());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * 获取海报分类
     */
    public void loadPosterTypes(String token) {
        HttpUtil.getInstance().getApiService()
                .posterType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<PosterTypeBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<PosterTypeBean> entity) {
                        // A rejected code calls showEmptyView without a toast. A failed request shows
                        // the toast before showEmptyView.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            // Only the types list from the data is passed on.
                            getView().showPosterTypes(entity.getData().getTypes());
                        } else {
                            getView().showEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showEmptyView();
                    }
                });
    }

    /**
     * 获取海报列表
     */
    public void loadPosters(String token, String typeId, int page) {
        // Fetches one page of posters for typeId. The result goes to appendPosters, and a rejected
        // code sends null so the view still gets a call for that page.
        HttpUtil.getInstance().getApiService()
                .posterList(token, typeId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<PosterListBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<PosterListBean> entity) {
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().appendPosters(entity.getData().getPoster_list());
                        } else {
                            getView().appendPosters(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        // On failure, the null append comes before showEmptyView.
                        getView().appendPosters(null);
                        getView().showEmptyView();
                    }
                });
    }

    /**
     * 删除海报
     */
    public void deletePoster(String token, String posterIds) {
        // posterIds is sent as a single string argument together with the caller's token.
        HttpUtil.getInstance().getApiService()
                .myPosterDelete(token, posterIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // hideRefresh is called only when the check passes. A rejected code
                        // sends nothing to the view.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            getView().hideRefresh();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });
    }

    /**
     * 获取我的海报列表
     */
    public void loadPosterList(String token, int page) {
        // Fetches a page from myPosterList and passes the list together with its total. A rejected
        // code or a failed request sends null with the total "0", so the view gets exactly one
        // showPosters call in each case.
        HttpUtil.getInstance().getApiService()
                .myPosterList(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<PosterListBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<PosterListBean> entity) {
                        // This call uses the checkCode overload without a context, unlike
                        // loadPosterTypes and loadPosters.
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            getView().showPosters(entity.getData().getPoster_list(), entity.getData().getTotal());
                        } else {
                            getView().showPosters(null, "0");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        getView().showPosters(null, "0");
                    }
                });
    }
}
