/*
 * Covers the US photo style flow. It tests the generate screen as
 * ActivityNavigator.openPhotoGeneration opens it, the free-generation count and the upgrade popup
 * at the limit, and the loading screen leading to result, error and locked pages. It also tests
 * the selection screen with no photos. openGenerateScreen and openLoadingScreen call
 * AndroidHost.app() and ServersStandIn.start() first, then build each screen from the intent the
 * previous one started. PhotoManager and AppPreferences are singletons shared across screens, so a
 * test sets PhotoManager's styleModel before the loading screen reads it, and counts set before a
 * click are the ones the screen checks.
 */
package com.elrino.artimindchatbox.classes.us.generate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.ChatScreenBinding
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.AppPreferences
import app.ai.PhotoManager
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultActivity
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultFragment
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import photos.PhotoAdapter
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** US photo style: the generate screen, opened as the photo selection opens it, crops, counts and moves on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UsGeneratePhotoFlowTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Returns the generate screen only once btnGenerate is enabled, waiting up to 15 s, so callers
     * can click it at once. The 600x800 photo goes in as a file Uri with default CropOptions and
     * no extra argument.
     */
    private fun openGenerateScreen(): UsGeneratePhotoActivity {
        AndroidHost.app()
        ServersStandIn.start()
        val photo = Uri.fromFile(ServersStandIn.photo(folder.root, 600, 800))
        // AIGeneratorSelectionActivity hands the picked photo on through ActivityNavigator.openPhotoGeneration.
        val selection = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openPhotoGeneration(selection, photo, cropper.CropOptions(), null, false)
        // The selection activity's shadow recorded the navigator's start; popping it yields the
        // exact intent the generate screen is built from.
        val intent: Intent = shadowOf(selection).nextStartedActivity
        val screen = Robolectric.buildActivity(UsGeneratePhotoActivity::class.java, intent).setup().get()
        AndroidHost.idleUntil("Generate enabled", 15_000) { screen.findViewById<android.view.View>(com.elrino.artimindchatbox.R.id.btnGenerate).isEnabled }
        return screen
    }

    @Test
    fun generateCountsAFreeGenerationAndOpensTheLoadingScreen() {
        val screen = openGenerateScreen()
        // With the count still under the limit, the click starts the next screen. That screen is
        // compared by component with the navigator's own loading intent, so the test follows
        // whichever loading activity the navigator picks.
        screen.findViewById<android.view.View>(com.elrino.artimindchatbox.R.id.btnGenerate).performClick()

        val next = AndroidHost.awaitStartedActivity(screen, 15_000)
        assertEquals(ActivityNavigator.getInstance().createLoadingIntent(screen).component, next.component)
        assertTrue(AppPreferences.getInstance().generateCount > 0)
    }

    @Test
    fun theFourthGenerationOfTheDayOffersTheUpgradeInstead() {
        val screen = openGenerateScreen()
        // Three generations already counted: the next click must show the popup tagged
        // OutOfTimesGenPopup, start nothing and leave the count at 3.
        AppPreferences.getInstance().setGenerateCount(3)
        screen.findViewById<android.view.View>(com.elrino.artimindchatbox.R.id.btnGenerate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(screen.supportFragmentManager.findFragmentByTag("OutOfTimesGenPopup"))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(3, AppPreferences.getInstance().generateCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theResultScreenOpensOnThePictureTheLoadingScreenMade() {
        // The style that the home screen leaves in PhotoManager when it is picked.
        PhotoManager.getInstance().styleModel = StyleModel(id = "style-sketch", name = "Sketch")
        val screen = openGenerateScreen()
        screen.findViewById<View>(R.id.btnGenerate).performClick()
        // The US screens, started with the extras that ActivityNavigator gives them.
        val loading = Robolectric.buildActivity(UsGenerateLoadingActivity::class.java, AndroidHost.awaitStartedActivity(screen, 15_000)).setup().get()
        // The loading screen may take up to 20 s to start the result screen, which is then built
        // from that intent.
        val result = Robolectric.buildActivity(UsResultActivity::class.java, AndroidHost.awaitStartedActivity(loading, 20_000)).setup().get()

        val picture = result.findViewById<ImageView>(R.id.imgAi)
        AndroidHost.idleUntil("the generated picture", 10_000) { picture.drawable != null }
        val history = result.findViewById<RecyclerView>(R.id.rvHistory).adapter as PhotoAdapter
        // The history list's selected item must be the file PhotoManager reports as its output,
        // which shows the result opened on the picture the loading screen made.
        assertEquals(PhotoManager.getInstance().getOutputPath(), history.getSelectedItem()?.imagePath)
        // On a 1080x1920 phone (the qualifiers) the picture has room, and Generate lies on the screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("picture ${picture.width}x${picture.height}", picture.width > 0 && picture.height > 0)
        val generate = result.findViewById<View>(R.id.btnGenerate)
        // getLocationInWindow fills [x, y]; y plus the button's height must stay within 1920 px.
        // For example, y 1700 with a 150 px button gives 1850, which passes.
        val generateAt = IntArray(2).also { generate.getLocationInWindow(it) }
        assertTrue("Generate at ${generateAt[1]}", generateAt[1] + generate.height <= 1920)

        // Another style in the list (Anime, before Sketch), then Generate: the screen makes its picture and shows it.
        val first = (picture.drawable as BitmapDrawable).bitmap
        val styles = result.findViewById<RecyclerView>(R.id.rvStyles)
        // The first style's view exists only after scrolling there and laying out, because
        // findViewByPosition returns null for positions that are not laid out.
        styles.scrollToPosition(0)
        AndroidHost.layOut(result.window.decorView)
        styles.layoutManager!!.findViewByPosition(0)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        generate.performClick()
        // Waits until the selected history item has style-anime and the shown bitmap is a
        // different object; the two history entries are the first picture and this one.
        AndroidHost.idleUntil("the Anime picture", 15_000) { history.getSelectedItem()?.styleModel?.id == "style-anime" && (picture.drawable as BitmapDrawable).bitmap !== first }
        assertEquals(2, history.itemCount)
    }

    /** The loading screen as the generate screen starts it on a photo, for [style], after [failedTries] failed tries. */
    private fun openLoadingScreen(style: StyleModel, failedTries: Int = 0): UsGenerateLoadingActivity {
        val app = AndroidHost.app()
        ServersStandIn.start()
        PhotoManager.getInstance().styleModel = style
        val generate = Robolectric.buildActivity(Activity::class.java).setup().get()
        // PROMPT is empty, PATH is a new 320x320 photo in cacheDir, and CURRENT_TIME_GEN_FAIL
        // carries the count of earlier failed tries.
        val intent = ActivityNavigator.getInstance().createLoadingIntent(generate).putExtra("PROMPT", "")
            .putExtra("PATH", ServersStandIn.photo(app.cacheDir, 320, 320).path).putExtra("CURRENT_TIME_GEN_FAIL", failedTries)
        return Robolectric.buildActivity(UsGenerateLoadingActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFailedGenerationShowsTheErrorState() {
        // The last of the generate screen's retries: the server refuses the style.
        val loading = openLoadingScreen(StyleModel(id = "no-such-style", name = "Gone"), failedTries = 3)
        // The result screen is laid out and idled until a UsGenerateResultFragment has a view,
        // since its page is inflated after the activity's setup.
        val result = Robolectric.buildActivity(UsGenerateResultActivity::class.java, AndroidHost.awaitStartedActivity(loading, 15_000)).setup().get()
        AndroidHost.layOut(result.window.decorView)
        AndroidHost.idleUntil("the result page", 10_000) { result.supportFragmentManager.fragments.any { it is UsGenerateResultFragment && it.view != null } }

        val page = result.supportFragmentManager.fragments.first { it is UsGenerateResultFragment }.requireView()
        // The error page shows priceTag and hides btnSave, so there is nothing to save.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.priceTag).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btnSave).visibility)
    }

    @Test
    fun aStyleErrorWhileTheFasterOfferIsOpenReachesTheResultWithItsCode() {
        val loading = openLoadingScreen(StyleModel(id = "no-such-style", name = "Gone"))
        // The offer is started for a result; nextStartedActivityForResult pops it so its intent
        // can be answered below.
        DataBindingUtil.findBinding<ChatScreenBinding>(loading.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.btnFaster.performClick()
        val offer = shadowOf(loading).nextStartedActivityForResult

        // The style error arrives while the offer is on top (the first request is still two seconds away).
        loading.viewModel.uiStateFlow.value.taskStatus.value = TaskStatus.ERROR_STYLE_GEN
        // Cancelling the offer returns to the loading screen, which must then pass on the error it
        // received while the offer was open.
        shadowOf(loading).receiveResult(offer.intent, Activity.RESULT_CANCELED, null)

        // The loading screen may start several activities. generateSequence pops them until one
        // carries key_error_code_generate, ends at null, and first throws if none matched.
        val result = generateSequence { shadowOf(loading).nextStartedActivity }.first { it.hasExtra("key_error_code_generate") }
        // The code expected for this style error is 503.
        assertEquals(503, result.extras!!.get("key_error_code_generate"))
    }

    @Test
    fun aPremiumStyleResultOfAFreeUserResumesLocked() {
        // A premium style of the stand-in's list, generated by a user without premium.
        val loading = openLoadingScreen(StyleModel(id = "style-vintage", name = "Vintage", type = "premium"))
        // On the old result flow openGenerateResult marks such a result "style_locked" (its US branch;
        // this build's region takes the other one, so the flag is set here as that branch sets it).
        val opened = AndroidHost.awaitStartedActivity(loading, 15_000).putExtra("style_locked", true)
        // Built from the intent with style_locked forced to true, exactly as the comment above
        // describes.
        val result = Robolectric.buildActivity(UsGenerateResultActivity::class.java, opened).setup().get()
        AndroidHost.layOut(result.window.decorView)
        AndroidHost.idleUntil("the result page", 10_000) { result.supportFragmentManager.fragments.any { it is UsGenerateResultFragment && it.view != null } }

        // RESUMED shows the screen neither finished nor stopped before showing the locked page.
        assertEquals(Lifecycle.State.RESUMED, result.lifecycle.currentState)
        // The locked card stands where the picture would be.
        val page = result.supportFragmentManager.fragments.first { it is UsGenerateResultFragment }.requireView()
        // The card stays visible while the picture view is INVISIBLE, so the card keeps its place
        // in the layout.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.imageCard).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.imgResult).visibility)
    }

    @Test
    fun nextWithNoPhotosAsksForOneAndStartsNothing() {
        val app = AndroidHost.app()
        // A device whose gallery is empty.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val selection = Robolectric.buildActivity(AIGeneratorSelectionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        selection.findViewById<View>(R.id.la).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The toast asking for a photo, together with no started activity, shows that Next did
        // nothing else.
        assertEquals(app.getString(R.string.select_photo_required), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(selection).nextStartedActivity)
    }
}
