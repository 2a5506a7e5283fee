/*
 * Runs the enhance preview and loading screens as real activities on the application that
 * AndroidHost.app() brings up. One test follows a generate click from the preview through the
 * loading screen to the result intent. The other opens the preview with no photo at all and
 * expects it to finish. Each started activity is read back as an intent and then built with
 * Robolectric, so no screen runs until the test builds it.
 */
package com.elrino.artimindchatbox.classes.main.enhance

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ai.network.ServersStandIn
import app.databinding2.CropImageBindingBase
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivity
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import host.AndroidHost
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The application is created only when AndroidHost.app() asks for it. NATIVE graphics back Bitmap
 * and Canvas with real pixel work, so the photo is decoded and drawn for real.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhancePreviewScreenTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        // Has to come first, because the application is lazy and every screen below needs it.
        AndroidHost.app()
        ServersStandIn.start()
    }

    /**
     * A free user's generate on the preview (Hilt) screen: no reward ad fills, so the loading screen
     * opens with the saved crop, enhances it and opens the result.
     */
    @Test
    fun generateOpensTheEnhancedResult() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = ServersStandIn.photo(folder.root, 100, 100)
        ActivityNavigator.getInstance().openEnhancePreview(home, photo.path, false)
        val preview = Robolectric.buildActivity(EnhancePreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Twenty rounds of idling the main looper with a 25 ms sleep each, about half a second in
        // all, give the preview's background loading time to post its results before generate is
        // clicked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val binding = DataBindingUtil.findBinding<CropImageBindingBase>(preview.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

        binding.btnGenerate.performClick()

        // Waits until the preview has started an activity, since the generate click may start it
        // only after asynchronous work.
        val loadingIntent = AndroidHost.awaitStartedActivity(preview)
        assertEquals(EnhanceLoadingActivity::class.java.name, loadingIntent.component?.className)
        // The crop's ratio reaches the loading screen under RESULT_RATIO as "1:1".
        assertEquals("1:1", loadingIntent.getStringExtra(EnhanceLoadingViewModel.RESULT_RATIO))

        // The loading screen enhances on its own once set up; the test only waits for the intent
        // it starts.
        val loading = Robolectric.buildActivity(EnhanceLoadingActivity::class.java, loadingIntent).setup().get()
        val resultIntent = AndroidHost.awaitStartedActivity(loading)
        assertEquals(EnhanceResultActivity::class.java.name, resultIntent.component?.className)
        // After starting the result screen, the loading screen must have called finish.
        assertTrue(loading.isFinishing)
    }

    @Test
    fun withNoPhotoThePreviewCloses() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clears the shared photo, so together with the null path below the preview has no image
        // to fall back on.
        app.ai.PhotoManager.getInstance().photo = null
        ActivityNavigator.getInstance().openEnhancePreview(home, null, false)

        val preview = Robolectric.buildActivity(EnhancePreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // isFinishing is already true right after setup, so the preview gives up while it is being
        // created.
        assertTrue(preview.isFinishing)
    }
}
