/*
 * Holds one unsubscribe record's creation time, memo and status fields.
 */
package com.brametec.planner.ui.mine.bean

data class UnSubscribeShowBean(
    val created_at: String?,
    val memo: String?,
    val status: String?,
    val status_text: String?
)
