/*
 * Shows a crop screen where the user picks an aspect ratio for a photo and then starts an image
 * enhance. The photo comes from a cache path in the intent, or else from the view model's picked
 * photo. setupCropView hands a crop request to the view model and redraws the crop view whenever
 * the view model's resized bitmap changes. Generate presses branch on the AppPreferences region
 * flag and on PremiumStateManager's premium state. One path saves the crop, requests the enhance
 * API and shows a reward ad before navigating by the view model's flags; the other saves the crop
 * and opens the loading screen, or the subscription screen first. Banner and native ads are set up
 * only when the region flag is off.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview

import interstitial.InterstitialAdManager as AdsConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elvalia.croppylib.aspectratio.AspectRatio
import banner.BannerAdConfig
import banner.BannerAd as BannerAdHelper
import adconfig.AdPosition as BannerAdRequest
import billing.PremiumManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.R as CoreR
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import com.elvalia.croppylib.main.CropRequest
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CropImageBindingBase as CropImageBinding
import app.ui.text.capitalizeWords
import com.elvalia.croppylib.util.file.CropConfig
import com.elvalia.croppylib.util.file.CropFileProvider
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.runIfNetworkAvailable
import app.ads.reward.setFadingText as showError
import java.io.File
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.ai.PhotoManager
import nativead.NativeAdPreloader
import app.analytics.EnhanceEvents
import utils.AdRestrictions
import app.utils.BitmapUtils

@AndroidEntryPoint
class EnhancePreviewActivity : EnhancePreviewHiltBase<CropImageBinding>() {
    /**
     * Read from the intent; when true, setupRatioButtons highlights the view model's current ratio
     * instead of applying the 1:1 option.
     */
    private var regenerateWithOtherStyle: Boolean = false
    /**
     * Lazy, so the enabled flag (banner preference combined with the region flag being off) is
     * computed at first use, in onInitContent.
     */
    private val bannerAdHelper by lazy {
        BannerAdHelper(
            this,
            this,
            BannerAdConfig(
                "ca-app-pub-0000000000000000/0000000001",
                AppPreferences.getInstance().isBannerEnabled() && isAdEligible(),
                true
            )
        )
    }
    private val viewModel by viewModels<EnhancePreviewViewModel>()
    /**
     * Passed into CropRequest.Custom as its request code.
     */
    private val cropRequestCode = 102
    /**
     * Source image for the crop view. It stays null until readIntentExtras fills it from the
     * intent path or the picked photo; if both are absent the activity finishes.
     */
    private var cropImageUri: Uri? = null
    override fun onInitialize() {
        super.onInitialize()
        preloadNativeAd()
        setupRatioButtons()

    }

    override fun readIntentExtras() {
        // Regenerate flow flag
        regenerateWithOtherStyle =
            intent.extras?.getBoolean("REGENERATE_WITH_OTHER_STYLE") ?: false

        // Crop image from cache
        val cropImageCache = intent.getStringExtra(CROP_IMAGE_EXTRA_BUNDLE)
        // A cache path such as "/cache/a.jpg" becomes a file URI; a missing extra leaves this
        // null.
        cropImageUri =
            cropImageCache?.let { Uri.fromFile(File(it)) }

        // Setup crop view from source URI or photo from previous screen
        if (cropImageUri == null) {
            loadPhotoFromViewModel()
        }
        // cropImageUri comes from the intent's cache path or, failing that, from the picked photo's
        // URI, which loadPhotoFromViewModel assigns. With neither there is nothing to crop, and the
        // screen closes.
        cropImageUri?.let { setupCropView(it) } ?: finish()
    }

    private fun preloadNativeAd() {
        // Preloads only when the device is not restricted, native ads are enabled and the region
        // flag is off; the tester layout is used when the tester flag is set.
        if (!AdRestrictions.isRestricted(this) &&
            AppPreferences.getInstance().isNativeAdEnabled() &&
            isAdEligible()
        ) {
            NativeAdPreloader.getInstance().preload(
                this,
                "ca-app-pub-0000000000000000/0000000002",
                if (AdsConfig.getInstance().isShowMessageTester()) {
                    R.layout.layout_native_ad_tester
                } else {
                    R.layout.layout_native_ad
                },
                1
            )
        }
    }

    /** Loads the photo selected in the previous screen when no crop image was passed via intent. */
    private fun loadPhotoFromViewModel() {
        try {
            // With no picked photo this returns early, leaving cropImageUri null so
            // readIntentExtras finishes the activity.
            val photo = viewModel.uiState.value.pickedPhoto
                ?: return
            // The URI is stored before decoding, so if decoding throws below, cropImageUri is
            // still set and readIntentExtras still calls setupCropView.
            val uri = photo.getImageUri().also { cropImageUri = it }
            val bitmap = BitmapUtils.decodeUri(uri, this)
            val angle = BitmapUtils.getExifRotation(photo.picturePath ?: "")
            // Rotates only for a non-zero EXIF angle, so images with no recorded rotation are used
            // as decoded.
            val finalBitmap =
                if (angle != 0f) BitmapUtils.rotateBitmap(bitmap, angle) else bitmap

            binding.cropView.setBitmap(finalBitmap)
        } catch (e: Exception) {
            // Decode or rotation failures are printed and swallowed; the crop view keeps whatever
            // bitmap it had.
            e.printStackTrace()
        }
    }

    private fun selectCurrentRatioButton() {
        val currentRatio = viewModel.uiState.value.selectedRatio.ratio
        // Only moves the highlight and does not touch the crop view; ratios outside these four
        // leave the 1:1 highlight set by setupRatioButtons.
        when (currentRatio) {
            RatioEnum.RATIO_1_1 -> highlightRatioView(binding.rbCrop11)
            RatioEnum.RATIO_4_5 -> highlightRatioView(binding.rbCrop45)
            RatioEnum.RATIO_9_16 -> highlightRatioView(binding.rbCrop916)
            RatioEnum.RATIO_16_9 -> highlightRatioView(binding.rbCrop169)
            else -> Unit
        }
    }

    // ── Ratio buttons ────────────────────────────────────────────────────────

    private fun setupRatioButtons() = binding.run {
        // The 1:1 highlight and the PhotoManager 1:1 ratio are set regardless of the regenerate
        // flag, and the regenerate branch changes only the highlight, not PhotoManager.
        highlightRatioView(rbCrop11)
        PhotoManager.instance.ratio = RatioEnum.RATIO_1_1
        if (regenerateWithOtherStyle) selectCurrentRatioButton()
        else applyRatio(viewModel.uiState.value.ratioOptions[1])// default 1:1
        rbCrop11.setOnClickListener { onRatio11Click(it) }
        rbCrop45.setOnClickListener { onRatio45Click(it) }
        rbCrop916.setOnClickListener { onRatio916Click(it) }
        rbCrop169.setOnClickListener { onRatio169Click(it) }
        btnGenerate.setOnClickListener { onGenerateClick(it) }
        ctlWatchAdsToEnhance.setOnClickListener { onGenerateFailedClick(it) }
        btnBack.setOnClickListener { onBackClick(it) }
    }

    /**
     * Clears all four buttons before selecting one, so at most one ratio button shows the selected
     * background.
     */
    private fun highlightRatioView(ratioView: View) {
        binding.rbCrop11.setBackgroundResource(CoreR.drawable.bg_ratio_unselected)
        binding.rbCrop45.setBackgroundResource(CoreR.drawable.bg_ratio_unselected)
        binding.rbCrop916.setBackgroundResource(CoreR.drawable.bg_ratio_unselected)
        binding.rbCrop169.setBackgroundResource(CoreR.drawable.bg_ratio_unselected)
        ratioView.setBackgroundResource(CoreR.drawable.bg_ratio_selected)
    }

    private fun applyRatio(ratio: RatioModel) {
        // Ratios without a mapping leave the crop view's aspect unchanged, but the selection is
        // still recorded in the view model below.
        when (ratio.ratio) {
            RatioEnum.RATIO_1_1 -> {
                binding.cropView.setAspectRatio(AspectRatio.ASPECT_INS_1_1)
            }

            RatioEnum.RATIO_9_16 -> binding.cropView.setAspectRatio(AspectRatio.ASPECT_9_16)
            RatioEnum.RATIO_16_9 -> binding.cropView.setAspectRatio(AspectRatio.ASPECT_16_9)
            RatioEnum.RATIO_4_5 -> binding.cropView.setAspectRatio(AspectRatio.ASPECT_INS_4_5)

            else -> Unit
        }
        viewModel.selectRatio(ratio)
    }

    // ── Button handlers ───────────────────────────────────────────────────────

    private fun onRatio11Click(view: View) {
        // Each button uses a fixed index into ratioOptions: 1:1 → 1, 4:5 → 2, 9:16 → 3, 16:9 → 4.
        // The list must keep that order for the highlight and the recorded ratio to agree.
        highlightRatioView(binding.rbCrop11)
        applyRatio(viewModel.uiState.value.ratioOptions[1])
    }

    private fun onRatio45Click(view: View) {
        highlightRatioView(binding.rbCrop45)
        applyRatio(viewModel.uiState.value.ratioOptions[2])
    }

    private fun onRatio916Click(view: View) {
        highlightRatioView(binding.rbCrop916)
        applyRatio(viewModel.uiState.value.ratioOptions[3])
    }

    private fun onRatio169Click(view: View) {
        highlightRatioView(binding.rbCrop169)
        applyRatio(viewModel.uiState.value.ratioOptions[4])
    }

    private fun onGenerateClick(view: View) {
        EnhanceEvents.logEnhancePregenGenerateClick()
        // Region flag set: without premium state the subscription screen opens with a trigger;
        // with it, loading starts after the network check. Region flag off: network check, then
        // the reward-ad generate flow.
        if (isPremium()) {
            if (!hasWatchedAds()) {
                openSubScreen("enhance_generate_btn_upgrade_plan")
            } else {
                runIfNetworkAvailable(binding.tvGenerateFailed) {
                    startLoadingWithCrop()
                }

            }
        } else {
            runIfNetworkAvailable(binding.tvGenerateFailed) {
                generateForActivity()
            }
        }
    }

    private fun generateForActivity() {
        // Clears view model state before branching, so each press starts the flow from reset
        // state.
        viewModel.resetState()
        runGenerateFlow()
    }

    private fun runGenerateFlow() {
        // From onGenerateClick this is reached only with the region flag off, so
        // proceedWithEnhance runs. From onGenerateFailedClick either flag value can arrive; the
        // region case without premium then goes through showEnhanceDialog.
        if (!isPremium()) {
            proceedWithEnhance()
            return
        }
        if (!hasWatchedAds()) {
            showEnhanceDialog()
        } else {
            startLoadingWithCrop()
        }
    }

    private fun proceedWithEnhance() {
        // The enhance request is started and the reward ad is shown without waiting;
        // navigateAfterEnhance runs from the ad callback and decides from the view model's flags
        // at that moment.
        requestEnhance()
        showRewardAd()
    }

    private fun requestEnhance() {
        // requestApiEnhanceImage is passed as the callback run once the cropped bitmap has been
        // saved.
        viewModel.saveImagePathAfterCrop(
            this,
            binding.cropView.getCroppedData().bitmap,
            viewModel::requestApiEnhanceImage
        )
    }

    private fun navigateAfterEnhance() {
        // Three outcomes: not requesting opens the loading screen through loadingLauncher;
        // requesting and completed shows the failure text; requesting and not completed opens the
        // result screen with viewModel.imagePath. A null crop path returns without navigating.
        if (!viewModel.isRequesting) {
            val imgCrop = viewModel.uiState.value.imageCropPath ?: return
            val intent = EnhanceLoadingActivity.buildIntent(
                this, imgCrop, viewModel.uiState.value.selectedRatio.getRatioTitle()
            )
            loadingLauncher.launch(intent)
        } else {
            if (viewModel.isCompleted) {
                binding.tvGenerateFailed.showError(this, getString(R.string.enhance_generate_failed))
            } else {
                val imgCrop = viewModel.uiState.value.imageCropPath ?: return
                EnhanceResultActivity.start(
                    this,
                    pathPhotoOrigin = imgCrop,
                    resultPath = viewModel.imagePath,
                    ratio = viewModel.uiState.value.selectedRatio.getRatioTitle()
                )
            }
        }
    }

    private fun showRewardAd() {
        RewardAdManager.tryShowGenerateEnhanceAd(this@EnhancePreviewActivity) {
            // Navigation is posted to the UI thread because it touches views and starts
            // activities.
            runOnUiThread { navigateAfterEnhance() }
        }
    }

    private fun showEnhanceDialog() {
        // When hasInvalidSelection is true, an upgrade dialog appears: upgrade opens the
        // subscription screen and "maybe later" does nothing. Otherwise the enhance proceeds.
        if (viewModel.hasInvalidSelection()) {
            val dialog = UpgradePlanDialog()
                .setOnUpgradePlan {
                    openSubScreen()
                }
                .setOnMaybeLater {
                }
            dialog.show(supportFragmentManager, null)
        } else {
            proceedWithEnhance()
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private val loadingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                // The extra defaults to 0 when absent; only a value of 1000 shows the default
                // error text.
                val code = data.getIntExtra("LOST_CONNECTION", 0)
                if (1000 == code) {
                    binding.tvGenerateFailed.showError(this)
                }
            }
        }

    private val subScreenLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs whatever the result code; loading starts only if PremiumStateManager reports
        // premium after returning.
        if (hasWatchedAds()) {
            startLoadingWithCrop()
        }
    }

    /**
     * The dialog path calls this without a trigger, and the generate button passes its own.
     */
    private fun openSubScreen(fromPlace: String = "") {
        val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
            fromActivity = this@EnhancePreviewActivity,
            trigger = fromPlace
        )
        subScreenLauncher.launch(intent)

    }

    /**
     * hasWatchedAds reads PremiumStateManager's premium state, while isPremium reads the
     * AppPreferences region flag; isAdEligible below is its negation.
     */
    private fun hasWatchedAds(): Boolean = PremiumStateManager.getInstance().isPremium()
    private fun isPremium(): Boolean {
        return AppPreferences.getInstance().isUsRegion()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_enhance_image_preview
    }

    private fun isAdEligible(): Boolean {
        return !AppPreferences.getInstance().isUsRegion()
    }

    override fun onResume() {
        super.onResume()
        // Rerun on every resume, so a premium change made on another screen, such as the
        // subscription flow, updates the ad UI here.
        updateAdUi(PremiumStateManager.getInstance().isPremium())
    }

    override fun onInitContent() {
        super.onInitContent()
        EnhanceEvents.logEnhancePregenView()
        setHideNavBar(true)

        // With the region flag set, no banner is shown or loaded from here.
        if (!isAdEligible()) return

        // Visible only when nothing is purchased and banners are enabled, though show and load
        // below run either way.
        val shouldShow = PremiumManager.getInstance().isPurchased().not()
                && AppPreferences.getInstance().isBannerEnabled()

        binding.ctlBanner.isVisible = shouldShow
        bannerAdHelper.show(binding.ctlBanner)
        bannerAdHelper.load(BannerAdRequest.Factory.create())
    }

    private fun updateAdUi(isPremium: Boolean) {
        // The parameter carries PremiumStateManager's premium state, while this.isPremium() is the
        // region flag. Example: region flag off and not premium with unlock-by-ads on gives the
        // watch-ads icon, the unlock text and a visible banner.
        if (this.isPremium()) {
            binding.ctlBanner.isVisible = false
            if (isPremium) {
                binding.tvWatchAds.text =
                    getString(R.string.enhance_watch_ads_text).capitalizeWords()
                binding.ctlWatchAdsToEnhance.isVisible = false
            }
            if (AppPreferences.getInstance().isWatchAdsIconEnabled().not()) {
                binding.imgWatchAdsToEnhance.isVisible = false
                binding.tvWatchAdsDesc.text =
                    getString(R.string.enhance_watch_ads_text).capitalizeWords()
            }

        } else {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (!isPremium && AppPreferences.getInstance().isUnlockByAdsEnabled()) {
                        R.drawable.ic_watch_ads_enhance
                    } else {
                        R.drawable.ic_enhance_generate
                    }
                )
            )
            binding.tvWatchAds.text = if (!isPremium && AppPreferences.getInstance().isUnlockByAdsEnabled()) {
                getString(R.string.enhance_unlock_text)
            } else {
                getString(R.string.enhance_watch_ads_text).capitalizeWords()
            }
            binding.ctlWatchAdsToEnhance.isVisible = false
            // Runs on each resume, so it can replace the banner visibility set in onInitContent.
            binding.ctlBanner.isVisible = !isPremium

        }

    }

    private fun onGenerateFailedClick(view: View) {
        // Same path as a non-region generate press, but it skips the isPremium branching in
        // onGenerateClick and lets runGenerateFlow decide.
        EnhanceEvents.logEnhancePregenGenerateClick()
        runIfNetworkAvailable(binding.tvGenerateFailed) {
            generateForActivity()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    // ── Crop view ──────────────────────────────────────────────────────────

    private fun setupCropView(sourceUri: Uri) {
        // The request fixes only a free aspect ratio; the ratio buttons change the crop view's
        // aspect directly through applyRatio.
        val destUri = Uri.fromFile(
            CropFileProvider.createCropFile(CropConfig.getInstance(), application.applicationContext)
        )
        val cropRequest = CropRequest.Custom(
            sourceUri,
            destUri,
            cropRequestCode,
            listOf(AspectRatio.ASPECT_FREE)
        )
        viewModel.setCropRequest(cropRequest, application)

        // Both the first layout and later crop-rect changes push cropSizeOriginal into the view
        // model.
        binding.cropView.setOnInitialized {
            viewModel.setCropRect(binding.cropView.cropSizeOriginal)
        }
        binding.cropView.setObserveCropRectOnOriginalBitmapChanged {
            viewModel.setCropRect(binding.cropView.cropSizeOriginal)
        }

        // distinctUntilChanged skips repeated bitmaps, and flowWithLifecycle pauses collection
        // while the activity is below STARTED. The selected ratio is reapplied after each new
        // bitmap so the frame matches the selection.
        viewModel.uiState
            .map { it.resizedBitmap }
            .distinctUntilChanged()
            .flowWithLifecycle(this@EnhancePreviewActivity.lifecycle)
            .onEach { bitmap ->
                binding.cropView.setBitmap(bitmap?.bitmap)
                applyRatio(viewModel.uiState.value.selectedRatio)

            }.launchIn(this@EnhancePreviewActivity.lifecycleScope)
    }

    // ── Start crop ─────────────────────────────────────────────────────────
    private fun startLoadingWithCrop() {
        // The cropped bitmap is taken at press time; the save callback posts navigation to the UI
        // thread and does nothing if no crop path was stored.
        val uriSource = binding.cropView.getCroppedData().bitmap

        // Opens the loading screen once the cropped image has been saved
        viewModel.saveImagePathAfterCrop(this@EnhancePreviewActivity, uriSource) {
            runOnUiThread {
                val imgCrop = viewModel.uiState.value.imageCropPath ?: return@runOnUiThread
                // Started directly rather than through loadingLauncher, so the LOST_CONNECTION
                // result is not checked on this path.
                EnhanceLoadingActivity.start(
                    this, imgCrop, viewModel.uiState.value.selectedRatio.getRatioTitle()
                )
            }
        }
    }

    // companion
    companion object Navigator {
        const val CROP_IMAGE_EXTRA_BUNDLE: String = "CROP_IMAGE_EXTRA_BUNDLE"
        fun start(from: Activity, cropImageCache: String?) {
            val intent = createIntent(from, cropImageCache)
            from.startActivity(intent)
        }

        private fun createIntent(context: Context, cropImageCache: String?): Intent {
            val intent = Intent(context, EnhancePreviewActivity::class.java)
            // A null cache path is still put under the key; readIntentExtras reads it as absent
            // and falls back to the picked photo.
            intent.putExtras(bundleOf(CROP_IMAGE_EXTRA_BUNDLE to cropImageCache))
            return intent
        }
    }

}
