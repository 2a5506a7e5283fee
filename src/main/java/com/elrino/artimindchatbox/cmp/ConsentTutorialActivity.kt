/*
 * Presents a consent step with one action button. The is_first_ump_screen intent extra picks the
 * first- or second-prompt text and the matching ConsentEvents view and click events. A tap logs
 * its click and finishes the activity. Back presses are consumed by the registered callback, and
 * onDestroy sets the shown flag in AppPreferences.
 */
package com.elrino.artimindchatbox.cmp

import app.analytics.ConsentEvents
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import com.elrino.artimindchatbox.R
import app.databinding2.ActivityConsentTutorialBinding as TutorialBinding
import app.ads.reward.AppPreferences

class ConsentTutorialActivity : BaseActivity<TutorialBinding>() {
    private var firstUmpScreen = true
    override fun getLayoutId(): Int {
        return R.layout.m
    }

    override fun readArguments() {
        // With no extras or no such key the value is false, so the second-prompt branch is used.
        firstUmpScreen = intent.extras?.getBoolean("is_first_ump_screen") ?: false
    }

    override fun setupView() {
        super.setupView()
        setStatusBarTransparent(true)
        setNavigationBarTransparent(true)

        if (firstUmpScreen) {
            ConsentEvents.logRequestConsentFirstView()
            binding.actionButton.setText(R.string.z)
        } else {
            ConsentEvents.logRequestConsentSecondView()
            binding.actionButton.setText(R.string.E)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.actionButton.setOnClickListener {
            if (firstUmpScreen) {
                ConsentEvents.logRequestConsentFirstClick()
            } else {
                ConsentEvents.logRequestConsentSecondClick()
            }
            finish()
        }
        onBackPressedDispatcher.addCallback(
            TutorialExitBackCallback()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set on each destroy, including the one after the button's finish().
        AppPreferences.getInstance().setUmpConvert1Shown(true)
    }

    // Swallows back presses so the screen can only be left through the button.
    class TutorialExitBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }

    }
}
