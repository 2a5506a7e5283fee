package app.config

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigTest {

    @Test
    fun ratePromptListsFollowTheRemoteValuesTheAppStored() {
        val context: Context = RuntimeEnvironment.getApplication()
        val config = AppConfig.getInstance()
        config.setContext(context)
        // Nothing fetched yet: the home exit prompt at every exit, the save prompt at 1, 3, 6, 9.
        config.refresh()
        assertEquals("1,2,3,4,5", config.getExitRatingConfig())
        assertEquals("1,3,6,9", config.getRatioSizes())
        // The values that RemoteConfigLoader writes through AppPreferences, in its file.
        context.getSharedPreferences(context.packageName + "_pref", Context.MODE_PRIVATE).edit()
            .putString("rate_out_app", "2,5")
            .putString("rate_save_done", "1,4")
            .commit()
        config.onGenerateStarted()
        assertEquals("2,5", config.getRateInAppImpression())
        assertEquals("1,4", config.intervals)
        assertEquals("1,4", config.styleIds)
    }
}
