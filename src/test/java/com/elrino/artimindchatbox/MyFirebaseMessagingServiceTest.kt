/*
 * Hands MyFirebaseMessagingService a RemoteMessage built from a Bundle and reads what the shadow
 * NotificationManager recorded. With POST_NOTIFICATIONS granted, exactly one notification is
 * posted, carrying the message title and a content intent that opens SplashActivity. With the
 * permission denied, nothing is posted.
 */
package com.elrino.artimindchatbox

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFirebaseMessagingServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * As a getter it wraps the current notification service in its shadow on each read instead of
     * holding one from construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** A message as FCM delivers it: the notification payload under the gcm.n. keys. */
    private fun message(title: String) = RemoteMessage(Bundle().apply {
        putString("from", "sender")
        // The "gcm.n.e" flag marks the bundle as holding a notification payload, so that
        // RemoteMessage.getNotification exposes the title and body set here.
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", "New styles are in")
    })

    @Test
    fun pushMessageShowsANotificationThatOpensTheSplash() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message("Weekly styles"))

        // single() fails when zero or more than one notification was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("Weekly styles", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        // savedIntent is the Intent wrapped in the PendingIntent, so its component names the
        // screen that a tap opens.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun withoutNotificationPermissionTheMessageIsDropped() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message("Weekly styles"))

        assertTrue(notifications.allNotifications.isEmpty())
    }
}
