/*
 * Handles a tag screen's server calls: loading all tags for a client, creating a custom tag,
 * attaching or detaching a tag on a client, deleting a tag, and submitting a labels string. Each
 * call runs on an IO thread, is delivered on the main thread and is bound to the presenter
 * lifecycle. When ResultCodeCheck accepts a response, the data goes to the matching TagView
 * callback. A transport failure shows a short server-error toast. Only updateLabels also reports a
 * failure to the view, both on a transport error and on a rejected code; the other calls stay
 * silent toward the view when a code is rejected.
 */
package com.brametec.planner.ui.client.presenter;

import android.content.Context;
import android.widget.TextView;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.ui.client.bean.TagListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.client.view.TagView;
import app.util.ToastUtils;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Class: 添加客户tag presenter
 **/
public class AddTagsPresenter extends BasePresenter<TagView> {
    /**
     * Used only as the context for ResultCodeCheck.checkCode.
     */
    public Context context;

    public AddTagsPresenter(Context context) {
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
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TagListBean> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            // The accepted data is passed to showTagList exactly as received.
                            getView().showTagList(result.getData());
                        }
                    }
                });
    }

    /**
     * 添加自定义标签
     */
    public void addTag(String token, String tagName) {
        // Only the token and name are sent. The view gets back the name it supplied together with
        // the tag record the server returns for it.
        HttpUtil.getInstance().getApiService().addTag(token, tagName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<TagListBean.TagBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<TagListBean.TagBean> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().onTagAdded(tagName, result.getData());
                        }
                    }
                });
    }

    /**
     * 选中已有标签
     */
    public void selectTag(String token, String clientId, TextView tagView, TagListBean.TagBean tagBean) {
        // Only the tag id and client id go to the server. The TextView and the bean travel through
        // the callback, so onTagSelected can update that exact view once the server accepts.
        HttpUtil.getInstance().getApiService().selectTag(token, tagBean.getId(), clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().onTagSelected(tagView, tagBean);
                        }
                    }
                });
    }

    /**
     * 取消选中标签
     */
    public void unselectTag(String token, String clientId, TextView tagView, TagListBean.TagBean tagBean) {
        // This mirrors selectTag. onTagUnselected fires only after an accepted response, so a
        // failed or rejected call leaves the view as it was apart from the toast.
        HttpUtil.getInstance().getApiService().unSelectTag(token, tagBean.getId(), clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().onTagUnselected(tagView, tagBean);
                        }
                    }
                });
    }

    /**
     * 删除自定义标签
     */
    public void deleteTag(String token, String tagId, boolean isSelected, int position) {
        // Only tagId is sent. isSelected and position are passed back to onTagDeleted unchanged.
        HttpUtil.getInstance().getApiService().deleteTag(token, tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {

                            // This is reached only when the code check passes, so a failed or
                            // rejected delete never reaches onTagDeleted.
                            getView().onTagDeleted(isSelected, position);
                        }
                    }
                });
    }

    /**
     * The labels travel as one string. The view always gets a boolean outcome: true for an
     * accepted code, false for a rejected code or a transport error.
     */
    public void updateLabels(String token, String labels) {
        HttpUtil.getInstance().getApiService().updateLabels(token, labels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                        // Besides the toast, the view is told the update failed so it can react
                        // even without a server response.
                        getView().onLabelsUpdated(false);
                    }

                    @Override
                    public void onSuccess(ResultEntity<Object> result) {
                        if (ResultCodeCheck.checkCode(context, result.getCode(), result.getMsg())) {
                            getView().onLabelsUpdated(true);
                        } else {
                            getView().onLabelsUpdated(false);
                        }
                    }
                });
    }
}
