/*
 * Groups one CallInfo with lists of CallDuration, CallLevel and CallRotation entries.
 */
package com.brametec.planner.ui.home.bean

data class TaskStatistics(
    val call_duration: List<CallDuration>,
    val call_info: CallInfo,
    val call_level: List<CallLevel>,
    val call_rotation: List<CallRotation>
)
