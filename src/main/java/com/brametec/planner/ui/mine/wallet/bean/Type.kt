/*
 * One membership tier, whose prices are strings holding whole cents.
 */
package com.brametec.planner.ui.mine.wallet.bean

data class Type(val id: String, val pay_price: String, val price: String, val title: String, val type: String)
