package com.brametec.planner.ui.mine.bean

/**
 *  我的渠道
 */
data class Channel(val avatar: String, val mobile: String, val recommend_num: String,val valid_recommend_num:String,
                   val uid: String, val view_name: String, var store_name: String)
