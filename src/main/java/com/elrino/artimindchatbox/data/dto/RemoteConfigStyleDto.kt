package com.elrino.artimindchatbox.data.dto

import bg.c_2

/**
 * Only id lacks a default. Name and thumbnails default to empty, and type defaults to premium.
 */
data class RemoteConfigStyleDto(
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String? = "",
    @c_2("thumbnail_before")
    val thumbnailBefore: String? = "",
    @c_2("thumbnail_after")
    val thumbnailAfter: String? = "",
    @c_2("type")
    val type: String? = "premium"
)
