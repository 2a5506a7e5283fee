/*
 * Turns a notification type string into a one-shot alarm that broadcasts to AlarmReceiver at a
 * computed local time, and cancels those alarms and the posted notification.
 * scheduleNotificationAlarm picks the trigger time from NotificationTimeCalculator. scheduleAlarm
 * then checks the type's preference toggle and the premium filter, writes channel, id and type
 * keys into the bundle, and registers the PendingIntent with AlarmManager. createPendingIntent is
 * the one place that maps a type to a request code, so scheduling and cancelling one type address
 * the same alarm. The cancel methods remove the notification whose id comes from getBaseId().
 */
package notification2

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.ads.reward.AppPreferences
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.artimindchatbox.notification.receiver.AlarmReceiver
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import notification3.NotificationTypeLists
import notification.NotificationScheduler as NotificationContentProvider
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Schedules alarms for notifications.
 */
class NotificationScheduler(private val context: Context) {

    private val timeCalculator = NotificationTimeCalculator()

    /**
     * Read only through notificationManager, so building a scheduler does not fetch the system
     * service until a cancel runs.
     */
    private val lazyNotificationManager = lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The first matching branch wins, so the DOWNLOAD branch decides that type by its own toggle
     * even if the shared list also holds it. The daily type has no toggle. Any type no branch
     * matches counts as off, and scheduleAlarm then drops it.
     */
    private fun isNotificationEnabled(notificationType: String): Boolean = when {
        notificationType == "NOTIFICATION_DAILY" ->
            true
        notificationType == "NOTIFICATION_DOWNLOAD" ->
            AppPreferences.getInstance().isNoti03Enabled()
        NotificationTypeLists.sharedToggleTypes().contains(notificationType) ->
            AppPreferences.getInstance().isNoti04Enabled()
        notificationType == "NOTIFICATION_TWO_DAYS" ->
            AppPreferences.getInstance().isNoti05Enabled()
        notificationType == "NOTIFICATION_RESTORE_GENERATE_TIMES" ->
            AppPreferences.getInstance().isNoti06Enabled()
        else -> false
    }

    /**
     * Returns null when today has no notification, which makes the daily branch of
     * scheduleNotificationAlarm return without scheduling. Returns 0 when there is no current
     * hourly entry. Otherwise it returns the position of the current entry in today's content, so
     * the third entry gives 2.
     */
    private fun getNotifyIndexInDay(): Int? {
        val todayNotification = NotificationContentProvider.findTodayNotification(context)
        val currentHourlyContent = NotificationContentProvider.findCurrentHourlyContent(context)
        return if (todayNotification == null) {
            null
        } else {
            if (currentHourlyContent == null) 0
            else todayNotification.content.indexOf(currentHourlyContent)
        }
    }

    private val notificationManager: NotificationManager
        get() = lazyNotificationManager.value

    private fun createPendingIntent(
        notificationType: String,
        extras: Bundle,
        flags: Int
    ): PendingIntent? {
        val intent = Intent(context, AlarmReceiver::class.java)
        // The request code is what tells the alarms apart. Extras are not part of PendingIntent
        // matching, so each type needs its own code to keep its own alarm.
        // Unknown types get no PendingIntent.
        val requestCode = when (notificationType) {
            "NOTIFICATION_DAILY" -> 10
            "NOTIFICATION_DOWNLOAD" -> 30
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> 40
            "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> 50
            "NOTIFICATION_TWO_DAYS" -> 60
            "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> 70
            "NOTIFICATION_SUBSCRIPTION_FAIL" -> 0
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> 80

            else -> return null
        }
        // Action and receiver are the same on every call, so cancelAlarm, which passes empty
        // extras, still builds an intent matching the one scheduled for that type.
        intent.action = "com.elrino.action.ACTION_SHOW_NOTIFICATION"
        intent.putExtras(extras)
        // FLAG_IMMUTABLE is ORed into the caller's flags. Both callers pass FLAG_UPDATE_CURRENT,
        // which puts the new extras into an existing PendingIntent with the same code.
        return PendingIntent.getBroadcast(
            context, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or flags
        )
    }

    private fun scheduleAlarm(
        bundle: Bundle,
        dateTime: LocalDateTime,
        notificationId: Int,
        notificationType: String,
    ) {
        // Checked before any key is written, so a disabled type leaves the caller's bundle
        // untouched and any alarm already set for it stays as it was.
        val enable = isNotificationEnabled(notificationType)
        Log.i(
            "MyNotificationManager",
            "scheduleAlarm: remote check notification $notificationType is $enable"
        )
        if (!enable) {
            return
        }
        // Premium users get no alarm for types in the premium-hidden list, even when the toggle is
        // on.
        if (PremiumStateManager.getInstance().isPremium() && NotificationTypeLists.premiumHiddenTypes()
                .contains(notificationType)
        ) {
            return
        }
        // These keys go into the caller's bundle and travel to AlarmReceiver as intent extras.
        bundle.putString(
            "KEY_CHANNEL_NAME",
            "genius_notification_chanel"
        )
        bundle.putString(
            "KEY_NOTIFICATION_DESC",
            "genius_notification_alarm"
        )
        bundle.putInt("KEY_NOTIFICATION_ID", notificationId)
        bundle.putString("KEY_NOTIFICATION_TYPE", notificationType)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = createPendingIntent(
            notificationType, bundle,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Reached for a type that has no request code, after the keys were already written to the
        // bundle.
        if (pendingIntent == null) {
            return
        }
        // The local time is read in the current default zone. For example, 09:00 in a zone two
        // hours ahead of UTC becomes the epoch millis of 07:00 UTC.
        val timeInMillis = dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        // From API 31, exact alarms need permission, and canScheduleExactAlarms exists only there,
        // which is why the SDK check comes first. Without the permission the alarm is inexact and
        // may fire after timeInMillis.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            Log.d(
                "MyNotificationManager",
                "scheduleNotificationAlarm: setAndAllowWhileIdle triggerMillis $timeInMillis"
            )
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        } else {
            Log.d(
                "MyNotificationManager",
                "scheduleNotificationAlarm: setExactAndAllowWhileIdle triggerMillis $timeInMillis"
            )
            // Both branches use RTC_WAKEUP with an allow-while-idle call, so the alarm follows
            // wall-clock time and can wake the device while idle.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Builds the PendingIntent that scheduling used (same action, receiver and request code, since
     * extras are ignored in matching) and hands it to AlarmManager.cancel. Types without a code
     * cancel nothing.
     */
    fun cancelAlarm(notificationType: String) {
        val pendingIntent = createPendingIntent(
            notificationType, bundleOf(),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (pendingIntent == null) {
            return
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Covers six types, including the download and restore types alongside the subscription ones.
     */
    fun cancelSubscriptionNotifications() {
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        cancelNotificationAndAlarm("NOTIFICATION_RESTORE_GENERATE_TIMES")
        cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
    }

    /**
     * Cancel notification and its alarm
     * @param notificationType Type of notification
     */
    fun cancelNotificationAndAlarm(notificationType: String) {
        // Cancel alarm
        cancelAlarm(notificationType)

        // Cancel notification
        val notificationId = NotificationHelper.ID_PROVIDER.getBaseId()
        // The id comes from getBaseId() and not from the type, so this cancels the same
        // notification whatever type is passed.
        notificationManager.cancel(notificationId)
    }

    /**
     * Cancel notification by type
     */
    fun cancelNotificationByType(notificationType: String) {
        // The type is only logged; the cancelled id is the base id.
        Log.i("MyNotificationManager", "cancelNotificationByType: $notificationType")
        val notificationId = NotificationHelper.ID_PROVIDER.getBaseId()
        notificationManager.cancel(notificationId)
    }

    /**
     * Cancel notification by ID
     */
    fun cancelNotification() {
        val notificationId = NotificationHelper.ID_PROVIDER.getBaseId()
        notificationManager.cancel(notificationId)
    }

    /**
     * @param notificationType Type of notification: "NOTIFICATION_DAILY" (default)
     * @param intentData Optional additional data for notification
     */
    fun scheduleNotificationAlarm(
        notificationType: String = "NOTIFICATION_DAILY",
        intentData: Bundle = bundleOf()
    ) {
        Log.i(
            "MyNotificationManager",
            "MyNotificationManager - scheduleNotificationAlarm: notificationType $notificationType"
        )
        Log.i("MyNotificationManager", "MyNotificationManager - sendBroadcast")
        // Every type is scheduled with this same base id, and the type itself travels in the
        // extras as KEY_NOTIFICATION_TYPE.
        val notificationId = NotificationHelper.ID_PROVIDER.getBaseId()
        // Each type maps to one trigger: a delay of 10 or 30 minutes from now, the coming
        // midnight, today's hourly content slot, or 9:00 about two days out. Unlisted types yield
        // null and get no alarm.
        val triggerTime: LocalDateTime? = when (notificationType) {
            "NOTIFICATION_SUBSCRIPTION_FAIL" -> timeCalculator.getTriggerAfterMillis(
                10L.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            )

            "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> timeCalculator.getTriggerAfterMillis(
                30.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            )

            "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> timeCalculator.getTriggerAfterMillis(
                10L.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            )

            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> timeCalculator.getTriggerAfterMillis(
                10L.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            )

            "NOTIFICATION_DOWNLOAD" -> timeCalculator.getTriggerAfterMillis(
                30L.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
            )

            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> timeCalculator.getEndOfDayTrigger()

            "NOTIFICATION_DAILY" -> {
                // Returns early when today has no notification. The index is stored under
                // KEY_INDEX_NOTIFY_IN_DAY and also picks the content entry whose hour and minute
                // set the time.
                val notifyIndexInDay = getNotifyIndexInDay() ?: return
                intentData.putInt("KEY_INDEX_NOTIFY_IN_DAY", notifyIndexInDay)
                timeCalculator.getHourlyTriggerTime(context, notifyIndexInDay)
            }

            "NOTIFICATION_TWO_DAYS" -> timeCalculator.getMorningTrigger()

            else -> null
        }
        // Used only by the log below, which runs before the null check and prints nulls then.
        val day = triggerTime?.dayOfMonth
        val hour = triggerTime?.hour
        val minute = triggerTime?.minute
        val second = triggerTime?.second
        Log.i(
            "MyNotificationManager",
            "scheduleNotificationAlarm: next time to show notification $notificationType: day of month $day - hour $hour - minute $minute - second $second"
        )

        if (triggerTime == null) {
            return
        }
        scheduleAlarm(
            intentData,
            triggerTime, notificationId, notificationType
        )
    }

    companion object {
        /**
         * Each call builds a new scheduler. It holds only the context and a stateless calculator,
         * so separate instances schedule and cancel the same alarms.
         */
        fun create(context: Context): NotificationScheduler = NotificationScheduler(context)

        /** The name most callers use: a scheduler on the given context, as [create] builds it. */
        fun getInstance(context: Context): NotificationScheduler = create(context)
    }

    /**
     * After a reboot: the daily notification is the alarm that repeats (AlarmReceiver arms the next
     * one each time it fires), and a reboot drops it, so it is armed again here. One-shot reminders
     * are not restored.
     */
    fun rescheduleAll() {
        scheduleNotificationAlarm("NOTIFICATION_DAILY")
    }
}
