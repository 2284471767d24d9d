/*
 * A stored scene with its use count. Only is_use can change.
 */
package com.brametec.planner.ui.home.bean

data class SceneStore(
    val scene_id: String,
    val scene_name: String,
    val member_thumb: String,
    val use_times: String,
    var is_use: String
)
