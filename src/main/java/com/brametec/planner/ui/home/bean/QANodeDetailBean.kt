/*
 * Carries a knowledge entry's details, including its corpus list, keyword, level and scene ID.
 */
package com.brametec.planner.ui.home.bean

data class QANodeDetailBean(
    val corpus_list: List<Corpus>,
    val keyword: String,
    val knowledge_id: String,
    val knowledge_name: String,
    val level: String,
    val scene_id: String
)
