/*
 * Schedules and cancels alarms that broadcast one action to CmpAlarmReceiver, in three variants: a
 * one-off after a duration, a daily notification and a daily lockscreen trigger. Each public
 * schedule method works out a wall-clock trigger in epoch milliseconds, builds that variant's
 * broadcast PendingIntent and passes both to scheduleAlarm. All three variants use the same
 * receiver and action, so only their request codes 220, 250 and 260 keep them apart. Cancelling
 * rebuilds the same PendingIntent, which the alarm service matches to the alarm set earlier.
 */
package app.notification2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.notification.receiver.CmpAlarmReceiver
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration

class CmpAlarmScheduler(private val context: Context) {
    private val alarmManagerLazy = lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    companion object {}

    private fun getAlarmManager(): AlarmManager = alarmManagerLazy.value

    // Same time of day as given, one day after now.
    private fun computeNextDayTriggerMillis(hour: Int, minute: Int, second: Int): Long {
        val zone = TimeZone.currentSystemDefault()
        // Adding the day in the zone before taking the date carries over month and year ends. For
        // example, at 22:00 with hour 9 the trigger is 09:00 tomorrow, 11 hours away, and at 08:00
        // it is still 09:00 tomorrow, 25 hours away, never later today.
        val now = Clock.System.now().plus(1, DateTimeUnit.DAY, zone).toLocalDateTime(zone)
        // LocalDateTime throws IllegalArgumentException for an hour outside 0..23 or a minute or
        // second outside 0..59.
        val triggerDateTime = LocalDateTime(
            year = now.year,
            monthNumber = now.monthNumber,
            dayOfMonth = now.dayOfMonth,
            hour = hour,
            minute = minute,
            second = second
        )
        return triggerDateTime.toInstant(zone).toEpochMilliseconds()
    }

    private fun scheduleAlarm(triggerPendingIntent: PendingIntent, triggerAtMillis: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12, setExactAndAllowWhileIdle throws SecurityException without the
            // exact-alarm permission, so this falls back to an inexact alarm that the system may
            // deliver later.
            if (!getAlarmManager().canScheduleExactAlarms()) {
                getAlarmManager().setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    triggerPendingIntent
                )
            } else {
                getAlarmManager().setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    triggerPendingIntent
                )
            }
        } else {
            // Below Android 12, exact alarms need no permission check; RTC_WAKEUP in every branch
            // means the trigger is wall-clock time and wakes the device.
            getAlarmManager().setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                triggerPendingIntent
            )
        }
    }

    private fun buildDailyPendingIntent(hour: Int, minute: Int, second: Int): PendingIntent {
        val triggerIntent = Intent(context, CmpAlarmReceiver::class.java).apply {
            action = "com.elrino.action.ACTION_SHOW_CMP_NOTIFICATION"
            putExtras(
                bundleOf(
                    "is_notification_daily" to true,
                    "is_notification" to true,
                    "hour" to hour,
                    "minute" to minute,
                    "second" to second
                )
            )
        }
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with request code
        // 250, so rescheduling with a new time replaces the carried hour, minute and second.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        return PendingIntent.getBroadcast(
            context,
            250,
            triggerIntent,
            flags
        )
    }

    private fun buildLockscreenPendingIntent(hour: Int, minute: Int, second: Int): PendingIntent {
        val triggerIntent = Intent(context, CmpAlarmReceiver::class.java).apply {
            action = "com.elrino.action.ACTION_SHOW_CMP_NOTIFICATION"
            putExtras(
                bundleOf(
                    "is_notification" to false,
                    "hour" to hour,
                    "minute" to minute,
                    "second" to second
                )
            )
        }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        return PendingIntent.getBroadcast(
            context,
            260,
            triggerIntent,
            flags
        )
    }

    private fun buildNotificationPendingIntent(): PendingIntent {
        val triggerIntent = Intent(context, CmpAlarmReceiver::class.java).apply {
            action = "com.elrino.action.ACTION_SHOW_CMP_NOTIFICATION"
            putExtras(
                bundleOf(
                    "is_notification" to true
                )
            )
        }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        return PendingIntent.getBroadcast(
            context,
            220,
            triggerIntent,
            flags
        )
    }

    fun scheduleNotificationAfterDuration(duration: Duration) {
        // A zero or negative duration gives a trigger in the past, which AlarmManager fires at
        // once.
        val triggerTime = Clock.System.now().plus(duration).toEpochMilliseconds()
        val alarmPendingIntent = buildNotificationPendingIntent()
        Log.i("CmpNotification", "scheduleNotificationAfterDuration: timeTriggerInMillis $triggerTime")
        // Setting an alarm for a PendingIntent that already has one replaces it, so repeated calls
        // keep a single pending one-off.
        scheduleAlarm(alarmPendingIntent, triggerTime)
    }

    fun scheduleNotificationDaily(hour: Int, minute: Int, second: Int) {
        val timeTriggerInMillis = computeNextDayTriggerMillis(hour, minute, second)
        val daily = buildDailyPendingIntent(hour, minute, second)
        Log.i("CmpNotification", "scheduleNotificationDaily: timeTriggerInMillis $timeTriggerInMillis")
        scheduleAlarm(daily, timeTriggerInMillis)
    }

    fun scheduleLockscreenDailyInNextDay(hour: Int, minute: Int, second: Int) {
        val timeTriggerInMillis = computeNextDayTriggerMillis(hour, minute, second)
        val lockscreenDaily = buildLockscreenPendingIntent(hour, minute, second)
        Log.i("CmpNotification", "scheduleLockscreenDailyInNextDay: timeTriggerInMillis $timeTriggerInMillis")
        scheduleAlarm(lockscreenDaily, timeTriggerInMillis)
    }

    fun cancelNotification() {
        // Rebuilding yields the request-code-220 PendingIntent, so this removes the alarm set by
        // scheduleNotificationAfterDuration.
        getAlarmManager().cancel(buildNotificationPendingIntent())
    }

    fun cancelLockscreenDaily(hour: Int, minute: Int, second: Int) {
        // PendingIntent matching ignores extras, so the time given here need not equal the
        // scheduled one; request code 260 alone selects the alarm.
        getAlarmManager().cancel(buildLockscreenPendingIntent(hour, minute, second))
    }

    fun cancelDailyNotification(hour: Int, minute: Int, second: Int) {
        // Removes the request-code-250 alarm; the time arguments only set extras and do not change
        // which alarm matches.
        getAlarmManager().cancel(buildDailyPendingIntent(hour, minute, second))
    }
}
