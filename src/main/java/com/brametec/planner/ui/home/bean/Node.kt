/*
 * Holds one node record: its name, type, text content, audio and audit status, plus corpus, scene
 * and flow node ids, all as strings.
 */
package com.brametec.planner.ui.home.bean

data class Node(
    val audio: String,
    val audit_status: String,
    val content: String,
    val corpus_id: String,
    val node_id: String,
    val node_name: String,
    val node_type: String,
    val scene_id: String,
    val flow_node_id: String
)
