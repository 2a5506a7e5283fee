/*
 * Checks which screen ActivityNavigator opens and which extras it puts on the intent. A plain
 * Robolectric activity acts as the caller. For the open calls the test takes the started intent
 * from that activity's shadow, and for the paywall it reads the returned intent directly. The
 * paywall test also checks what the navigator writes back to AppPreferences, so setUp initializes
 * the preferences before every test.
 */
package com.elrino.artimindchatbox.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.ads.reward.AppPreferences
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.india.result.INGenerateResultActivity
import com.elrino.artimindchatbox.classes.india.savesuccess.INSaveSuccessfullyActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertUndefinedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screens that the navigator opens for its callers, and the extras those screens read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityNavigatorTest {

    /**
     * Created and moved through its lifecycle in setUp, so that it can start other activities.
     */
    private lateinit var from: Activity

    @Before
    fun setUp() {
        // The preferences live on the application object, as App.onCreate sets them up.
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        from = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Takes the next started intent off the shadow's queue; each call consumes one intent, so it
     * is read only once per navigation.
     */
    private fun started(): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun savingAResultOpensTheRegionsSaveScreenWithTheImage() {
        val uri = Uri.parse("content://media/external/images/media/7")
        // With these arguments the test expects the save screen, with the uri as a string extra
        // and the photo-result flag set.
        ActivityNavigator.getInstance().openSaveResult(from, uri, false, true)
        val intent = started()
        assertEquals(INSaveSuccessfullyActivity::class.java.name, intent.component?.className)
        assertEquals(uri.toString(), intent.getStringExtra("intent_key_uri"))
        // The default false makes this assertion fail if the extra is missing.
        assertTrue(intent.getBooleanExtra("IS_PHOTO_RESULT", false))
    }

    @Test
    fun aFailedGenerationShowsItsErrorOnTheResultScreen() {
        // The entries of the error bundle must reach the result screen unchanged, as extras.
        ActivityNavigator.getInstance().openResultError(
            from, bundleOf("key_error_code_generate" to 429, "ratio_size" to "1:1")
        )
        val intent = started()
        assertEquals(INGenerateResultActivity::class.java.name, intent.component?.className)
        // The default 0 differs from 429, so an extra that was dropped fails the check.
        assertEquals(429, intent.getIntExtra("key_error_code_generate", 0))
        assertEquals("1:1", intent.getStringExtra("ratio_size"))
    }

    @Test
    fun thePaywallFollowsTheConvertVariantAndTheTrigger() {
        val prefs = AppPreferences.getInstance()
        prefs.setConvertTime(1)
        // Variant 1 with the watermark trigger opens the three-package screen, and the trigger is
        // both put on the intent and saved as the subscription source.
        val known = ActivityNavigator.getInstance().createPaywallIntent(from, "TRIGGER_AT_WATERMARK")
        assertEquals(UsSubscriptionConvertThreePackageActivity::class.java.name, known.component?.className)
        assertEquals("TRIGGER_AT_WATERMARK", known.getStringExtra("KEY_POSITION_TRIGGER"))
        assertEquals("TRIGGER_AT_WATERMARK", prefs.getTriggerSubscriptionSource())
        // Under the same variant, this other trigger opens the undefined convert screen instead.
        val unknown = ActivityNavigator.getInstance().createPaywallIntent(from, "banner_countdown")
        assertEquals(UsSubscriptionConvertUndefinedActivity::class.java.name, unknown.component?.className)
        // A variant below 1 is stored as 4, the plain convert screen from then on.
        prefs.setConvertTime(0)
        ActivityNavigator.getInstance().createPaywallIntent(from, "banner_countdown")
        assertEquals(4, prefs.convertTime)
    }
}
