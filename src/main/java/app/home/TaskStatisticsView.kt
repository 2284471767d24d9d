package app.home

import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.ui.home.bean.TaskStatistics

import app.base.BaseView

interface TaskStatisticsView : BaseView {
    fun showTaskList(taskList: MutableList<Task>)

    /**
     * Receives null when the statistics request fails on the network.
     */
    fun showTaskStatistics(taskStatistics: TaskStatistics?)
}
