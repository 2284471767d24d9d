/*
 * Groups Customer entries with a total that is held as text, not as a number.
 */
package com.brametec.planner.ui.client.bean

data class HighSeasData(
    val customer_list: List<Customer>,
    val total: String
)
