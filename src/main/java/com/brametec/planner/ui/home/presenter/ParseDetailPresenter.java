/*
 * Fetches a bought story or a parse by id, submits and deletes comments, and sends likes, passing
 * each result to a DetailView. Every request reads the token from App, runs on the IO scheduler,
 * is delivered on the Android main thread, and is bound to the presenter's lifetime with
 * bindAutoDispose. Responses go through ResultCodeCheck.checkCode with the stored context before
 * the view is touched. A failed request shows a short toast from a resource string. Calls share no
 * state except the context given to the constructor, so they can be made in any order.
 */
package com.brametec.planner.ui.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.app.App;
import com.brametec.planner.ui.home.bean.BuyStoryDetailBean;
import com.brametec.planner.ui.home.bean.ParseDetailBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.home.DetailView;
import app.util.ToastUtils;
import app.util.ResUtils;


public class ParseDetailPresenter extends BasePresenter<DetailView> {
    /**
     * Passed to every ResultCodeCheck.checkCode call in this class. It is set once in the
     * constructor and is not reassigned anywhere here.
     */
    public Context context;

    public ParseDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * Fetches the bought story with the given taleId. The outcome reaches the view only through
     * showBuyStoryDetail or showEmptyView.
     */
    public void buyStoryDetail(String taleId) {
        HttpUtil.getInstance().getApiService()
                .buyStoryDetail(App.getInstance().getToken(), taleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<BuyStoryDetailBean>>() {

                    @Override
                    public void onSuccess(ResultEntity<BuyStoryDetailBean> entity) {
                        // When checkCode returns false, neither branch runs. The view gets no call
                        // from this method in that case, so whatever it showed before stays on
                        // screen.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            // A passing code with no data is handled like a failed request, with
                            // the same toast followed by showEmptyView. This way the screen always
                            // gets either data or the empty state.
                            if (entity.getData() != null) {
                                getView().showBuyStoryDetail(entity.getData());
                            } else {
                                ToastUtils.showShortToast(ResUtils.getString(2131821027));
                                getView().showEmptyView();
                            }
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
     * Follows the same flow as buyStoryDetail but asks houseParseDetail for a parse id. A passing
     * code with data goes to showParseDetail. A passing code without data, or a failed request,
     * shows the toast and then showEmptyView.
     */
    public void loadParseDetail(String parseId) {

        HttpUtil.getInstance().getApiService()
                .houseParseDetail(App.getInstance().getToken(), parseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<ParseDetailBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<ParseDetailBean> entity) {
                        // As in buyStoryDetail, a rejected code sends nothing to the view.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            if (entity.getData() != null) {
                                getView().showParseDetail(entity.getData());
                            } else {
                                ToastUtils.showShortToast(ResUtils.getString(2131821027));
                                getView().showEmptyView();
                            }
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
     * 提交评论
     */
    public void submitBuyStoryComment(String taleId, String commentId, String content) {
        // Sends taleId, the commentId and the content together with the token. The outcome is
        // reported only through setCollected: true when checkCode passes, false on a rejected code
        // or a failed request.
        HttpUtil.getInstance().getApiService()
                .buyStoryCommentSubmit(App.getInstance().getToken(), taleId, commentId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().setCollected(true);
                        } else {
                            getView().setCollected(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // setCollected(false) runs before the toast, so the view is updated even
                        // if showing the toast is slow.
                        getView().setCollected(false);
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });
    }
    /**
     * 提交评论
     */
    public void submitParseComment(String parseId, String commentId, String content) {
        // Same handling as submitBuyStoryComment but posts to parseCommentSubmit with a parse id.
        // Both methods end in the same setCollected call, so the view cannot tell which submit
        // answered.
        HttpUtil.getInstance().getApiService()
                .parseCommentSubmit(App.getInstance().getToken(), parseId, commentId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().setCollected(true);
                        } else {
                            getView().setCollected(false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().setCollected(false);
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });
    }
    /**
     * 删除评论
     */
    public void deleteComment(String commentId) {
        // Deletes the comment with the given id. Unlike the other calls here, the response code is
        // not checked.
        HttpUtil.getInstance().getApiService()
                .requestCommentDelete(App.getInstance().getToken(), commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // Any response that reaches onSuccess calls onDetailLoaded, whatever its
                        // code.
                        getView().onDetailLoaded();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });
    }

    /**
     * Sends a like for the item named by type and id.
     */
    public void clickLike(String type, String id) {
        HttpUtil.getInstance().getApiService()
                .requestClickLike(App.getInstance().getToken(), type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<ResultEntity<Object>>() {
                    @Override
                    public void onSuccess(ResultEntity<Object> entity) {
                        // A passing code calls hideLoading. A rejected code sends nothing to the
                        // view, and a failed request only shows the toast.
                        if (ResultCodeCheck.checkCode(context, entity.getCode(), entity.getMsg())) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                    }
                });
    }

}
