/*
 * Shows an upgrade dialog fragment and two preview sheets under fixed tags, recreates the activity
 * and finds each one again by its tag; a separate test checks that a MessageDialog built with
 * cancelable false ignores back.
 */
package dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.dialog2.MessageDialog
import app.miledex.PreviewBottomSheet
import app.resultsheet.ResultPreviewSheet
import host.AndroidHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Dialogs that the fragment manager builds again after a rotation, and a dialog that may not be cancelled. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DialogsTest {

    @Test
    fun theUpgradeDialogAndThePreviewSheetsAreBuiltAgainAfterARotation() {
        AndroidHost.app()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        UpgradeDialogFragment.create({}, {}).show(controller.get().supportFragmentManager, "upgrade")
        ResultPreviewSheet("/photos/result.png", "9:16").show(controller.get().supportFragmentManager, "preview")
        PreviewBottomSheet(false, object : PreviewBottomSheet.ActionListener { override fun onAction() {} })
            .show(controller.get().supportFragmentManager, "bottom_sheet_tag")
        // show() commits its transaction asynchronously, so the looper is idled before recreate;
        // otherwise the fragments would not yet be in the saved state.
        shadowOf(Looper.getMainLooper()).idle()

        val screen = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The upgrade dialog is checked only by its type, while the two sheets must also have a
        // view, which shows their views were built again after the recreate.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("upgrade") is UpgradeDialogFragment)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("preview")?.view)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("bottom_sheet_tag")?.view)
    }

    @Test
    fun aMessageDialogThatIsNotCancelableStaysOnBack() {
        AndroidHost.app()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = MessageDialog(screen, {}, {}, cancelable = false)
        dialog.show()

        // Dialog.onBackPressed is deprecated, hence the suppression on this one call.
        @Suppress("DEPRECATION")
        dialog.onBackPressed()

        assertTrue(dialog.isShowing)
    }
}
