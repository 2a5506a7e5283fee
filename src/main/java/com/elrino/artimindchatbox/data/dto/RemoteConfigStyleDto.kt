/*
 * Maps a style's JSON keys through Gson @SerializedName onto an id, name, before/after thumbnails
 * and type. Only id is declared non-null.
 */
package com.elrino.artimindchatbox.data.dto

import com.google.gson.annotations.SerializedName

data class RemoteConfigStyleDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("thumbnail_before")
    val thumbnailBefore: String? = "",
    @SerializedName("thumbnail_after")
    val thumbnailAfter: String? = "",
    @SerializedName("type")
    val type: String? = "premium"
)
