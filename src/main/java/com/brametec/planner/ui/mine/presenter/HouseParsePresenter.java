/*
 * Loads pages of house parses and sends likes on them, reporting to a HouseParseView. Both
 * requests run on io, deliver on the main thread and are bound with bindLifecycle(). Both judge
 * codes with ResultCodeCheck using the stored context.
 */
package com.brametec.planner.ui.mine.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.home.bean.HouseParseBean;

import api.callback.BaseObserver;
import app.ui.mine.contract.HouseParseView;
import app.util.ResUtils;
import app.util.ToastUtils;

import app.planner.core.ui.base.BasePresenter;


public class HouseParsePresenter extends BasePresenter<HouseParseView> {

    public Context context;

    public HouseParsePresenter(Context context) {
        this.context = context;
    }


    /**
     * 解析点赞
     * type:3 解析点赞
     */
    public void clickLike(String id) {
        // Only an accepted code reaches the view, through onParseFinished. A rejected code gives
        // no callback, and a network failure gives only a toast.
        HttpUtil.getInstance().getApiService().requestClickLike(App.getInstance().getToken(), "3", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> t) {
                        boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            getView().onParseFinished();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error));
                    }
                });
    }

    /**
     * 解析列表
     */
    public void loadParseList(int page) {
        // page is forwarded unchanged with the session token. No bounds check is done here.
        HttpUtil.getInstance().getApiService().plannerCenterParse("", App.getInstance().getToken(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<HouseParseBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<HouseParseBean> t) {
                        boolean flag = ResultCodeCheck.checkCode(context, t.getCode(), t.getMsg());
                        if (flag) {
                            // Both the data and its parse list must be non-null. An accepted code
                            // with either one missing goes to onParseListFailed, the same as a
                            // rejection.
                            if (t.getData() != null && t.getData().getParse_list() != null) {
                                getView().showParsedHouses(t.getData().getParse_list());
                            } else {
                                getView().onParseListFailed();
                            }
                        } else {
                            getView().onParseListFailed();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // No toast on transport failure, unlike clickLike. The view is told only
                        // through onParseListFailed.
                        getView().onParseListFailed();
                    }
                });

    }
}
