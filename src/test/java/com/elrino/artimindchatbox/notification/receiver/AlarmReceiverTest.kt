/*
 * Exercises the app's notification alarms on Robolectric's alarm and notification services.
 * NotificationScheduler arms an alarm and fireScheduledAlarm delivers it as the alarm service
 * would. AlarmReceiver then posts a notification, and the test unpacks its content intent to check
 * that it opens SplashActivity with the right type and extras. Other tests call
 * AlarmReceiver.onReceive directly, or turn a preference or the network off and check that nothing
 * is posted. The daily test first syncs styles into an in-memory database so that a style for the
 * day exists. The boot tests check that BootReceiver arms CmpAlarmReceiver alarms only while the
 * consent flow is on.
 */
package com.elrino.artimindchatbox.notification.receiver

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import app.ads.reward.AppPreferences
import app.ai.network.NetWorkUseCase
import app.ai.network.ServersStandIn
import app.alledor.repository.AlleDorRepository
import com.elrino.artimindchatbox.data.database.AppDatabase
import host.AndroidHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import style.repository.StyleRepositoryImpl
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.notification.lockscreen.receiver.BootReceiver
import notification2.NotificationScheduler
import com.elrino.artimindchatbox.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmReceiverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read takes the shadow of the current test's alarm service.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // AppPreferences lives on App.shared; this test runs without App.onCreate.
        App.shared = App()
        AppPreferences.initialize(app)
    }

    /** Fires the alarm that the scheduler armed, as the alarm service would, and lets the receiver run. */
    private fun fireScheduledAlarm() {
        // Peek leaves the alarm in the shadow's list and returns null when nothing is armed, hence
        // the assertion before the alarm is fired.
        val alarm = alarms.peekNextScheduledAlarm()
        assertNotNull("an alarm is armed", alarm)
        alarms.fireAlarm(alarm!!)
        // Running the main looper delivers the broadcast and runs the receiver's queued work
        // before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadReminderFiresANotificationThatOpensTheSplashWithItsExtras() {
        NotificationScheduler.getInstance(app).scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")

        fireScheduledAlarm()

        // single fails unless exactly one notification was posted.
        val posted = notifications.allNotifications.single()
        // The saved intent of the PendingIntent is the one a tap would launch.
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("notification", opened.getStringExtra("KEY_CLICK_FROM"))
        assertEquals("NOTIFICATION_DOWNLOAD", opened.getStringExtra("KEY_NOTIFICATION_TYPE"))
    }

    @Test
    fun dailyAlarmPostsTheDaysStyleThatOpensTheSplashWithIt() {
        // The daily styles from the style server, as the art tab stores them and picks one for the day.
        ServersStandIn.start()
        // The key is set before the sync, which runs with it.
        AppPreferences.getInstance().setServiceApiKey("test-key")
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val repository = AlleDorRepository(db.getCategoryArtDao(), StyleRepositoryImpl.get(), db.getStyleArtDao(),
            db.getNotificationStyleDao(), NetWorkUseCase.getInstance())
        // The sync fills the style tables; the first emission of the stored styles then sets up
        // the notification style.
        runBlocking { repository.syncStyles() }
        StyleRepositoryImpl.get().setupNotificationStyle(runBlocking { repository.observeStyles().first() })
        // A null here means no style was chosen, and the test stops at this line.
        val style = StyleRepositoryImpl.get().getNotificationConfig()!!
        NotificationScheduler.getInstance(app).scheduleNotificationAlarm("NOTIFICATION_DAILY")

        fireScheduledAlarm()
        // The notification is posted once its thumbnail has loaded.
        AndroidHost.idleUntil("the daily notification") { notifications.allNotifications.isNotEmpty() }

        val opened = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("NOTIFICATION_DAILY", opened.getStringExtra("KEY_NOTIFICATION_TYPE"))
        // The posted notification must carry the same style that was chosen above.
        assertEquals(style.styleId, opened.getStringExtra("KEY_STYLE_ID"))
        db.close()
    }

    @Test
    fun eachKindOpensTheSplashUnderItsOwnType() {
        // Each type is delivered straight to the receiver, without an alarm being scheduled.
        for (type in listOf("NOTIFICATION_TWO_DAYS", "NOTIFICATION_RESTORE_GENERATE_TIMES", "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")) {
            AlarmReceiver().onReceive(app, receiverIntent(type))
            // Notifications pile up across the loop, so the last posted entry is the one checked.
            val opened = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
            assertEquals(type, opened.getStringExtra("KEY_NOTIFICATION_TYPE"))
        }
    }

    @Test
    fun remoteSwitchOffSchedulesNoDownloadReminder() {
        // With this flag off, the download type is not armed at all.
        AppPreferences.getInstance().setNoti03(false)

        NotificationScheduler.getInstance(app).scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")

        // Nothing was armed, so peek returns null.
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun notificationsTurnedOffInSettingsPostNothing() {
        // With notifications turned off in settings, the receiver posts nothing.
        AppPreferences.getInstance().setNotification(false)

        AlarmReceiver().onReceive(app, receiverIntent("NOTIFICATION_DOWNLOAD"))

        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun withoutANetworkTheAlarmIsDropped() {
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
            .setActiveNetworkInfo(null)

        AlarmReceiver().onReceive(app, receiverIntent("NOTIFICATION_DOWNLOAD"))

        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun withoutANetworkTheDailyAlarmPostsNothingButArmsTheNextOne() {
        // The alarm is armed first, while the network is still up, and only then is the network
        // cut.
        NotificationScheduler.getInstance(app).scheduleNotificationAlarm("NOTIFICATION_DAILY")
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
            .setActiveNetworkInfo(null)

        fireScheduledAlarm()

        assertTrue(notifications.allNotifications.isEmpty())
        // The daily chain goes on once the network is back: the next daily alarm is armed.
        val next = alarms.peekNextScheduledAlarm()
        assertNotNull("the next daily alarm is armed", next)
        // The newly armed alarm's intent must again carry the daily type.
        assertEquals("NOTIFICATION_DAILY", shadowOf(next!!.operation).savedIntent.getStringExtra("KEY_NOTIFICATION_TYPE"))
    }

    @Test
    fun bootArmsTheConsentRemindersAgainWhileTheConsentFlowIsOn() {
        AppPreferences.getInstance().setRequestConsentFlow("on")

        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // Maps every armed alarm to the receiver class that its PendingIntent targets.
        val armed = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.component!!.className }
        // Boot may arm other alarms too, so only the consent receiver's alarms are counted: two of
        // them.
        assertEquals(2, armed.count { it == CmpAlarmReceiver::class.java.name })
    }

    @Test
    fun bootArmsNoConsentReminderWhenTheConsentFlowIsOff() {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // With the consent flow not switched on, none of the armed alarms targets the consent
        // receiver.
        assertTrue(alarms.scheduledAlarms.none { shadowOf(it.operation).savedIntent.component!!.className == CmpAlarmReceiver::class.java.name })
    }

    /**
     * Builds the intent the receiver reads: the type under test, with the same notification id for
     * every type.
     */
    private fun receiverIntent(type: String) = Intent(app, AlarmReceiver::class.java)
        .putExtra("KEY_NOTIFICATION_TYPE", type)
        .putExtra("KEY_NOTIFICATION_ID", 100008)
}
