/*
 * Turns alarm broadcasts into a regular notification and, for daily alarms, a lock-screen widget
 * notification. onReceive first calls initDataForNotification, which copies the intent extras into
 * the receiver's fields and, for the daily type, picks today's hourly content and a style.
 * onReceive then reads those fields to decide what to show. Each display needs a network
 * connection and its own preference switch. Once extras and context are present, a daily alarm
 * re-arms the next daily alarm whether or not anything was shown.
 */
package com.elrino.artimindchatbox.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.notification.AppNotificationManager
import app.reminder.StyleData
import app.subscription.SubType
import app.utils.ImageUploadHelper
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import notification.NotificationScheduler
import notification2.NotificationHelper

class AlarmReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "AlarmReceiver"
    }

    private var channelName = "chanel"
    private var subPackage: SubType? = null
    private var description = "description"
    private var notificationId = 100008
    private var notificationType = "NOTIFICATION_DAILY"
    private var style: StyleData? = null
    private var notificationIconRes: Int? = null

    private var notificationIndexInDay: Int? = null
    private var hourlyContent: HourlyNotificationContent? = null
    private var notificationTitle: String? = null
    /**
     * A missing channel name or description keeps the current field value, while id and type fall
     * back to 100008 and NOTIFICATION_DAILY.
     */
    private fun initDataForNotification(context: Context, bundle: Bundle) {
        channelName = bundle.getString("KEY_CHANNEL_NAME") ?: channelName
        description = bundle.getString("KEY_NOTIFICATION_DESC") ?: description
        notificationId = bundle.getInt("KEY_NOTIFICATION_ID", 100008)
        notificationType = bundle.getString("KEY_NOTIFICATION_TYPE", "NOTIFICATION_DAILY")
        notificationIndexInDay = bundle.getInt("KEY_INDEX_NOTIFY_IN_DAY")
        // API 33 and later use the typed getSerializable overload; older versions use the untyped
        // call with a cast.
        subPackage = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("CURRENT_SUB_PACKAGE", SubType::class.java)
        } else {
            bundle.getSerializable("CURRENT_SUB_PACKAGE") as SubType?
        }
        Log.d(
            TAG,
            "onReceive: channel: $channelName, des: $description, notificationId $notificationId, notificationType $notificationType"
        )
        // Only the daily type gets a style and hourly content. Every other type leaves style null,
        // which later rules out the lock-screen notification.
        style = if (notificationType == "NOTIFICATION_DAILY") {
            val todayNotification = NotificationScheduler.findTodayNotification(context)
                ?: return
            if (notificationIndexInDay == null) return
            // Example: with four content entries, indexes 0 to 3 are valid and index 4 stops here.
            if (notificationIndexInDay!! >= todayNotification.content.size) {
                Log.i(TAG, "onReceive: out of notification index in day")
                return
            }
            hourlyContent = todayNotification.content[notificationIndexInDay!!]
            NotificationScheduler.pickStyleForAlarm(notificationType)
        } else null
        Log.i(TAG, "initDataForNotification: picked style : $style")
        notificationTitle = context.getString(R.string.v2)
        AnalyticsLogger.initAnalytics(context)
        // Unlisted types share the c0 drawable with NOTIFICATION_DOWNLOAD.
        notificationIconRes = when (notificationType) {
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> R.drawable.o0
            "NOTIFICATION_DOWNLOAD" -> R.drawable.c0
            "NOTIFICATION_TWO_DAYS" -> R.drawable.E0
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> R.drawable.D0
            else -> R.drawable.c0
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "AlarmReceiver - onReceive: ")
        // Without extras nothing happens at all, including the daily reschedule.
        val bundle = intent?.extras ?: return
        // With no network nothing is shown, but the daily reschedule further down still runs.
        if (context == null) return
        // Must run before the reads below, because the fields it sets drive every later decision.
        initDataForNotification(context,bundle)
        val isConnected = ImageUploadHelper.isNetworkConnected(context)
        if (isConnected && AppPreferences.getInstance().isNotificationEnabled()) {
            AnalyticsLogger.logDailyNotification()
            Log.i(TAG, "onReceive: notificationType $notificationType")
            NotificationHelper(context)
                .withTitle(notificationTitle)
                .withType(notificationType)
                .withStyle(style)
                .withTitle(hourlyContent?.notification)
                .withIcon(notificationIconRes)
                .withExtras(bundleOf( "INDEX_NOTI_IN_DAY" to notificationIndexInDay,
                    "KEY_NOTIFICATION_ID" to notificationId,
                    "CURRENT_SUB_PACKAGE" to subPackage,
                    "KEY_NOTIFICATION_TYPE" to notificationType))
                .createChannel(channelName, description)
                .show()
        }
        // Lock-screen content exists only when the daily branch of initDataForNotification found
        // today's entry and picked a style.
        val canSendLockScreen =
            (notificationIndexInDay != null && hourlyContent != null && style != null)
        Log.i(TAG, "onReceive: is content for lock screen available $canSendLockScreen")
        if (isConnected && AppPreferences.getInstance()
                .isReminderEnabled() && notificationType == "NOTIFICATION_DAILY" && canSendLockScreen
        ) {
            Log.i(TAG, "onReceive: send lock screen")
            AnalyticsLogger.logReminderReceived()
            // The non-null assertions rely on canSendLockScreen having checked these fields.
            AppNotificationManager.sendLockscreenWidgetNotification(
                context,
                style,
                hourlyContent!!,
                notificationIndexInDay!!,
                bundleOf(
                    "CURRENT_SUB_PACKAGE" to subPackage
                )
            )
        }
        if (notificationType == "NOTIFICATION_DAILY") {
            // Re-arms the daily alarm through the notification2 scheduler, not the notification
            // one used to find today's content.
            notification2.NotificationScheduler.getInstance(context).scheduleNotificationAlarm("NOTIFICATION_DAILY")
        }
    }

}
