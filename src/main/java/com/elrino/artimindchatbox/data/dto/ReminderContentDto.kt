/*
 * Holds the title and description text of a reminder entry.
 */
package com.elrino.artimindchatbox.data.dto

data class ReminderContentDto(
    val title: String,
    val description: String)
