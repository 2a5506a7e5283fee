/*
 * Covers the reward-ad gate before a photo download and the onboarding native ad slot. Each test
 * sets placement flags in AppPreferences and the premium state in PremiumManager, calls
 * RewardAdManager, and checks the callbacks recorded in calls. A premium user or a disabled
 * placement goes on at once; a free user with the placement on gets no callback until the main
 * looper is idled.
 */
package app.ads.reward

import android.app.Activity
import android.app.Application
import billing.PremiumManager
import com.elrino.artimindchatbox.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardAdManagerTest {

    // The stand-in ad network never draws into the activity, so a bare one is enough.
    private val activity = Activity()
    /**
     * Records callback names in firing order, so the list comparison tells success from closed and
     * catches a second call.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        // AppPreferences lives on App.shared; this test runs without App.onCreate.
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // PremiumManager is a singleton that keeps its state between tests in the sandbox, so
        // purchased is reset here or the premium test would carry over into the free-user tests.
        PremiumManager.getInstance().setPurchased(false)
    }

    private fun tryDownload() {
        RewardAdManager.tryShowDownloadPhotoAd(
            activity,
            successAction = { calls += "success" },
            onCloseAds = { calls += "closed" },
        )
    }

    @Test
    fun premiumUserGoesOnWithoutAnAd() {
        AppPreferences.getInstance().setRewardDownloadPhoto(true)
        PremiumManager.getInstance().setPurchased(true)

        tryDownload()

        assertEquals(listOf("success"), calls)
    }

    @Test
    fun placementTurnedOffGoesOnWithoutAnAd() {
        AppPreferences.getInstance().setRewardDownloadPhoto(false)

        tryDownload()

        assertEquals(listOf("success"), calls)
    }

    @Test
    fun freeUserWaitsForTheAdAndGoesOnWhenThereIsNone() {
        AppPreferences.getInstance().setRewardDownloadPhoto(true)

        tryDownload()
        assertEquals(emptyList<String>(), calls)

        ShadowLooper.idleMainLooper()
        assertEquals(listOf("closed"), calls)
    }

    @Test
    fun onboardingNativeAdSlotIsEmptiedWhenTheNetworkHasNoAd() {
        AppPreferences.getInstance().setNativeOb1(true)

        RewardAdManager.loadNativePageOneAd(activity)
        ShadowLooper.idleMainLooper()

        val value = RewardAdManager.getPageOneNativeAdLiveData().value
        // The double bang fails the test if the LiveData was never set; once no ad comes back, the
        // slot holds a pair whose first part is null.
        assertNull(value!!.first)
    }
}
