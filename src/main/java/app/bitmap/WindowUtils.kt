/*
 * Adjusts window layout flags and hides the navigation bar. It uses the insets controller on
 * Android 11 and later, and legacy system UI flags on older versions.
 */
package app.bitmap

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {
    private var immersiveEnabled: Boolean = true

    fun setFullscreen(window: Window) {
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    fun hideNavigationBars(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView)
            // If no controller is available, nothing is hidden.
            if (windowInsetsController != null) {
                // The hidden bars reappear temporarily when the user swipes from the edge.
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars()
                    )
                }
                // Content stays laid out inside the system bar insets rather than drawing behind
                // them.
                window.setDecorFitsSystemWindows(true)
            }

        } else {
            val decorView = window.decorView
            // On older versions, sticky immersive mode makes the hidden navigation bar come back
            // only temporarily after a swipe.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

}
