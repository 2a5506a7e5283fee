/*
 * Posts reminder notifications through a channel created when the notifier is constructed. Two
 * custom-view variants, differing only in their text resources, post under the fixed id 2200, so
 * each replaces the other and cancelNotification removes either. The full-screen path runs only
 * when the screen is off or locked. It posts a high-priority call-category notification under id
 * 20000 through AppNotificationManager, on a channel id built from the package name rather than
 * channelId, with an intent that opens LockscreenWidgetActivity.
 */
package app.notification2

import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.notification.AppNotificationManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity

class CmpNotifier(private val context: Context) {
    private val notificationManagerLazy = lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private val nid: Int
        get() = NOTIFICATION_ID

    // The channel that createChannel makes and both reminders post to.
    private val channelId: String
        get() = context.getString(R.string.q) + "2200"

    companion object {
        const val NOTIFICATION_ID = 2200
    }

    private fun getNotificationManager(): NotificationManager = notificationManagerLazy.value

    init {
        // The channel must exist before the custom-view variants post to channelId; re-creating an
        // existing channel id only updates its name and description.
        createChannel()
    }

    private fun createChannel() {
        val appName = context.getString(R.string.q)
        val channelName = appName + "CmpNotification"
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "$appName Cmp Notification"
        }
        getNotificationManager().createNotificationChannel(channel)
    }

    fun cancelNotification() {
        // Removes only the notification with id 2200; the full-screen one under 20000 stays.
        getNotificationManager().cancel(nid)
    }

    fun showFullScreenNotification() {
        val pm = context.getSystemService(PowerManager::class.java)!!
        val km = context.getSystemService(KeyguardManager::class.java)!!
        val interactive = pm.isInteractive
        val open = interactive && km.isKeyguardLocked
        // With the screen off, interactive is false and the notification posts; screen on and
        // locked makes open true and it posts; screen on and unlocked posts nothing.
        if (!interactive || open) {
            val i = Intent(context, LockscreenWidgetActivity::class.java).apply {
                putExtras(bundleOf(
                    "is_cmp_lockscreen" to true,
                    "KEY_NOTIFICATION_ID" to nid))
                // context need not be an activity, and starting an activity from a non-activity
                // context requires a new task.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val fullScreenPendingIntent = PendingIntent.getActivity(context, 0, i, pendingIntentFlags)
            val builder = NotificationCompat.Builder(context, (context.packageName + "default"))
                .setSmallIcon(R.drawable.N)
                .setContentTitle(context.getString(R.string.G4))
                .setSubText(context.getString(R.string.x))
                .setStyle(
                    NotificationCompat.DecoratedCustomViewStyle()
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setFullScreenIntent(fullScreenPendingIntent, true)

            AppNotificationManager.run {
                // Cancelling first makes the post a fresh notification rather than an update of
                // one already shown under 20000.
                cancelNotification(context, 20000)
                postNotification(context,20000, builder.build())
            }
        }
    }

    fun showCmpNotification(isAutoCancel: Boolean) {
        val remoteView2 = RemoteViews(context.packageName, R.layout.c2)
        // T2 becomes the collapsed content and c2 the expanded one; both get the same title and
        // description, written to the ub and t9 view ids.
        val remoteView = RemoteViews(context.packageName, R.layout.T2)

        val title = context.getString(R.string.y)
        val desc = context.getString(R.string.x)

        remoteView.apply {
            setTextViewText(R.id.ub, title)
            setTextViewText(R.id.t9, desc)
        }
        remoteView2.apply {
            setTextViewText(R.id.ub, title)
            setTextViewText(R.id.t9, desc)
        }

        // Prepare the main activity intent.
        val mainIntent = Intent(context, SplashActivity::class.java).apply {
            putExtra("KEY_NOTIFICATION_ID", nid)
        }

        // Same request code and intent as the alt variant, so FLAG_UPDATE_CURRENT makes both share
        // one PendingIntent, which passes nid along when the activity opens.
        val pendingIntent = PendingIntent.getActivity(
            context,
            250,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.N)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContent(remoteView)
            .setCustomBigContentView(remoteView2)
            .setAutoCancel(isAutoCancel)

        getNotificationManager().notify(nid, notificationBuilder.build())
    }

    fun showCmpNotificationAlt(isAutoCancel: Boolean) {
        // Matches showCmpNotification except for the D and C string resources, so posting either
        // one replaces the other under nid.
        val remoteView2 = RemoteViews(context.packageName, R.layout.c2)
        val remoteView = RemoteViews(context.packageName, R.layout.T2)

        val title = context.getString(R.string.D)
        val desc = context.getString(R.string.C)

        remoteView.apply {
            setTextViewText(R.id.ub, title)
            setTextViewText(R.id.t9, desc)
        }
        remoteView2.apply {
            setTextViewText(R.id.ub, title)
            setTextViewText(R.id.t9, desc)
        }

        // Prepare the main activity intent.
        val mainIntent = Intent(context, SplashActivity::class.java).apply {
            putExtra("KEY_NOTIFICATION_ID", nid)
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            250,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.N)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContent(remoteView)
            .setCustomBigContentView(remoteView2)
            .setAutoCancel(isAutoCancel)

        getNotificationManager().notify(nid, notificationBuilder.build())
    }
}
