package app.home

import com.brametec.planner.ui.home.bean.Task

import app.planner.core.ui.base.BaseView

interface TaskView : BaseView {
    fun showTaskPage(taskList: List<Task>)

    fun showEmptyState(isEmpty: Boolean)

    fun showDeleteResult(isSuccess: Boolean)

    fun showLoadingState(isLoading: Boolean)

    /** A failed list request; the presenter has already shown its toast. */
    fun showError() {}
}
