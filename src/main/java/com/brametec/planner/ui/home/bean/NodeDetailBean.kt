/*
 * Holds one node's detail: the same ids, content, audio and audit status as Node, but without
 * node_type and with from_audio, audit_reason and audit_remark added.
 */
package com.brametec.planner.ui.home.bean

data class NodeDetailBean(
    val from_audio: String,
    val audio: String,
    val audit_reason: String,
    val audit_remark: String,
    val audit_status: String,
    val content: String,
    val corpus_id: String,
    val flow_node_id: String,
    val node_id: String,
    val node_name: String,
    val scene_id: String
)
