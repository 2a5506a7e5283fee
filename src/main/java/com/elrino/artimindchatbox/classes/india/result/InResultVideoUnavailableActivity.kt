/*
 * Shows a generated image from the path in the launching intent, sized to a requested aspect
 * ratio, with a banner ad and a watermark badge group for non-premium users. The lifecycle hooks
 * run in order: initData reads the intent extras, setupViews lays out the image and button,
 * bindListeners wires the clicks, and initAds loads the banner and preloads the reward ads. Every
 * save path passes a reward ad first, then executeDownload and loadRewardedAd save through the
 * view model. The save result lands in savedUri and adSaved, which steer back-press handling
 * toward either a save prompt or the result screen.
 */
package com.elrino.artimindchatbox.classes.india.result

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import banner.BannerAd
import banner.BannerAdConfig
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel
import com.elrino.artimindchatbox.manager.ActivityNavigator
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.ads.reward.loadFile
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LargeScreenBinding
import app.ads.dialog.ImageResultSheet
import app.ads.dialog.SaveExitAdDialog
import extensions.ViewVisibility
import app.ai.PhotoManager
import kotlinx.coroutines.launch
import ui.dialog.LoadingDialog
import billing.PremiumManager
import app.ads.state.AdLoadState
import app.analytics.ResultEvents
import app.utils.AppPrefs
import app.utils.addToBag
import app.utils.clickEvents
import app.utils.throttleClicks
import dialogs.RemoveWatermarkDialog

/**
 * Hilt-injected screen; its view model comes from viewModels, so GenerateResultViewModel's
 * selected style is what the analytics and the recreate flow read.
 */
@AndroidEntryPoint
class InResultVideoUnavailableActivity :
    HiltResultVideoUnavailableActivityBase<LargeScreenBinding>() {
    private val viewModel by viewModels<GenerateResultViewModel>()
    /**
     * Built lazily so the preference that decides whether the result banner shows is read on first
     * use rather than at construction; the final true flag is passed through as configured.
     */
    private val adHelper by lazy {
        BannerAd(
            this,
            this,
            BannerAdConfig(
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                AppPreferences.getInstance().isShowBannerResult(),
                true
            )
        )
    }
    /**
     * Uri returned by the view model's download callback, handed to the save-success screen; it
     * stays null until a save succeeds.
     */
    private var savedUri: Uri? = null
    private var imagePath: String? = null
    /**
     * Dimension-ratio string for ConstraintSet; the "W, 1:1" default makes the photo's width
     * follow its height at 1:1 when the intent carries no ratio_size.
     */
    private var ratioSize: String = "W, 1:1"
    /**
     * Set once a watermark ad flow finishes; loadRewardedAd then saves without the watermark even
     * for non-premium users.
     */
    private var watermarkRemoved = false
    private var adPending = false
    /**
     * True after a successful save; back press then skips the save prompt and goes to the result
     * screen.
     */
    private var adSaved = false
    private var loadingDialog: LoadingDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_in_result_video_unavailable
    }

    override fun initData() {
        super.initData()
        // Null when the extra is absent, in which case image loading, saving and the back-press
        // save prompt are all skipped.
        imagePath = intent.getStringExtra("AI_PATH_EXTRA")
        ratioSize = intent.getStringExtra("ratio_size") ?: "W, 1:1"

        trackResultSuccess()
    }

    override fun setupViews() {
        super.setupViews()

        setEdgeToEdge(true)


        // Non-premium users see the badge group that offers watermark removal; premium users never
        // get it here.
        if (!isPremiumUser()) {
            binding.group.visibility = View.VISIBLE
        } else {
            binding.group.visibility = View.GONE
        }


        setupImageRatio()

        loadResultImage()
        setupDownloadButton()
    }

    override fun onResume() {
        super.onResume()
        showWatermarkGroup()
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.badge.setOnClickListener {
            // Badge and back icon share one action: after the watermark ad is shown or skipped,
            // the watermark flag is set and the badge group hides.
            confirmThenRun { removeWatermark(); binding.group.visibility = View.GONE }
        }

        binding.backIcon.setOnClickListener {
            confirmThenRun { removeWatermark(); binding.group.visibility = View.GONE }
        }

        binding.closeIcon.setOnClickListener { showStyleDialog() }

        // Action button
        binding.actionButton.clickEvents().throttleClicks().subscribe {
            downloadPhoto()
        }.addToBag(compositeDisposable)

        // Back icon
        binding.thumbnail.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Back press callback
        this.onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedFlow()
                }
            })

    }

    // Initialize ads
    override fun initAds() {
        // Banner goes into the container first; the download and watermark reward ads are
        // requested now so tryShow calls later can find them loaded.
        adHelper.loadAd(binding.container)
        adHelper.setState(AdLoadState.StartState)

        RewardAdManager.requestDownloadPhotoAd(this)
        RewardAdManager.requestWatermarkAd(this)
    }

    // Decision flow at back press
    private fun onBackPressedFlow() {

        // Example: image present and not yet saved leads to the save-or-exit dialog; once
        // loadRewardedAd succeeds, adSaved is true and back press opens the result screen
        // directly.
        if (imagePath != null && !adSaved) {
            showDownloadOptions()
        } else {
            showInterstitial()
        }


    }

    private fun showDownloadOptions() {
        val dialog = SaveExitAdDialog(
            context = this,
            onExitResult = {
                showInterstitial()
            },
            onSave = {
                AnalyticsLogger.logEvent("result_save_click")
                if (imagePath != null) {
                    // Banner is disabled while the reward ad plays and re-enabled only in
                    // executeDownload's completion callback.
                    adHelper.setAdEnabled(false)
                    RewardAdManager.tryShowDownloadPhotoAd(
                        activity = this,
                        onAdComplete = { executeDownload() },
                        onAdSkipped = { executeDownload() }
                    )
                }
            }
        )
        dialog.show()
    }

    // Show loading dialog
    private fun showLoading() {

        // The dialog is created once and reused, so repeated saves show the same instance that
        // loadRewardedAd dismisses.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }



    private fun loadResultImage() {
        imagePath?.let { path ->
            binding.photo.loadFile(path)
        }
    }

    // Apply the requested aspect ratio to the result image
    private fun setupImageRatio() {
        // Cloning the current constraints keeps every other layout rule and changes only the
        // photo's ratio before reapplying.
        val set = ConstraintSet()
        set.clone(binding.content)
        set.setDimensionRatio(binding.photo.id, ratioSize)
        set.applyTo(binding.content)
    }

    // Update watermark group for premium users
    private fun showWatermarkGroup() {
        if (isPremiumUser())
            ViewVisibility.show(binding.group)
    }

    // Setup download button
    private fun setupDownloadButton() {
        // The watch-ad icon appears only when the user is not premium and the reward-download
        // preference is on; the label is set in every case.
        val ad = AppPreferences.getInstance().isRewardDownloadPhoto()
        if (!isPremiumUser() && ad) {
            binding.actionButton.setIconResource(R.drawable.ic_watch_ad)

        }
        binding.actionButton.text = getString(R.string.download)
    }

    private fun isPremiumUser() = PremiumManager.getInstance().isPurchased()

    // Track result_success_view
    private fun trackResultSuccess() {
        obtainViewModel().selectedStyle?.let {
            ResultEvents.logResultEvent(it, "result_success_view")
        }
    }

    // Tracking data builder
    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        // Without a selected style an empty bundle is returned, so events are still logged but
        // carry no style fields; ad_style is "no" only when the style type is "free".
        val style = obtainViewModel().selectedStyle ?: return bundleOf()
        val category = obtainViewModel().fetchStylesByCategory(style)
        return bundleOf(
            "style_name" to style.name,
            "category_name" to category?.name,
            "ad_style" to if (style.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsLogger.ratioToString(PhotoManager.getInstance().ratio)
        )
    }

    private fun setSavedUri(uri: Uri?) {
        this.savedUri = uri
    }

    private fun setAdSaved(saved: Boolean) {
        this.adSaved = saved
    }



    private fun obtainViewModel() = viewModel

    /**
     * The flag is set before the analytics coroutine starts, so a save that begins right after
     * uses the no-watermark path regardless of logging.
     */
    private fun removeWatermark() {
        watermarkRemoved = true
        lifecycleScope.launch {
            AnalyticsLogger.logEventWithBundle(
                "result_watermark_remove_click",
                getGeneratedStyleInfoForTrackingEvent()
            )
        }
    }

    private fun confirmThenRun(onAction: () -> Unit) {

        // The first callback does nothing; the second shows the watermark ad, and onAction runs
        // whether that ad completes or is skipped.
        val dialog = RemoveWatermarkDialog(
            this,
            {},
            {
                RewardAdManager.tryShowWatermarkAd(
                    activity = this,
                    onAdComplete = onAction,
                    onAdSkipped = onAction
                )
            }
        )
        dialog.show()
    }


    /**
     * The action button calls this with the default false, so the download-click event is logged
     * only when a caller passes true and a style is selected.
     */
    private fun downloadPhoto(isShowFullAd: Boolean = false) {

        val style = obtainViewModel().selectedStyle
        if (isShowFullAd && style != null) {
            lifecycleScope.launch {

                AnalyticsLogger.logEventWithBundle(
                    "result_photo_download_click",
                    getGeneratedStyleInfoForTrackingEvent()
                )
            }
        }

        adHelper.setAdEnabled(false)

        RewardAdManager.tryShowDownloadPhotoAd(
            activity = this,
            onAdComplete = { executeDownload() },
            onAdSkipped = {
                executeDownload()
            }
        )
    }


    // Log, save the image, then open the save success screen
    private fun executeDownload() {
        // Logging runs in its own coroutine and happens even when imagePath is null, before the
        // early return below.
        lifecycleScope.launch {
            AnalyticsLogger.logEventWithBundle(
                "result_download_full_hd_click",
                getGeneratedStyleInfoForTrackingEvent()
            )
        }

        imagePath ?: return

        showLoading()
        // The completion block runs only from the view model's success callback, after savedUri is
        // set, so the save-success screen receives the new Uri.
        loadRewardedAd {
            adHelper.setAdEnabled(true)
            ActivityNavigator.getInstance().openSaveSuccess(
                this,
                savedUri,
                false
            )
        }
    }


    private fun loadRewardedAd(onComplete: () -> Unit) {
        // Returns without saving, and without dismissing the loading dialog, when there is no
        // image path.
        val image = imagePath ?: return
        val vm = obtainViewModel()
        // Example: a non-premium user who removed the watermark saves with no watermark but still
        // saves to the gallery, since isSaveToGallery depends only on premium status.
        val isSubscribed = isPremiumUser() || watermarkRemoved
        vm.download(
            context = this,
            path = image,
            type = 1024,
            isAddWatermark = !isSubscribed,
            success = { _, uri ->
                setAdSaved(true)
                setSavedUri(uri)
                AppPrefs(this).apply { rateSave += 1 }
                loadingDialog?.dismiss()
                onComplete()
            },
            watermarkRes = R.drawable.watermark,
            isSaveToGallery = !isPremiumUser()
        )

        adPending = false
    }


    private fun showStyleDialog() {

        val model = obtainViewModel()
        val style = model.selectedStyle

        // A missing style shows as an empty name; recreating copies the selected style into
        // PhotoManager before leaving.
        val dialog = ImageResultSheet(
            context = this,
            style = style?.name ?: "",
            ratio = ratioSize,
            onRecreate = {
                val photoManager = PhotoManager.getInstance()
                photoManager.styleModel = obtainViewModel().selectedStyle
                openCreateAndFinish()

            }
        )
        dialog.show()
    }


    private fun openCreateAndFinish() {
        // The native ad for the loading screen is requested before navigating, and finish removes
        // this result screen from the back stack.
        RewardAdManager.loadNativeForLoadingScreen(this)
        val intent = ActivityNavigator.getInstance().createHomeIntent(this)
        intent.putExtra("PROMPT", "")
        intent.putExtra("PURCHASED", isPremiumUser())
        startActivity(intent)
        finish()
    }


    private fun showInterstitial() {
        // Delegates to ActivityNavigator; this activity does not call finish here.
        ActivityNavigator.getInstance().openResult(this)
    }

}
