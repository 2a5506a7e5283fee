/*
 * Tests the consent reminders that CmpAlarmScheduler arms. Each test arms an alarm, fires it on
 * Robolectric's alarm service and runs the main looper, then checks what CmpAlarmReceiver posted
 * and what it armed next. The lockscreen test follows the full-screen intent into
 * LockscreenWidgetActivity and taps the widget to reach SplashActivity. The other tests cover the
 * channel each reminder is posted on, the daily chain being armed again or stopped, and a
 * lockscreen reminder posting nothing over an unlocked screen.
 */
package com.elrino.artimindchatbox.notification.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.view.MotionEvent
import app.ads.reward.AppPreferences
import app.notification2.CmpAlarmScheduler
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.notification.lockscreen.LockscreenWidgetActivity
import com.elrino.artimindchatbox.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmpAlarmReceiverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // AppPreferences lives on App.shared; this test runs without App.onCreate.
        App.shared = App()
        AppPreferences.initialize(app)
    }

    private fun fireNextAlarm() {
        // Unlike fireScheduledAlarm in the other receiver test, this fails with a
        // NullPointerException and no message when nothing is armed.
        val alarm = alarms.peekNextScheduledAlarm()!!
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun lockscreenConsentAlarmShowsTheWidgetWhoseTapOpensTheSplash() {
        // Granted so that posting notifications is allowed on the Android versions that ask for
        // this permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The phone is locked with its screen off.
        shadowOf(app.getSystemService(PowerManager::class.java)).turnScreenOn(false)
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // The screen and the keyguard are set before the alarm fires, so the receiver finds a
        // locked phone.
        CmpAlarmScheduler(app).scheduleLockscreenDailyInNextDay(19, 0, 0)

        fireNextAlarm()

        // The widget is reached through the notification's full-screen intent, not its content
        // intent.
        val fullScreen = notifications.allNotifications.single().fullScreenIntent
        val widgetIntent = shadowOf(fullScreen).savedIntent
        assertEquals(LockscreenWidgetActivity::class.java.name, widgetIntent.component!!.className)
        // The widget is started with the exact intent that the notification carried.
        val widget = Robolectric.buildActivity(LockscreenWidgetActivity::class.java, widgetIntent).setup().get()
        // A release at (1, 1) counts as a tap on the widget.
        widget.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val opened = shadowOf(widget).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("is_cmp_lockscreen", false))
        // The widget closes itself once it has opened the splash screen.
        assertTrue(widget.isFinishing)
    }

    @Test
    fun dailyConsentReminderOpensTheSplashAndArmsTheNextDay() {
        CmpAlarmScheduler(app).scheduleNotificationDaily(9, 0, 0)

        fireNextAlarm()

        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        // The daily reminder's notification id travels on to the splash intent.
        assertEquals(2200, opened.getIntExtra("KEY_NOTIFICATION_ID", 0))
        // Firing used up the alarm, and the receiver armed exactly one more in its place.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun consentRemindersArePostedOnTheChannelTheNotifierCreates() {
        // From Android 8 a notification shows only on a channel that exists.
        val manager = app.getSystemService(NotificationManager::class.java)
        CmpAlarmScheduler(app).scheduleNotificationDaily(9, 0, 0)

        fireNextAlarm()

        val daily = notifications.allNotifications.single()
        // The channel id doubles as the failure message; a channel that was never created reads
        // back as null.
        assertNotNull(daily.channelId, manager.getNotificationChannel(daily.channelId))

        // The one-shot reminder posts the other wording in the daily one's place.
        CmpAlarmScheduler(app).scheduleNotificationAfterDuration(15.minutes)
        // Fired on its own, this reminder posts in place of the daily one.
        fireNextAlarm()

        val alt = notifications.allNotifications.single()
        // This is a different notification object, yet only one is listed, so the earlier one was
        // replaced.
        assertNotSame(daily, alt)
        assertNotNull(alt.channelId, manager.getNotificationChannel(alt.channelId))
    }

    @Test
    fun dailyConsentReminderTurnedOffStopsTheChain() {
        // With the daily reminder turned off, the receiver neither posts nor arms the next alarm.
        AppPreferences.getInstance().setNotiRequestConsentDaily(false)
        CmpAlarmScheduler(app).scheduleNotificationDaily(9, 0, 0)

        fireNextAlarm()

        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun lockscreenReminderIsNotShownOverAnUnlockedScreen() {
        // The keyguard is not locked here, unlike in the lockscreen test above.
        CmpAlarmScheduler(app).scheduleLockscreenDailyInNextDay(19, 0, 0)

        fireNextAlarm()

        assertTrue(notifications.allNotifications.isEmpty())
        // Nothing is shown, yet an alarm is still armed, so the chain goes on.
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
