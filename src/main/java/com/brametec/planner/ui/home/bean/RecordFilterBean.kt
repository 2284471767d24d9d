/*
 * Groups three option lists used to filter records; the class holds no logic of its own.
 */
package com.brametec.planner.ui.home.bean

data class RecordFilterBean(
    val duration_list: List<Duration>,
    val level_list: List<Level>,
    val status_list: List<Status>
)
