/*
 * Same shape as VerbalTrickBean, but its list holds SceneStore entries instead of Scene.
 */
package com.brametec.planner.ui.home.bean

data class VerbalTrickStoreBean(
    val scene_list: List<SceneStore>,
    val total: String
)
