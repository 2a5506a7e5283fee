/*
 * Shows a full-screen loading dialog that cannot be dismissed by the user and hosts one native ad.
 * A lazily built NativeAdManager is configured from a preference flag and a tester flag. In
 * onViewCreated it is given the ad container and shimmer views and asked to load. onCreate fixes
 * the dialog style and cancel rules before the dialog exists, and onStart applies full-screen
 * window flags once a window is available.
 */
package com.elrino.artimindchatbox.classes.us.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import base.BaseDialog as BaseFragment
import com.elrino.artimindchatbox.R
import app.databinding2.LoadingLayoutBinding
import interstitial.InterstitialAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.preload.nativead.NativeAdPreloadClientOption
import app.ads.reward.AppPreferences
import app.ads.reward.WindowHelper

class NativeAdDialogFragment : BaseFragment<LoadingLayoutBinding>() {
    /**
     * Built on first use, which is in onViewCreated; it reads viewLifecycleOwner, which the
     * Fragment library only allows once the view exists, so touching it earlier would throw.
     * Testers get the meta layout as the native view, everyone else the default layout, while the
     * extra placement always uses the meta layout.
     */
    private val presenter: NativeAdManager by lazy {
        val isShowNativeT2m = AppPreferences.getInstance().isNativeLoadingT2m
        val isTester = InterstitialAdManager.getInstance().isShowMessageTester()
        val nativeViewResId = if (isTester) {
            R.layout.layout_native_ads_meta
        } else {
            R.layout.layout_native_ads
        }
        NativeAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            isShowNativeT2m,
            true,
            nativeViewResId,
        ).apply {
            placements = arrayOf(
                AdPlacement(
                    AdNetwork.FACEBOOK,
                    R.layout.layout_native_ads_meta,
                )
            )
        }.run {
            NativeAdManager(
                requireActivity(),
                viewLifecycleOwner,
                this,
            )
        }.apply {
            // Auto refresh stays on while the dialog is up, but no new ad is preloaded after one
            // is shown.
            isAutoRefresh = true
            preloadOption = NativeAdPreloadClientOption
                .builder()
                .setPreloadAfterShow(false)
                .build()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): LoadingLayoutBinding {
        return LoadingLayoutBinding.inflate(inflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val container = binding.flNativeAds.apply {
            visibility = View.VISIBLE
        }
        val shimmer = binding.loadingBinding.shimmerContainer.apply {
            visibility = View.VISIBLE
        }
        presenter.attachContainer(container).attachShimmer(shimmer)
        presenter.load(AdPosition.Default.create())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog is built, so the full-screen and hidden-bar flags
        // are applied here rather than in onCreate.
        dialog?.window?.let {
            WindowHelper.setFullScreen(it)
            WindowHelper.hideSystemBars(it)
        }
    }

    companion object
}
