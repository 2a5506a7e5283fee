/*
 * Handles runtime permission flows, the saved language and system-bar hiding for activities that
 * extend it. Storage, media and camera requests go through ActivityResult launchers or the legacy
 * requestPermissions path keyed by requestCode, and each outcome ends in the open hooks
 * onPermissionGranted, onPermissionDenied, onPermissionRequestStarted and onCameraGranted that
 * subclasses override. When the user is sent to the system settings screen, a pending flag is set,
 * and onResume or onActivityResult re-checks the grant on return. attachBaseContext and onCreate
 * apply the saved language before views inflate, and onCreate runs onInitialize before
 * applyImmersiveMode, so setFullScreen must be called by then to take effect.
 */
package app.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.utils.AppPrefs
import app.utils.LocaleHelper
import app.utils.SystemBarsHelper
import com.ads.control.admob.AppOpenManager
import disposable.DisposableBag
import app.config.AppConfig
import java.util.Locale

/**
 * Base activity that handles runtime permission requests, the saved locale and immersive mode.
 */
open class PermissionActivity<T> : AppCompatActivity() {
    /**
     * Shared request code for the legacy storage request and the settings-screen result;
     * onRequestPermissionsResult and onActivityResult ignore every other code.
     */
    private val requestCode = 1001
    /**
     * Read once by applyImmersiveMode during onCreate; changing it later through setFullScreen
     * reapplies nothing.
     */
    private var fullScreen = false
    /**
     * Set by openAppSettingsForResult; cleared in onResume once media access is granted, or in
     * onActivityResult on any return.
     */
    private var awaitingSettingsReturn = false
    /**
     * Set when requestCameraPermission opens the settings screen; onResume clears it only after
     * CAMERA is granted, so a user who returns without granting keeps it set and a later resume
     * with the grant still fires onCameraGranted.
     */
    private var awaitingCameraSettingsReturn = false

    /**
     * Created on first access; onDestroy reads it, so it always exists by then even if a subclass
     * never used it.
     */
    protected val disposables: DisposableBag by lazy {
        DisposableBag()
    }

    // Use the modern ActivityResult API for settings return.
    // The result reads a feedback dialog that is never set up in this class.
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        throw UninitializedPropertyAccessException("lateinit property rateFeedbackDialog has not been initialized")
    }

    /**
     * Holds one entry and requestMediaPermission reads only index 0; it is read only on API 33+,
     * where that method is called.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val mediaPermissions = ArrayList(
        listOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    )

    // ActivityResult-based permission launcher for Android 13 (TIRAMISU) and newer
    private val mediaPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onMediaPermissionResult(isGranted)
    }

    /**
     * Checks READ_MEDIA_IMAGES on API 33+ and READ_EXTERNAL_STORAGE below, matching the permission
     * each path asks for.
     */
    fun hasMediaPermission(): Boolean {
        return if (VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Maps the launcher's single Boolean straight to the grant or deny hook, with no rationale or
     * retry handling.
     */
    private fun onMediaPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }

    /**
     * On API 30+ hides only the navigation bar through the insets controller, leaving the status
     * bar; below 30 it sets fullscreen, hide-navigation and layout-stable flags and draws content
     * behind a transparent status bar.
     */
    fun hideSystemBars() {
        if (VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // ✅ Android 11+ (API 30+) - Modern immersive mode
            val window = window

            val controller = window.insetsController

            // If the window returns no controller, nothing is hidden.
            if (controller != null) {
                // Hide the navigation bar
                controller.hide(
                    WindowInsets.Type.navigationBars()
                )

                // Allow swipe-to-reveal, system will hide again automatically
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // ✅ Android 10 and lower (API < 30) - Legacy SystemUI flags
            val decorView = window.decorView
            // Assignment replaces all earlier systemUiVisibility flags rather than adding to them.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )

            // Make status bar transparent (only for API < 30)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * If READ_EXTERNAL_STORAGE is already granted, onPermissionGranted runs at once. Otherwise API
     * 33+ hands off to requestMediaPermission, a pending rationale counts as a denial without
     * asking again, and the remaining case asks for read and write storage under requestCode, with
     * the answer arriving in onRequestPermissionsResult.
     */
    protected fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermission()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Explain to user why permission is needed
                onPermissionDenied()
            } else {
                // Request storage permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    requestCode
                )
                // Runs after the request is dispatched, before the user answers.
                onPermissionRequestStarted()
            }
        } else {
            onPermissionGranted()
        }
    }

    /**
     * Reports a grant without a dialog when READ_MEDIA_IMAGES is already held; otherwise the hook
     * fires first and the answer returns through mediaPermissionLauncher into
     * onMediaPermissionResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private fun requestMediaPermission() {
        if (ContextCompat.checkSelfPermission(this, mediaPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            onPermissionRequestStarted()
            mediaPermissionLauncher.launch(mediaPermissions[0])
        } else {
            onPermissionGranted()
        }
    }

    /**
     * Hook for showing progress or similar while a system permission dialog is pending; empty by
     * default.
     */
    open fun onPermissionRequestStarted() {
    }

    open fun onPermissionGranted() {
        // Override or handle behavior
    }

    open fun onPermissionDenied() {
        // Override or handle behavior when denied
    }

    /**
     * Handles only the legacy storage request. Only the first result, READ_EXTERNAL_STORAGE,
     * decides the outcome, so a denied WRITE_EXTERNAL_STORAGE alone still counts as a grant; an
     * empty grantResults array, which the platform delivers when the request is interrupted,
     * counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity is STARTED, as
     * the ActivityResult API requires.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onCameraPermissionResult(isGranted)
        }

    /**
     * Uses the live CAMERA check rather than isGranted; a denial calls no hook, so subclasses hear
     * only about grants.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraGranted()
        }
    }

    open fun onCameraGranted() {
        // Override or handle behavior
    }

    /**
     * With no rationale pending, which covers the first request, the system dialog is launched;
     * with a rationale pending the user goes to the details screen for the given package instead,
     * and onResume reports the grant on return. The packageName parameter shadows the activity's
     * own property.
     */
    protected fun requestCameraPermission(packageName: String) {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // Request the permission directly
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            AppOpenManager.P().G()
            // Otherwise send the user to the app's settings
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.setData(uri)
            // Set before startActivity so the flag is in place when onResume runs on return.
            awaitingCameraSettingsReturn = true

            startActivity(intent)
        }
    }

    /**
     * startActivity gives no result, so both settings-screen flows are re-checked on every resume;
     * each flag is cleared only once its grant is seen. Hiding is reapplied because leaving the
     * activity can bring the bars back.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingSettingsReturn && hasMediaPermission()) {
            onPermissionGranted()
            awaitingSettingsReturn = false
        }
        if (awaitingCameraSettingsReturn && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onCameraGranted()
            awaitingCameraSettingsReturn = false
        }
        if (AppConfig.settings.isImmersive) {
            SystemBarsHelper.hideSystemBars(window)
        }
    }

    /**
     * Runs on both focus gain and loss, since hasFocus is not checked.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // ✅ Re-hide when user interacts with system bars
        if (AppConfig.settings.isImmersive) {
            SystemBarsHelper.hideSystemBars(window)
        }
    }

    /**
     * Wraps the base context in one whose configuration carries the saved language before
     * resources resolve; with no saved language, a null context, or a null result from
     * createLocalizedContext, the original is passed through.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Wrap context with custom locale if available
        if (newBase != null) {
            val langCode = AppPrefs(newBase).getSavedLanguage(newBase)
            val context = langCode?.let { createLocalizedContext(newBase, it) }
            super.attachBaseContext(context ?: newBase)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * With fullScreen set it uses hideSystemBars; otherwise it sets sticky immersive flags hiding
     * both bars and installs a listener that restores the same flags whenever the status bar
     * reappears.
     */
    private fun applyImmersiveMode() {
        if (fullScreen) {
            hideSystemBars()
        } else {
            val decorView = window.decorView
            val uiOptions = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
            decorView.systemUiVisibility = uiOptions

            decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
                this.onSystemUiVisibilityChanged(
                    decorView, uiOptions, visibility
                )
            }
        }
    }

    /**
     * Only takes effect if called before applyImmersiveMode in onCreate, for example from
     * onInitialize.
     */
    protected fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * LocaleHelper runs before super.onCreate so inflated views use the saved language.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply saved language before UI inflation
        LocaleHelper.applySavedLanguage(this)
        super.onCreate(savedInstanceState)
        onInitialize()
        applyImmersiveMode()
    }

    open fun onInitialize() {
        // Init UI components

    }

    /**
     * Example: if the reported visibility lacks SYSTEM_UI_FLAG_FULLSCREEN, the bitwise and gives
     * 0, so uiOptions are written back and the bars hide again; if the flag is still set, nothing
     * changes.
     */
    private fun onSystemUiVisibilityChanged(
        decorView: View,
        uiOptions: Int,
        visibility: Int
    ) {
        if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // System bars became visible, hide them again
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * Handles the return from openAppSettingsForResult; the result code is ignored and the grant
     * read directly. The flag is cleared first so the following onResume does not fire
     * onPermissionGranted a second time.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            awaitingSettingsReturn = false
            if (hasMediaPermission()) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        }
    }

    /**
     * Clears and disposes the bag before super.onDestroy, so subscriptions end while the activity
     * still exists.
     */
    override fun onDestroy() {
        disposables.clear()
        disposables.dispose()
        super.onDestroy()
    }


    /**
     * Uses startActivityForResult with requestCode, the same code as the legacy permission
     * request, so the return lands in onActivityResult.
     */
    protected fun openAppSettingsForResult() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        awaitingSettingsReturn = true
        startActivityForResult(intent, requestCode)
    }

    /**
     * Sets the JVM default locale as a side effect, then copies the current configuration with the
     * new locale; a null context yields null.
     */
    private fun createLocalizedContext(context: Context?, langCode: String): Context? {
        val locale = Locale(langCode)
        Locale.setDefault(locale)
        val resources = context?.resources
        val config = Configuration(resources?.configuration)
        config.setLocale(locale)
        return context?.createConfigurationContext(config)
    }
}
