/*
 * Handles the client detail screen's requests: the client's tags, the client's details, a label
 * change and a visit confirmation or cancellation. Each call runs on an IO thread, is delivered on
 * the main thread, is bound to the presenter lifecycle and passes its result to ClientDetailView
 * only after ResultCodeCheck accepts it. The calls fail differently: loading details shows a
 * timeout view, a label change always reports its outcome, and the tag load shows a server-error
 * toast. A confirmed visit also posts MessageEvent 138 to EventBus before its toast.
 */
package com.brametec.planner.ui.client.presenter;

import android.content.Context;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.client.bean.ClientDetailBean;
import com.brametec.planner.ui.client.bean.TagListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.ClientDetailView;
import app.util.ToastUtils;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Class: 客户详情presenter
 **/
public class ClientDetailPresenter extends BasePresenter<ClientDetailView> {
    /**
     * Used only as the context for ResultCodeCheck.checkCode.
     */
    public Context context;

    public ClientDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取全部标签
     */
    public void getAllTags(String token, String clientId) {
        HttpUtil.getInstance().getApiService().getAllTag(token, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<TagListBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TagListBean> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().showClientTags(result.getData());
                        }
                    }
                });
    }

    //----------------------------------------------------------------------------------------------

    /**
     * 请求客户详情
     */
    public void getClientDetail(String token, String clientId) {
        HttpUtil.getInstance().getApiService().getClientDetail(token, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<ClientDetailBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A transport failure switches the screen to its timeout view, while a
                        // rejected code leaves showClientDetail uncalled.
                        getView().showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ClientDetailBean> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().showClientDetail(result.getData());
                        }
                    }
                });
    }

    //----------------------------------------------------------------------------------------------

    /**
     * 更新客户标签，提交的值为 label + 1
     */
    public void updateLabel(String token, String clientId, int label) {
        // The same shifted value is sent and reported on every path. Example: label 2 sends 3, and
        // showClientCount receives 3 with true on an accepted code or false on a rejected code or
        // transport error.
        HttpUtil.getInstance().getApiService().labelUpdate(token, clientId, label + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showInfoToast(ResUtils.getString(R.string.server_error));
                        getView().showClientCount(false, label + 1);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().showClientCount(true, label + 1);
                        } else {
                            getView().showClientCount(false, label + 1);
                        }
                    }
                });
    }

    /**
     * 确认到访
     */
    public void confirmVisit(String token, String signId, int isReach) {
        //发送数据
        HttpUtil.getInstance().getApiService().confirmVisit(token, signId, isReach)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        getView().showInfoToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            //发送到访状态变更事件
                            EventBus.getDefault().post(new MessageEvent(138));
                            if (1 == isReach) {
                                getView().showToast("确认成功");
                            } else {
                                getView().showToast("取消成功");
                            }
                        }
                    }
                });
    }
}
