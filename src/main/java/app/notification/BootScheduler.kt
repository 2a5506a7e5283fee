package app.notification

import android.content.Context
import app.ads.reward.AppPreferences
import app.notification2.CmpAlarmScheduler

/**
 * Re-arms after a reboot the consent reminders that the splash schedules (configureUmpTimeouts):
 * the daily one at 9:00 and the lock screen one at 19:00. A reboot drops every alarm.
 */
object BootScheduler {

    /**
     * Nothing is armed when the consent flow is "off" (the splash schedules none then) or when
     * purpose 1 is already consented (the splash cancels them then). The receiver still checks
     * the daily and lock screen switches when the alarms fire.
     */
    fun scheduleOnBoot(context: Context) {
        if (AppPreferences.getInstance().getRequestConsentFlow() == "off") return
        val consents = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString("IABTCF_PurposeConsents", "") ?: ""
        if (consents.startsWith("1")) return
        val alarmScheduler = CmpAlarmScheduler(context)
        alarmScheduler.scheduleNotificationDaily(9, 0, 0)
        alarmScheduler.scheduleLockscreenDailyInNextDay(19, 0, 0)
    }
}
