/*
 * Shows an inspiration prompt's text and thumbnail in a dialog, with buttons to try the prompt,
 * copy it or close, and a native ad below. onCreate applies the saved language, makes the window
 * transparent and title-free, inflates the binding, then binds the data, wires the buttons and
 * loads the ad. The binding must exist before those three calls, since each one reads it. Trying
 * the prompt hands the model to onTryPrompt and closes the dialog.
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
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import nativead.NativeAdConfig
import nativead.NativeAdManager
import interstitial.InterstitialAdManager
import app.ads.reward.AppPreferences
import app.ads.reward.copyToClipboard
import app.ads.reward.loadUrl
import app.bitmap.ToastUtils
import app.databinding2.ImageFrameBindingBase
import app.utils.LocaleHelper

/**
 * The context must be an AppCompatActivity, because setupNativeAds casts it to both Activity and
 * AppCompatActivity.
 */
class InspirationPromptDialog(
    private val context: Context,
    private val inspirationModel: InspirationStyleModel,
    private val onTryPrompt: (InspirationStyleModel) -> Unit
) : Dialog(context, R.style.f) {
    private lateinit var binding: ImageFrameBindingBase

    private fun setupNativeAds() {
        val isPopupPreviewEnable = AppPreferences.getInstance().isNativePopupPreviewInspiration()
        // The default ad layout depends on InterstitialAdManager's tester flag.
        val adLayout = if (InterstitialAdManager.getInstance().isShowMessageTester()) {
            R.layout.y2
        } else {
            R.layout.G2
        }
        val config = NativeAdConfig(
            defaultUnitId = "ca-app-pub-0000000000000000/0000000000",
            isShowPopup = isPopupPreviewEnable,
            applyUnitForAllPlacements = true,
            defaultLayout = adLayout,
        )
        // The FACEBOOK placement always uses R.layout.y2, whatever the tester flag chose for the
        // default layout.
        config.setPlacements(
            AdPlacement(
                AdNetwork.FACEBOOK,
                R.layout.y2,
            )
        )
        // The ad manager follows the host activity's lifecycle, not the dialog's.
        val adManager = NativeAdManager(
            host = context as Activity,
            lifecycleOwner = context as AppCompatActivity,
            config = config
        )
        // The container and shimmer are set before load, so the ad and its loading placeholder
        // have views to appear in.
        adManager
            .setContainer(binding.flNativeAds)
            .setShimmer(binding.adContainer.shimmerContainer)
        adManager.load(AdPosition.DEFAULT)
    }

    private fun bindData() {
        with(binding) {
            promptText.text = inspirationModel.textPositive
            imgThumbnail.loadUrl(inspirationModel.thumbnail)
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            tryButton.setOnClickListener { onTryClicked(it) }
            closeButton.setOnClickListener { onCloseClicked(it) }
            copyButton.setOnClickListener { onCopyClicked(it) }
        }
    }

    private fun onTryClicked(view: View) {
        // The callback runs before dismiss, while the dialog is still showing.
        onTryPrompt(inspirationModel)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onCopyClicked(view: View) {
        // Copies the text currently shown, which bindData set from textPositive.
        copyToClipboard(context, binding.promptText.text.toString())
        ToastUtils.showToastRes(context, R.string.O3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before the layout is inflated, so the views pick up strings in the saved
        // language.
        LocaleHelper.applySavedLanguage(context)

        // The transparent window background lets the layout's own background shape show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to come before setContentView, or Android throws a runtime exception.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = ImageFrameBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        bindData()
        setupClickListeners()
        setupNativeAds()
    }
}
