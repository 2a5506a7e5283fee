/*
 * Checks that one call to RemoteConfigLoader.fetchRemoteConfig writes into AppPreferences and
 * fires its callbacks. setUp assigns the application object, then initializes the preferences,
 * then Firebase's default app. The test then fetches, drains the main looper so the posted
 * callbacks run, and reads the preferences back.
 */
package app.ads.reward

import android.app.Application
import android.os.Looper
import com.elrino.artimindchatbox.App
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The remote values reach the preferences that the screens read, as App's start fetches them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigLoaderTest {

    private lateinit var prefs: AppPreferences

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        App.shared = App()
        AppPreferences.initialize(context)
        // Firebase instance lookups throw unless a default FirebaseApp exists, so it is created
        // before any fetch.
        FirebaseApp.initializeApp(context)
        prefs = AppPreferences.getInstance()
    }

    @Test
    fun aFetchStoresTheServedValuesAndReportsSuccess() {
        // Values the service does not hold, so the fetch must overwrite them.
        prefs.setGenerateTimes(9)
        prefs.setUpdateApp("force_update")
        prefs.setNoti03(false)
        var completed = false
        var succeeded = false
        var failed = false

        RemoteConfigLoader.fetchRemoteConfig({ completed = true }, { succeeded = true }, { failed = true })
        // Runs the work posted to the main looper; until this returns, the three flags are still
        // false.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(completed)
        assertTrue(succeeded)
        assertFalse(failed)
        assertEquals(3, prefs.generateTimes)
        assertEquals("off_pop_up_update", prefs.getUpdateApp())
        assertTrue(prefs.isNoti03Enabled())
    }
}
