/*
 * Sends delete, acode, comment list and comment submit requests and hands the results to a
 * VideoPlayView. Each request is subscribed on the IO scheduler, observed on the main thread and
 * bound to the presenter's lifecycle. Responses go through ResultCodeCheck.checkCode with the
 * stored context, except in requestAcode, which accepts only code 0 and calls itself again on
 * failure. Network failures show a network_error toast; only submitComment also tells the view it
 * failed, while delete and comment loading send nothing to the view on failure.
 */
package com.brametec.planner.ui.mine.presenter

import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.ui.mine.contract.VideoPlayView
import app.util.ResUtils
import app.util.ToastUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.AcodeBean
import com.brametec.planner.ui.mine.bean.VideoCommentBean

class VideoPlayPresenter(mContext: Context) : BasePresenter<VideoPlayView>() {

    /**
     * Copy of the constructor argument, read by checkCode in the delete callback and the comment
     * handlers.
     */
    private var context = mContext

    /*删除*/
    fun deleteVideo(token: String, aid: String, type: Int) {
        // Type 1 maps to deleteSecondHandRoom and type 2 to deleteLeaseRoom. Every other value, including 0 and
        // negatives, falls back to deleteSampleRoom.
        val request: Observable<ResultEntity<Any>> = when(type){
            1 -> {
                HttpUtil.getInstance().apiService.deleteSecondHandRoom(token, aid)
            }
            2 -> {
                HttpUtil.getInstance().apiService.deleteLeaseRoom(token, aid)
            }
            else -> {
                HttpUtil.getInstance().apiService.deleteSampleRoom(token, aid)
            }
        }
        // All three delete endpoints share the same result type, so one subscription path serves
        // every type.
        request?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.`as`(bindLifecycle<ResultEntity<Any>>())?.subscribe(deleteCallback)
    }

    /**
     * A single observer instance handles results from every deleteVideo call; a rejected code or a
     * network failure never reaches the view, only onDeleteSuccess does.
     */
    private val deleteCallback: BaseObserver<ResultEntity<Any>> = object : BaseObserver<ResultEntity<Any>>() {
        override fun onFailure(errorMessage: String) {
            ToastUtils.showShortToast(ResUtils.getString(R.string.network_error))
        }

        override fun onSuccess(resultEntity: ResultEntity<Any>) {
            val isSuccess = ResultCodeCheck.checkCode(context, resultEntity.code, resultEntity.msg)
            if(isSuccess){
                getView().onDeleteSuccess()
            }
        }
    }

    /**
     * acode
     */
    fun requestAcode(scene: String, isFirst: Boolean, count: Int) {
        //请求接口
        HttpUtil.getInstance()
                .apiService.getAcode(scene, 2, "pages/planner/planner")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<AcodeBean>>() {
                    // Retries with isFirst forced to true and count + 1, giving up once count
                    // reaches 3. Starting from (false, 0), failures lead to calls with counts 1, 2
                    // and 3, and the failure at 3 shows the toast, so four requests in all. A
                    // first call that already passes isFirst true and a count of 3 or more toasts
                    // on its first failure.
                    override fun onFailure(errorMessage: String) {
                        if (isFirst && count >= 3) {
                            ToastUtils.showShortToast(ResUtils.getString(R.string.network_error))
                        } else {
                            //请求自己
                            requestAcode(scene, true, count + 1)
                        }
                    }

                    override fun onSuccess(resultEntity: ResultEntity<AcodeBean>) {
                        // Success is judged by code 0 directly rather than through
                        // ResultCodeCheck, and the acode string goes straight to showAcode.
                        if (resultEntity.getCode() == 0) {
                            getView().showAcode(resultEntity.getData().getAcode())
                        } else {
                            Logger.e(resultEntity.getMsg())
                            // A nonzero code follows the same retry limit as a network failure,
                            // but the final toast shows the server message instead.
                            if (isFirst && count >= 3) {
                                ToastUtils.showShortToast(resultEntity.getMsg())
                            } else {
                                //请求自己
                                requestAcode(scene, true, count + 1)
                            }
                        }
                    }
                })
    }

    /*评论列表*/
    fun loadComments(aid: String) {
        HttpUtil.getInstance()
                .apiService.videoCommentList(aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<VideoCommentBean>>() {
                    // A failed load only toasts; the view receives no callback.
                    override fun onFailure(errorMessage: String) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error))
                    }

                    override fun onSuccess(resultEntity: ResultEntity<VideoCommentBean>) {
                        val isSuccess = ResultCodeCheck.checkCode(context, resultEntity.code, resultEntity.msg)
                        if(isSuccess){
                            // total and comment_list are passed separately, so the view gets the
                            // server's count rather than one derived from the list size.
                            getView().showComments(resultEntity.data.total,resultEntity.data.comment_list)
                        }
                    }
                })
    }

    /*提交评论*/
    fun submitComment(token: String, aid: String, to_id: String, to_mid: String, content: String) {
        HttpUtil.getInstance()
                .apiService.videoCommentSubmit(token, aid, to_id, to_mid, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<Any?>>() {
                    override fun onFailure(errorMessage: String) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_error))
                        // Both the network failure and a rejected code report false, so the view
                        // hears back on every outcome.
                        getView().onCommentSubmitted(false)
                    }

                    override fun onSuccess(resultEntity: ResultEntity<Any?>) {
                        val isSuccess = ResultCodeCheck.checkCode(context, resultEntity.code, resultEntity.msg)
                        if(isSuccess){
                            getView().onCommentSubmitted(true)
                        }else{
                            getView().onCommentSubmitted(false)
                        }
                    }
                })
    }
}
