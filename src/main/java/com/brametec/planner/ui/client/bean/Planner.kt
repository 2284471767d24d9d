/*
 * Holds one planner's profile; score and serve_num are Strings, so numeric sorting or comparison
 * needs parsing.
 */
package com.brametec.planner.ui.client.bean

data class Planner(
    val head: String,
    val hx_username: String,
    val mobile: String,
    val name: String,
    val planner_id: String,
    val planner_type: String,
    val school: String,
    val score: String,
    val serve_num: String
)
