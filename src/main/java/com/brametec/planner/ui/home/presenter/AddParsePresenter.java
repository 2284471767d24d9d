/*
 * Fetches a temporary token and submits new or modified house parse content with images and video,
 * reporting to a LoginTokenView. All three requests read the user token from
 * App.getInstance().getToken() at call time instead of taking it as a parameter. All run on the IO
 * scheduler and deliver on the main thread. The two write calls show a toast and call onRefresh on
 * failure. They call onLogout when checkCode returns true, and onRefresh otherwise.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.mine.bean.TempTokenBean;

import api.callback.BaseObserver;
import app.home.LoginTokenView;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.planner.core.ui.base.BasePresenter;

public class AddParsePresenter extends BasePresenter<LoginTokenView> {

    /**
     * Used only as the first argument to ResultCodeCheck.checkCode.
     */
    public Context context;

    public AddParsePresenter(Context context) {
        this.context = context;
    }

    /**
     * Sends the current user's token with the fixed value 2; only a code of 0 with a non-null
     * token reaches onTempToken.
     */
    public void requestTempToken() {
        // 获取临时token
        HttpUtil.getInstance().getApiService().getTempToken(App.getInstance().getToken(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultEntity<TempTokenBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.error_request));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TempTokenBean> resultEntity) {
                        // The token request has no lifecycle binding, so the view is checked for
                        // attachment before use.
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
     * 提交房源解析
     * @param building_id                  房源ID
     * @param parse_content                房源解析内容
     * @param images                       图片
     * @param video                        视频
     */
    public void submitParse(String building_id, String parse_content,
                                   String[] images, String video) {
        // building_id identifies the house the new parse is created for; the result handling is
        // the same as in modifyParse.
        HttpUtil.getInstance().getApiService().submitHouseParse(App.getInstance().getToken(),
                building_id, parse_content, images, video)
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
                        // A true result from checkCode leads to onLogout instead of the usual
                        // onRefresh.
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            getView().onLogout();
                        } else {
                            getView().onRefresh();
                        }
                    }
                });
    }

    /**
     * 修改房源解析结果
     * @param parse_id                    房源解析ID
     * @param parse_content               房源解析内容
     * @param images                      图片
     * @param video                       视频
     */
    public void modifyParse(String parse_id, String parse_content,
                                   String[] images, String video) {
        // parse_id selects an existing parse; only this id and the endpoint differ from
        // submitParse.
        HttpUtil.getInstance().getApiService().modifyHouseParse(App.getInstance().getToken(),
                parse_id, parse_content, images, video)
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
