/*
 * Groups a total, kept as a string, with lists of Node and QANode entries.
 */
package com.brametec.planner.ui.home.bean

data class NodeBean(
    val total: String,
    val node_list: List<Node>,
    val knowledge_list:List<QANode>
)
