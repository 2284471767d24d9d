/*
 * Describes one scan result: location, radius, creation time, condition id and a number list, with
 * every scalar field held as text.
 */
package com.brametec.planner.ui.home.bean

data class ScanResultBean(
    val address: String,
    val city: String,
    val condition_id: String,
    val created_at: String,
    val number_list: List<Number>,
    val province: String,
    val radius: String
)
