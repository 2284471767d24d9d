/*
 * Holds a list of Type tiers, such as those the adapter indexes.
 */
package com.brametec.planner.ui.mine.wallet.bean

data class VipLevelBean(val type_list: List<Type>)
