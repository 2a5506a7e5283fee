/*
 * Receives Firebase Cloud Messaging pushes and, if the app may post notifications, turns a
 * message's notification part into a local notification built with helpers from app.di. The push
 * title is mapped by getNotificationText for display and also picks the content pending intent,
 * while the body is shown as sent. New tokens are only logged.
 */
package com.elrino.artimindchatbox

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.di.createNotification as createNewsNotification
import app.di.createPendingIntent
import app.di.getNotificationText

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("ContentValues", "From: ${remoteMessage.from}")

        // Without the POST_NOTIFICATIONS grant the message is dropped, with no retry or queueing.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        if (remoteMessage.notification != null) {
            val title = remoteMessage.notification?.title

            val notification = createNewsNotification(this) {
                this.setContentTitle(getNotificationText(applicationContext, title ?: ""))
                this.setContentText(remoteMessage.notification?.body)
                this.setContentIntent(createPendingIntent(applicationContext, title ?: ""))
            }

            val notificationManager = NotificationManagerCompat.from(this)
            // The fixed id 0 makes each new push replace the one already shown instead of
            // stacking.
            notificationManager.notify(0, notification)
        }
    }

    override fun onNewToken(token: String) {
        Log.d("ContentValues", "Refreshed token: $token")
    }
}
