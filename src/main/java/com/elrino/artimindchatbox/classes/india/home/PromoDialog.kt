/*
 * Promotional dialog whose texts, button icon and animation are chosen by three constructor flags;
 * confirming tells onNext whether the paywall should follow, then closes the dialog. Each creation
 * increments a shared counter in AppPreferences before the views are set up.
 */
package com.elrino.artimindchatbox.classes.india.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.elrino.artimindchatbox.R
import com.google.android.material.button.MaterialButton
import billing.PremiumManager
import app.databinding2.LottieCardBindingBase
import extensions.hide
import extensions.show
import app.ads.reward.AppPreferences

class PromoDialog(context: Context,
                  private val showAltText: Boolean,
                  private val showIcon: Boolean,
                  private val showAnimation: Boolean,
                  private val onNext: ((isToPaywall: Boolean) -> Unit),
) : Dialog(context) {

    /**
     * Null until onCreate inflates the layout, which is why setupViews reaches every view through
     * ?. calls.
     */
    private var binding: LottieCardBindingBase? = null

    private fun setupViews() {
        binding?.dismissView?.setOnClickListener(::dismissOnClick)
        binding?.actionButton?.setOnClickListener(::confirmOnClick)
        if (showAltText) {
            binding?.titleText?.setText(R.string.s5)
            binding?.subtitleText?.setText(R.string.H)
        }
        if (showIcon) {
            binding?.actionButton?.setIconResource(R.drawable.e1)
            binding?.actionButton?.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        }
        // Runs after the alt-text branch, so when both flags are set the animation strings replace
        // titleText and subtitleText.
        if (showAnimation) {
            binding?.animationView?.show()
            binding?.contentGroup?.hide()
            binding?.messageText?.setText(R.string.d5)
            binding?.titleText?.setText(R.string.s3)
            binding?.subtitleText?.setText(R.string.J)
            binding?.actionButton?.setText(R.string.t)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieCardBindingBase.inflate(layoutInflater)
        setContentView(binding!!.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Counts every time the dialog is created, whether or not the user later confirms.
        AppPreferences.getInstance().setSecretGenCount(AppPreferences.getInstance().secretGenCount + 1)
        setupViews()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun confirmOnClick(view: View) {
        // Example: not purchased and showAltText false gives true; a purchase or alt text gives
        // false, so the alt-text variant never leads to the paywall.
        val isToPaywall = !PremiumManager.getInstance().isPurchased() && !showAltText
        onNext.invoke(isToPaywall)
        dismiss()
    }
}
