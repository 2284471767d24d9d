/*
 * Import result; counts, message and usage figures are all strings.
 */
package com.brametec.planner.ui.home.bean

data class ImportResultBean(
    val total: String,
    val count: String,
    val msg: String,
    val used_times: String,
    val remain_times: String
)
