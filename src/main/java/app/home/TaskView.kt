package app.home

import com.brametec.planner.ui.home.bean.Task

import app.base.BaseView

interface TaskView : BaseView {
    /**
     * taskList is nullable, so implementations must handle a null page.
     */
    fun showTaskPage(taskList: MutableList<Task>?)

    fun showEmptyState(isEmpty: Boolean)

    fun showDeleteResult(isSuccess: Boolean)

    fun showLoadingState(isLoading: Boolean)
}
