/*
 * Checks two subscription paywalls under Robolectric: the splash paywall that
 * ActivityNavigator.openSplash starts, and the three-package paywall from createPaywallIntent. The
 * test reads the prices each one shows, and a purchase attempt on either must leave PremiumManager
 * unpurchased. setUp runs before each test and gives it a new App.shared with AppPreferences bound
 * to the Robolectric application. The second test sets the convert time to 1 before building its
 * intent. That test also checks that a failed purchase schedules an alarm carrying the
 * subscription-failed notification type.
 */
package com.elrino.artimindchatbox.classes.us.sub.splash

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads.reward.AppPreferences
import billing.PremiumManager
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Subscriptions: the paywalls show the plans and prices, a free user stays unpaid, close leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsSubSplashActivityTest {

    @Before
    fun setUp() {
        // The preferences live on the application object, as App.onCreate sets them up.
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun plansAndPricesShownBuyStaysUnpaidCloseLeaves() {
        // The paywall as the app opens it (ActivityNavigator.openSplash, from home).
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // openSplash starts the paywall from home; the intent is popped from home's shadow and
        // must target UsSubSplashActivity.
        ActivityNavigator.getInstance().openSplash(home, "TRIGGER_AT_HOME")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(UsSubSplashActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(UsSubSplashActivity::class.java, intent).setup().get()
        val binding = activity.binding

        // Prices come from the store's product details (the billing stand-in's data file).
        assertEquals("Yearly", binding.layoutYearly.tvSubName.text.toString())
        assertEquals("\$99.99 /year", binding.layoutYearly.tvPrice.text.toString())
        assertEquals("Lifetime", binding.layoutLifetime.tvSubNameOnly.text.toString())
        assertEquals("\$79.99", binding.layoutLifetime.tvPriceDetail.text.toString())
        // Yearly starts selected. Tapping the weekly row moves the selection, so exactly one of
        // the two stays checked.
        assertTrue(binding.layoutYearly.rbSelect.isChecked)

        binding.layoutWeekly.root.performClick()
        assertTrue(binding.layoutWeekly.rbSelect.isChecked)
        assertFalse(binding.layoutYearly.rbSelect.isChecked)

        // Continue with no completed purchase keeps the user unpaid and the paywall open after
        // idling.
        binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PremiumManager.getInstance().isPurchased())
        assertFalse(activity.isFinishing)

        // Close finishes the screen with RESULT_CANCELED.
        binding.btnClose.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun threePackagePaywallShowsItsPricesAndBuyEndsUnpaidInItsFailureHook() {
        // The convert time is set before the intent is built, so it is in place when the navigator
        // and the paywall read it.
        AppPreferences.getInstance().setConvertTime(1)
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val intent = ActivityNavigator.getInstance().createPaywallIntent(home, "TRIGGER_AT_WATERMARK")
        val activity = Robolectric.buildActivity(UsSubscriptionConvertThreePackageActivity::class.java, intent).setup().get()
        val binding = activity.binding

        // The three prices show bare in tvPriceDetail, without the per-period suffix the splash
        // paywall's yearly price carries.
        assertEquals("\$4.99", binding.layoutWeekly.tvPriceDetail.text.toString())
        assertEquals("\$99.99", binding.layoutYearly.tvPriceDetail.text.toString())
        assertEquals("\$79.99", binding.layoutLifetime.tvPriceDetail.text.toString())

        // Buying runs into the failure path, so PremiumManager still reports no purchase.
        binding.btnPurchase.performClick()
        assertFalse(PremiumManager.getInstance().isPurchased())
        // The failure hook arms the payment-failed reminder.
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // Each scheduled alarm's PendingIntent is unwrapped to its saved intent, and the
        // KEY_NOTIFICATION_TYPE extras collected must include NOTIFICATION_SUBSCRIPTION_FAIL.
        val armed = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getStringExtra("KEY_NOTIFICATION_TYPE") }
        assertTrue("NOTIFICATION_SUBSCRIPTION_FAIL" in armed)
    }
}
