/*
 * Drives a SceneView through creating and editing tasks. It loads the lines available for a city
 * and the first page of scenes, then creates or modifies a task tied to a scene and a line. Each
 * call carries the constructor's token to HttpUtil's apiService and runs on the IO scheduler. The
 * result returns on the main thread and passes through bindLifecycle() before a BaseObserver
 * updates the view. Create and modify report a boolean to the view and, on success, toast the
 * server's message. The two list loads update the view only when ResultCodeCheck.checkCode accepts
 * the response.
 */
package app.follow.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.LinesBean
import com.brametec.planner.ui.home.bean.VerbalTrickBean

import api.callback.BaseObserver
import app.home.SceneView
import app.util.ResUtils
import app.util.ToastUtils

import io.reactivex.schedulers.Schedulers
import app.planner.core.ui.base.BasePresenter

/**
 * mContext goes only to the context-taking checkCode overload, which is used by the two list
 * loads.
 */
class TaskPresenter2(val mContext: Context, private val token: String) : BasePresenter<SceneView>() {

    /**
     * cityName may be null and is forwarded as is. The whole LinesBean is handed to showLines.
     */
    fun loadLines(cityName: String?) {
        HttpUtil.getInstance().apiService.linesList(token, cityName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<LinesBean>>() {
                // Only a toast is shown here; the view is not called on this path.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                }

                override fun onSuccess(resultEntity: ResultEntity<LinesBean>) {
                    val isSucceed = ResultCodeCheck.checkCode(mContext, resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showLines(resultEntity.data)
                    }
                }
            })
    }

    /**
     * The three ids go positionally to taskCreate after the token. The response body is never
     * read.
     */
    fun createTask(sceneId: String, taskName: String, lineId: String) {
        HttpUtil.getInstance().apiService.taskCreate(token, sceneId, taskName, lineId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showSceneLoading(false)
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        // On success, the toast shows the server's own msg rather than a local
                        // string, and the view is called after it.
                        ToastUtils.showToast(resultEntity.msg)
                        view.showSceneLoading(true)
                    } else {
                        view.showSceneLoading(false)
                    }
                }
            })
    }

    /**
     * Follows the same flow as createTask, with taskId sent ahead of the other ids. The outcome
     * goes through showSceneSaved instead of showSceneLoading.
     */
    fun modifyTask(taskId: String, sceneId: String, taskName: String, lineId: String) {
        HttpUtil.getInstance().apiService.taskModify(token, taskId, sceneId, taskName, lineId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                    view.showSceneSaved(false)
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    val isSucceed = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        ToastUtils.showToast(resultEntity.msg)
                        view.showSceneSaved(true)
                    } else {
                        view.showSceneSaved(false)
                    }
                }
            })
    }

    fun loadVerbalTrickList() {
        // The arguments are fixed: null in the second slot, page 1 and size 10. Only that first
        // page is requested, and its scene_list reaches showScenes.
        HttpUtil.getInstance().apiService.verbalTrickList(token, null,1, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<VerbalTrickBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.tip_wrong))
                }

                override fun onSuccess(resultEntity: ResultEntity<VerbalTrickBean>) {
                    val isSucceed = ResultCodeCheck.checkCode(mContext, resultEntity.code, resultEntity.msg)
                    if (isSucceed) {
                        view.showScenes(resultEntity.data.scene_list)
                    }
                }
            })
    }
}
