/*
 * Holds a Company list plus a total stored as a String.
 */
package com.brametec.planner.ui.home.bean

data class CompanyBean(
    val company_list: List<Company>,
    val total: String
)
