/*
 * Pairs a list of Phone entries with a total that is kept as a string.
 */
package com.brametec.planner.ui.home.bean

data class PhoneListBean(
    val phone_list: List<Phone>,
    val total: String
)
