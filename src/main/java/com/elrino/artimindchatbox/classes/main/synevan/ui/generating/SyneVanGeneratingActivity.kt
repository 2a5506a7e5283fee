/*
 * Shows a loading screen with a native ad while SyneVanGeneratingViewModel generates a photo from
 * the original image path, scale side and prompt passed as intent extras. setupViews must read the
 * extras before starting generation, because generation reads the lateinit fields that readExtras
 * fills. On success, the original extras plus the generated file path go to SyneVanResultActivity,
 * and this screen finishes. On failure, it finishes with RESULT_OK. Back presses are swallowed, so
 * the screen stays until generation reports.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.generating

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.elrino.artimindchatbox.R
import interstitial.InterstitialAdManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import app.ads.reward.AppPreferences
import app.analytics.TtmEvents
import app.databinding2.LoadingLayoutBinding
import base.BaseActivity
import app.model2.SyneVanScaleRatioSide
import app.preload.nativead.NativeAdPreloadClientOption
import com.elrino.artimindchatbox.classes.main.synevan.ui.result.SyneVanResultActivity
import java.io.File

class SyneVanGeneratingActivity : BaseActivity<LoadingLayoutBinding>() {

    private val viewModel: SyneVanGeneratingViewModel by viewModels<SyneVanGeneratingViewModel> { SyneVanGeneratingViewModel.Companion.factory }
    private lateinit var scaleRatioSide: SyneVanScaleRatioSide
    private lateinit var prompt: String
    private lateinit var ratioWidth: String
    private lateinit var ratioHeight: String
    private lateinit var pathPhotoOriginal: String


    /**
     * Built on first access from loadNativeAd. The tester flag picks the main layout, while the
     * Facebook placement always uses y2.
     */
    private val nativeAdManager by lazy {
        val preferences = AppPreferences.getInstance()
        val isExpanding = preferences.isNativeLoadingExpanding
        val isShowMessageTester = InterstitialAdManager.getInstance().isShowMessageTester()

        val layout = if (isShowMessageTester) R.layout.y2 else R.layout.C2
        val config = NativeAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", isExpanding, true, layout
        )
        config.setPlacements(
            arrayOf(
                AdPlacement(
                    AdNetwork.FACEBOOK,
                    layoutId = R.layout.y2
                )
            )
        )

        NativeAdManager(this, this, config = config).apply {
            // Refresh stays on while preloading on resume is turned off, so each visit relies on
            // the loadAd call in loadNativeAd.
            setRefreshEnabled(true)
            setPreloadOption(
                NativeAdPreloadClientOption.Companion.builder().setPreloadOnResume(false)
                    .build()
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.v2
    }

    override fun setupTracking() {
        setLoadingVisible(true)
        TtmEvents.logTtmAiGenerateLoading()

    }

    override fun setupViews() {
        super.setupViews()
        readExtras()
        // The order matters: readExtras must run before startGeneration, or the lateinit fields
        // throw when accessed.
        startGeneration()
        loadNativeAd()
    }

    override fun setupObservers() {
        super.setupObservers()
        // The callback is enabled, and its handler returns without finishing. The system back
        // gesture therefore does nothing on this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                return
            }
        })
    }

    /**
     * Extras must be present: with none, the lateinit fields stay unset and startGeneration throws
     * on first access. A missing scale value falls back to a default SyneVanScaleRatioSide,
     * and API 33+ uses the typed getParcelable.
     */
    private fun readExtras() {
        intent.extras?.let { bundle ->
            scaleRatioSide =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                    "ARG_SCALE_VALUE", SyneVanScaleRatioSide::class.java
                ) ?: SyneVanScaleRatioSide() else bundle.getParcelable(
                    "ARG_SCALE_VALUE"
                ) ?: SyneVanScaleRatioSide()
            // getString with a default yields an empty string for any missing key instead of null.
            prompt = bundle.getString("ARG_PHOTO_PROMPT", "")
            ratioWidth = bundle.getString("ratioWidth", "")
            ratioHeight = bundle.getString("ratioHeight", "")
            pathPhotoOriginal = bundle.getString("ARG_PHOTO_PATH_ORIGIN", "")
        }
    }

    private fun startGeneration() {
        viewModel.generatePhoto(
            context = this,
            pathPhotoOriginal = pathPhotoOriginal,
            ratioSide = scaleRatioSide,
            prompt = prompt,
            onSuccess = { file ->
                runOnUiThread {
                    openResult(file)
                }
            },
            onFail = {
                runOnUiThread {
                    finishWithResult()
                }
            }
        )
    }

    private fun loadNativeAd() {
        val flNativeAds = binding.flNativeAds
        val shimmerNativeAds = binding.loadingBinding.shimmerContainer
        // The container is bound and the shimmer view attached before loadAd, so the placeholder
        // shows while the ad loads.
        nativeAdManager.bindContainer(flNativeAds)
            .setShimmerView(shimmerNativeAds)
        nativeAdManager.loadAd(AdPosition.SyneVanGenerating.get())
    }


    private fun finishWithResult() {
        // onFail is the only caller, so a failed generation still reports RESULT_OK to the caller.
        setResult(RESULT_OK)

        finish()
    }

    private fun openResult(file: File) {
        // With no extras, this returns without opening the result or finishing, so the loading
        // screen stays open.
        val extras = intent.extras ?: return
        // The result screen gets every original extra plus ARG_PHOTO_GENERATED holding the
        // generated file's absolute path.
        extras.putString("ARG_PHOTO_GENERATED", file.absolutePath)
        val intent = Intent(this, SyneVanResultActivity::class.java)
        intent.putExtras(extras)
        startActivity(intent)
        // Finishing here keeps the loading screen out of the back stack behind the result.
        finish()
    }

}
