/*
 * Drives InAppUpdateManager the way the app does: a style string is stored through AppPreferences,
 * then read back with the optional-update show count into configure. checkUpdateApp then runs on a
 * freshly built activity, with a callback that collects every answer in answers. Idling the main
 * looper after the check lets posted work run before the assertions. "off_pop_up_update" answers
 * false at once and starts nothing, while "force_update" and an unrecognised style give no answer
 * here.
 */
package app.update

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads.reward.AppPreferences
import com.elrino.artimindchatbox.App
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppUpdateManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list, and an
     * empty list afterwards means the callback never ran.
     */
    private val answers = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        // AppPreferences lives on App.shared; this test runs without App.onCreate.
        App.shared = App()
        AppPreferences.initialize(app)
    }

    /** As the splash configures the manager from the remote setting and the home screen then asks it. */
    private fun checkWith(style: String): Activity {
        AppPreferences.getInstance().setUpdateApp(style)
        val manager = InAppUpdateManager.getInstance(app)
        manager.configure(AppPreferences.getInstance().getUpdateApp(), AppPreferences.getInstance().getOptionalUpdateTimesShow())
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.checkUpdateApp(home) { answers += it }
        // Without this idle, an answer posted to the main looper would arrive after the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun updatePopupOffLetsTheHomeScreenGoOnAtOnce() {
        val home = checkWith("off_pop_up_update")

        assertEquals(listOf(false), answers)
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun forcedUpdateStartsNoFlowWithoutAPlayStore() {
        val home = checkWith("force_update")

        assertEquals(emptyList<Boolean>(), answers)
        assertEquals(null, shadowOf(home).nextStartedActivityForResult)
    }

    @Test
    fun unknownStyleNeverAnswers() {
        checkWith("sometimes")

        assertEquals(emptyList<Boolean>(), answers)
    }
}
