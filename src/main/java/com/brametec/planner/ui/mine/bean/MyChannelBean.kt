package com.brametec.planner.ui.mine.bean

/**
 *  我的渠道
 */
data class MyChannelBean(val channel_list: List<Channel>, val total: String)
