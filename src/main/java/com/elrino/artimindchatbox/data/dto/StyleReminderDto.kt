/*
 * Gson mapping for a style reminder. The JSON thumbnail_before and thumbnail_after keys fill the
 * URL fields, and all four fields are non-null.
 */
package com.elrino.artimindchatbox.data.dto

import com.google.gson.annotations.SerializedName

data class StyleReminderDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail_before")
    val thumbnailBeforeUrl: String,
    @SerializedName("thumbnail_after")
    val thumbnailAfterUrl: String
)
