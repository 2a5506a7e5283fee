/*
 * Shows a loading screen while the view model enhances an image, then opens the result screen or
 * returns a lost-connection result to the caller. setupContent decides whether a native ad with a
 * shimmer placeholder appears, then loads the launch extras into the view model and starts
 * enhancement. setupViews collects the view model's path stream only while resumed and blocks the
 * back button. Each emitted path either opens EnhanceResultActivity or, when the view model set
 * connectionLost, finishes with RESULT_OK and a LOST_CONNECTION extra.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading

import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import interstitial.InterstitialAdManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TypefaceSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import billing.PremiumManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.IncludeWrapperBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.ads.reward.AppPreferences
import app.preload.nativead.NativeAdPreloadClientOption

@AndroidEntryPoint
class EnhanceLoadingActivity : EnhanceLoadingHiltBase<IncludeWrapperBinding>() {

    private val viewModel: EnhanceLoadingViewModel by viewModels()

    override fun hideSystemBars() {
        super.hideSystemBars()
        // Builds the loading title with a TypefaceSpan over the whole appended string, falling
        // back to Typeface.DEFAULT when no typeface is created.
        binding.content.txtLoading.text = SpannedString(SpannableStringBuilder().apply {
            val font =
                TypefaceSpan(
                    Typeface.create(
                        ResourcesCompat.getFont(
                            this@EnhanceLoadingActivity, R.font.font_loading_title
                        ), Typeface.NORMAL
                    ) ?: Typeface.DEFAULT
                )
            // start is read before append so the span covers exactly the title;
            // INCLUSIVE_EXCLUSIVE extends the font to text inserted at its start.
            val start = this.length
            append(getString(R.string.enhance_loading_title))
            setSpan(font, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_loading_enhance

    override fun setupContent() {
        super.setupContent()
        setHideNavBar(true)

        // The ad slot is hidden for purchased users, when native loading is off in preferences, or
        // in the US region where isFreeUser is false; only the else branch touches the lazy
        // adsLoader.
        if (PremiumManager.getInstance().isPurchased() || !AppPreferences.getInstance().isEnableNativeLoading() || !isFreeUser()) {
            binding.content.flNativeAds.visibility = View.GONE
        } else {
            binding.content.flNativeAds.visibility = View.VISIBLE
            binding.content.loadingBinding.shimmerContainer.visibility = View.VISIBLE
            adsLoader.setNativeContentView(binding.content.flNativeAds)
                .setShimmerLayoutView(binding.content.loadingBinding.shimmerContainer)
            adsLoader.requestAds(AdPosition.Request.toAdUnid())
        }

        // loadIntent must run first because enhanceImage reads originalPath; with no path the view
        // model emits null at once.
        viewModel.loadIntent(intent)
        viewModel.enhanceImage()
    }

    override fun setupViews() {
        super.setupViews()

        // Collection runs only while RESUMED, and collectLatest cancels handling of an older path
        // when a newer one arrives; a null path still goes to the result screen unless
        // connectionLost is set.
        lifecycleScope.launch {
            viewModel.pathStream.flowWithLifecycle(
                lifecycle, Lifecycle.State.RESUMED
            ).collectLatest { path ->
                if (viewModel.connectionLost) {
                    setResult(RESULT_OK, Intent().apply {
                        // 1000 matches the error code that makes the view model set
                        // connectionLost.
                        putExtra("LOST_CONNECTION", 1000)
                    })
                    finish()
                } else {
                    navigateToResult(path)
                }
            }
        }

        // An enabled callback that does nothing swallows back presses, so the screen can't be left
        // during enhancement.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Do nothing
            }
        })
    }

    /**
     * Created on first use in setupContent's ad branch; enable repeats the preference and region
     * checks, and the tester-message flag picks the layout. Preload is on, but nothing is
     * preloaded after an ad is shown.
     */
    private val adsLoader: NativeAdManager by lazy {
        val enable =
            AppPreferences.getInstance().isEnableNativeLoading() && isFreeUser()

        val showAdsFull = InterstitialAdManager.getInstance().isShowMessageTester()

        val nativeAdConfig = NativeAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            enable,
            true,
            if (showAdsFull) R.layout.layout_native_loading else R.layout.layout_native_loading_alt
        )
        nativeAdConfig.setAdPlacements(
            arrayOf(
                AdPlacement(AdNetwork.FACEBOOK, R.layout.layout_native_loading)
            )
        )

        NativeAdManager(this, this, nativeAdConfig).apply {
            setEnablePreload(true)
            setNativeAdPreloadClientOption(
                NativeAdPreloadClientOption.builder()
                    .setPreloadAfterShow(
                        false
                    ).build()
            )
        }
    }

    /**
     * Free here means only outside the US region; purchase state is checked separately.
     */
    private fun isFreeUser(): Boolean {
        return AppPreferences.getInstance().isUsRegion().not()
    }

    /**
     * A missing original path is passed as an empty string, and finish keeps the loading screen
     * off the back stack.
     */
    private fun navigateToResult(path: String?) {
        EnhanceResultActivity.start(
            this, viewModel.originalPath.orEmpty(), path, viewModel.resultRatio
        )
        finish()
    }

    companion object {
        fun buildIntent(
            from: Context, path: String, ratio: String
        ) = Intent(
            from, EnhanceLoadingActivity::class.java
        ).apply {
            // Keys come from the view model so loadIntent reads back the same extras.
            putExtras(
                bundleOf(
                    EnhanceLoadingViewModel.ORIGINAL_PATH to path,
                    EnhanceLoadingViewModel.RESULT_RATIO to ratio,
                )
            )
        }

        fun start(from: Context, path: String, ratio: String) {
            from.startActivity(
                buildIntent(
                    from, path, ratio
                )
            )
        }
    }
}
