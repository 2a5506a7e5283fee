/*
 * Turns the current instant of the system clock into the local date-time at which each kind of
 * notification should fire, always in the device's current default zone. Fixed delays add
 * milliseconds to now. The hourly time takes the hour and minute of one of today's content
 * entries. The morning and end-of-day times build a LocalDateTime and step it through an Instant,
 * so day and second arithmetic follows the zone. The class holds no state, and each call reads the
 * clock afresh.
 */
package notification2

import android.content.Context
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import notification.NotificationScheduler as NotificationContentProvider
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Calculates notification trigger times from the current time
 */
class NotificationTimeCalculator {

    /**
     * Calculate trigger time for a delay from now
     */
    fun getTriggerAfterMillis(delay: Long): LocalDateTime {
        // Adds the delay to the current instant before converting, so 600000 ms at 14:05 local
        // gives 14:15.
        val clock = Clock.System.now().plus(delay.milliseconds)
        return clock.toLocalDateTime(TimeZone.currentSystemDefault())
    }

    /**
     * Calculate trigger time for hourly content of some index.
     * Today's selected notification content will be used to make the time.
     */
    fun getHourlyTriggerTime(
        context: Context,
        indexInDay: Int
    ): LocalDateTime? {
        val clock = Clock.System.now()
        val zone = TimeZone.currentSystemDefault()
        val now = clock.toLocalDateTime(zone)
        val todayNotification =
            NotificationContentProvider.findTodayNotification(context)
        val currentHourlyContent =
            NotificationContentProvider.findCurrentHourlyContent(context)

        if (todayNotification == null) {
            return null
        }

        // With no current hourly entry the entry's time goes on tomorrow's date, otherwise on
        // today's. Only hour and minute come from the entry, and seconds become 0. For example, an
        // entry at 20:30 with no current entry gives tomorrow at 20:30:00.
        return if (currentHourlyContent == null) {
            val alterClock = clock.plus(1, DateTimeUnit.DAY, zone)
            val alterDateTime = alterClock.toLocalDateTime(zone)
            LocalDateTime(
                alterDateTime.year,
                alterDateTime.month,
                alterDateTime.dayOfMonth,
                todayNotification.content[indexInDay].time.hour,
                todayNotification.content[indexInDay].time.minute,
                0
            )
        } else {
            LocalDateTime(
                now.year,
                now.month,
                now.dayOfMonth,
                todayNotification.content[indexInDay].time.hour,
                todayNotification.content[indexInDay].time.minute,
                0
            )
        }
    }

    /**
     * 9:00 on the day 2880 minutes from now, or 9:00 the day after if that point is already past 9:00.
     */
    fun getMorningTrigger(): LocalDateTime {
        val zone = TimeZone.currentSystemDefault()
        // The value tested below is the moment 2880 minutes (two days) from now, not the current
        // time.
        val now = getTriggerAfterMillis(2880L.toDuration(DurationUnit.MINUTES).inWholeMilliseconds)
        // This is true when the hour is below 9, or when it is 9 with minute 0; seconds are not
        // checked. So 07:15 on that day gives 09:00 the same day, and 14:30 gives 09:00 the next
        // day.
        return if (now.hour <= 9 && (!(now.hour == 9) || !(now.minute > 0))) {
            LocalDateTime(
                year = now.year,
                month = now.month,
                dayOfMonth = now.dayOfMonth,
                hour = 9,
                minute = 0,
                second = 0,
            )
        } else {
            val nextDayClock = LocalDateTime(
                year = now.year,
                month = now.month,
                dayOfMonth = now.dayOfMonth,
                hour = 9,
                minute = 0,
                second = 0,
            ).toInstant(zone)
            // The day is added to the Instant within the zone, so the result stays at 9:00 local
            // across a daylight-saving change.
            nextDayClock.plus(1, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).toLocalDateTime(zone)
        }
    }

    /**
     * Today's 23:59:59 moved forward by one second: the coming midnight.
     */
    fun getEndOfDayTrigger(): LocalDateTime {
        // Adding one second to 23:59:59 lands on 00:00:00 of the next date, so on the last day of
        // a month the result rolls to the 1st of the next.
        val clock = Clock.System.now()
        val zone = TimeZone.currentSystemDefault()
        val now = clock.toLocalDateTime(zone)
        // The base is 23:59:59 on today's date in the current zone.
        return LocalDateTime(
                year = now.year,
                month = now.month,
                dayOfMonth = now.dayOfMonth,
                hour = 23,
                minute = 59,
                second = 59,
            ).toInstant(TimeZone.currentSystemDefault()).plus(1, DateTimeUnit.SECOND, TimeZone.currentSystemDefault()).toLocalDateTime(TimeZone.currentSystemDefault())
    }
}
