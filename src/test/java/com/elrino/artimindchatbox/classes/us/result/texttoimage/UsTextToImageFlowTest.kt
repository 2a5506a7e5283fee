/*
 * Runs the US text-to-image path. TextToImageLoadingActivity is started with the extras
 * TextToImageFragment gives it, generates, finishes, and starts UsTextToImageResultActivity with
 * the paths of the saved image and its watermarked copy. The result screen is then built from that
 * intent. Regenerate must raise AppPreferences.textImageGenTimes by exactly one, and Save must
 * start the downloading screen of the non-US branch.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.ads.reward.AppPreferences
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.result.texttoimage.IndiaTextToImageOnDownloadingActivity
import app.prompt2.GenerateTextToImageModel
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** US text to image: the loading screen, started as TextToImageFragment starts it, generates and opens the result. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UsTextToImageFlowTest {

    @Test
    fun loadingGeneratesThePromptAndTheResultScreenShowsIt() {
        val app = AndroidHost.app()
        // Started before the loading screen is built, since that screen sends its request as soon
        // as it is set up.
        ServersStandIn.start()
        // The extras of TextToImageFragment.openLoadingActivity, with the model getGenerateModel builds.
        val model = GenerateTextToImageModel(
            "https://image-gen.example/api/v4/image-ai", "model-sd15", "a lighthouse in a storm",
            "ugly, deformed", 10, 30, 5, 0, "sd1.5"
        )
        val intent = Intent(app, TextToImageLoadingActivity::class.java).putExtras(
            bundleOf(
                "ARG_MODEL_TEXT_TO_IMAGE" to model,
                "ARG_MODEL_NAME" to "AlleDor",
                "ARG_CATEGORY_INSPIRATION_NAME" to "none",
            )
        )
        val loading = Robolectric.buildActivity(TextToImageLoadingActivity::class.java, intent).setup().get()

        // Waits up to 15 s for the loading screen's next start; the loading screen must also be
        // finishing, so Back does not return to it.
        val next = AndroidHost.awaitStartedActivity(loading, 15_000)
        assertEquals(UsTextToImageResultActivity::class.java.name, next.component?.className)
        assertTrue(loading.isFinishing)
        // decodeFile returns null for a missing or undecodable file, so a non-null bitmap proves
        // the path holds an image.
        val image = BitmapFactory.decodeFile(next.getStringExtra("TEXT_TO_IMG_RESULT_PATH"))
        assertNotNull(image)
        assertNotNull(next.getStringExtra("TEXT_TO_IMG_RESULT_PATH_WATERMARK"))

        val result = Robolectric.buildActivity(UsTextToImageResultActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A result screen that stays open accepted the intent's extras.
        assertFalse(result.isFinishing)

        // Regenerate asks the server again and counts one more text-to-image generation.
        val prefs = AppPreferences.getInstance()
        // The count is read before the click so the wait can look for exactly one more, not just
        // any change.
        val before = prefs.textImageGenTimes
        result.findViewById<View>(R.id.btnTryAgain).performClick()
        AndroidHost.idleUntil("the regeneration", 15_000) { prefs.textImageGenTimes == before + 1 }

        // Save: outside the US region (isUsRegion) the image goes through the downloading screen.
        result.findViewById<View>(R.id.imgSave).performClick()
        // Save starts a screen rather than saving in place; its class name identifies the branch
        // taken.
        val saving = AndroidHost.awaitStartedActivity(result, 15_000)
        assertEquals(IndiaTextToImageOnDownloadingActivity::class.java.name, saving.component?.className)
    }
}
