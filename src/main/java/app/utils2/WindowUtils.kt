package app.utils2

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window helpers that let content draw past the screen bounds and hide the navigation bar, using
 * the insets controller on API 30 and later and the older system UI flags on earlier versions.
 */
object WindowUtils {
    private var isImmersive: Boolean = true

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen edges.
     */
    fun allowLayoutOutsideScreen(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    fun hideNavigationBar(window: Window) {
        // On API 30 and later, the bar stays hidden until the user swipes in from the edge, then
        // shows for a short time; the method returns early if the decor view has no insets
        // controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView) ?: return
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            window.setDecorFitsSystemWindows(true)
        } else {
            // Earlier versions use IMMERSIVE_STICKY with HIDE_NAVIGATION, which gives the same
            // swipe-to-reveal behaviour.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

}
