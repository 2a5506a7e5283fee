package com.elrino.artimindchatbox.classes.us.generate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.ads.reward.AppPreferences
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.manager.ActivityNavigator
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
import org.robolectric.annotation.experimental.LazyApplication

/** US photo style (J5): the generate screen, opened as the photo selection opens it, crops, counts and moves on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UsGeneratePhotoFlowTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun openGenerateScreen(): UsGeneratePhotoActivity {
        AndroidHost.app()
        ServersStandIn.start()
        val photo = Uri.fromFile(ServersStandIn.photo(folder.root, 600, 800))
        // AIGeneratorSelectionActivity hands the picked photo on through ActivityNavigator.openPhotoGeneration.
        val selection = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openPhotoGeneration(selection, photo, cropper.CropOptions(), null, false)
        val intent: Intent = shadowOf(selection).nextStartedActivity
        val screen = Robolectric.buildActivity(UsGeneratePhotoActivity::class.java, intent).setup().get()
        AndroidHost.idleUntil("Generate enabled", 15_000) { screen.findViewById<android.view.View>(com.elrino.artimindchatbox.R.id.btnGenerate).isEnabled }
        return screen
    }

    @Test
    fun generateCountsAFreeGenerationAndOpensTheLoadingScreen() {
        val screen = openGenerateScreen()
        screen.findViewById<android.view.View>(com.elrino.artimindchatbox.R.id.btnGenerate).performClick()

        val next = AndroidHost.awaitStartedActivity(screen, 15_000)
        assertEquals(ActivityNavigator.getInstance().createLoadingIntent(screen).component, next.component)
        assertTrue(AppPreferences.getInstance().generateCount > 0)
    }

    @Test
    fun theFourthGenerationOfTheDayOffersTheUpgradeInstead() {
        val screen = openGenerateScreen()
        AppPreferences.getInstance().setGenerateCount(3)
        screen.findViewById<android.view.View>(com.elrino.artimindchatbox.R.id.btnGenerate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(screen.supportFragmentManager.findFragmentByTag("OutOfTimesGenPopup"))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(3, AppPreferences.getInstance().generateCount)
    }
}
