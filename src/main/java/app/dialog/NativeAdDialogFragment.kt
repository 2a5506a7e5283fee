/*
 * Hosts a native ad in a non-cancelable, full-screen DialogFragment. onCreate sets the style and
 * cancelability, onCreateView inflates the binding, onViewCreated starts the ad load, and onStart
 * makes the dialog window full screen with the navigation bars hidden. The lazy adLoader ties the
 * ad to this fragment's lifecycle and is first built inside loadNativeAd, once requireActivity()
 * can succeed. show is overridden so that a commit that throws falls back to one that tolerates
 * state loss.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import interstitial.InterstitialAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.ads.reward.AppPreferences
import app.bitmap.WindowUtils
import app.databinding.NativeAdDialogBinding
import app.preload.nativead.NativeAdPreloadClientOption
import com.elrino.artimindchatbox.R
import com.elrino.synevan.R as SynevanR

class NativeAdDialogFragment : DialogFragment() {

    private var binding: NativeAdDialogBinding? = null



    /**
     * The layout switches to the facebook dialog layout only when isShowMessageTester() is true,
     * and collapsibility reads isNativeLoadingExpanding.
     */
    private val adLoader by lazy {
        NativeAdManager(
            activity = requireActivity(),
            lifecycleOwner = this@NativeAdDialogFragment,
            config = NativeAdConfig(
                adUnitId = "YOUR_NATIVE_DIALOG_AD_UNIT_ID",
                isCollapsible = AppPreferences.getInstance().isNativeLoadingExpanding,
                isPreload = true,
                nativeAdLayoutId = if (InterstitialAdManager.getInstance().isShowMessageTester())
                    R.layout.native_ad_dialog_facebook
                else R.layout.native_ad_dialog,
            ).apply {
                setAdPlacement(
                    adPlacement = arrayOf(
                        AdPlacement(AdNetwork.FACEBOOK, R.layout.native_ad_dialog_facebook)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        // setStyle runs here, before the dialog is created, so NativeAdDialogTheme applies to it.
        setStyle(STYLE_NORMAL, SynevanR.style.NativeAdDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NativeAdDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Make it fullscreen
        dialog?.window?.let {
            WindowUtils.setFullscreen(it)
            WindowUtils.hideNavigationBars(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNativeAd()
    }

    private fun loadNativeAd() {
        adLoader.apply {
            // binding!! holds because this runs from onViewCreated, after onCreateView has
            // assigned binding.
            setAdContainer(binding!!.flNativeAds)
                .setShimmerContainer(binding!!.adLayout.shimmerContainerNative)

            triggerPosition(
                adPosition = AdPosition.Popup.value
            )
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If super.show throws, for example after the manager has saved its state, the fragment is
        // added through a new transaction committed with commitAllowingStateLoss, and that add may
        // be dropped if the activity is later recreated.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    companion object
}
