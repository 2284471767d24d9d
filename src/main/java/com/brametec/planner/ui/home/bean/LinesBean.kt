/*
 * Wraps the list of Line entries in a single lines_list field.
 */
package com.brametec.planner.ui.home.bean

data class LinesBean(
    val lines_list: List<Line>
)
