/*
 * Holds begin and end date-times as plain strings, with no parsing or ordering check.
 */
package com.brametec.planner.ui.home.bean

data class TimeRange(
    val begin_datetime: String,
    val end_datetime: String
)
