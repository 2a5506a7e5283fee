package com.main.coreai.model

import bg.c_2

/**
 * Style data class to match JSON structure
 */
data class Style(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("thumbnail") val thumbnail: String,
    @c_2("thumbnail_image") val thumbnailImage: String,
    @c_2("thumbnail_before") val thumbnailBefore: String,
    @c_2("thumbnail_after") val thumbnailAfter: String,
    @c_2("type") val type: String
) {
    /**
     * This string leaves out thumbnailBefore and thumbnailAfter.
     */
    override fun toString(): String =
        "Style(id=$id, name=$name, thumbnail=$thumbnail, thumbnailImage=$thumbnailImage, type=$type)"
}
