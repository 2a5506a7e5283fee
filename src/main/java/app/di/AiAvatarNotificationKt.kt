/*
 * Builds the notifications for AI avatar generation on one shared channel, and picks each
 * notification's tap target and text from an action string. createNotification registers the
 * channel, applies default settings, then runs the caller's block so it can change them.
 * createPendingIntent sends the two avatar result actions to the avatar deep link and any other
 * action to the splash activity. getNotificationText gives those same two actions localized text.
 */
package app.di

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elrino.artimindchatbox.R

private const val CHANNEL_ID = "channel_id_ai_avatar"
private const val CHANNEL_NAME = "channel_name_ai_avatar"
private const val AI_AVATAR_GENERATE_SUCCESS = "AI_AVATAR_GENERATE_SUCCESS"
private const val AI_AVATAR_GENERATE_ERROR = "AI_AVATAR_GENERATE_ERROR"

fun createNotification(
    context: Context,
    block: NotificationCompat.Builder.() -> Unit
): Notification = buildNotification(context, block)

fun createPendingIntent(
    context: Context,
    action: String
): PendingIntent = createContentIntent(context, action)

fun getNotificationText(
    context: Context,
    action: String
): String = getMessage(context, action)

private fun buildNotification(
    context: Context,
    block: NotificationCompat.Builder.() -> Unit
): Notification {
    // The channel must exist before posting on Android 8 and later. Calling this again with the
    // same ID does not reset settings the user has changed.
    createChannel(context)
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification_small)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setStyle(NotificationCompat.BigTextStyle())
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setAutoCancel(true)
    // The caller's block runs after the defaults, so it can override any of them, such as
    // priority, sound or auto-cancel, and it can add the title and text.
    builder.block()
    return builder.build()
}

private fun createChannel(context: Context) {
    val channel = NotificationChannel(
        CHANNEL_ID,
        CHANNEL_NAME,
        NotificationManager.IMPORTANCE_DEFAULT
    )
    NotificationManagerCompat.from(context).createNotificationChannel(channel)
}

private fun createContentIntent(context: Context, action: String): PendingIntent {
    // Success and error both open the avatar screen with the same result-tracking URI. Any other
    // string, including an empty one, opens the splash activity with no data.
    return if (action == AI_AVATAR_GENERATE_SUCCESS || action == AI_AVATAR_GENERATE_ERROR) {
        createActivityIntent(
            context,
            Uri.parse("artimind://ai-avatar/result-tracking"),
            "com.elrino.artimindchatbox.classes.main.aiavatar.AiAvatarActivity"
        )
    } else {
        createActivityIntent(
            context,
            null,
            "com.elrino.artimindchatbox.classes.main.splash.SplashActivity"
        )
    }
}

// Maps a known action to its localized message; any other action is returned unchanged
private fun getMessage(context: Context, action: String): String {
    return when (action) {
        AI_AVATAR_GENERATE_SUCCESS -> {
            context.getString(R.string.ai_avatar_generate_success_message)
        }
        AI_AVATAR_GENERATE_ERROR -> {
            context.getString(R.string.ai_avatar_generate_error_message)
        }
        else -> action
    }
}

private fun createActivityIntent(context: Context, uri: Uri?, activityName: String): PendingIntent {
    // The intent is explicit: its component names a class in this app's own package. ACTION_VIEW
    // and the optional URI are the only routing data the target activity receives.
    val intent = Intent().apply {
        setData(uri)
        action = Intent.ACTION_VIEW
        component = ComponentName(context.packageName, activityName)
    }
    // With request code 0, equal intents share one PendingIntent, and FLAG_UPDATE_CURRENT updates
    // that shared entry. FLAG_IMMUTABLE stops the app receiving the PendingIntent from changing
    // the intent.
    return PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
