/*
 * Shows a dialog with positive, negative and close buttons above a native ad, set up by chained
 * with… calls made before show. Those calls write into argsBundle, and show attaches it as the
 * fragment arguments. setupView then copies the arguments into fields and only afterwards first
 * touches the lazy adsView, so the ad config is built from the copied values. Every button
 * dismisses the dialog; the positive and negative buttons first run their callback.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import interstitial.InterstitialAdManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.databinding2.FrameItemBindingBase
import base.BaseBindingDialogFragment
import app.preload.nativead.NativeAdPreloadClientOption
import billing.PremiumManager
import com.elrino.artimindchatbox.R

class NativeAdDialogFragment :
    BaseBindingDialogFragment<FrameItemBindingBase>() {

    /**
     * Keys into the arguments bundle. They are written by the with… builders and read back in
     * setupView.
     */
    companion object {
        private const val ARG_SHOULD_SHOW_AD_NATIVE = "ARG_SHOULD_SHOW_AD_NATIVE"
        private const val ARG_SHOULD_PRELOAD_ADS_NATIVE = "ARG_SHOULD_PRELOAD_ADS_NATIVE"
        private const val ARG_NATIVE_LAYOUT_RES_ID = "ARG_NATIVE_LAYOUT_RES_ID"
        private const val ARG_SHOULD_SHOW_REWARD_ICON = "ARG_SHOULD_SHOW_REWARD_ICON"
        private const val ARG_NATIVE_ID_ADS = "ARG_NATIVE_ID_ADS"
    }

    /**
     * The click callbacks are kept only in these fields, never in the bundle. A dialog the
     * framework recreates from its arguments therefore has none, and its buttons just dismiss.
     */
    private var onPositiveClick: (() -> Unit)? = null

    private var onNegativeClick: (() -> Unit)? = null

    /**
     * These keep their defaults until setupView copies them from the arguments. Anything that
     * reads them earlier, including adsView, sees false, 0 or an empty id.
     */
    private var showRewardIcon: Boolean = false
    private var showNativeAd: Boolean = false
    private var preloadNativeAd: Boolean = false
    @LayoutRes
    private var nativeLayoutResId: Int = 0
    private var nativeId: String = ""

    /**
     * Built on first access, which is the setContainer call in setupView, after the fields are
     * filled. Reload is enabled only when the ad is requested and the user is not premium. For
     * example, showNativeAd true with no purchase gives isReloadable true. When the tester flag is
     * on, the facebook layout replaces nativeLayoutResId.
     */
    private val adsView: NativeAdManager by lazy {
        NativeAdManager(
            activity = hostActivity,
            lifecycleOwner = viewLifecycleOwner,
            config = NativeAdConfig(
                adUnitId = nativeId,
                isReloadable = showNativeAd && !PremiumManager.getInstance().isPurchased(),
                showPartnerBadge = true,
                defaultLayoutRes = if(InterstitialAdManager.getInstance().isShowMessageTester()) R.layout.layout_native_facebook else nativeLayoutResId
            ).apply {
                setPlacements(AdPlacement(AdNetwork.FACEBOOK, R.layout.layout_native_facebook))
            },
        ).apply {
            // Preloading is switched on only when requested. Even then, setPreloadAfterShow(false)
            // stops a new ad from being fetched after one is shown.
            if (preloadNativeAd) {
                enablePreload(true)
                setPreloadOption(
                    nativeAdPreloadClientOption = NativeAdPreloadClientOption.builder()
                        .setPreloadAfterShow(false)
                        .build()
                )
            }
        }
    }
    
    /**
     * Holds the builder values until show. It becomes the arguments only if none were set before.
     */
    private val argsBundle = bundleOf()

    /**
     * The builders only record values and return this for chaining. They take effect when show
     * attaches the bundle and setupView reads it.
     */
    fun withShowNativeAd(
        show: Boolean
    ): NativeAdDialogFragment {
        argsBundle.putBoolean(ARG_SHOULD_SHOW_AD_NATIVE, show)
        return this
    }

    fun withPreloadNativeAd(
        preload: Boolean
    ): NativeAdDialogFragment {
        argsBundle.putBoolean(ARG_SHOULD_PRELOAD_ADS_NATIVE, preload)
        return this
    }

    fun withNativeLayoutResId(
        @LayoutRes
        layoutResId: Int
    ): NativeAdDialogFragment {
        argsBundle.putInt(ARG_NATIVE_LAYOUT_RES_ID, layoutResId)
        return this
    }

    fun withShowRewardIcon(
        show: Boolean
    ): NativeAdDialogFragment {
        argsBundle.putBoolean(ARG_SHOULD_SHOW_REWARD_ICON, show)
        return this
    }

    fun withNativeId(
        nativeId: String
    ): NativeAdDialogFragment {
        argsBundle.putString(ARG_NATIVE_ID_ADS, nativeId)
        return this
    }

    /**
     * Stored directly rather than in the bundle, because a lambda cannot be put there.
     */
    fun withOnPositiveClick(
        onPositiveButtonClick: () -> Unit
    ): NativeAdDialogFragment {
        onPositiveClick = onPositiveButtonClick
        return this
    }

    fun withOnNegativeClick(
        onNegativeButtonClick: () -> Unit
    ): NativeAdDialogFragment {
        onNegativeClick = onNegativeButtonClick
        return this
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Missing keys fall back to false, 0 or "", so an empty bundle shows no reward icon and no
        // reloadable ad.
        arguments?.also {
            showRewardIcon = it.getBoolean(ARG_SHOULD_SHOW_REWARD_ICON)
            showNativeAd = it.getBoolean(ARG_SHOULD_SHOW_AD_NATIVE)
            nativeId = it.getString(ARG_NATIVE_ID_ADS, "")
            nativeLayoutResId = it.getInt(ARG_NATIVE_LAYOUT_RES_ID)
            preloadNativeAd = it.getBoolean(ARG_SHOULD_PRELOAD_ADS_NATIVE)
        }
        // The reward icon shows only when both hold: the user is not premium and showRewardIcon is
        // true.
        binding.imgAdReward.visibility =
            if (!PremiumManager.getInstance().isPurchased() && showRewardIcon) View.VISIBLE else View.GONE

        adsView.setContainer(binding.flNativeAds)
            .setShimmerView(binding.includeShimmer.shimmerContainerNative)
        adsView.loadAd(AdPosition.Default.create())
        bindClickListeners()
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        // Existing arguments are left as they are, so a dialog that already has arguments keeps
        // them rather than taking argsBundle.
        if(arguments == null) {
            arguments = argsBundle
        }
        super.show(manager, tag)
    }

    override fun inflateBinding(inflater: LayoutInflater): FrameItemBindingBase =
        FrameItemBindingBase.inflate(inflater)

    private fun bindClickListeners() {
        binding.btnPositive.setOnClickListener(this::onPositiveClicked)
        binding.btnNegative.setOnClickListener(this::onNegativeClicked)
        binding.btnClose.setOnClickListener(this::onCancelClicked)
    }

    /**
     * Close dismisses without running either callback.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The callback runs before dismiss, while the dialog is still attached.
     */
    private fun onPositiveClicked(view: View) {
        onPositiveClick?.invoke()
        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        onNegativeClick?.invoke()
        dismiss()
    }
}
