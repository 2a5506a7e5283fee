/*
 * Drives shareUriWithTextToInstagram against Robolectric's shadow package manager. One test
 * registers the target package and inspects the send intent that was started. The other leaves the
 * package out and checks that no activity starts and the toast text is the string resource c.
 */
package app.ads.reward

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sharing a saved image to a named app: straight to that app when it is installed, else the not-installed message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareUtilsKtTest {

    private val uri = Uri.parse("content://${RuntimeEnvironment.getApplication().packageName}.provider/cache/result.png")

    @Test
    fun anInstalledAppGetsTheImageAndTheText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Registering the package in the shadow package manager is what makes the share function
        // find the app installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })

        shareUriWithTextToInstagram(activity, uri, "a red fox", "image/*")

        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.instagram.android", share.`package`)
        // The one-argument getParcelableExtra is deprecated from API 33 but still returns the
        // stream extra here.
        @Suppress("DEPRECATION")
        assertEquals(uri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("a red fox", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anAppThatIsNotInstalledGetsNothingAndTheUserIsTold() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        shareUriWithTextToInstagram(activity, uri, "a red fox", "image/*")

        // nextStartedActivity pops the next recorded intent and is null when none was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(com.main.coreai.R.string.c), ShadowToast.getTextOfLatestToast())
    }
}
