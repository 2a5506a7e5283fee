package com.elrino.artimindchatbox.classes.india.loading

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.ai.PhotoManager
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.ixlaro.aivideo.R
import com.ixlaro.aivideo.ui.india.INVideoTemplateActivity
import com.main.coreai.model.Photo
import com.main.coreai.model.StyleModel
import host.AndroidHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The IN photo style, from the loading screen on: the photo comes back in the chosen style, and with
 * the aivideo split installed the screen opens the video templates on the photos, under the app's
 * own package name.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class INGenerateLoadingActivityTest {

    @Test
    fun theStyledPhotoOpensTheVideoTemplates() {
        ServersStandIn.start()
        val app = AndroidHost.app()
        val photo = ServersStandIn.photo(app.cacheDir, 320, 320)
        // What the selection and generate screens leave in PhotoManager.
        PhotoManager.getInstance().photo = Photo().apply { picturePath = photo.path }
        PhotoManager.getInstance().previewPath = photo.path
        PhotoManager.getInstance().styleModel = StyleModel(id = "style-sketch", name = "Sketch", positivePrompt = "pencil sketch")
        val generate = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = ActivityNavigator.getInstance().createLoadingIntent(generate)
            .putExtra("PROMPT", "").putExtra("PATH", photo.path).putExtra("PURCHASED", false)
        shadowOf(app).clearNextStartedActivities()

        val loading = Robolectric.buildActivity(INGenerateLoadingActivity::class.java, intent).setup().get()
        val next = AndroidHost.awaitStartedActivity(loading)

        // Android resolves the screen that the intent names by package and class.
        assertEquals(INVideoTemplateActivity::class.java.name, app.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
        val styled = next.getStringExtra("AI_PATH_EXTRA")!!
        assertEquals(photo.path, next.getStringExtra("ORIGIN_PATH_EXTRA"))
        // The red square of the photo is still there, drawn over by the sketch filter.
        assertNotEquals(ServersStandIn.read(photo).getRGB(120, 120), ServersStandIn.read(File(styled)).getRGB(120, 120))

        val video = Robolectric.buildActivity(INVideoTemplateActivity::class.java, next).setup().get()
        val list = video.findViewById<RecyclerView>(R.id.r)
        AndroidHost.idleUntil("the templates", 10_000) { list.adapter!!.itemCount > 0 }
        assertTrue(list.adapter!!.itemCount > 0)
    }
}
