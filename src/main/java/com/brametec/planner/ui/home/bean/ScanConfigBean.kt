/*
 * Carries an enabled flag and a key for each of several map services, with separate Android and
 * iOS pairs for two of them.
 */
package com.brametec.planner.ui.home.bean

/**
 * Every enabled flag is a String, not a Boolean, so any check of a flag must interpret its text.
 */
data class ScanConfigBean(
    val ali_map_android_enabled: String,
    val ali_map_android_key: String,
    val ali_map_ios_enabled: String,
    val ali_map_ios_key: String,
    val baidu_map_android_enabled: String,
    val baidu_map_android_key: String,
    val baidu_map_ios_enabled: String,
    val baidu_map_ios_key: String,
    val tencent_map_enabled: String,
    val tencent_map_key: String
)
