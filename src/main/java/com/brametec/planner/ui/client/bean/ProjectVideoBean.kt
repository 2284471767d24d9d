/*
 * Carries a response's total string alongside its list of Video entries.
 */
package com.brametec.planner.ui.client.bean

data class ProjectVideoBean (val total: String, val video_list: List<Video>)
