/*
 * Handles CmpNotifier alarms. Depending on the extras, it shows the daily notification, the
 * showCmpNotificationAlt variant or a full-screen notification, and each of these is gated by its
 * own preference. The daily notification and lock-screen alarms re-arm themselves with the time
 * passed in the extras.
 */
package com.elrino.artimindchatbox.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.ads.reward.AppPreferences
import app.notification2.CmpAlarmScheduler
import app.notification2.CmpNotifier

class CmpAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i("CmpAlarmReceiver", "onReceive: ")
        if (context == null || intent == null) return
        // The true default applies only when the intent has no extras, because Bundle.getBoolean
        // returns false for a missing key.
        val isNotification = intent.extras?.getBoolean("is_notification") ?: true
        Log.i("CmpAlarmReceiver", "onReceive: is notification $isNotification")
        if (isNotification) {
            val isNotificationDaily = intent.extras?.getBoolean("is_notification_daily") ?: true
            if (isNotificationDaily) {
                if (AppPreferences.getInstance().isNotiRequestConsentDaily()) {
                    // Likewise, 9:00:00 is used only when there are no extras; with extras but no
                    // hour key, getInt gives 0.
                    val hour = intent.extras?.getInt("hour") ?: 9
                    val minute = intent.extras?.getInt("minute") ?: 0
                    val second = intent.extras?.getInt("second") ?: 0
                    Log.i(
                        "CmpAlarmReceiver",
                        "onReceive: schedule next time $hour, $minute. $second"
                    )
                    CmpNotifier(context).showCmpNotification(true)
                    // When the preference is off, nothing is shown or rescheduled here, so the
                    // daily chain stops.
                    CmpAlarmScheduler(context).scheduleNotificationDaily(hour, minute, second)
                }
            } else {
                if (AppPreferences.getInstance().isNotiRequestConsent15Config()) {
                    // This path shows the notification once and schedules nothing.
                    CmpNotifier(context).showCmpNotificationAlt(true)
                }
            }
        } else {
            Log.i("CmpAlarmReceiver", "onReceive: show lock screen")
            if (AppPreferences.getInstance().isLockScreenRequestConsentDaily()) {
                CmpNotifier(context).showFullScreenNotification()
                val hour = intent.extras?.getInt("hour") ?: 19
                val minute = intent.extras?.getInt("minute") ?: 0
                val second = intent.extras?.getInt("second") ?: 0
                CmpAlarmScheduler(context).scheduleLockscreenDailyInNextDay(hour, minute, second)
            }
        }
    }
}
