/*
 * Starts CameraXTakePhotoActivity under Robolectric and waits on the main looper through
 * AndroidHost.idleUntil. Without a camera the screen shows a toast, disables the switch button and
 * finishes. The second test puts a photo's file name and the result flag into CaptureViewModel and
 * recreates the activity. It then checks that the 60 by 80 photo reaches cameraResult.image.
 */
package com.elrino.artimindchatbox.classes.main.camerax

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.ViewModelProvider
import app.ai.network.ServersStandIn
import app.capture.CaptureViewModel
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraXTakePhotoActivityTest {

    @Test
    fun withoutACameraTheScreenSaysSoAndCloses() {
        val screen = Robolectric.buildActivity(CameraXTakePhotoActivity::class.java).setup().get()

        AndroidHost.idleUntil("the screen to close", 10_000) { screen.isFinishing }

        assertTrue(screen.isFinishing)
        assertEquals("Back and front camera are unavailable", ShadowToast.getTextOfLatestToast())
        assertEquals(false, screen.binding.switchCameraButton.isEnabled)
    }

    @Test
    fun aCapturedPhotoShowsOnTheResultView() {
        val controller = Robolectric.buildActivity(CameraXTakePhotoActivity::class.java).setup()
        val photo = ServersStandIn.photo(controller.get().cacheDir, 60, 80)
        // As a capture leaves it: the file in cacheDir, its name and the result state in the view model,
        // which the recreated screen shows through the app's FileProvider.
        ViewModelProvider(controller.get())[CaptureViewModel::class.java].apply {
            setFileName(photo.name)
            setShowingResult(true)
        }
        val screen = controller.recreate().get()

        val image = screen.binding.cameraResult.image
        AndroidHost.idleUntil("the captured photo", 10_000) { image.drawable != null }

        // A width of 60 matches the photo written above, 60 by 80, so the bitmap shown is that
        // file at its own size.
        assertEquals(60, (image.drawable as BitmapDrawable).bitmap.width)
    }
}
