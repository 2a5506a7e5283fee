/*
 * Pairs a trigger time with reminder text and a separate notification string.
 */
package com.elrino.artimindchatbox.data.dto

data class HourlyNotificationContentDto(
    val time: DailyTriggerNotiTimeDto,
    val reminder: ReminderContentDto,
    val notification: String
)
