/*
 * Groups the hourly notification entries under one day-of-week string.
 */
package com.elrino.artimindchatbox.data.model

data class DailyNotificationContent (
    val dayOfWeek: String,
    val content : List<HourlyNotificationContent>
)
