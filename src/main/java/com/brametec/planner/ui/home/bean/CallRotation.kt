/*
 * Has the same String fields as CallDuration and CallLevel, yet data-class equality never matches
 * across these types.
 */
package com.brametec.planner.ui.home.bean

data class CallRotation(
    val id: String,
    val num: String,
    val text: String
)
