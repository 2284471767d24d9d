/*
 * Immutable triple of id, num and text, all held as non-null Strings.
 */
package com.brametec.planner.ui.home.bean

data class CallDuration(
    val id: String,
    val num: String,
    val text: String
)
