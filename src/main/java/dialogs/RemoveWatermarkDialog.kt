/*
 * Shows a watermark-removal dialog with a native ad slot and reports the user's choice through two
 * callbacks. onCreate applies the saved language, makes the window transparent and title-less, and
 * inflates the layout. It then loads the ad and wires the clicks. The row tap calls
 * onRemoveWatermark; the title and icon taps call onDismiss. Each tap then closes the dialog.
 */
package dialogs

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
import app.databinding2.HeaderRowBinding
import app.utils.LocaleHelper
import com.elrino.artimindchatbox.R
import interstitial.InterstitialAdManager
import billing.PremiumManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition

class RemoveWatermarkDialog(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onRemoveWatermark: () -> Unit
) : Dialog(context, R.style.e) {

    /**
     * Set in onCreate, so loadAds and bindClickListeners only work after inflation.
     */
    private lateinit var binding: HeaderRowBinding

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener { onCloseClicked(it) }
        binding.relativeRow.setOnClickListener { onRemoveWatermarkClicked(it) }
        binding.icon.setOnClickListener { onUpgradeClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        onDismiss()
        dismiss()
    }

    private fun onRemoveWatermarkClicked(view: View) {
        onRemoveWatermark()
        dismiss()
    }

    private fun onUpgradeClicked(view: View) {
        onDismiss()
        dismiss()
    }
    
    private fun loadAds() {
        val isEnabled = AppPreferences.getInstance().isNativePopupRemoveWatermark
        // The tester flag picks which AdMob layout the config uses.
        val admobLayout = if (InterstitialAdManager.getInstance().isShowMessageTester()) R.layout.w2 else R.layout.F2
        
        val config = NativeAdConfig(
            "ADMOB_NATIVE_AD_UNIT_ID",
            isEnabled,
            true,
            admobLayout
        )

            val placement = AdPlacement(
            AdNetwork.FACEBOOK,
            R.layout.w2
        )
        config.setPlacements(arrayOf(placement))
        
        // The dialog's context must be an AppCompatActivity, since it is cast to both Activity and
        // AppCompatActivity here.
        val manager = NativeAdManager(
            context as Activity,
            context as AppCompatActivity,
            config
        )
        
        // The ad is attached to the frame with the shimmer as its placeholder before load starts.
        manager.attachTo(binding.frame)
            .attachShimmer(binding.header.shimmerFrame)
        manager.load(AdPosition.Banner.position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = HeaderRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // For premium users, or when rewarded removal is off, passing 0 for all four positions
        // clears the subtitle's drawables.
        if(PremiumManager.getInstance().isPremium || !AppPreferences.getInstance().isRewardRemoveWatermark) {
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        loadAds()
        bindClickListeners()
    }
}
