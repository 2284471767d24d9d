/*
 * Pairs a code with its display title as one option.
 */
package com.brametec.planner.ui.mine.bean

data class OptionBean(val code: String, val title: String)
