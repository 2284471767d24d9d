/*
 * Data holder for one company record; all eleven properties are non-null Strings, even dates and
 * capital.
 */
package com.brametec.planner.ui.home.bean

data class Company(
    val city_id: String,
    val contact_number: String,
    val credit_code: String,
    val industry: String,
    val name: String,
    val oper_name: String,
    val province: String,
    val regist_capi: String,
    val start_date: String,
    val status: String,
    val update_date: String
)
