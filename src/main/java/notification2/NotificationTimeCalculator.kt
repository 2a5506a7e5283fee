package notification2

import android.content.Context
import gn.DurationUnit
import gn.TimeSpan
import notificationcontent.NotificationContentProvider
import vn.ClockProvider
import vn.DateTimeBuilder
import vn.DateTimeFactory
import vn.DateTimeValue
import vn.ZoneId
import vn.ZoneProvider

/**
 * Calculates notification trigger times from the current time
 */
class NotificationTimeCalculator {

    /**
     * Calculate trigger time for a delay from now
     */
    fun getTriggerAfterMillis(delay: Long): DateTimeValue {
        // delay is milliseconds added to the current instant. The result is wall-clock time in the
        // current zone.
        val clock = ClockProvider.clock().plusMillis(delay)
        return DateTimeFactory.toDateTime(clock, ZoneProvider.current())
    }

    /**
     * Calculate trigger time for hourly content of some index.
     * Today's selected notification content will be used to make the time.
     */
    fun getHourlyTriggerTime(
        context: Context,
        indexInDay: Int
    ): DateTimeValue? {
        // The date comes from the current zone. Only hour and minute come from the content slot,
        // and seconds are set to 0.
        val clock = ClockProvider.clock()
        val zone = ZoneProvider.current()
        val now = DateTimeFactory.toDateTime(clock, zone)
        val todayNotification =
            NotificationContentProvider.findTodayNotification(context)
        val currentHourlyContent =
            NotificationContentProvider.findCurrentHourlyContent(context)

        if (todayNotification == null) {
            return null
        }

        // With no current hourly content, the slot goes on tomorrow's date, otherwise on today's.
        // A slot of 14:30 gives today 14:30:00, or tomorrow 14:30:00 when nothing is current.
        // indexInDay must be a valid index into content, or the lookup throws.
        return if (currentHourlyContent == null) {
            val alterClock = DateTimeBuilder.offsetDays(
                clock,
                1,
                ZoneId.defaultZone(),
                zone
            )
            val alterDateTime = DateTimeFactory.toDateTime(alterClock, zone)
            DateTimeValue(
                alterDateTime.year,
                alterDateTime.month,
                alterDateTime.day,
                todayNotification.content[indexInDay].time.hour,
                todayNotification.content[indexInDay].time.minute,
                0
            )
        } else {
            DateTimeValue(
                now.year,
                now.month,
                now.day,
                todayNotification.content[indexInDay].time.hour,
                todayNotification.content[indexInDay].time.minute,
                0
            )
        }
    }

    /**
     * 9:00 on the day 2880 minutes from now, or 9:00 the day after if that point is already past 9:00.
     */
    fun getMorningTrigger(): DateTimeValue {
        val zone = ZoneProvider.current()
        // 2880 minutes is 48 hours.
        val now = getTriggerAfterMillis(TimeSpan.ofLong(2880, DurationUnit.MINUTES))
        // True only before 9:00 or at 9:00 exactly by the minute. Seconds are ignored, so 9:00:40
        // maps to 9:00:00 the same day. A time of 07:15 gives 09:00 that day, and 09:01 gives
        // 09:00 the next day.
        return if (now.hour <= 9 && (!(now.hour == 9) || !(now.minute > 0))) {
            DateTimeValue(
                year = now.year,
                month = now.month,
                day = now.day,
                hour = 9,
                minute = 0,
                second = 0,
            )
        } else {
            // 9:00 on the same date is built first, then moved forward by one day.
            val nextDayClock = DateTimeFactory.toClock(DateTimeValue(
                year = now.year,
                month = now.month,
                day = now.day,
                hour = 9,
                minute = 0,
                second = 0,
            ), zone)
            DateTimeFactory.toDateTime(
                DateTimeBuilder.offsetDays(nextDayClock, 1, ZoneId.defaultZone(), ZoneProvider.current()),
                zone
            )
        }
    }

    /**
     * Today's 23:59:59 moved forward by one unit.
     */
    fun getEndOfDayTrigger(): DateTimeValue {
        val clock = ClockProvider.clock()
        val zone = ZoneProvider.current()
        val now = DateTimeFactory.toDateTime(clock, zone)
        // The base is 23:59:59 on today's date in the current zone. The offset uses
        // ZoneId.alternateZone(), where the other methods use defaultZone().
        return DateTimeFactory.toDateTime(DateTimeBuilder.offsetDays(
            DateTimeFactory.toClock(DateTimeValue(
                year = now.year,
                month = now.month,
                day = now.day,
                hour = 23,
                minute = 59,
                second = 59,
            ), ZoneProvider.current()),
            1,
            ZoneId.alternateZone(),
            ZoneProvider.current()
        ), ZoneProvider.current())
    }
}
