/*
 * Pairs a list of call records with a total held as a String.
 */
package com.brametec.planner.ui.home.bean

data class RecordBean(val record_list: List<Record>, val total: String)
