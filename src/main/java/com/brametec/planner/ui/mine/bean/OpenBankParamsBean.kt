/*
 * Holds province, city and bank choice lists for picker selection.
 */
package com.brametec.planner.ui.mine.bean

data class OpenBankParamsBean(val province_list: List<ParamBean>, val city_list: List<ParamBean>, val bank_list: List<ParamBean>)
