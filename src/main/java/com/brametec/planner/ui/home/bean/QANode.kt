/*
 * Holds a knowledge node whose Corpus sub-list is mutable and may be null.
 */
package com.brametec.planner.ui.home.bean

data class QANode(val knowledge_id: String,
                  val knowledge_name: String,
                  val audit_status: String,
                  var secondList: MutableList<Corpus>?)
