package app.ads.reward

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The daily counters and limits that the generate, outpaint and paywall screens read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    private lateinit var context: Context
    private lateinit var prefs: AppPreferences

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        prefs = AppPreferences(context)
    }

    private fun storedFile() = context.getSharedPreferences(context.packageName + "_pref", Context.MODE_PRIVATE)

    @Test
    fun freeGenerationsRunOutAtTheDailyLimit() {
        assertEquals(3, prefs.getFreeGenerateLimit())
        prefs.setFreeGenerateCount(2)
        assertFalse(prefs.isGenerateLimitReached)
        prefs.setFreeGenerateCount(3)
        assertTrue(prefs.isGenerateLimitReached)
        // The remote limit moves the threshold.
        prefs.setGenerateTimes(5)
        assertFalse(prefs.isGenerateLimitReached)
    }

    @Test
    fun aNewDayIsSeenUntilTheSplashMarksTheOpen() {
        // Never opened: the stored time reads as now, so nothing resets.
        assertFalse(prefs.isDateChangedSinceLastOpen())
        val twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L
        storedFile().edit().putLong("last_time_open_splash", twoDaysAgo).commit()
        assertTrue(prefs.isDateChangedSinceLastOpen())
        prefs.resetLastOpenSplashTime()
        assertFalse(prefs.isDateChangedSinceLastOpen())
    }

    @Test
    fun outpaintLimitTripsOnlyPastTheMaxForAFreeUser() {
        // The counter starts at 1 and the max is 5: the sixth generation is refused.
        assertFalse(prefs.isSyneVanInLimitReached())
        prefs.setCurrentTimeGenSyneVanIn(5)
        assertFalse(prefs.isSyneVanInLimitReached())
        prefs.setCurrentTimeGenSyneVanIn(6)
        assertTrue(prefs.isSyneVanInLimitReached())
        prefs.setGenerateTimeOutpaintIn(10)
        assertFalse(prefs.isSyneVanInLimitReached())
    }

    @Test
    fun secretStylesHaveNoLimitWhenTheMaxIsZero() {
        prefs.setSecretTimes(0)
        prefs.setSecretGenCount(50)
        assertFalse(prefs.isSecretLimitReached)
        prefs.setSecretTimes(2)
        prefs.setSecretGenCount(1)
        assertFalse(prefs.isSecretLimitReached)
        prefs.setSecretGenCount(2)
        assertTrue(prefs.isSecretLimitReached)
    }

    @Test
    fun theIndiaPaywallStartsAtTheSecondVariantAndTheHomeExitPromptAtEveryExit() {
        // isUsRegion is false, as the first commit sets it: the IN screens and their defaults.
        assertFalse(prefs.isUsRegion())
        assertEquals(2, prefs.convertTime)
        assertEquals("1,2,3,4,5", prefs.rateOutApp)
        prefs.setRateOutApp("2,4")
        assertEquals("2,4", prefs.rateOutApp)
    }
}
