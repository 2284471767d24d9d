/*
 * Describes a stored file: names, save path, URL, size, MD5 and SHA-1 hashes, MIME type and
 * status.
 */
package com.brametec.planner.ui.home.bean

data class Info(
    val create_time: Int,
    val ext: String,
    val id: Int,
    val location: Int,
    val md5: String,
    val mime: String,
    val name: String,
    val savename: String,
    val savepath: String,
    val sha1: String,
    val size: Int,
    val status: Int,
    val url: String
)
