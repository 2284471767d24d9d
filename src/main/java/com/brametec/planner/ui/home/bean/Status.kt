/*
 * A status as an id and its text, both strings.
 */
package com.brametec.planner.ui.home.bean

data class Status(
    val id: String,
    val text: String
)
