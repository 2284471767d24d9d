package com.brametec.planner.ui.home.bean

/**
 * 筛选条件
 */

data class Condition(
    val address: String,
    val city: String,
    val created_at: String,
    val id: String,
    val province: String,
    val radius: String,
    val number_count: String
)
