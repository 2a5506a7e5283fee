/*
 * Shows a loading screen while a text-to-image generation runs, then hands the result to
 * UsTextToImageResultActivity. setupContent reads the model parcelable from the intent, starts
 * generation in the view model, loads a native ad into the banner area and then observes the
 * loading state. When loadingStateFlow emits true while the activity is resumed, the image paths
 * and the intent arguments are forwarded and this activity finishes. Back presses are consumed for
 * the screen's whole lifetime.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import interstitial.InterstitialAdManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.ads.reward.AppPreferences
import app.analytics.TtmEvents
import app.databinding2.IncludedBannerWrapperBinding
import app.prompt2.GenerateTextToImageModel
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.TextToImageLoadingGenerateViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TextToImageLoadingActivity : TextToImageHiltActivity<IncludedBannerWrapperBinding>() {

    /**
     * Activity-scoped view model; its imagePath, watermarkImagePath and loadingStateFlow drive the
     * navigation below.
     */
    private val viewModel: TextToImageLoadingGenerateViewModel by viewModels()

    /**
     * A missing extra, a null intent or a read failure all become an empty string, so the name
     * passed to generation and to the result screen is never null.
     */
    private val currentModelName: String by lazy {
        runCatching {
            intent?.getStringExtra("ARG_MODEL_NAME")
        }.getOrNull().orEmpty()
    }

    /**
     * Unlike the model name, this stays null when absent, and null is forwarded as-is.
     */
    private val categoryName: String? by lazy {
        runCatching {
            intent?.getStringExtra("ARG_CATEGORY_INSPIRATION_NAME")
        }.getOrNull()
    }

    /**
     * Filled by readModelFromIntent during setupContent; if the extra is missing it stays null and
     * no generation is started.
     */
    private var modelData: GenerateTextToImageModel? = null

    // Native ad loader
    private val nativeAdLoader: NativeAdManager by lazy {
        // Uses the default layout unless the tester-message flag switches it to the alternative
        // one. isShowTime follows the stored preference, and the ad is set to load only once.
        var nativeResId = R.layout.native_ad_default
        val isNativeLoadingT2m = AppPreferences.getInstance().isNativeLoadingT2m

        if (InterstitialAdManager.getInstance().isShowMessageTester()) {
            nativeResId = R.layout.native_ad_facebook
        }
        val nativeConfig = NativeAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            isShowTime = isNativeLoadingT2m,
            isLoadOnce = true,
            defaultLayoutId = nativeResId
        ).apply {
            setPlacements(
                arrayOf(
                    AdPlacement(AdNetwork.FACEBOOK, R.layout.native_ad_facebook),
                )
            )
        }
        NativeAdManager(this, this, nativeConfig)
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_text_to_image_loading

    override fun initAds() {
        TtmEvents.logTtmAiGenerateLoading()
    }

    override fun setupContent() {
        super.setupContent()
        // Loading is switched on before the intent is read, so it shows even when no model is
        // found.
        setLoading(true)
        readModelFromIntent()
        modelData?.let {
            viewModel.startGeneratePhoto(this, it, modelName = currentModelName, feature = categoryName)
        }
        binding.banner.flNativeAds.visibility = View.VISIBLE
        binding.banner.loadingBinding.shimmerContainer.visibility = View.VISIBLE
        // The container and shimmer are attached before load is called.
        nativeAdLoader.setContainer(binding.banner.flNativeAds)
            .setShimmer(binding.banner.loadingBinding.shimmerContainer)
        nativeAdLoader.load(AdPosition.Native.Default)

        // Observation starts only after generation has been requested.
        observeLoadingState()
    }

    override fun setupBackHandler() {
        super.setupBackHandler()
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Do nothing to block back
                }
            }
        )
    }

    private fun readModelFromIntent() {
        // The typed getParcelable overload is only available from TIRAMISU (API 33), so older
        // versions use the deprecated untyped call.
        modelData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(
                "ARG_MODEL_TEXT_TO_IMAGE",
                GenerateTextToImageModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable("ARG_MODEL_TEXT_TO_IMAGE")
        }
    }

    private fun observeLoadingState() {
        lifecycleScope.launch {
            viewModel.loadingStateFlow
                .flowWithLifecycle(this@TextToImageLoadingActivity.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { success ->
                    if (success) {
                        navigateToResult(
                            viewModel.imagePath,
                            viewModel.watermarkImagePath,
                            modelData,
                        )
                    }
                }
        }
    }

    private fun navigateToResult(
        result: String?,
        resultWatermark: String?,
        modelData: GenerateTextToImageModel?,
    ) {
        val intent = Intent(this, UsTextToImageResultActivity::class.java)
        val bundle = bundleOf()
        // Null paths are left out of the bundle, so the result screen sees them as absent rather
        // than null.
        result?.let { bundle.putString("TEXT_TO_IMG_RESULT_PATH", it) }
        resultWatermark?.let {
            bundle.putString("TEXT_TO_IMG_RESULT_PATH_WATERMARK", it)
        }
        bundle.putParcelable("ARG_MODEL_TEXT_TO_IMAGE", modelData)
        bundle.putString("ARG_MODEL_NAME", currentModelName)
        // The model name is always written, and the category may be written as null.
        bundle.putString("ARG_CATEGORY_INSPIRATION_NAME", categoryName)

        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing removes the loading screen from the back stack, so going back from the result
        // screen does not return here.
        finish()
    }
}
