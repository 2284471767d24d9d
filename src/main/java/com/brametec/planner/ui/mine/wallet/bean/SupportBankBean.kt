/*
 * Holds a service phone number and the supported-bank text as plain strings.
 */
package com.brametec.planner.ui.mine.wallet.bean

data class SupportBankBean(val server_tel: String, val support_banks: String)
