/*
 * Pairs a style's id and name with before and after thumbnail URLs.
 */
package com.elrino.artimindchatbox.data.model

data class StyleReminder(
    val id: String,
    val name: String,
    val thumbnailBeforeUrl: String,
    val thumbnailAfterUrl: String
)
