/*
 * Holds the same id, num and text String fields as CallDuration, but as a separate type.
 */
package com.brametec.planner.ui.home.bean

data class CallLevel(
    val id: String,
    val num: String,
    val text: String
)
