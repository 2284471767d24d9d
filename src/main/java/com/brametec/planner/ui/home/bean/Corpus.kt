/*
 * Corpus record whose audio, content and audit_status can change after creation; audioPlayEnable
 * defaults to false when omitted.
 */
package com.brametec.planner.ui.home.bean

data class Corpus(
    val from_audio: String,
    var audio: String,
    val audit_reason: String,
    val audit_remark: String,
    var audit_status: String, //审核状态
    var content: String,
    val corpus_id: String,



    var audioPlayEnable: Boolean = false


)
