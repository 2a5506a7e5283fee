/*
 * Drives the enhance feature on Robolectric with a bare Application hosting the screens. The first
 * test goes from the intro's continue button to the photo selection intent. It then saves a crop
 * through the preview view model and hands that crop to the loading view model, which enhances it.
 * The second test checks the daily count that the preview view model weighs against
 * AppPreferences. The steps keep their order because the loading intent is built from the
 * preview's uiState, which exists only after saveImagePathAfterCrop has run.
 */
package com.elrino.artimindchatbox.classes.main.enhance

import android.app.Activity
import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ads.reward.AppPreferences
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import app.ai.network.ServersStandIn
import app.alledor.repository.LocalFileRepository
import app.databinding2.BaseSliderBinding
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel
import com.elrino.artimindchatbox.manager.ActivityNavigator
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// App's onCreate does not run on Robolectric yet (RevenueCat asks for the INTERNET permission), so a
// plain Application hosts the screens and App only holds the preferences; the Hilt screens
// (preview, loading, result) are driven through their view models with the intents they build.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnhanceJobTest {

    /**
     * Gives each test an empty directory for the photo files that ServersStandIn.photo writes, and
     * removes it after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter, so each use asks Robolectric for the application of the test that is running at
     * that moment.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        App.shared = App()
        // Runs before each test, so the AppPreferences.getInstance call in the limit test and both
        // view models find preferences tied to this test's application.
        AppPreferences.initialize(context)
        ServersStandIn.start()
    }

    @Test
    fun enhanceRunsFromTheIntroToTheEnhancedPhoto() {
        // A plain started Activity acts as the caller: its shadow records what the navigator
        // starts, and nextStartedActivity hands that intent back without launching anything.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openEnhanceIntro(home)
        val intro = Robolectric.buildActivity(
            com.elrino.artimindchatbox.classes.main.enhance.ui.intro.AiToolsIntroActivity::class.java,
            shadowOf(home).nextStartedActivity
        ).setup().get()

        // The intro's layout root carries a BaseSliderBinding, which the private binding helper
        // below looks up.
        binding<BaseSliderBinding>(intro).continueButton.performClick()

        assertEquals(EditorScreen.ENHANCE, PhotoManager.getInstance().screen)
        // nextStartedActivity removes the intent it returns, so the intent checked here is the one
        // the continue click started.
        assertEquals(INAIGeneratorSelectionActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)

        // The preview crops the picked photo and saves it; the loading screen enhances the crop.
        val repo = ApiServiceAIRepo(ApiClient.apiService)
        val preview = EnhancePreviewViewModel(repo, LocalFileRepository(context))
        val photo = ServersStandIn.photo(folder.root, 90, 60)
        var saved = false
        // The callback only flips saved; decodeFile turns the photo file into the Bitmap that the
        // view model crops and saves.
        preview.saveImagePathAfterCrop(context, android.graphics.BitmapFactory.decodeFile(photo.path)) { saved = true }
        // Idling the main looper runs whatever the view model posted there, so the assertion below
        // sees the callback if it was going to come.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(saved)

        val loading = EnhanceLoadingViewModel(repo, LocalFileRepository(context))
        // The loading view model learns the crop only through this intent: imageCropPath, which
        // the !! requires to be set by now, and the title of the ratio that the preview selected.
        loading.loadIntent(
            EnhanceLoadingActivity.buildIntent(
                home, preview.uiState.value.imageCropPath!!, preview.uiState.value.selectedRatio.getRatioTitle()
            )
        )
        val enhanced = runBlocking {
            // Bounds the whole enhance at 20,000 ms, so a stream that never emits fails the test
            // with a timeout instead of hanging it.
            withTimeout(20_000) {
                // The first path on pathStream is collected in a separate coroutine, and
                // enhanceImage is started before that path is awaited.
                val path = async { loading.pathStream.first() }
                loading.enhanceImage()
                path.await()
            }
        }
        // The ratio that went in as the preview's title must come back unchanged as "1:1".
        assertEquals("1:1", loading.resultRatio)
        // The !! fails the test on a null path; the enhanced file is read back, and its width must
        // be 180 pixels.
        assertEquals(180, ServersStandIn.read(java.io.File(enhanced!!)).width)
    }

    @Test
    fun fiveEnhancesADayThenTheUpgradeDialog() {
        val preview = EnhancePreviewViewModel(ApiServiceAIRepo(ApiClient.apiService), LocalFileRepository(context))
        val preferences = AppPreferences.getInstance()

        // With the count at 4 the selection still passes and at 5 it fails, so the default limit
        // is reached at the fifth enhance.
        preferences.setCountEnhanceTimes(4)
        assertFalse(preview.hasInvalidSelection())
        preferences.setCountEnhanceTimes(5)
        assertTrue(preview.hasInvalidSelection())
        // Remote config's 0 lifts the limit.
        preferences.setEnhanceTimesUs(0)
        assertFalse(preview.hasInvalidSelection())
    }

    /**
     * The first child of android.R.id.content is the inflated layout root; findBinding returns its
     * data binding, and the !! fails the test if the layout was not inflated through data binding.
     */
    private fun <B : ViewDataBinding> binding(activity: Activity): B =
        DataBindingUtil.findBinding(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
}
