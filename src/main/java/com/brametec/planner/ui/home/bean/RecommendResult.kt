/*
 * Holds the customer_id returned as a recommendation result.
 */
package com.brametec.planner.ui.home.bean

data class RecommendResult(val customer_id: String)
