/*
 * Shows the splash screen in one of two layouts and turns a hidden run of logo taps into a switch
 * to tester ad mode.
 */
package com.elrino.artimindchatbox.classes.main.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ads.reward.AppPreferences
import app.bitmap.ToastUtils
import com.elrino.artimindchatbox.R
import interstitial.InterstitialAdManager

class SplashNavFragment : Fragment() {
    // Logo taps; once past five taps, ads switch to tester mode
    private var clickCount = 0
    private var testerModeEnabled: Boolean = false


    /**
     * Gives a transparent status bar with the light-status-bar flag. It does nothing when the
     * fragment has no activity.
     */
    private fun makeStatusBarTransparent() {
        val activity = this.activity ?: return
        activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Taps one to five only raise clickCount from 0 to 5. The sixth tap shows a toast and turns on
     * tester mode. Later taps change nothing, because testerModeEnabled is already true.
     */
    private fun onLogoTapped() {
        if (clickCount < 5) {
            clickCount += 1
            return
        }
        if (!testerModeEnabled) {
            context?.let {
                ToastUtils.showToast(it, "Change to tester ad mode")
            }
            InterstitialAdManager.getInstance().setTesterMode(true)
            testerModeEnabled = true
        }
    }

    /**
     * The layout is picked by isSplashUiNew. onViewCreated reads the same flag to choose the logo
     * id, so a change to one side must be matched on the other.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        if (AppPreferences.getInstance().isSplashUiNew()) R.layout.fragment_splash_nav_new else R.layout.fragment_splash_nav,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeStatusBarTransparent()
        // If the lookup throws, logo becomes null and the screen works without the tap trigger.
        val logo = runCatching {
            if (AppPreferences.getInstance().isSplashUiNew()) {
                view.findViewById<ImageView>(R.id.imgLogoNew)
            } else {
                view.findViewById<ImageView>(R.id.imgLogo)
            }
        }.getOrNull()
        logo?.setOnClickListener { onLogoTapped() }
    }

    companion object
}
