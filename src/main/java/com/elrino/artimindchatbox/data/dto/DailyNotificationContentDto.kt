/*
 * Groups one weekday's notification entries, each carrying its own trigger time.
 */
package com.elrino.artimindchatbox.data.dto

data class DailyNotificationContentDto(
    val dayOfWeek: String,
    val content: List<HourlyNotificationContentDto>
)
