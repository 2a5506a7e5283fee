package com.elrino.artimindchatbox.data.dto

import bg.c_2

/**
 * Uses the same keys as RemoteConfigStyleDto, but every field is required and non-null.
 */
data class StyleReminderDto(
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("thumbnail_before")
    val thumbnailBeforeUrl: String,
    @c_2("thumbnail_after")
    val thumbnailAfterUrl: String
)
