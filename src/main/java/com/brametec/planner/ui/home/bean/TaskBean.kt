/*
 * Holds a list of Task entries together with a total kept as a String.
 */
package com.brametec.planner.ui.home.bean

data class TaskBean(
    val task_list: List<Task>,
    val total: String
)
