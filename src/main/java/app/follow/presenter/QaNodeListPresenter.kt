/*
 * Serves a QAView with the data behind a list of QA nodes: the filter levels, the nodes for one
 * level and page, the full corpus of one node, and restoring a node. Every method sends the
 * constructor's token through HttpUtil's apiService. It works on the IO scheduler, returns to the
 * main thread, and passes through bindLifecycle(). ResultCodeCheck.checkCode then decides whether
 * the response data reaches the view. Failures show the generic tip_wrong toast and end in the
 * same view call as a rejected code.
 */
package app.follow.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.NodeBean
import com.brametec.planner.ui.home.bean.QANodeDetailBean
import com.brametec.planner.ui.home.bean.RecordFilterBean

import api.callback.BaseObserver
import app.home.QAView
import app.util.ResUtils
import app.util.ToastUtils

import io.reactivex.schedulers.Schedulers
import app.planner.core.ui.base.BasePresenter

/**
 * context may be null. It is handed only to checkCode in loadQaNodeList.
 */
class QaNodeListPresenter(private val context: Context?, private val token: String) : BasePresenter<QAView>() {

    /**
     * Only level_list from the filter response is passed on. No other field of RecordFilterBean is
     * read here.
     */
    fun loadRecordFilter() {
        HttpUtil.getInstance().apiService.recordFilter(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<RecordFilterBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showError()
                }

                override fun onSuccess(resultEntity: ResultEntity<RecordFilterBean>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showLevels(resultEntity.data.level_list)
                    } else {
                        view.showError()
                    }
                }
            })
    }

    /**
     * Asks the server to recover a QA node for the given corpus. The returned NodeBean is ignored,
     * and the view gets only true or false through showQAState.
     */
    fun recoverQaNode(sceneId: String?, nodeId: String, corpusId: String) {
        HttpUtil.getInstance().apiService.recoverQaNode(token, sceneId, nodeId, corpusId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<NodeBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showQAState(false)
                }

                override fun onSuccess(resultEntity: ResultEntity<NodeBean>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showQAState(true)
                    } else {
                        view.showQAState(false)
                    }
                }
            })
    }

    /**
     * No page size is sent here, unlike the qaNodeDetail calls. levelId and page go straight to
     * QANodeList, and only knowledge_list of the result is shown.
     */
    fun loadQaNodeList(sceneId: String?, levelId: String, page: Int) {
        HttpUtil.getInstance().apiService.QANodeList(token, sceneId, levelId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<NodeBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showError()
                }

                override fun onSuccess(resultEntity: ResultEntity<NodeBean>) {
                    // This is the one check in this presenter that passes the context along, and
                    // it may pass null.
                    val isSucceed = ResultCodeCheck.checkCode(context, resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showQANodes(resultEntity.data.knowledge_list)
                    } else {
                        view.showError()
                    }
                }
            })
    }

    /**
     * Reuses the QA detail request with page 1 and page size Integer.MAX_VALUE. One request then
     * asks for as many corpora as an Int can count, instead of the 10 per page that
     * NodeDetailPresenter requests.
     */
    fun loadCorpusList(sceneId: String?, nodeId: String) {
        HttpUtil.getInstance().apiService.qaNodeDetail(token, sceneId, nodeId, 1, Integer.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<QANodeDetailBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    // Failure and a rejected code both pass null to showCorpora, so the view must
                    // accept a null corpus list.
                    view.showCorpora(null)
                }

                override fun onSuccess(resultEntity: ResultEntity<QANodeDetailBean>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showCorpora(resultEntity.data.corpus_list)
                    } else {
                        view.showCorpora(null)
                    }
                }
            })
    }
}
