/*
 * Opens INGenerateResultActivity from the intent that ActivityNavigator.openGenerateResult starts
 * on a plain activity, after PhotoManager's last path is set to a 320 by 320 photo. Pressing back
 * then shows a SaveExitAdDialog and starts no other screen.
 */
package com.elrino.artimindchatbox.classes.india.result

import android.app.Activity
import android.os.Looper
import app.ads.dialog.SaveExitAdDialog
import app.ai.PhotoManager
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.manager.ActivityNavigator
import host.AndroidHost
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The India result screen, opened as the loading screen opens it on a styled photo. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class INGenerateResultActivityTest {

    @Test
    fun leavingAGoodResultOffersToSaveItFirst() {
        val app = AndroidHost.app()
        // Set before openGenerateResult, as the loading screen leaves it.
        PhotoManager.getInstance().setLastPath(ServersStandIn.photo(app.cacheDir, 320, 320).path)
        val loading = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.getInstance().openGenerateResult(loading, finishSource = true)
        val result = Robolectric.buildActivity(INGenerateResultActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()

        @Suppress("DEPRECATION")
        result.onBackPressed()
        // Idling runs what onBackPressed posted, so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowDialog.getLatestDialog() is SaveExitAdDialog)
        // No started activity: on back, the screen shows the dialog and does not leave.
        assertNull(shadowOf(result).nextStartedActivity)
    }
}
