/*
 * Holds a reminder's title and description text as one value.
 */
package com.elrino.artimindchatbox.data.model

data class ReminderContent(
    val title: String,
    val description: String
)
