/*
 * Pairs a list of conditions with a total, which is kept as a String.
 */
package com.brametec.planner.ui.home.bean

data class ScanHistoryBean(
    val condition_list: List<Condition>,
    val total: String
)
