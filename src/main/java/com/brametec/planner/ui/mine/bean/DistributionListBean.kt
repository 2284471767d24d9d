package com.brametec.planner.ui.mine.bean

/**
 *  我的分销权益
 */
data class DistributionListBean(val power_list: List<Power>, val total: String)
