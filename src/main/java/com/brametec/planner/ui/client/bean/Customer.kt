/*
 * Holds one customer entry; picked is its only var, and data-class equality and hashCode include
 * it.
 */
package com.brametec.planner.ui.client.bean

data class Customer(
    val id: String,
    val last_follow_time: String,
    val memo_name: String,
    val name: String,
    val remarks: String,
    var picked: Boolean
)
