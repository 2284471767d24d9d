/*
 * Loads and saves the details of one node for a NodeDetailView, and uploads audio files for it.
 * Each public method builds one request and runs it on the IO scheduler. It delivers the result on
 * the Android main thread, passes the stream through the base presenter's bindLifecycle()
 * converter, and hands the outcome to a BaseObserver that updates the view. Response data reaches
 * the view only when ResultCodeCheck.checkCode returns true. A transport failure and a rejected
 * code end in the same view call. The constructor's token goes with every request made through
 * apiService.
 */
package app.follow.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.NodeDetailBean
import com.brametec.planner.ui.home.bean.QANodeDetailBean
import com.brametec.planner.ui.home.bean.UploadConfigBean
import com.brametec.planner.ui.home.bean.UploadResultBean

import api.callback.BaseObserver
import app.home.NodeDetailView
import app.util.ResUtils
import app.util.ToastUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import io.reactivex.schedulers.Schedulers
import app.planner.core.ui.base.BasePresenter

/**
 * mContext serves only as the extra argument to the context-taking ResultCodeCheck.checkCode
 * overload, used by the two detail loads. The view property read in every callback comes from
 * BasePresenter and is typed NodeDetailView.
 */
class NodeDetailPresenter(val mContext: Context, private val token: String) : BasePresenter<NodeDetailView>() {

    /**
     * Fetches one verbal trick node by scene and node id. Either id may be null and is forwarded
     * unchanged after the token.
     */
    fun loadVerbalTrickNode(sceneId: String?, nodeId: String?) {
        HttpUtil.getInstance().apiService.verbalTrickNodeDetail(token, sceneId, nodeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<NodeDetailBean>>() {
                // Errors reported by BaseObserver land here. The generic tip_wrong toast is shown
                // and the view gets showError(), the same call that a rejected result code
                // produces below.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showError()
                }

                override fun onSuccess(resultEntity: ResultEntity<NodeDetailBean>) {
                    // Only a true result lets resultEntity.data reach the view. Otherwise the data
                    // field is never read.
                    val isSucceed = ResultCodeCheck.checkCode(mContext, resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showNodeDetail(resultEntity.data)
                    } else {
                        view.showError()
                    }
                }
            })
    }

    /**
     * The page size is fixed at 10 in every request, so the caller must keep track of which page
     * number to ask for next.
     */
    fun loadQaNodeDetail(sceneId: String?, nodeId: String?, page: Int) {
        HttpUtil.getInstance().apiService.qaNodeDetail(token, sceneId, nodeId, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<QANodeDetailBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showError()
                }

                override fun onSuccess(resultEntity: ResultEntity<QANodeDetailBean>) {
                    val isSucceed = ResultCodeCheck.checkCode(mContext, resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showQANodeDetail(resultEntity.data)
                    } else {
                        view.showError()
                    }
                }
            })
    }

    /**
     * Loads upload settings. Unlike the two detail loads, this check uses the checkCode overload
     * without a context.
     */
    fun loadUploadConfig() {
        HttpUtil.getInstance().apiService.uploadConfig(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<UploadConfigBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showError()
                }

                override fun onSuccess(resultEntity: ResultEntity<UploadConfigBean>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showUploadConfig(resultEntity.data)
                    } else {
                        view.showError()
                    }
                }
            })
    }

    /**
     * draft goes to the API as an Int. audio is a single String and is sent as given.
     */
    fun modifyNode(sceneId: String?, nodeId: String?, nodeName: String?, flowNodeId: String?, content: String?, audio: String?, draft: Int) {
        // Arguments go positionally to nodeModify, so their order must match that API method's
        // parameters. The response body is typed Any and never read, so the view learns only a
        // boolean through showUploadState.
        HttpUtil.getInstance().apiService.nodeModify(token, sceneId, nodeId, nodeName, flowNodeId, content, audio, draft)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                // A failure reports showUploadState(false), exactly as a rejected code does, so
                // the view cannot tell a transport error from a server refusal.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showUploadState(false)
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showUploadState(true)
                    } else {
                        view.showUploadState(false)
                    }
                }
            })
    }

    /**
     * Same contract as modifyNode, with keyword, level and corpusId sent in place of flowNodeId.
     */
    fun modifyQaNode(sceneId: String?, nodeId: String?, nodeName: String?, keyword: String?, level: String?, corpusId: String?, content: String?, audio: String?, draft: Int) {
        // The nine values are passed positionally to qaNodeModify after the token, so reordering
        // the parameters here would send keyword, level and corpusId into the wrong slots.
        HttpUtil.getInstance().apiService.qaNodeModify(token, sceneId, nodeId, nodeName, keyword, level, corpusId, content, audio, draft)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showUploadState(false)
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showUploadState(true)
                    } else {
                        view.showUploadState(false)
                    }
                }
            })
    }

    /**
     * Uploads an audio file to a server chosen by the caller. baseUrl selects the Retrofit
     * instance from HttpUtil, and url is the path called on it. The token is not passed to this
     * call.
     */
    fun uploadAudio(file: File, baseUrl: String, url: String) {
        val requestFile = RequestBody.create(MediaType.parse("audio/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        // A second body, built from the same file by HttpUtil, travels with the multipart part as
        // the first body argument of uploadAudio.
        val descriptionRequestBody = HttpUtil.createRequestBody(file)
        HttpUtil.getInstance().getCustomRetrofit(baseUrl).uploadAudio(url, descriptionRequestBody, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<UploadResultBean>() {
                // Failure uses the short toast variant and passes null to showInfo. A non-1 status
                // yields the same null, so null is the view's only failure signal.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.tip_wrong))
                    view.showInfo(null)
                }

                override fun onSuccess(bean: UploadResultBean) {
                    // Success is judged by status == 1 on the raw UploadResultBean, not by
                    // ResultCodeCheck. For example, status 0 or 2 both lead to showInfo(null).
                    if (1 == bean.status) {
                        view.showInfo(bean.info)
                    } else {
                        view.showInfo(null)
                    }
                }
            })
    }
}
