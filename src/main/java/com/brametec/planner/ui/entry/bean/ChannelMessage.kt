/*
 * Parsed shape of the notification JSON, where n_extras holds the MessageBean.
 */
package com.brametec.planner.ui.entry.bean

data class ChannelMessage(
    val msg_id: String,
    val n_content: String,
    val n_extras: MessageBean,
    val n_title: String,
    val rom_type: Int
)
