package com.ixlaro.aivideo.ui.india

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.AppPreferences
import app.ai.network.ServersStandIn
import host.AndroidHost
import com.elrino.artimindchatbox.R as AppR
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.ViewModelProvider
import com.ixlaro.aivideo.R
import com.ixlaro.aivideo.ui.us.VideoTemplateViewModel
import com.ixlaro.aivideo.ui.view.AiVideoView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import media.TemplateParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.dialog.LoadingDialog
import app.ads.dialog.SaveExitAdDialog
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class INVideoTemplateActivityTest {

    @Test
    fun templatesAreListedAChosenOneIsPreviewedAndExportWithoutAGlSurfaceRebuildsThePreview() {
        ServersStandIn.start()
        val context = AndroidHost.app()
        // The extras that ActivityNavigator.startExternalActivity gives the screen after generation.
        val dir = context.cacheDir
        val intent = Intent(context, INVideoTemplateActivity::class.java)
            .putExtra("RATIO_VIDEO_EXTRA", "9:16")
            .putExtra("ORIGIN_PATH_EXTRA", ServersStandIn.photo(dir, 90, 160).path)
            .putExtra("AI_PATH_EXTRA", ServersStandIn.photo(dir, 180, 320).path)
            .putExtra("ORIGIN_CROPPED_PATH_EXTRA", ServersStandIn.photo(dir, 72, 128).path)
            .putExtra("template_name", "anime")
        val activity = Robolectric.buildActivity(INVideoTemplateActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.r)
        val preview = activity.findViewById<AiVideoView>(R.id.q)

        val region = if (AppPreferences.getInstance().isUsRegion()) AppR.raw.b else AppR.raw.c
        val bundled = runBlocking { TemplateParser.parseTemplates(context, region) }
        AndroidHost.idleUntil("the templates", 10_000) { list.adapter!!.itemCount > 0 }
        assertEquals(bundled.size, list.adapter!!.itemCount)

        // Choosing the second template builds its project on the photos and starts the preview.
        list.measure(1080, 360); list.layout(0, 0, 1080, 360)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AndroidHost.idleUntil("the preview", 10_000) { preview.textureView != null }
        assertSame(activity, preview.parentActivity)
        val firstTexture = preview.textureView
        assertNotNull(firstTexture)

        // Under Robolectric no GL surface comes: the export reports an error, the downloading dialog
        // goes and the preview is rebuilt for the chosen template; no video file is left.
        activity.findViewById<MaterialButton>(R.id.a).performClick()
        AndroidHost.idleUntil("the rebuilt preview", 10_000) { preview.textureView !== firstTexture }
        assertNotSame(firstTexture, preview.textureView)
        assertNotNull(preview.textureView)
        assertNull(activity.supportFragmentManager.findFragmentByTag("UsDownloadingVideoDialog")?.takeIf { it.isAdded })
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), activity.getString(R.string.a))
        assertTrue(movies.listFiles().orEmpty().none { it.name.endsWith(".mp4") })

        // The first template's onReady comes with the surface, which Robolectric never gives a TextureView;
        // applied again, the template is swapped in place and reports onReady, and 200 ms later the list is
        // free (the preview stops, as the export asked; a playing preview would keep the looper busy).
        val viewModel = ViewModelProvider(activity)[VideoTemplateViewModel::class.java]
        val templates = viewModel.templatesLiveData.value!!
        var posts = 0
        viewModel.projectLiveData.observeForever { posts++ }
        viewModel.updateDataTemplate(activity, templates[1].project)
        AndroidHost.idleUntil("the first template again", 10_000) { posts == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // A tap on another template applies that one.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AndroidHost.idleUntil("the second template", 10_000) { viewModel.projectLiveData.value === templates[0].project }
    }

    @Test
    fun backBeforeThePhotoIsSavedAsksToSaveAndOnceSavedGoesHome() {
        val (activity, _) = squareScreen()
        val shadow = shadowOf(activity)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is SaveExitAdDialog)
        ShadowDialog.getLatestDialog().dismiss()
        assertNull(shadow.nextStartedActivity)

        // The photo's save sets the screen's flag; it is set here, as a finished save would.
        ViewModelProvider(activity)[VideoTemplateViewModel::class.java].isSelected = true
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val home = shadow.nextStartedActivity
        assertTrue(home.component!!.className, home.component!!.className.endsWith("HomeActivity"))
    }

    @Test
    fun aPhotoSaveThatEndsWithoutAUriClosesTheLoadingDialogAndSaysTheDownloadFailed() {
        val (activity, aiPhoto) = squareScreen()
        // The cache is cleared while the screen is open: the save finds no photo and ends without a uri.
        aiPhoto.delete()

        // With the AI photo shown, download saves it behind the loading dialog.
        activity.findViewById<View>(R.id.d).performClick()
        activity.findViewById<MaterialButton>(R.id.a).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog)

        AndroidHost.idleUntil("the loading dialog to close", 10_000) { !loading.isShowing }
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast())
    }

    /** The screen on a square result, as the result screen opens it, and the result's AI photo. */
    private fun squareScreen(): Pair<INVideoTemplateActivity, File> {
        ServersStandIn.start()
        val context = AndroidHost.app()
        val dir = context.cacheDir
        val aiPhoto = ServersStandIn.photo(dir, 200, 200)
        val intent = Intent(context, INVideoTemplateActivity::class.java)
            .putExtra("RATIO_VIDEO_EXTRA", "1:1")
            .putExtra("ORIGIN_PATH_EXTRA", ServersStandIn.photo(dir, 100, 100).path)
            .putExtra("AI_PATH_EXTRA", aiPhoto.path)
            .putExtra("ORIGIN_CROPPED_PATH_EXTRA", ServersStandIn.photo(dir, 50, 50).path)
        return Robolectric.buildActivity(INVideoTemplateActivity::class.java, intent).setup().get() to aiPhoto
    }
}
