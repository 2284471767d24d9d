/*
 * Wraps a single condition id as a one-field value that gets data class equality and copy.
 */
package com.brametec.planner.ui.home.bean

data class ScanSubmitBean(
    val condition_id: String
)
