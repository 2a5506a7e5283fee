/*
 * Shows a themed reward-offer dialog whose texts, reward icon and native ad are all set up once in
 * onCreate. onCreate inflates the binding first, because populateViews, loadNativeAd and
 * setClickListeners all read the lateinit binding. The positive and action buttons each run their
 * callback and then dismiss, while the close button only dismisses. The lazy adLoader is built
 * only when AppPreferences.isUsRegion() is false, so only then does it cast the context and unwrap
 * owner.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import interstitial.InterstitialAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.ads.reward.AppPreferences
import app.databinding.AdRewardDialogBinding
import extensions.gone
import app.preload.nativead.NativeAdPreloadClientOption
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.synevan.R as SynevanR

class AdRewardDialog(
    private val context: Context,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    private val title: String? = null,
    private val subtitle: String? = null,
    private val description: String? = null,
    private val buttonText: String? = null,
    private val showRewardIcon: Boolean = true,
    private val isCancelable: Boolean = true,
    private val adNativeId:String = "",
    private val owner: LifecycleOwner? = null,
    private val nativeAdEnabled: Boolean = false,
    private val positiveButtonText: String? = null,
) : Dialog(context, SynevanR.style.AdRewardDialogTheme) {

    private lateinit var binding: AdRewardDialogBinding

    /**
     * A null argument keeps the text from the layout, and only non-null strings overwrite it.
     */
    private fun populateViews() {
        title?.let { binding.titleText.text = it }
        subtitle?.let { binding.subtitleText.text = it }
        description?.let { binding.descriptionText.text = it }
        buttonText?.let { binding.actionButton.text = it }
        positiveButtonText?.let { binding.positiveButton.text = it }
        // This runs after onCreate applies showRewardIcon, so premium wins: showRewardIcon = true
        // with isPremium() true still ends with imgAdReward gone.
        if (PremiumStateManager.getInstance().isPremium()) {
            binding.imgAdReward.gone()
        }
    }

    private fun setClickListeners() {
        binding.positiveButton.setOnClickListener { onPositiveClick(it) }
        // The action button, labelled by buttonText, is the one that fires onNegativeButtonClick.
        binding.actionButton.setOnClickListener { onNegativeClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onPositiveClick(view: View?) {
        onPositiveButtonClick.invoke()
        dismiss()
    }

    private fun onNegativeClick(view: View?) {
        onNegativeButtonClick.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * The manager is built on first access in loadNativeAd, and at that point context must be an
     * Activity and owner non-null, because the initializer casts and unwraps them.
     */
    private val adLoader by lazy {
        NativeAdManager(
            activity = context as Activity,
            lifecycleOwner = owner!!,
            config = NativeAdConfig(
                adUnitId = when (nativeAdEnabled) {
                    true -> {
                        "YOUR_NATIVE_EXIT_RESULT_AD_UNIT_ID"
                    }

                    else -> {
                        "YOUR_NATIVE_REMOVE_WATERMARK_AD_UNIT_ID"
                    }
                },
                isCollapsible = when (nativeAdEnabled) {
                    // This flag and the ad unit id both follow nativeAdEnabled: true pairs the
                    // first id with isNativePopupExitResultExpand(), and false pairs the second id
                    // with isNativeRemoveWatermarkExpand().
                    true -> AppPreferences.getInstance().isNativePopupExitResultExpand()
                    else -> AppPreferences.getInstance().isNativeRemoveWatermarkExpand()
                },
                isPreload = true,
                nativeAdLayoutId = if (InterstitialAdManager.getInstance().isShowMessageTester())
                    R.layout.native_ad_reward_facebook
                else R.layout.native_ad_reward,
            ).apply {
                // Registers an AdNetwork.FACEBOOK placement with the facebook reward layout, the
                // same layout chosen as nativeAdLayoutId when isShowMessageTester() is true.
                setAdPlacement(
                    adPlacement = arrayOf(
                        AdPlacement(AdNetwork.FACEBOOK, R.layout.native_ad_reward_facebook)
                    )
                )
            }
        ).apply {
            setEnableRetry(true)
            setPreloadClientOption(
                NativeAdPreloadClientOption.builder()
                    .setPreloadAfterShow(false)
                    .build()
            )
        }
    }

    /**
     * Sets the ad and shimmer containers before triggerPosition for AdPosition.Popup, and it reads
     * binding, so it can run only after onCreate has inflated it.
     */
    private fun loadNativeAd() {
        adLoader.apply {
            setAdContainer(binding.flNativeAds)
                .setShimmerContainer(binding.nativeAdLayout.shimmerContainerNative)

            triggerPosition(
                adPosition = AdPosition.Popup.value
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to come before setContentView, because Android throws once content
        // has been added to the window.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = AdRewardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgAdReward.visibility = if (showRewardIcon) View.VISIBLE else View.GONE
        populateViews()
        // When isUsRegion() is true, the container is hidden and adLoader is never created.
        if (!AppPreferences.getInstance().isUsRegion()) {
            loadNativeAd()
        } else {
            binding.flNativeAds.visibility = View.GONE
        }

        setClickListeners()
    }
}
