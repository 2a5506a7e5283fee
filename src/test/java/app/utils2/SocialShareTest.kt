package app.utils2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialShareTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val uri = Uri.parse("content://com.example.provider/images/result.png")

    @Test
    fun noTargetAppOpensTheChooserWithImageAndText() {
        shareToPackage(activity, "", uri, "my caption", "image/*")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("my caption", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun installedAppGetsTheShareDirectly() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.instagram.android" })

        shareToInstagram(activity, uri, "my caption", "image/*")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, started.action)
        assertEquals("com.instagram.android", started.`package`)
        assertEquals(uri, started.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun missingAppStartsNothingAndSaysSo() {
        shareToTwitter(activity, uri, "my caption", "image/*")

        assertNull(shadowOf(activity).nextStartedActivity)
        assertNotNull(ShadowToast.getLatestToast())
    }
}
