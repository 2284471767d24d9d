/*
 * Immutable call-statistics record; its counts, rates and durations are all held as Strings, not
 * numbers.
 */
package com.brametec.planner.ui.home.bean

data class CallInfo(
    val average_duration: String,
    val call_success_rate: String,
    val called_num: String,
    val called_success: String,
    val intention_num: String,
    val total_duration: String
)
