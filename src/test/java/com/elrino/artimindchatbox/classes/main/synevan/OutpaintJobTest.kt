/*
 * Drives the photo expand feature under Robolectric from the intro screen's Start button to the
 * result screen, and then a regenerate on the result screen. Each screen is built by hand from the
 * intent the previous screen started. The chain therefore holds only if each click starts exactly
 * one activity, carrying the extras the next screen reads. setUp runs before each test and
 * prepares App.shared, AppPreferences and ServersStandIn before any screen is built.
 * ServersStandIn also makes the source photo and decodes the saved results. The second test feeds
 * the generating screen a file that is not an image and expects it to finish with RESULT_OK and
 * start nothing.
 */
package com.elrino.artimindchatbox.classes.main.synevan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ads.reward.AppPreferences
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.ai.network.ServersStandIn
import app.databinding2.CardItemBinding4
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.expand.ExpandActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.generating.SyneVanGeneratingActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.result.SyneVanResultActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.result.SyneVanResultViewModel
import com.elrino.artimindchatbox.classes.main.ui.synevan.intro.SyneVanIntroActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import databinding.ActivityOutpaintGenerateBinding
import databinding.FragmentResultPhotoOutpaintingBinding
import host.AndroidHost
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.GraphicsMode

// App's onCreate does not run on Robolectric yet (RevenueCat asks for the INTERNET permission): a
// plain Application hosts the screens, and App only holds the preferences.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OutpaintJobTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so photos and broken files
     * from one test never reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        // Set before AppPreferences.initialize so every test starts on a new App object rather
        // than one left by an earlier test.
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        // Started before any screen is built, so the generating and result screens find it running
        // when they send their outpaint requests.
        ServersStandIn.start()
    }

    @Test
    fun outpaintRunsFromTheIntroToTheResult() {
        // A bare Activity is only the launcher; its shadow records the intents that the intro
        // screen and ActivityNavigator start from it.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intro = Robolectric.buildActivity(SyneVanIntroActivity::class.java, Intent(home, SyneVanIntroActivity::class.java)).setup().get()
        binding<CardItemBinding4>(intro).btnStart.performClick()
        // nextStartedActivity pops the recorded intent, so it is read once into a local and all
        // checks run on that copy.
        val selection = shadowOf(intro).nextStartedActivity
        assertEquals(INAIGeneratorSelectionActivity::class.java.name, selection.component?.className)
        assertTrue(selection.getBooleanExtra("from_photo_expand_tool", false))
        assertEquals(EditorScreen.AI_PICK_STYLE, PhotoManager.getInstance().screen)

        // The selection screen hands the picked photo to the expand screen.
        val photo = ServersStandIn.photo(folder.root, 120, 60)
        // Skips the selection screen's UI: the navigator starts the expand screen from home with
        // the photo's path, and the next line builds that screen from the popped intent.
        ActivityNavigator.getInstance().openExpandScreen(home, photo.path, false)
        val expand = Robolectric.buildActivity(ExpandActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Forty rounds of idling plus 25 ms sleeps give about one second of wall time, so work the
        // expand screen runs off the main thread can post back before Generate is clicked.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        // The first ratio, 1:1, extends the wide photo up and down.
        binding<ActivityOutpaintGenerateBinding>(expand).layoutGenerate.btnGenerate.performClick()
        // Idling runs what the click posted, so the generating screen's start is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val generatingIntent = shadowOf(expand).nextStartedActivity
        assertEquals(SyneVanGeneratingActivity::class.java.name, generatingIntent.component?.className)
        // After the first pop a second read must be null; a double click handler or a double start
        // would fail here.
        assertNull("one generating screen", shadowOf(expand).nextStartedActivity)

        val generating = Robolectric.buildActivity(SyneVanGeneratingActivity::class.java, generatingIntent).setup().get()
        // Waits for the generating screen to start the result screen; the saved picture's path
        // travels in ARG_PHOTO_GENERATED.
        val resultIntent = AndroidHost.awaitStartedActivity(generating)
        assertEquals(SyneVanResultActivity::class.java.name, resultIntent.component?.className)
        val firstPath = resultIntent.getStringExtra("ARG_PHOTO_GENERATED")!!
        val generated = ServersStandIn.read(File(firstPath))
        // Worked check: the source is 120x60 (2:1), and padding to 1:1 keeps the width at 120 or
        // more. For example, 120x120 gives 240 > 120 and passes, while an unchanged 120x60 gives
        // 120 > 120 and fails.
        assertTrue(generated.width >= 120)
        assertTrue("taller than 2:1", generated.height * 2 > generated.width)

        // Regenerate on the result screen: one more outpaint answer is saved, shows, and the generating dialog closes.
        val result = Robolectric.buildActivity(SyneVanResultActivity::class.java, resultIntent).setup().get()
        // ViewModelProvider on the result activity returns the instance already held in its store
        // for this class, so photoPath here is the value the screen itself updates.
        val resultModel = ViewModelProvider(result, SyneVanResultViewModel.factory)[SyneVanResultViewModel::class.java]
        // Counts only .png files in the result screen's cache dir; a regenerate must add exactly
        // one.
        val pictures = { result.cacheDir.listFiles()!!.count { it.name.endsWith(".png") } }
        val before = pictures()
        binding<FragmentResultPhotoOutpaintingBinding>(result).btnDownload.performClick()
        // The loop stops once the dialog tagged DialogGeneratingPhoto is gone and photoPath has
        // left the first path, or after 20 s. Each round advances the main looper by 100 ms and
        // sleeps 50 ms so background threads can progress.
        val regenEnd = System.currentTimeMillis() + 20_000
        while ((result.supportFragmentManager.findFragmentByTag("DialogGeneratingPhoto") != null ||
                resultModel.photoPath == firstPath) && System.currentTimeMillis() < regenEnd) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // A timeout still reaches these asserts, which then fail on the count, the path or the
        // dialog.
        assertEquals(before + 1, pictures())
        assertTrue(resultModel.photoPath != firstPath)
        assertTrue(ServersStandIn.read(File(resultModel.photoPath!!)).width >= 120)
        assertNull(result.supportFragmentManager.findFragmentByTag("DialogGeneratingPhoto"))
    }

    @Test
    fun refusedOutpaintClosesTheGeneratingScreenForTheExpandScreensMessage() {
        // Carries a .png name but text content, so decoding it for the outpaint request cannot
        // succeed.
        val notAnImage = File(folder.root, "notes.png").apply { writeText("not an image") }
        val intent = Intent(RuntimeEnvironment.getApplication(), SyneVanGeneratingActivity::class.java)
            .putExtra("ARG_PHOTO_PATH_ORIGIN", notAnImage.path)
            .putExtra("ARG_PHOTO_PROMPT", "")
        // Built straight from an intent with only the origin path and an empty prompt, without the
        // expand screen in front of it.
        val generating = Robolectric.buildActivity(SyneVanGeneratingActivity::class.java, intent).setup().get()

        // Waits until the screen is finishing; the assert after it keeps the test failing if the
        // wait ends without that.
        AndroidHost.idleUntil("the generating screen to close") { generating.isFinishing }
        assertTrue(generating.isFinishing)
        // RESULT_OK with no further activity means the screen hands back to its caller and leaves
        // the message to it, instead of opening a result.
        assertEquals(Activity.RESULT_OK, shadowOf(generating).resultCode)
        assertNull(shadowOf(generating).nextStartedActivity)
    }

    /**
     * Looks up the data binding attached to the first child of android.R.id.content; the caller's
     * type argument picks the binding class, and !! fails the test if that view has no binding.
     */
    private fun <B : ViewDataBinding> binding(activity: Activity): B =
        DataBindingUtil.findBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
}
