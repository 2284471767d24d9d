/*
 * Receives TaskDetailPresenter's results: a success flag per action, the launch type echoed back,
 * a task that may be null and an import message string.
 */
package app.home

import com.brametec.planner.ui.home.bean.Task

import app.planner.core.ui.base.BaseView

interface TaskDetailView : BaseView {
    fun showLaunchResult(isSuccess: Boolean, type: Int)

    fun showTaskDetail(task: Task?)

    fun showImportResult(count: String?)

    fun showRedialResult(isSuccess: Boolean)

    fun showDeleteResult(isSuccess: Boolean)
}
