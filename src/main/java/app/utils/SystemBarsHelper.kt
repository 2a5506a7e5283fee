/*
 * Hides the navigation bar of a window. On Android 11 and later it uses the insets controller and
 * keeps the window fitting system windows; on older releases it sets the immersive and
 * hide-navigation flags instead, which the user can clear with an edge swipe.
 */
package app.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SystemBarsHelper {

    @Suppress("DEPRECATION")
    fun hideSystemBars(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                hide(WindowInsetsCompat.Type.navigationBars())

                if (window.decorView.rootWindowInsets != null) {
                    window?.decorView?.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                window?.setDecorFitsSystemWindows(true)
            }
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }
}
