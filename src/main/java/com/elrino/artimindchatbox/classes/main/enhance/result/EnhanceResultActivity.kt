/*
 * Shows the result of a photo enhance as a before/after slider, with a download action behind a
 * rewarded ad, two regenerate actions, and banner and native ads. The view model is filled from
 * the intent extras. The screen then shows or hides its download, slider and regenerate views
 * depending on whether the view model reports a valid result path. Both download and the exit
 * popup's positive button play a rewarded ad and then save through saveEnhanceImageToLocal, which
 * opens the save-success screen on a uri and shows a toast on null. Regenerating shows an
 * interstitial, and its callback either refreshes this screen or hands off to the loading screen.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity
import com.elrino.artimindchatbox.classes.main.enhance.savesuccess.EnhanceSaveSuccessfullyActivity
import com.elrino.artimindchatbox.manager.PremiumStateManager
import dagger.hilt.android.AndroidEntryPoint
import interstitial.InterstitialAdManager as AdmobConfig
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import adconfig.AdPosition as BannerAdRequest
import app.analytics.EnhanceEvents
import banner.BannerAd
import banner.BannerAdConfig
import billing.PremiumManager
import app.databinding2.SliderBinding
import ui.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import network2.NetworkChecker
import app.preload.nativead.AppOpenAdManager
import app.bitmap.ToastUtils

@AndroidEntryPoint
class EnhanceResultActivity(private val layoutRes: Int = R.layout.I) :
    EnhanceResultHiltBase<SliderBinding>(),
    CoroutineScope by MainScope() {
    /**
     * Packs the original path, the optional result path and the ratio into three extras; a null
     * resultPath is still stored under its key.
     */
    companion object Launcher {
        /**
         * Navigate to this screen
         * @param from source activity
         * @param pathPhotoOrigin path photo origin
         * @param resultPath optional enhanced result path
         * @param ratio aspect ratio
         */
        fun start(from: Activity, pathPhotoOrigin: String, resultPath: String?, ratio: String) {
            from.startActivity(buildIntent(from, pathPhotoOrigin, resultPath, ratio))
        }

        private fun buildIntent(
            activity: Activity,
            originalPath: String,
            resultPath: String?,
            ratio: String,
        ): Intent {
            return Intent(activity, EnhanceResultActivity::class.java).putExtras(
                bundleOf(
                    "enhance_original_path" to originalPath,
                    "enhance_result_path" to resultPath,
                    "enhance_result_ratio" to ratio
                )
            )
        }
    }

    /**
     * Runs after the regenerate interstitial. When resultReady is set it redraws the views and
     * counts another open; otherwise it opens the loading screen with the original path and ratio
     * and finishes, so back does not return here.
     */
    private fun continueAfterAd() {
        if (viewModel.resultReady) {
            updateDownloadVisibility()
            setupSlider()
            incrementOpenCount()
        } else {
            EnhanceLoadingActivity.start(this, viewModel.originalPath, viewModel.resultRatio)
            finish()
        }
    }

    /**
     * Checked in order: a requested download or a valid result path exits at once. Next, when the
     * region flag is set, a plain dialog whose negative button finishes is shown. Otherwise a
     * native-ad dialog is shown: its positive button plays a rewarded ad and saves with fromUser
     * false, and its negative button finishes.
     */
    private fun handleBackPressed() {
        if (viewModel.isDownloadPhotoRequested() || viewModel.hasResultPathValid()) {
            finish()
            return
        }

        if (isPremiumUser()) {
            EnhanceResultDialog()
                .setOnNegativeButtonClick { finish() }
                .show(supportFragmentManager, null)
            return
        }

        NativeAdDialogFragment()
            .withNativeId("YOUR_ENHANCE_NATIVE_AD_UNIT_ID")
            .withNativeLayoutResId(R.layout.F2)
            .withShowNativeAd(AppPreferences.getInstance().isNativePopupExitEnhance())
            .withShowRewardIcon(isStandardIconEnabled())
            .withPreloadNativeAd(true)
            .withOnPositiveClick {
                RewardAdManager.showEnhanceIndia(this) {
                    saveEnhanceImageToLocal(false)
                }
            }
            .withOnNegativeClick {
                finish()
            }
            .show(supportFragmentManager, null)
    }

    /**
     * Same rewarded-ad-then-save path as the exit popup, but passes fromUser true.
     */
    private fun onDownloadClick() {
        RewardAdManager.showEnhanceIndia(this) {
            saveEnhanceImageToLocal(true)
        }
    }

    private fun onBackClick() {
        // Goes through the dispatcher so the callback added in setupNavigation, and with it
        // handleBackPressed, handles this click.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onRegenClick() {
        EnhanceEvents.logEnhancePregenGenerateClick()
        // The interstitial is started and the API request is sent straight away without waiting;
        // the ad's callback later calls continueAfterAd.
        tryShowInterRegen()
        viewModel.requestApiEnhanceImage()
    }

    private fun onRegenWithoutPurchaseClick() {
        EnhanceEvents.logEnhancePregenGenerateClick()
        EnhanceLoadingActivity
            .start(
                this,
                viewModel.originalPath,
                viewModel.resultRatio
            )
        finish()
    }

    private val viewModel by viewModels<ResultEnhanceViewModel>()

    /**
     * Lazy, so BannerAd is built only when bannerAds is first read, which setupNavigation does
     * only when the region flag is off. The config's second argument is true only when the
     * banner-result flag is on and the region flag is off.
     */
    private val adsManager = lazy {
        BannerAd(
            this,
            this,
            BannerAdConfig(
                "YOUR_ENHANCE_BANNER_AD_UNIT_ID",
                AppPreferences.getInstance().isBannerResult() && !isPremiumUser(),
                true
            )
        )
    }
    private val bannerAds get() = adsManager.value
    override fun getLayoutId(): Int
        = layoutRes

    override fun setupNavigation() {
        super.setupNavigation()

        EnhanceEvents.logEnhanceResultView()
        RewardAdManager.preloadEnhanceIndiaAd(this@EnhanceResultActivity)

        // Banner and native ads only for non-premium users
        if (!isPremiumUser()) {
            // The container shows only when nothing is purchased and the banner flag is on; loadAd
            // below runs either way.
            binding.frameContainer.isVisible =
                (!PremiumManager.getInstance().isPurchased() && AppPreferences.getInstance().isBannerResultEnhanceIn())
            bannerAds.setAdContainer(binding.frameContainer)
            bannerAds.loadAd(BannerAdRequest.create())
            showPromoPopup()
        }

        updateDownloadVisibility()
        setupSlider()
        updateStandardIconVisibility()

        // Enabled from the start, so every back press reaches handleBackPressed, which calls
        // finish itself where needed.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    override fun setupViews() {
        super.setupViews()

        setHideNavBar(true)

        viewModel.initFromIntent(intent)

        // This count also runs from continueAfterAd, so a regenerate that returns here adds to it
        // again.
        incrementOpenCount()
        showRewardPromptIfNeeded()
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.resultLiveData.observe(this) {
            // The pair's first and second values become the slider's two bitmaps.
            binding.sliderView.setBitmaps(it.first, it.second)
        }

        binding.contentLayout.setOnClickListener {
            onDownloadClick()
        }

        binding.thumbnailView.setOnClickListener {
            onBackClick()
        }

        binding.sliderBinding.rootLayout.setOnClickListener {
            onRegenClick()
        }

        binding.sliderBinding.actionButton.setOnClickListener {
            onRegenWithoutPurchaseClick()
        }
    }

    /**
     * Increment open count when no result path is valid
     */
    private fun incrementOpenCount() {
        // Counts only when no valid result path exists; a stored count of 3 becomes 4.
        if (viewModel.hasResultPathValid()) return

        AppPreferences.getInstance().apply {
            setCountEnhanceTimes(countEnhanceTimes + 1)
        }
    }

    /**
     * Check if user is premium subscriber
     */
    private fun isSubscribed(): Boolean = PremiumStateManager.getInstance().isPremium()

    /**
     * Returns the region flag from AppPreferences; the ad and exit-dialog branches use it.
     */
    private fun isPremiumUser() = AppPreferences.getInstance().isUsRegion()

    /**
     * Preload the native ad of the exit popup
     */
    private fun showPromoPopup() {
        // Preloads only when online and the exit-popup flag is on, so that the exit dialog, which
        // also preloads, can use the same ad unit. The tester flag picks layout w2 over F2.
        if (NetworkChecker.isConnected(this) &&
            AppPreferences.getInstance().isNativePopupExitEnhance()
        ) {
            AppOpenAdManager.getInstance().preloadNativeAd(
                this,
                "YOUR_ENHANCE_NATIVE_AD_UNIT_ID",
                if (AdmobConfig.getInstance().isShowMessageTester()) R.layout.w2 else R.layout.F2,
                1
            )
        }
    }

    /**
     * Request the rewarded ad for non-subscribed users
     */
    private fun showRewardPromptIfNeeded() {
        // The reverse condition of incrementOpenCount: the rewarded ad is requested only when the
        // result path is valid, and only for non-subscribed users who are online.
        if(!viewModel.hasResultPathValid()) return
        if (!isSubscribed() && NetworkChecker.isConnected(this)) {
            RewardAdManager.requestGenerateEnhanceAd(this)
        }
    }

    private fun saveEnhanceImageToLocal(fromUser: Boolean) {
        lifecycleScope.launch {
            // The dialog is shown before the suspending save and dismissed after either branch;
            // requestDownloadPhoto is called whether or not a uri came back.
            val loading =
                LoadingDialog(this@EnhanceResultActivity, getString(R.string.Q1))
                .apply {
                    show()
                }

            val uri = viewModel.saveEnhanceImageToLocal(fromUser)
            viewModel.requestDownloadPhoto()
            if (uri == null) {
                ToastUtils.showToast(this@EnhanceResultActivity, R.string.k)
            } else {
                EnhanceSaveSuccessfullyActivity.launch(this@EnhanceResultActivity,uri.toString(), viewModel.resultRatio)
            }
            loading.dismiss()
        }
    }

    private fun updateStandardIconVisibility() {
        // Subscribed users keep whatever badge visibility the layout gives.
        if (isSubscribed()) return

        binding.badgeView.isVisible = isStandardIconEnabled()
    }

    /**
     * Setup enhanced result slider
     */
    private fun setupSlider() {
        // Returns early when the result path is valid; otherwise it sets the ratio first and loads
        // the bitmaps asynchronously, and they arrive through resultLiveData.
        if (viewModel.hasResultPathValid()) return

        binding.sliderView.setRatio(viewModel.resultRatio)
        viewModel.loadImageAsync(this)
    }

    /**
     * Update visibility of download and regenerate options
     */
    private fun updateDownloadVisibility() {
        // A valid result path hides download and the slider and shows the regenerate block. Inside
        // that block rootLayout needs no subscription and the watermark flag on, and actionButton
        // uses the negated condition, so exactly one of the two is visible: subscribed shows
        // actionButton, while unsubscribed with the flag on shows rootLayout.
        val isDownloadVisible = !viewModel.hasResultPathValid()
        binding.contentLayout.isVisible = isDownloadVisible
        binding.sliderView.isVisible = isDownloadVisible

        binding.sliderBinding.apply {
            root.isVisible = !isDownloadVisible
            rootLayout.isVisible = !isSubscribed() && isWatermarkFree()
            actionButton.isVisible = isSubscribed() || !isWatermarkFree()
        }
    }

    private fun isStandardIconEnabled() = AppPreferences.getInstance().isRewardSaveEnhance()
    private fun isWatermarkFree() = AppPreferences.getInstance().isRewardGenerateEnhance()

    /**
     * Show interstitial ad before regeneration
     */
    private fun tryShowInterRegen() {
        RewardAdManager.showEnhanceRegenInter(this) {
            // Moves continueAfterAd onto the main thread because it changes views and may finish
            // the activity.
            runOnUiThread { continueAfterAd() }
        }
    }
}
