/*
 * A scene's id, name, flags, creation time and audit text, all strings.
 */
package com.brametec.planner.ui.home.bean

data class Scene(
    val scene_id: String,
    val scene_name: String,
    val is_tpl: String,
    val can_sale: String,
    val created_at: String,
    val auditing_text: String
)
