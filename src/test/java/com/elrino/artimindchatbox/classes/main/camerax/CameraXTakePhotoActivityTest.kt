package com.elrino.artimindchatbox.classes.main.camerax

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraXTakePhotoActivityTest {

    @Test
    fun withoutACameraTheScreenSaysSoAndCloses() {
        val screen = Robolectric.buildActivity(CameraXTakePhotoActivity::class.java).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(screen.isFinishing)
        assertEquals("Back and front camera are unavailable", ShadowToast.getTextOfLatestToast())
        assertEquals(false, screen.binding.switchCameraButton.isEnabled)
    }
}
