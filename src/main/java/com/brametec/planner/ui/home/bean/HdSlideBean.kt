/*
 * Pairs a list of nested Lottery records with a String total; nothing here ties total to the
 * list's size or checks it is numeric.
 */
package com.brametec.planner.ui.home.bean

data class HdSlideBean(
    val lottery_list: List<Lottery>,
    val total: String
){
    /**
     * Referenced as HdSlideBean.Lottery; its times, limits and point are Strings, and posters is a
     * list of Strings.
     */
    data class Lottery(
        val address: String,
        val contact_number: String,
        val content: String,
        val created_at: String,
        val description: String,
        val end_time: String,
        val id: String,
        val image: String,
        val limit_times: String,
        val limit_type: String,
        val point: String,
        val posters: List<String>,
        val start_time: String,
        val thumb: String,
        val title: String,
        val updated_at: String
    )
}
