/*
 * Holds one number entry, where is_generate and is_check can be changed after construction.
 */
package com.brametec.planner.ui.home.bean

data class Number(
    val age_group: String,
    val appear_count: String,
    val id: String,
    val number: String,
    var is_generate: String,
    var is_check: Boolean
)
