package app.ads.reward

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowHelper  {

    private var vibrateEnabled = true
    // Hàm này cho phép cửa sổ vẽ ra ngoài giới hạn màn hình
    fun setFullScreen(window: Window) {
        // Passing the flag as both value and mask sets only that bit and leaves the window's other
        // flags unchanged.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    // Hàm này dùng để ẩn thanh điều hướng
    fun hideSystemBars(window: Window){
        // Nếu SDK lớn hơn hoặc bằng API 30, sử dụng WindowInsetsController
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lấy window insets controller
            val controller = ViewCompat.getWindowInsetsController(window.decorView)

            // Khi vuốt vào cạnh, các thanh sẽ hiện ra và tự ẩn lại sau vài giây
            controller?.let {
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                // Ẩn thanh điều hướng
                it.hide(WindowInsetsCompat.Type.navigationBars())
                // Đọc insets của thanh điều hướng (kết quả không được dùng)
                window.decorView.rootWindowInsets
                    ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // Để hệ thống tự xử lý insets của các thanh hệ thống
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Sử dụng cách cũ cho các phiên bản dưới API 30
            window.decorView.apply {
                // Ẩn thanh điều hướng
                systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Thanh điều hướng hiện tạm thời khi người dùng vuốt rồi tự ẩn lại
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    fun setVibrateEnabled(enabled: Boolean) {
        vibrateEnabled = enabled
    }

    /**
     * Vibrates for 200 ms. This needs the VIBRATE permission, and the call throws
     * SecurityException without it. The cast throws if no vibrator service is returned.
     */
    fun vibrate2(context:Context) {
            if (!vibrateEnabled) return
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(200)

    }

}
