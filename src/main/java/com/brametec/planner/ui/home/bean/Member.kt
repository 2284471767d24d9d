/*
 * Member record whose fields are strings except detail, a mutable CrmDetailBean that starts null.
 */
package com.brametec.planner.ui.home.bean

data class Member(
    val call_rotation: String,
    val duration: String,
    val hit_num: String,
    val last_dial_time: String,
    val level: String,
    val level_text: String,
    val member_id: String,
    val mobile: String,
    val status: String,
    val status_text: String, var detail: CrmDetailBean? = null
)
