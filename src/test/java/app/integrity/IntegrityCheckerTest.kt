package app.integrity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import app.ai.network.ServersStandIn
import com.elrino.integrity.model.ElrinoToken
import interceptor.ApiInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegrityCheckerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun waitForDialog() {
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun licenceServerRefusesTheTokenAndTheCheckStaysInForce() {
        ServersStandIn.start()
        // A token from an earlier run that has not expired is sent to the server without asking Play.
        val saved = ElrinoToken("token-from-play")
        app.getSharedPreferences("integrity_app", Context.MODE_PRIVATE).edit()
            .putString("token_integrity", saved.toJson()).commit()
        // As App.initImageApi sets the checker up.
        val checker = IntegrityChecker.get()
        checker.initialize(app, 10L, "app", ApiInterceptor(), null, true)
        checker.setBaseUrl("https://api.imageservice.example/")
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        checker.startCheckIntegrity(screen, "service-key", "com.elrino.artimindchatbox")
        waitForDialog()

        val warning = ShadowDialog.getLatestDialog()
        assertNotNull("the unlicensed warning is shown", warning)
        assertTrue(warning is IntegrityErrorDialog)
        // A later start sends nothing: the refusal is final for this process.
        ShadowDialog.reset()
        checker.startCheckIntegrity(screen, "service-key", "com.elrino.artimindchatbox")
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
