/*
 * Immutable message record; id and role are Int, and the other fields are non-null Strings.
 */
package com.brametec.planner.ui.home.bean

data class CallBill(
    val hit_keyword: String,
    val id: Int,
    val message: String,
    val role: Int,
    val status: String
)
