/*
 * Holds an immutable detail record: a list of CallBill entries plus eleven String fields, counts
 * and times included.
 */
package com.brametec.planner.ui.home.bean

data class CrmDetailBean(
    val call_bills: List<CallBill>,
    val call_rotation: String,
    val duration: String,
    val hit_num: String,
    val last_dial_time: String,
    val level: String,
    val level_text: String,
    val member_id: String,
    val mobile: String,
    val record_path: String,
    val status: String,
    val status_text: String
)
