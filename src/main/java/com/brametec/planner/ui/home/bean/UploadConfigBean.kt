package com.brametec.planner.ui.home.bean

/**
 * Carries four string fields (domain, ext, name, url); none is checked or combined here.
 */
data class UploadConfigBean(
    val domain: String,
    val ext: String,
    val name: String,
    val url: String
)
