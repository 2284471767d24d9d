package app.home

import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.ui.home.bean.TaskStatistics

import app.planner.core.ui.base.BaseView

interface TaskStatisticsView : BaseView {
    fun showTaskList(taskList: List<Task>)

    /**
     * Receives null when the statistics request fails on the network.
     */
    fun showTaskStatistics(taskStatistics: TaskStatistics?)

    /** A rejected statistics or list request; the presenter has already shown its toast. */
    fun showLoadFailed() {}
}
