/*
 * Line id and name with a list of its time ranges.
 */
package com.brametec.planner.ui.home.bean

data class Line(
    val line_id: String,
    val line_name: String,
    val time_range: List<TimeRange>
)
