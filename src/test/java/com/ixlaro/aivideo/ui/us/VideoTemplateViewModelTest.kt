/*
 * Checks that VideoTemplateViewModel, loaded from an activity whose intent carries a ratio and
 * three photo paths, posts a project built from the first template of R.raw.b. The view model is
 * made through its factory and reads the intent in loadFromActivity. It then takes the project in
 * updateDataTemplate and later posts the result on projectLiveData. The test drives the main
 * looper until that value appears, then checks the item paths, the item sizes and the audio path.
 */
package com.ixlaro.aivideo.ui.us

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ads.reward.CacheFiles
import app.ai.network.ServersStandIn
import app.player.AspectRatio
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.elrino.artimindchatbox.R
import host.AndroidHost
import kotlinx.coroutines.runBlocking
import media.TemplateParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoTemplateViewModelTest {

    @Test
    fun aTemplateTakesTheAiPhotoOnItsAiItemsTheCroppedOriginElsewhereAtTheRatioGivenAndItsTrack() {
        ServersStandIn.start()
        val context = AndroidHost.app()
        val dir = context.cacheDir
        val ai = ServersStandIn.photo(dir, 320, 240)
        // The ratio extra of a landscape result comes as "H, 16:9".
        val intent = Intent()
            .putExtra("RATIO_VIDEO_EXTRA", "H, 16:9")
            .putExtra("ORIGIN_PATH_EXTRA", ServersStandIn.photo(dir, 200, 150).path)
            .putExtra("AI_PATH_EXTRA", ai.path)
            .putExtra("ORIGIN_CROPPED_PATH_EXTRA", ServersStandIn.photo(dir, 64, 48).path)
        // setup() takes the activity through create, start and resume, so the activity already
        // holds the intent when the view model reads it.
        val activity = Robolectric.buildActivity(Activity::class.java, intent).setup().get()
        val viewModel = VideoTemplateViewModel.factory.create(VideoTemplateViewModel::class.java, MutableCreationExtras())
        viewModel.loadFromActivity(activity)
        assertEquals(AspectRatio.RATIO_16_9, viewModel.ratio)

        val project = runBlocking { TemplateParser.parseTemplates(context, R.raw.b) }[0].project
        // The cropped origin loads asynchronously; until it is there a template posts nothing.
        for (attempt in 1..20) {
            // The call is repeated on each of up to 20 attempts, and each attempt idles up to 50
            // times with 20 ms sleeps, so the wait is roughly 20 s in all; one early call could
            // post nothing at all.
            viewModel.updateDataTemplate(context, project)
            for (i in 1..50) {
                shadowOf(Looper.getMainLooper()).idle()
                if (viewModel.projectLiveData.value != null) break
                Thread.sleep(20)
            }
            if (viewModel.projectLiveData.value != null) break
        }
        val posted = viewModel.projectLiveData.value
        assertNotNull(posted)

        // partition puts the items with isImage set in the first list and all the others in the
        // second.
        val (aiItems, originItems) = posted!!.items.partition { it.isImage }
        assertTrue(aiItems.isNotEmpty() && originItems.isNotEmpty())
        aiItems.forEach { assertTrue(it.imagePath, it.imagePath.endsWith("/photo_320x240_16_9.jpg")) }
        originItems.forEach { assertTrue(it.imagePath, it.imagePath.endsWith("/photo_200x150_16_9.jpg")) }
        // Every item takes the AI photo's size cut to 16:9.
        posted.items.forEach {
            assertEquals(posted.items[0].width, it.width)
            // A 320x240 photo cut to 16:9 would be 320x180, a ratio of 1.78; the check allows 0.05
            // either way.
            assertEquals(16f / 9f, it.width.toFloat() / it.height, 0.05f)
        }
        // The template's track "audio/us_1.mp3" comes from the servers into the audio cache.
        assertEquals("${CacheFiles.getAudioCacheDir(context)}/us_1.mp3", posted.originPaths[0].path)
    }
}
