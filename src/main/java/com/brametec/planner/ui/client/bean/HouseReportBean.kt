/*
 * Wraps a single report_id String, giving value equality and hashCode on that id alone.
 */
package com.brametec.planner.ui.client.bean

data class HouseReportBean(
    val report_id: String
)
