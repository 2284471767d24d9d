/*
 * Holds a Member list together with a total stored as a String.
 */
package com.brametec.planner.ui.home.bean

data class CrmBean (
    val member_list: List<Member>,
    val total: String
)
