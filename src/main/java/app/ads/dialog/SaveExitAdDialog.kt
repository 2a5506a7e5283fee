/*
 * Shows an exit-or-save dialog with a native ad, set up like the other ad dialogs. It applies the
 * saved language, then a transparent untitled window, the binding and the icon visibility, and
 * then loads the ad and wires the clicks. Exit and save each run their callback and then dismiss.
 * Cancel, or a touch outside, closes the dialog without running either callback. Unlike the
 * confirm dialog, it reads the ad's enabled flag from preferences and uses a fixed ad unit id.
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
import app.ads.reward.AppPreferences
import app.databinding2.ItemBottomBarBinding
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R
import interstitial.InterstitialAdManager
import billing.PremiumManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition

class SaveExitAdDialog(
    private val context: Context,
    private val onExitResult: () -> Unit,
    private val onSave: () -> Unit
) : Dialog(context, R.style.AdDialogTheme) {


    /**
     * Set in onCreate before loadNativeAd and bindClickListeners use it.
     */
    private lateinit var binding: ItemBottomBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        setCanceledOnTouchOutside(true)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Feature requests must precede setContentView.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        binding = ItemBottomBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.iconImage.visibility =
            if (AppPreferences.getInstance().isRewardDownloadPhoto() && !PremiumManager.getInstance().isPremium()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        loadNativeAd()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The title text triggers exit, and the footer triggers save.
        binding.titleText.setOnClickListener(::onExitClicked)
        binding.footerLayout.setOnClickListener(::onSaveClicked)
        binding.actionImage.setOnClickListener(::onCancelClicked)
    }

    private fun loadNativeAd() {
        // The preference is read each time the dialog is created, so a change applies to the next
        // dialog shown.
        val isNativeEnabled = AppPreferences.getInstance().isNativePopupExitResult()
        val isTester = InterstitialAdManager.getInstance().isShowMessageTester()
        val layoutId = if (isTester) {
            R.layout.native_ad_facebook
        } else {
            R.layout.native_ad_default
        }
        val nativeAdConfig = NativeAdConfig(
            nativeAd = "ca-app-pub-0000000000000000/0000000000",
            isEnabled = isNativeEnabled,
            isFullScreen = true,
            layoutRes = layoutId,
        )
        nativeAdConfig.placements = arrayOf(
            AdPlacement(
                AdNetwork.FACEBOOK, R.layout.native_ad_facebook,
            )
        )

        // This requires an AppCompatActivity context; any other context fails the casts.
        val nativeAdManager = NativeAdManager(context as Activity, context as AppCompatActivity, nativeAdConfig)
        // The ad goes into contentFrame, with the shimmer container nested in itemInfo.
        nativeAdManager.setContainer(binding.contentFrame)
            .setShimmer(binding.itemInfo.shimmerFrame)
        nativeAdManager.load(AdPosition.Default.create())
    }

    private fun onExitClicked(view: View) {
        onExitResult.invoke()
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        onSave.invoke()
        dismiss()
    }

    /**
     * Dismisses without calling onExitResult or onSave.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }
}
