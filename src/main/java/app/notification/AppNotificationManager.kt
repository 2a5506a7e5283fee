/*
 * Posts a full-screen, ongoing, high-priority notification that opens LockscreenWidgetActivity,
 * and does so only while the screen is off or the keyguard is locked.
 * sendLockscreenWidgetNotification checks the device state, makes sure the channel exists, and
 * picks today's entry from NotificationScheduler.buildWeeklySchedule(). It then takes the reminder
 * at the given index, adds extras to the caller's Bundle, and hands off to
 * showLockscreenNotification. That method cancels and then reposts the notification under the
 * fixed id 20000. The channel id is the package name followed by "default", and the same string
 * must be used both to create the channel and to build the notification.
 */
package app.notification

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.model.ReminderModel
import app.reminder.StyleData
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity
import notification.NotificationScheduler
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object AppNotificationManager {

    /**
     * Builds and posts the lockscreen notification; the bundle's extras are copied into the intent
     * that launches the activity.
     */
    private fun showLockscreenNotification(
        channelId: String, context: Context, bundle: Bundle, title: String, subText: String
    ) {
        val notifyIntent = Intent(context, LockscreenWidgetActivity::class.java)
        notifyIntent.putExtras(bundle)
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // replaces its extras with the latest bundle.
        val notifyPendingIntent = PendingIntent.getActivity(
            context, 0, notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // CATEGORY_CALL, high priority and the full-screen intent let the system launch the
        // activity over the lock screen, and setOngoing keeps the notification from being swiped
        // away.
        val builder = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.N)
            .setContentTitle(title).setSubText(subText)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL).setOngoing(true)
            .setFullScreenIntent(notifyPendingIntent, true)
        // Cancelling id 20000 first removes the previous ongoing notification, so the new one is
        // posted fresh rather than updating the old one in place.
        cancelNotification(context, 20000)
        android.util.Log.i("AppNotificationManager", "buildNotification: send noti lock")
        val notification = builder.build()
        postNotification(context, 20000, notification)
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notificationId)
    }


    /**
     * Registers a high-importance channel whose notifications show in full on the lock screen; it
     * is called before each lockscreen post, so the channel exists whenever one is built.
     */
    fun createNotificationChannel2(context: Context) {
        val channel = NotificationChannel(
            context.packageName + "default", "Default", NotificationManager.IMPORTANCE_HIGH
        )
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        channel.description = "Default notification channel"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * A null styleData returns without posting, and index must be within the bounds of today's
     * reminder content list.
     */
    fun sendLockscreenWidgetNotification(
        context: Context,
        styleData: StyleData?,
        notificationContent: HourlyNotificationContent,
        index: Int,
        data: Bundle
    ) {
        styleData ?: return
        val powerManager = context.getSystemService(PowerManager::class.java)
        val keyguardManager = context.getSystemService(KeyguardManager::class.java)

        // The device counts as locked when the screen is off (not interactive) or the keyguard is
        // showing; otherwise nothing is posted.
        val isLocked = !powerManager.isInteractive || keyguardManager.isKeyguardLocked
        android.util.Log.i(
            "AppNotificationManager", "sendLockscreenWidgetNotification: isPowerInteractive $isLocked"
        )
        if (isLocked) {
            createNotificationChannel2(context)
            // current day of week in the system default time zone
            val dayOfWeekValue =
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek

            // find picks the schedule entry whose day matches today, and the !! requires the
            // weekly schedule to contain the current day.
            val noti =
                NotificationScheduler.buildWeeklySchedule().find { daily -> daily.day == dayOfWeekValue }!!

            // title and des are string resource ids, which are resolved with getString when the
            // notification is shown.
            val title = noti.content[index].reminderTitle
            val des = noti.content[index].reminderDes

            // The caller's Bundle is changed in place, so it also keeps these extras after the
            // call.
            data.putInt("INDEX_NOTI_IN_DAY" , index)
            data.putInt("KEY_NOTIFICATION_ID", 100008)
            data.putString("KEY_NOTIFICATION_TYPE", "NOTIFICATION_DAILY")
            // Packs the style and reminder text into a ReminderModel, which the activity can read
            // back under KEY_STYLE_OBJ.
            data.putParcelable(
                "KEY_STYLE_OBJ",
                ReminderModel(
                    styleData.styleId,
                    notificationContent.reminder.title,
                    notificationContent.reminder.description,
                    styleData.thumbBefore,
                    styleData.thumbAfter
                )
            )
            showLockscreenNotification(
                context.packageName + "default",
                context,
                data,
                context.getString(title),
                context.getString(des)
            )

        }
    }

    /**
     * If POST_NOTIFICATIONS has not been granted, this returns without posting and without telling
     * the caller.
     */
    fun postNotification(context: Context, id: Int, notification: Notification) {
        val notificationManager = NotificationManagerCompat.from(context)
        if (ContextCompat.checkSelfPermission(
                context, android.Manifest.permission.POST_NOTIFICATIONS
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(id, notification)
    }


}
