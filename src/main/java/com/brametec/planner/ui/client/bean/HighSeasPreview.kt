/*
 * Holds seventeen count fields, all typed as String, so any sum or comparison on them needs
 * parsing first.
 */
package com.brametec.planner.ui.client.bean

/**
 * All fields are vals, so an updated preview is made with copy() rather than by assignment.
 */
data class HighSeasPreview(
    val acreage_num: String,
    val area_num: String,
    val floor_num: String,
    val follow_num: String,
    val guest_sentiment_num: String,
    val house_type_num: String,
    val intention_houses_num: String,
    val mold_num: String,
    val payment_num: String,
    val report_num: String,
    val total_num: String,
    val total_price_num: String,
    val transfer_num: String,
    val use_num: String,
    val source_num: String,
    val focus_num: String,
    val resistance_num: String
)
