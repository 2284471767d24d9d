/*
 * Holds one entry's id, title and count, each as a string.
 */
package com.brametec.planner.ui.mine.bean

data class Power(val count: String, val id: String, val title: String)
