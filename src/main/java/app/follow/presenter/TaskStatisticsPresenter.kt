/*
 * Loads statistics for one task and a page of the task list, handing each result to a
 * TaskStatisticsView. Both methods send the stored token, run the request on the io scheduler and
 * deliver on the main thread through bindLifecycle(). ResultCodeCheck then decides whether the
 * data is shown or showLoadFailed is called.
 */
package app.follow.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.TaskBean
import com.brametec.planner.ui.home.bean.TaskStatistics

import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.home.TaskStatisticsView
import app.util.ResUtils
import app.util.ToastUtils

class TaskStatisticsPresenter(private val context: Context?, private val token: String) :
    BasePresenter<TaskStatisticsView>() {

    /**
     * An accepted code passes getData() through, and a rejected code calls showLoadFailed. A
     * network failure shows the toast and then showTaskStatistics(null) rather than
     * showLoadFailed, so the view must handle a null argument as well as the failure callback.
     */
    fun loadTaskStatistics(taskId: String) {
        HttpUtil.getInstance().apiService.taskStatistics(token, taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<TaskStatistics>>() {
                override fun onSuccess(result: ResultEntity<TaskStatistics>) {
                    val flag: Boolean = ResultCodeCheck.checkCode(result.getCode(), result.getMsg())
                    if (flag) {
                        view.showTaskStatistics(result.getData())
                    } else {
                        view.showLoadFailed()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                    view.showTaskStatistics(null)
                }
            })
    }

    fun loadTaskList(current: Int) {
        // Only current varies between calls; the last argument is always Int.MAX_VALUE.
        HttpUtil.getInstance().apiService.taskList(token, current, 1, Int.Companion.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<TaskBean>>() {
                public override fun onSuccess(resultEntity: ResultEntity<TaskBean>) {
                    val flag: Boolean = ResultCodeCheck.checkCode(
                        context,
                        resultEntity.getCode(),
                        resultEntity.getMsg()
                    )
                    // Checked with the context overload of checkCode. An accepted code passes
                    // task_list straight to showTaskList, while both a rejected code and a network
                    // failure end in showLoadFailed.
                    if (flag) {
                        view.showTaskList(resultEntity.getData().task_list)
                    } else {
                        view.showLoadFailed()
                    }
                }

                public override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.network_error))
                    view.showLoadFailed()
                }
            })
    }

}
