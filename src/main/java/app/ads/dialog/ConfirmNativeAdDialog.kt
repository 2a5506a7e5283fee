/*
 * Shows a confirmation dialog with a title, a message, two labeled buttons, a close button and a
 * native ad. The caller supplies every text, both callbacks and the ad settings. onCreate applies
 * the saved language, makes the window transparent and untitled, and inflates the binding. It then
 * fills in the texts, loads the ad and wires the clicks, in that order. The positive and negative
 * actions run their callback and then dismiss; close only dismisses.
 */
package app.ads.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.ConfirmNativeAdBinding
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R
import interstitial.InterstitialAdManager
import billing.PremiumManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition

class ConfirmNativeAdDialog(
    private val context: Context,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    private val title: String,
    private val message: String,
    private val positiveButtonTitle: String,
    private val negativeButtonTitle: String,
    private val showRewardImage: Boolean,
    private val isAdEnabled: Boolean,
    private val adNativeId: String
) : Dialog(context, R.style.AdDialogTheme) {
    /**
     * Assigned in onCreate; loadNativeAd and bindClickListeners read it, so they must only run
     * after the inflate step.
     */
    private lateinit var binding: ConfirmNativeAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        setCanceledOnTouchOutside(true)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before setContentView, because Android rejects window
            // features requested after content is added.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        binding = ConfirmNativeAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Example: with showRewardImage true and a non-premium user the image is VISIBLE; a
        // premium user gets GONE whatever the flag.
        binding.imgAdReward.visibility =
            if (showRewardImage && !PremiumManager.getInstance().isPremium()) View.VISIBLE else View.GONE
        binding.title.text=title
        binding.message.text=message
        binding.positiveButton.text=positiveButtonTitle
        binding.negativeButton.text=negativeButtonTitle
        loadNativeAd()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The positive listener sits on positiveLayout, so the whole row is tappable, while the
        // negative listener is on the button itself.
        binding.positiveLayout.setOnClickListener(::onPositiveClicked)
        binding.negativeButton.setOnClickListener(::onNegativeClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun loadNativeAd() {
        val isTester = InterstitialAdManager.getInstance().isShowMessageTester()
        // The tester flag only chooses the config's main layout; the single placement below always
        // uses the Facebook layout.
        val layoutId = if (isTester) {
            R.layout.native_ad_facebook
        } else {
            R.layout.native_ad_default
        }
        val nativeAdConfig = NativeAdConfig(
            nativeAd = adNativeId,
            isEnabled = isAdEnabled,
            isFullScreen = true,
            layoutRes = layoutId,
        )
        nativeAdConfig.placements = arrayOf(
            AdPlacement(
                AdNetwork.FACEBOOK, R.layout.native_ad_facebook,
            )
        )

        // Both casts require the dialog to be built with an AppCompatActivity as its context; any
        // other context throws ClassCastException here.
        val nativeAdManager = NativeAdManager(context as Activity, context as AppCompatActivity, nativeAdConfig)
        nativeAdManager.setContainer(binding.flNativeAds)
            .setShimmer(binding.nativeAdLayout.shimmerContainerNative)
        nativeAdManager.load(AdPosition.Default.create())
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onPositiveClicked(view: View) {
        // The callback runs before dismiss, so the caller's action starts while the dialog is
        // still showing.
        onPositiveButtonClick.invoke()
        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        onNegativeButtonClick.invoke()
        dismiss()
    }
}
