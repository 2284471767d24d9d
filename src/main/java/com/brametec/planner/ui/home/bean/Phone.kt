/*
 * Holds one phone entry, where called and is_client can be changed after construction.
 */
package com.brametec.planner.ui.home.bean

data class Phone(
    val count: String,
    val id: String,
    val phone: String,
    var called: String,
    var is_client: String
)
