package com.brametec.planner.ui.mine.bean

/**
 *  佣金规则
 */
data class CommissionBean(val commission_list: List<Commission>, val total: String)
