/*
 * Immutable bundle of five strings: url, id, title, description and thumb.
 */
package com.brametec.planner.ui.home.bean

data class HdShareBean(
    val url: String,
    val id: String,
    val title: String,
    val description: String,
    val thumb: String
)
