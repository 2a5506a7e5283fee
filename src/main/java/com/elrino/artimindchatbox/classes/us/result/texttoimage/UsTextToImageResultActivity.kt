/*
 * Shows the outcome of one text-to-image generation: the image or a failure panel with retry, the
 * prompt, a watermark overlay, and save, share and exit actions. initView fills the view model
 * from the intent before any visibility or image code reads it. Saving branches on isUsRegion: US
 * users get a loading dialog and an in-place download through generateImage, while others may see
 * an interstitial and then IndiaTextToImageOnDownloadingActivity, whose result returns through
 * saveLauncher. Both successful branches end in launchEditor, and editLauncher finishes this
 * screen when the editor returns RESULT_OK. The watermark-removed flag in the view model is shared
 * by visibility, saving and sharing.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage

import interstitial.InterstitialAdCallback
import interstitial.InterstitialAdManager
import admodel.AdLoadedResult
import admodel.InterstitialAd
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.ads.dialog.ConfirmNativeAdDialog
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.copyToClipboard
import app.ads.reward.gradientColors
import app.ads.reward.setGradientBackground
import app.ads.state.AdLoadState
import app.analytics.TtmEvents
import app.bitmap.ToastUtils
import app.databinding2.ScreenBinding
import app.preload.nativead.AppOpenAdManager
import app.share.ShareDialog
import app.utils.ImageUploadHelper
import app.ai.AppConfigHolder
import banner.BannerAd
import banner.BannerAdConfig
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.result.texttoimage.IndiaTextToImageOnDownloadingActivity
import com.elrino.artimindchatbox.classes.us.loading.NativeAdDialogFragment
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import dialogs2.CancelContinueDialog
import dialogs2.StyledDialogFragment
import app.utils.addToDisposable
import app.utils.clicks
import app.utils.throttleFirst
import ui.dialog.LoadingDialog

@AndroidEntryPoint
class UsTextToImageResultActivity : TextToImageResultHiltActivity<ScreenBinding>() {

    /**
     * Holds the result and watermark paths, the prompt model, the watermark-removed flag and the
     * generating flag used throughout this screen.
     */
    private val viewModel: UsResultTextToImageViewModel by viewModels()

    /**
     * Built on the first US back press and reused on later ones.
     */
    private var exitDialog: CancelContinueDialog? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Replaced by a new fragment on every showDownloadingDialog call.
     */
    private var downloadingDialog: StyledDialogFragment? = null

    /**
     * Non-null once startCountdown has run, which keeps onResume from creating a second timer.
     */
    private var countDownManager: CountDownTimeManager? = null
    /**
     * Set only by the load callback, so it stays null when loading is skipped or never finishes.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * The result code is ignored and premium state is read again. Premium hides both watermark
     * views; otherwise the countdown bar is refreshed only when convertTime equals 3.
     */
    private val paywallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumStateManager.getInstance().isPremium()) {
                binding.imgWatermark.isVisible = false
                binding.btnCloseWaterMark.isVisible = false
            } else if (AppPreferences.getInstance().convertTime == 3) {
                updateCountdownVisibility()
            }
        }
    /**
     * The download dialog is dismissed whatever the editor returns. RESULT_OK also closes this
     * screen, so the user does not come back to the result.
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            dismissDownloadDialog()
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Lazy, so the banner is built only when initView reaches the non-US branch.
     */
    private val bannerAd: BannerAd by lazy {
        BannerAd(
            this,
            this,
            BannerAdConfig(
                "YOUR_BANNER_RESULT_AD_UNIT_ID",
                enable = AppPreferences.getInstance().isBannerResult(),
                useCollapsibleBanner = true
            )
        )
    }

    /**
     * Falls back to an empty string when the extra is absent or reading it throws; used only by
     * regeneratePhoto.
     */
    private val currentModelName by lazy {
        runCatching {
            intent.getStringExtra("ARG_MODEL_NAME") ?: ""
        }.getOrDefault("")
    }

    /**
     * May be null; it goes to analytics events and to regeneratePhoto as the prompt source.
     */
    private val categoryInspirationName by lazy {
        runCatching {
            intent.getStringExtra("ARG_CATEGORY_INSPIRATION_NAME")
        }.getOrNull()
    }

    /**
     * Result of the downloading activity on the non-US save path. With a URI it does what
     * generateImage does on success; a missing URI shows the failure toast, and a non-OK result is
     * ignored.
     */
    private val saveLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val successUri =
                    result.data?.getParcelableExtra<Uri>("RESULT_ARG_SUCCESS_URI")
                if (successUri != null) {
                    ToastUtils.showToast(this, R.string.M2)
                    viewModel.setGeneratingFlag(true)
                    launchEditor(successUri)
                } else {
                    ToastUtils.showToast(this, R.string.X0)
                }
            }
        }

    /**
     * loadFromIntent must come before updateStatusGenerated and updateContentVisibility, because
     * both read view-model state that it fills.
     */
    override fun initView() {
        super.initView()
        setupWindow()
        TtmEvents.logTtmAiGenerateResult(categoryInspirationName)
        setLightStatusBar(true)
        viewModel.loadFromIntent(intent)
        viewModel.updateStatusGenerated()
        loadInterstitialAd()
        updateContentVisibility()

        // This repeats the check in updateContentVisibility, where the same condition already hid
        // the watermark. Setting the flag here also makes onSave and the share button use the file
        // without a watermark.
        val isUsUser = AppPreferences.getInstance().isUsRegion()
        val haveWatermark = listOf("sub", "ads").contains(
            AppPreferences.getInstance().getWatermarkSubAds()
        )
        if (!isUsUser && !haveWatermark) {
            viewModel.setRemoveWatermark(true)
        }

        RewardAdManager.requestWatermarkTtmInAd(this)
        // Only outside the US is the banner shown, and reading bannerAd here is what first creates
        // it.
        if (!AppPreferences.getInstance().isUsRegion()) {
            binding.ctlBanner.isVisible = true
            bannerAd.attachTo(binding.ctlBanner).setState(AdLoadState.StartState)
        } else {
            binding.ctlBanner.isVisible = false
        }
    }

    /**
     * US users get an intent tagged with the source; others get the default paywall with an empty
     * source. Either way, paywallLauncher handles the return.
     */
    private fun launchPaywall(source: String) {
        val intent = if (AppPreferences.getInstance().isUsRegion()) {
            ActivityNavigator.getInstance().createSourcePaywallIntent(this, source)
        } else {
            ActivityNavigator.getInstance().createDefaultPaywallIntent(this, "")
        }
        paywallLauncher.launch(intent)
    }

    /**
     * Loads only outside the US, when isInterDownloadT2m is on and no loaded ad is held, so a
     * ready ad is never replaced. Nothing here loads another one after an ad is shown.
     */
    private fun loadInterstitialAd() {
        if (!AppPreferences.getInstance().isUsRegion() && AppPreferences.getInstance()
                .isInterDownloadT2m() && !isInterstitialReady()
        ) {
            InterstitialAdManager.getInstance().load(this, "YOUR_INTERSTITIAL_RESULT_AD_UNIT_ID",
                object : InterstitialAdCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        interstitialAd = ad
                    }
                })
        }
    }

    /**
     * When the bitmap arrives, the ratio is stored in AppConfigHolder, where the share button
     * reads it later. The bitmap is passed to the view model, shown, and the view is resized.
     * onLoadCleared does nothing, so the bitmap stays on the ImageView.
     */
    private fun loadResultImage() {
        Glide.with(this).asBitmap().load(viewModel.getResultPath())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    AppConfigHolder.getInstance().customRatio = viewModel.getImageRatio()
                    viewModel.setBitmapValue(resource)
                    binding.imgContent.setImageBitmap(resource)
                    applyAspectRatio()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * clone copies the current constraints first, so only the image's ratio changes. A ratio of
     * (3, 4) becomes "3:4".
     */
    private fun applyAspectRatio() {
        val set = ConstraintSet().apply {
            clone(binding.contentLayout)
            val ratio = viewModel.getImageRatio()
            setDimensionRatio(
                binding.imgContent.id,
                "${ratio.first}:${ratio.second}"
            )
        }
        set.applyTo(binding.contentLayout)
    }

    /**
     * action runs once in each case: after the ad is dismissed, when showing fails, or at once
     * when no loaded ad is held. Callers must not rely on the ad having been seen.
     */
    private fun showInterstitialOrRun(action: () -> Unit) {
        if (isInterstitialReady()) {
            val adCallback = object : InterstitialAdCallback() {
                override fun onAdDismissed() {
                    super.onAdDismissed()
                    action()
                }

                override fun onAdFailedToShow(adValue: AdLoadedResult?) {
                    super.onAdFailedToShow(adValue)
                    action()
                }
            }
            InterstitialAdManager.getInstance().show(this, interstitialAd, adCallback, true)
        } else {
            action()
        }
    }

    /**
     * Must branch on the same region check as dismissDownloadDialog, or the dialog that was shown
     * would never be closed.
     */
    private fun showDownloadDialog() {
        if (AppPreferences.getInstance().isUsRegion()) {
            showLoadingDialog()
        } else {
            showDownloadingDialog()
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }

    private fun showDownloadingDialog() {
        downloadingDialog = StyledDialogFragment()
        downloadingDialog?.show(supportFragmentManager, "UsDownloadingVideoDialog")
    }

    /**
     * When isRewardRemoveWatermarkT2m is off, onNotAvailable runs at once. The only caller passes
     * identical lambdas, so the watermark is removed on either path.
     */
    private fun showRewardAdOrRun(
        onAdShowing: () -> Unit,
        onNotAvailable: () -> Unit,
    ) {
        if (AppPreferences.getInstance().isRewardRemoveWatermarkT2m()) {
            RewardAdManager.tryShowWatermarkTtmInAd(this, {
                onAdShowing()
            }) {
                onNotAvailable()
            }
        } else {
            onNotAvailable()
        }
    }

    /**
     * Cancel does nothing; continue closes the screen.
     */
    private fun createExitDialog(): CancelContinueDialog {
        return CancelContinueDialog(this, {}) {
            finish()
        }
    }

    private fun dismissDownloadDialog() {
        if (AppPreferences.getInstance().isUsRegion()) {
            loadingDialog?.dismiss()
        } else {
            downloadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * This is the US save path. The watermark decision is computed again here from premium state
     * or the removed flag. On success the dialog stays up until editLauncher dismisses it; on
     * failure it is dismissed here.
     */
    private fun generateImage(imagePath: String) {
        showDownloadDialog()
        viewModel.download(
            context = this,
            path = imagePath,
            compressQuality = 1024,
            isRemoveWatermark = PremiumStateManager.getInstance()
                .isPremium() || viewModel.getIsWatermarkRemoved(),
            watermarkIconRes = R.drawable.f1,
            isReduceSize = false,
            success = { isSuccess: Boolean, uri: Uri? ->
                if (isSuccess && uri != null) {
                    viewModel.setGeneratingFlag(true)
                    ToastUtils.showToast(this, R.string.M2)
                    launchEditor(uri)
                } else {
                    ToastUtils.showToast(this, R.string.X0)
                    dismissDownloadDialog()
                }
            }
        )
    }

    /**
     * True only when an ad was delivered and still reports itself as loaded.
     */
    private fun isInterstitialReady(): Boolean {
        return interstitialAd?.isLoaded() == true
    }

    /**
     * Runs from initView and again after a retry. hasNoResult switches between the result views
     * and the failure views; llGenFail uses INVISIBLE rather than GONE, so it keeps its layout
     * space when hidden.
     */
    private fun updateContentVisibility() {
        val hasNoResult = viewModel.getHasNoResult()
        binding.apply {
            imgContent.isVisible = !hasNoResult
            llGenFail.visibility =
                if (!hasNoResult) View.INVISIBLE else View.VISIBLE
            gPromptContent.isVisible = !hasNoResult
            imgSave.isVisible = !hasNoResult
            btnShare.isVisible = !hasNoResult
            btnTryAgain.isVisible = hasNoResult
            txtPromptContent.isVisible = !hasNoResult

            val model = viewModel.getTextToImageModel()
            txtPromptContent.text = model?.positivePrompt
        }

        // A result starts the image load. A failure preloads a native ad, with a layout that
        // depends on isShowMessageTester.
        if (!hasNoResult) {
            loadResultImage()
        } else {
            AppOpenAdManager.getInstance().preloadNativeAd(
                this,
                "YOUR_NATIVE_GENERATE_FAIL_AD_UNIT_ID",
                if (InterstitialAdManager.getInstance().isShowMessageTester()) {
                    R.layout.y2
                } else {
                    R.layout.C2
                },
                1
            )
        }

        // Example: a non-US user in "ads" mode with a result and no removal sees the watermark. A
        // non-US user whose mode is neither "sub" nor "ads" does not.
        val isUsUser = AppPreferences.getInstance().isUsRegion()
        val haveWatermark = listOf("sub", "ads").contains(
            AppPreferences.getInstance().getWatermarkSubAds()
        )
        val shouldShowWatermark =
            (isUsUser || haveWatermark) && !hasNoResult && !viewModel.getIsWatermarkRemoved()
        binding.imgWatermark.isVisible = shouldShowWatermark
        binding.btnCloseWaterMark.isVisible = shouldShowWatermark
    }

    /**
     * Called from onResume and on return from the paywall. Outside the US the bar is always
     * hidden. In the US it shows only while the user is eligible and the sale has not ended, and
     * only then does the countdown start.
     */
    private fun updateCountdownVisibility() {
        if (!AppPreferences.getInstance().isUsRegion()) {
            binding.includedBar.clRoot.isVisible = false
        } else if (CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()) {
            binding.includedBar.root.isVisible = true
            binding.includedBar.clRoot.isVisible = true

            startCountdown()
            binding.includedBar.clRoot.setGradientBackground(gradientColors)
        } else {
            binding.includedBar.clRoot.isVisible = false
        }
    }

    /**
     * The early return matters because onResume calls this repeatedly. After onFinish the manager
     * stays set, so the timer never restarts on this screen.
     */
    private fun startCountdown() {
        if (countDownManager != null) return

        countDownManager = CountDownTimeManager().apply {
            setListener(object : CountDownTimeManager.CountDownListener {
                // Each string is split into its first and last characters, so "07" shows 0 and 7.
                // A one-character string would show the same digit in both places.
                override fun onTimeChanged(minutesUntilFinish: String, secondsUntilFinish: String) {
                    binding.includedBar.tvMinuteTens.text = minutesUntilFinish.first().toString()
                    binding.includedBar.tvMinuteUnits.text = minutesUntilFinish.last().toString()
                    binding.includedBar.tvSecondTens.text = secondsUntilFinish.first().toString()
                    binding.includedBar.tvSecondUnits.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    binding.includedBar.clRoot.isVisible = false
                }
            })
            // Ties the timer to this activity's lifecycle.
            observeLifecycle(this@UsTextToImageResultActivity.lifecycle)
        }
    }

    /**
     * Passes the URI as a string and the prompt text currently shown, not the model's prompt.
     */
    private fun launchEditor(uri: Uri) {
        editLauncher.launch(
            ActivityNavigator.getInstance().createSaveTextToImageIntent(
                this,
                uri.toString(),
                binding.txtPromptContent.text.toString()
            )
        )
    }

    /**
     * Back press and the header button both go through the dispatcher, so both reach handleExit.
     */
    override fun bindListeners() {
        super.bindListeners()

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleExit()
                }
            })

        binding.imageOne.setOnClickListener {
            copyToClipboard(this, binding.txtPromptContent.text.toString())
            ToastUtils.showToast(this, R.string.S)
        }

        binding.imageHead.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // With no network only a toast is shown. Otherwise a blocking dialog stays up until
        // regeneratePhoto calls onComplete, which closes it and runs updateContentVisibility
        // again, loading the new image if there is one.
        binding.btnTryAgain.setOnClickListener {
            if (!ImageUploadHelper.isNetworkConnected(it.context)) {
                ToastUtils.showToast(this, R.string.f)
            } else {
                val dialog = NativeAdDialogFragment()
                dialog.show(supportFragmentManager, "T2MDialogRegenerateLoad")

                viewModel.regeneratePhoto(
                    this,
                    onComplete = {
                        dialog.dismissAllowingStateLoss()
                        updateContentVisibility()
                    },
                    watermarkIconRes = R.drawable.f1,
                    modelName = currentModelName,
                    promptSource = categoryInspirationName
                )
            }

        }

        binding.txtPromptContent.setOnClickListener {
            copyToClipboard(this, binding.txtPromptContent.text.toString())
            ToastUtils.showToast(this, R.string.S)
        }

        // throttleFirst drops repeated taps that come close together. The subscription goes into
        // compositeDisposable.
        binding.imgSave.clicks().throttleFirst()
            .subscribe {
                TtmEvents.logTtmAiResultSave(categoryInspirationName)
                onSave()
            }
            .addToDisposable(compositeDisposable)

        binding.imgWatermark.setOnClickListener {
            handleRemoveWatermark()
        }

        binding.btnCloseWaterMark.setOnClickListener {
            handleRemoveWatermark()
        }

        // customRatio comes from loadResultImage. Both the plain and the watermarked URIs are
        // passed, together with whether the watermark counts as removed.
        binding.btnShare.setOnClickListener {
            TtmEvents.logTtmShareThisPromptClick()
            val (width, height) = AppConfigHolder.getInstance().customRatio
            val fileUri = viewModel.getFileUri(this, viewModel.getResultPath())
            val fileWatermarkUri =
                viewModel.getFileUri(this, viewModel.getWatermarkResultPath())
            ShareDialog(
                this,
                fileUri,
                fileWatermarkUri,
                "$width:$height",
                viewModel.getTextToImageModel()?.positivePrompt ?: "",
                PremiumStateManager.getInstance().isPremium() || viewModel.getIsWatermarkRemoved()
            ).show()
        }

        binding.includedBar.clRoot.setOnClickListener {
            launchPaywall("banner_countdown")
        }
    }

    /**
     * Runs on every return to the screen, including back from the paywall, so premium bought
     * elsewhere also hides the watermark.
     */
    override fun onResume() {
        super.onResume()
        updateCountdownVisibility()
        if (PremiumStateManager.getInstance().isPremium()) {
            binding.imgWatermark.isVisible = false
            binding.btnCloseWaterMark.isVisible = false
        }
    }

    /**
     * With no result, or while generating, the screen closes without asking. Outside the US, the
     * confirm dialog's positive button saves and its negative button closes; US users get the
     * reused exit dialog.
     */
    private fun handleExit() {
        if (viewModel.getHasNoResult() || viewModel.isGenerating) {
            finish()
        } else {
            if (!AppPreferences.getInstance().isUsRegion()) {
                val dialog = ConfirmNativeAdDialog(
                    this,
                    onPositiveButtonClick = {
                        onSave()
                    },
                    onNegativeButtonClick = {
                        finish()
                    },
                    title = getString(R.string.f4),
                    message = getString(R.string.G),
                    positiveButtonTitle = getString(com.main.coreai.R.string.m),
                    negativeButtonTitle = getString(R.string.N1),
                    showRewardImage = false,
                    isAdEnabled = AppPreferences.getInstance().isNativePopupExitResultT2m(),
                    adNativeId = "YOUR_NATIVE_BACK_RESULT_AD_UNIT_ID"
                )
                dialog.show()
            } else {
                exitDialog?.show() ?: run {
                    exitDialog = createExitDialog()
                    exitDialog?.show()
                }
            }
        }
    }

    /**
     * US users and "sub" mode go to the paywall. "ads" mode opens a confirm dialog whose positive
     * button removes the watermark whether or not a reward ad shows, and whose negative button
     * does nothing. Any other mode does nothing.
     */
    private fun handleRemoveWatermark() {
        if (AppPreferences.getInstance().isUsRegion() || AppPreferences.getInstance()
                .getWatermarkSubAds() == "sub"
        ) {
            TtmEvents.logIapTtmRemoveWatermarkClick()
            launchPaywall("ttm_remove_watermark")
        } else if (AppPreferences.getInstance().getWatermarkSubAds() == "ads") {
            val isShowReward = AppPreferences.getInstance().isRewardRemoveWatermarkT2m()
            val isShowNative = AppPreferences.getInstance().isNativeRemoveWatermarkT2m()

            val adDialog = ConfirmNativeAdDialog(
                this,
                onNegativeButtonClick = {},
                onPositiveButtonClick = {
                    showRewardAdOrRun({
                        viewModel.setRemoveWatermark(true)
                        binding.imgWatermark.isVisible = false
                        binding.btnCloseWaterMark.isVisible = false
                    }, {
                        viewModel.setRemoveWatermark(true)
                        binding.imgWatermark.isVisible = false
                        binding.btnCloseWaterMark.isVisible = false
                    })
                },
                title = getString(R.string.H2),
                message = getString(R.string.I2),
                positiveButtonTitle = getString(com.main.coreai.R.string.l),
                negativeButtonTitle = getString(com.main.coreai.R.string.j),
                showRewardImage = isShowReward,
                isAdEnabled = isShowNative,
                adNativeId = "YOUR_NATIVE_REMOVE_WATERMARK_AD_UNIT_ID"
            )
            adDialog.show()
        }
    }

    /**
     * A premium user or a removed watermark selects the plain path. Otherwise the watermarked path
     * is used, falling back to the plain one when it is null. If both are null, nothing is saved.
     */
    private fun onSave() {
        val imagePath = if (PremiumStateManager.getInstance()
                .isPremium() || viewModel.getIsWatermarkRemoved()
        ) {
            viewModel.getResultPath()
        } else {
            viewModel.getWatermarkResultPath() ?: viewModel.getResultPath()
        } ?: return

        // Outside the US the interstitial comes first, then the downloading activity, which
        // reports back through saveLauncher. The US path downloads here.
        if (!AppPreferences.getInstance().isUsRegion()) {
            showInterstitialOrRun {
                IndiaTextToImageOnDownloadingActivity.launch(
                    saveLauncher, this, imagePath, viewModel.getIsWatermarkRemoved()
                )
            }
        } else {
            generateImage(imagePath)
        }
    }

    /** The result is shown full screen: the navigation bar stays hidden, as setFullScreen keeps it. */
    private fun setupWindow() {
        setFullScreen(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.e0
    }
}
