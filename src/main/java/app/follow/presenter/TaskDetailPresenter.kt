/*
 * Sends task actions for one screen (delete, two kinds of import, launch, redial) and fetches a
 * task to show, reporting each outcome to a TaskDetailView. Every method follows the same path. An
 * apiService call carrying the stored token runs on the io scheduler, and results come back on the
 * main thread. The stream passes through bindLifecycle(), and a BaseObserver turns it into a view
 * call. onFailure shows the network error toast, while onSuccess asks ResultCodeCheck whether the
 * response code is accepted and picks the view call from that answer. No state is kept between
 * calls besides the context, the token and the attached view.
 */
package app.follow.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.ImportResultBean
import com.brametec.planner.ui.home.bean.TaskBean

import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.home.TaskDetailView
import app.util.ResUtils
import app.util.ToastUtils

/**
 * token is passed as the first argument of every request; context is used only by loadTaskList's
 * code check.
 */
class TaskDetailPresenter(private val context: Context?, private val token: String) : BasePresenter<TaskDetailView>() {
    fun deleteTask(taskId: String?) {
        // Each callback ends in showDeleteResult, so the view gets an answer on network failure,
        // on a rejected code and on an accepted one. Only an accepted response also toasts the
        // server's message.
        HttpUtil.getInstance().apiService.deleteNotCall(token, taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(msg: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                    view.showDeleteResult(false)
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                        ToastUtils.showToast(resultEntity.getMsg())
                        view.showDeleteResult(true)
                    } else {
                        view.showDeleteResult(false)
                    }
                }
            })
    }

    /**
     * mobiles is passed on as given. On an accepted response the view gets the msg field of the
     * returned ImportResultBean. It gets null both when the code is rejected and on network
     * failure, so null stands for every failed case.
     */
    fun importTasks(taskId: String?, mobiles: String?) {
        HttpUtil.getInstance().apiService.importData(token, taskId, mobiles)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<ImportResultBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                    view.showImportResult(null)
                }

                override fun onSuccess(resultEntity: ResultEntity<ImportResultBean>) {
                    if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                        view.showImportResult(resultEntity.getData().msg)
                    } else {
                        view.showImportResult(null)
                    }
                }
            })
    }

    /**
     * Same handling as importTasks, but the request goes to importDataNew with orderIds instead of
     * mobiles. Both report through showImportResult, so the view cannot tell which of the two
     * answered.
     */
    fun importTasksNew(taskId: String?, orderIds: String?) {
        HttpUtil.getInstance().apiService.importDataNew(token, taskId, orderIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<ImportResultBean>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                    view.showImportResult(null)
                }

                override fun onSuccess(resultEntity: ResultEntity<ImportResultBean>) {
                    if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                        view.showImportResult(resultEntity.getData().msg)
                    } else {
                        view.showImportResult(null)
                    }
                }
            })
    }

    /**
     * type is captured by the observer and echoed to showLaunchResult on every outcome, so the
     * view knows which launch a result belongs to. For example, launchTask(id, 2) that fails on
     * the network yields the toast and then showLaunchResult(false, 2).
     */
    fun launchTask(taskId: String?, type: Int) {
        HttpUtil.getInstance().apiService.launchTask(token, taskId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                    view.showLaunchResult(false, type)
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                        view.showLaunchResult(true, type)
                    } else {
                        view.showLaunchResult(false, type)
                    }
                }
            })
    }

    /**
     * Mirrors deleteTask. An accepted response toasts the server message and reports true, a
     * rejected code reports false, and a network failure shows the error toast and reports false.
     */
    fun redial(taskId: String?) {
        HttpUtil.getInstance().apiService.redial(token, taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                    view.showRedialResult(false)
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    if (ResultCodeCheck.checkCode(resultEntity.getCode(), resultEntity.getMsg())) {
                        ToastUtils.showToast(resultEntity.getMsg())
                        view.showRedialResult(true)
                    } else {
                        view.showRedialResult(false)
                    }
                }
            })
    }

    /**
     * 获取任务列表
     */
    fun loadTaskList() {
        // The request always sends the fixed arguments 1, 1, 1, and the code is checked with the
        // checkCode overload that also takes context.
        HttpUtil.getInstance().apiService.taskList(token, 1, 1, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<TaskBean>>() {
                override fun onSuccess(taskBeanResultEntity: ResultEntity<TaskBean>) {
                    val flag = ResultCodeCheck.checkCode(
                        context,
                        taskBeanResultEntity.getCode(),
                        taskBeanResultEntity.getMsg()
                    )
                    // Only an accepted code reaches the view. A list of three tasks shows
                    // task_list[0], and an empty list shows null. A rejected code or a network
                    // failure makes no view call.
                    if (flag) if (taskBeanResultEntity.getData().task_list.isNotEmpty()) {
                        view.showTaskDetail(taskBeanResultEntity.getData().task_list[0])
                    } else {
                        view.showTaskDetail(null)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                }
            })
    }
}
