/*
 * Immutable id and text pair, equal only when both strings match.
 */
package com.brametec.planner.ui.home.bean

data class Duration(
    val id: String,
    val text: String
)
