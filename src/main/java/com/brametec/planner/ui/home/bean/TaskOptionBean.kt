/*
 * Pairs an integer code with a text label; data-class equality compares both fields.
 */
package com.brametec.planner.ui.home.bean

data class TaskOptionBean(
    val code: Int,
    val label: String
)
