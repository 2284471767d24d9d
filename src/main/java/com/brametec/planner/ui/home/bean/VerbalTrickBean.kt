/*
 * Holds a list of Scene entries and a total stored as a String.
 */
package com.brametec.planner.ui.home.bean

data class VerbalTrickBean(
    val scene_list: List<Scene>,
    val total: String
)
