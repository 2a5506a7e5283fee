/*
 * Turns notification DTOs into data models through nested calls: toDailyNotification maps each
 * hourly item, and toHourlyContent converts that item's time with toTriggerTime and its reminder
 * with toReminderContent. Values are copied as they are, with no defaults added.
 */
package app.mapper

import com.elrino.artimindchatbox.data.dto.DailyNotificationContentDto
import com.elrino.artimindchatbox.data.dto.DailyTriggerNotiTimeDto
import com.elrino.artimindchatbox.data.dto.HourlyNotificationContentDto
import com.elrino.artimindchatbox.data.dto.ReminderContentDto
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.elrino.artimindchatbox.data.model.DailyTriggerNotiTime
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import com.elrino.artimindchatbox.data.model.ReminderContent

class NotificationMapper {
    fun DailyNotificationContentDto.toDailyNotification(): DailyNotificationContent {
        return DailyNotificationContent(
            dayOfWeek = dayOfWeek,
            content = content.map { item -> item.toHourlyContent() }
        )
    }

    fun DailyTriggerNotiTimeDto.toTriggerTime(): DailyTriggerNotiTime {
        return DailyTriggerNotiTime(
            hour = hour,
            minute = minute
        )
    }

    fun HourlyNotificationContentDto.toHourlyContent(): HourlyNotificationContent {
        return HourlyNotificationContent(
            time = time.toTriggerTime(),
            reminder = reminder.toReminderContent(),
            notification = notification
        )
    }

    fun ReminderContentDto.toReminderContent(): ReminderContent {
        return ReminderContent(
            title = title,
            description = description
        )
    }
}
