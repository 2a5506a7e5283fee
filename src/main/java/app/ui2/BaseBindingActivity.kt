/*
 * Base activity that inflates a data-binding layout, applies a locale and configures the system
 * bars. The locale is wrapped into the base context before onCreate runs. onCreate sets binding,
 * calls the three subclass hooks in a fixed order, and configures the bars last according to
 * isFullScreen. Each window focus change hides the navigation bar again.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.Locale

abstract class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Assigned in initBinding during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T

    /** 사용할 레이아웃 리소스 ID */
    protected abstract fun getLayoutId(): Int

    /** 풀스크린 여부 */
    protected open var isFullScreen = false

    /** 상태바 white theme 여부 */
    protected open val isLightStatusBars = false

    /** 앱 언어 */
    protected open val language: String = ""

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(updateLocaleContext(context, language))
    }

    /**
     * The binding has to exist before the hooks run so they can use it, and system UI is set last,
     * once the content view is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        onInitViews()
        onBindingReady()
        onInitData()
        setupSystemUi()
    }

    /**
     * This runs on every focus gain and loss, so the navigation bar is hidden again after another
     * window has taken focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applyInsetsBehavior(window)
    }

    /** DataBinding 초기화 */
    protected open fun initBinding() {
        binding = inflateBinding()
    }

    /** 뷰 초기화 */
    protected open fun onInitViews() {}

    /** 데이터 초기화 */
    protected open fun onInitData() {}

    /** ViewBinding 이 준비된 후 한 번만 호출 */
    protected open fun onBindingReady() {}

    /** locale 적용 Context 생성 */
    private fun updateLocaleContext(context: Context?, language: String): Context? {
        val locale = Locale(language)
        // This also changes the process-wide default locale, not only this activity's
        // configuration.
        Locale.setDefault(locale)
        val config = Configuration(context?.resources?.configuration)
        config.setLocale(locale)
        return context?.createConfigurationContext(config)
    }

    /** DataBinding 인플레이트 */
    private fun inflateBinding(): T =
        DataBindingUtil.setContentView(this, getLayoutId())

    private fun applyInsetsBehavior(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            controller?.apply {
                hide(WindowInsetsCompat.Type.navigationBars())
                window.decorView.rootWindowInsets
                    ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // With true, window content is laid out inside the system bar insets rather than
                // behind them.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // The assignment replaces the whole flag set, so the FULLSCREEN and layout flags set
            // by setupSystemUi are cleared at each focus change.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    private fun hideNavigationBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController!!
            controller.apply {
                hide(WindowInsets.Type.navigationBars())
                // Hidden bars reappear briefly on an edge swipe and then hide again by themselves.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        // Only the full-screen branch of setupSystemUi calls this method, so isLightStatusBars
        // affects nothing otherwise.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = isLightStatusBars
    }

    @Suppress("DEPRECATION")
    private fun setupSystemUi() {
        if (isFullScreen) {
            hideNavigationBars()
            return
        }
        // The non-full-screen path still hides both bars and lays content behind them, and
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment.
        val uiOptions =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        window.decorView.systemUiVisibility = uiOptions

        val decorView = window.decorView
        // 시스템 바가 다시 나타나면 풀스크린 플래그를 복원
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                decorView.systemUiVisibility = uiOptions
            }
        }
    }
}
