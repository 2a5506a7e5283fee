/*
 * Covers the remove object flow on a bare Application, using RemoveObjectViewModel's own factory.
 * The first test opens RemoveObjectActivity on a generated photo, waits for detection, taps the
 * detected square through the custom view and removes it. It then reads the colour at the tapped
 * point from the output file. The second test calls requestRemoveObject directly with no
 * selections and expects the fail status and no output. Both tests wait through awaitStatus, which
 * treats a null status and any status ending in LOADING as still busy.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads.reward.AppPreferences
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.App
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
// plain Application hosts the screen, and App only holds the preferences.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectJobTest {

    /**
     * A fresh directory for each test's photo, deleted afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        App.shared = App()
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        // Called after AppPreferences is initialized and before the screen or the view model runs.
        ServersStandIn.start()
    }

    @Test
    fun tappedObjectIsRemovedFromThePhoto() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A red square at 24..56 on a grey field.
        val photo = ServersStandIn.photo(folder.root, 96, 96)
        // start only records the intent on the home activity; the screen is built from that intent
        // on the next line.
        RemoveObjectActivity.start(home, photo.path, false)
        val screen = Robolectric.buildActivity(RemoveObjectActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // ViewModelProvider returns the instance already kept in the screen's ViewModelStore for
        // this class, so the test observes the same view model that the screen uses.
        val viewModel = ViewModelProvider(screen, RemoveObjectViewModel.factory)[RemoveObjectViewModel::class.java]
        val binding = DataBindingUtil.findBinding<app.databinding2.RemoveObjectBaseBinding>(
            screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        )!!

        // Detection runs as soon as the screen is set up; the test waits until the detect status
        // leaves the loading state.
        awaitStatus { viewModel.detectStatus.value }
        assertEquals("DETECT_OBJECT_SUCCESS", viewModel.detectStatus.value)

        // The tap on the square, where the view draws the picture at its own size.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            // The view draws the picture at its own size, so the touch point (40, 40) falls inside
            // the square that spans 24 to 56.
            binding.removeObjectView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 40f, 40f, 0))
        }
        binding.btnRemoveObject.performClick()

        // takeUnless turns "REMOVE_OBJECT_LOADING" into null, which keeps awaitStatus waiting, so
        // any earlier status left over from detection cannot end the wait.
        awaitStatus { viewModel.removeStatus.value?.takeUnless { it == "REMOVE_OBJECT_LOADING" } }
        assertEquals("REMOVE_OBJECT_SUCCESS", viewModel.removeStatus.value)
        val out = ServersStandIn.read(viewModel.outputFile!!)
        // Shifting the ARGB int right by 16 and masking with 255 gives the red channel; at the
        // tapped point it must be 200 after the removal.
        assertEquals(200, (out.getRGB(40, 40) shr 16) and 255)
    }

    @Test
    fun removeWithNothingSelectedFails() {
        val photo = ServersStandIn.photo(folder.root, 64, 64)
        // Built outside any activity from the same factory, with empty creation extras.
        val viewModel = RemoveObjectViewModel.factory.create(RemoveObjectViewModel::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras())
        val background = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)

        // An empty selection list: the request must end in REMOVE_OBJECT_FAIL and leave outputFile
        // null.
        viewModel.requestRemoveObject(photo.path, background, RuntimeEnvironment.getApplication(), emptyList())

        awaitStatus { viewModel.removeStatus.value }
        assertEquals("REMOVE_OBJECT_FAIL", viewModel.removeStatus.value)
        assertEquals(null, viewModel.outputFile)
    }

    /**
     * A null status gives null from the safe call, and null == false is false, so the wait goes on
     * until a non-null status that does not end in "LOADING".
     */
    private fun awaitStatus(status: () -> String?) =
        AndroidHost.idleUntil("the status after loading") { status()?.endsWith("LOADING") == false }
}
