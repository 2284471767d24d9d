/*
 * Pairs an integer status with an Info object; equals, hashCode and copy come from the data class.
 */
package com.brametec.planner.ui.home.bean

data class UploadResultBean(
    val status: Int,
    val info: Info
)
