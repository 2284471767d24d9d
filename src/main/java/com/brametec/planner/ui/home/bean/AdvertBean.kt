/*
 * Immutable advert record; every field is a non-null String except images, which is a list of
 * strings.
 */
package com.brametec.planner.ui.home.bean

data class AdvertBean(
    val description: String,
    val gif: String,
    val id: String,
    val image: String,
    val images: List<String>,
    val is_ad: String,
    val jump_id: String,
    val jump_type: String,
    val link: String,
    val remarks: String,
    val title: String,
    val type: String,
    val video: String
)
