/*
 * Describes one call record, with every field held as a String, so duration, hit count and dial
 * time need parsing before numeric use.
 */
package com.brametec.planner.ui.home.bean

data class Record(val call_rotation: String,  //呼叫序号
                  val duration: String,    //通话时长
                  val hit_num: String,     //命中意向个数
                  val last_dial_time: String,  //最后一次呼叫时间
                  val mobile: String,      //呼叫手机号
                  val status: String,
                  val level: String,
                  val status_text: String,
                  val level_text: String
)
