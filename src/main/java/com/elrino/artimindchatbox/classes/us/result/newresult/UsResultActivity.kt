/*
 * Shows the AI results generated from one source photo and lets the user pick further styles by
 * category, generate them, browse the history of results, and save them, download them or hand
 * them to a video module. Data flows from the view model's flows (cmsStyle, taskStatus, uiState,
 * generatedList) into the category, style and history adapters and into UsResultPreviewManager.
 * That manager shows either a generated image or a before/after comparison of a style's
 * thumbnails. Premium state from PremiumStateManager decides watermarks, locked results and when
 * the paywall or subscription screen opens. After an unlock, refreshAfterUnlock redraws the screen
 * and, if a download was waiting, saves it. setupData must run before setupView, because
 * previewManager and splitInstallManager are lateinit and only set there.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ai.PhotoManager
import app.ui.CenterSmoothScroller
import app.ui.SpeedSmoothScroller
import com.elrino.artimindchatbox.data.model.PhotoGeneratedModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.TaskStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.popup.RemoveAdsDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.RevenueCatManager
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.intuit.sdp.R as SdpR
import com.main.coreai.R as CoreAiR
import com.main.coreai.model.StyleModel
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import app.ads.reward.gradientColors
import app.ads.reward.shadowColors
import app.ads.reward.setGradientBackground
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LayoutContainerBinding
import dialogs2.ExitConfirmDialog
import dialogs2.LoseItDialog
import app.resultsheet.ResultPreviewSheet
import generation.StylePositionStore
import photos.PhotoAdapter
import app.utils.AppPrefs
import app.utils.BitmapUtils
import kotlinx.coroutines.flow.collectLatest
import ui.dialog.LoadingDialog
import network2.NetworkChecker
import notification2.NotificationScheduler
import app.ui.text.PaywallTriggers
import app.ui.CategoryAdapter
import app.ui.StyleAdapter2
import app.bitmap.ToastUtils
import app.analytics.PhotoStyleEvents
import app.analytics.ResultEvents

/**
 * Hilt-injected result screen whose layout id defaults to R.layout.W and is handed to the base
 * class through getLayoutId.
 */
@AndroidEntryPoint
class UsResultActivity(
    private val layoutId: Int = R.layout.W
) : HiltUsResultActivity<LayoutContainerBinding>() {

    /**
     * Set in setupData and read by isAiVideoInstalled, which setupView calls, so it must be
     * initialized first.
     */
    private lateinit var splitInstallManager: SplitInstallManager
    /**
     * Both adapters are created in setupStyleAdapters. Callers use safe calls, so an emission that
     * arrives before creation does nothing.
     */
    private var styleAdapter: StyleAdapter2? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Set when a non-premium full-HD download is sent to the subscription screen, so that
     * refreshAfterUnlock saves the photo after a purchase. It is cleared by onAdUnlockResult and
     * by every saveImage call.
     */
    private var awaitingDownload: Boolean = false
    private var isPhotoSaved: Boolean = false
    private var loadingDialog: LoadingDialog? = null
    /**
     * Uri of the last saved image, written by the save callback and passed to the save-result
     * screen. It is null until the first save completes.
     */
    private var resultUri: Uri? = null
    /**
     * True while the before/after comparison for a style that has not been generated is shown.
     * updatePreviewState reads it to keep the comparison instead of switching to a stored result.
     */
    private var showingPreview = false
    /**
     * Created at most once by initCountDownTimer. A non-null value stops repeated onResume calls
     * from starting a second timer.
     */
    private var countDownTimeManager: CountDownTimeManager? = null
    private lateinit var previewManager: UsResultPreviewManager
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher
    private var generatedPhotosAdapter = PhotoAdapter()
    private val viewModel by viewModels<UsResultViewModel>()
    /**
     * Replaced in setupData by the "ratio_size" extra when it is present. It is forwarded to the
     * preview sheet and the video editor.
     */
    private var ratioSize: String = "W, 1:1"
    private var trackingSource: String = ""
    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity is started. Its result is handled by onAdUnlockResult,
     * which checks premium state and ignores the result code.
     */
    private var intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAdUnlockResult(it)
        }
    /**
     * Receives the result of the external video editor. onImagePicked opens the save screen only
     * for RESULT_OK with a data Uri.
     */
    private val videoEditorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onImagePicked(it)
        }

    companion object {}

    /**
     * Function object whose invoke does nothing and returns Unit.
     */
    private class NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Supplies view-model creation extras. It uses the producer's result when a producer is given,
     * and otherwise the activity's defaultViewModelCreationExtras.
     */
    private class DefaultExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    /**
     * Suspends only because building the tracking bundle calls the suspend fetchStyleCategory.
     * Premium users save straight away. Non-premium users either use up one best-quality download
     * or are sent to the subscription screen with awaitingDownload set.
     */
    private suspend fun downloadFullHdSuspend(isBestQuality: Boolean) {
        if (isBestQuality && viewModel.generatedPhoto != null) {
            AnalyticsLogger.logEventWithBundle(
                "photo_download_best_quality_click",
                getGeneratedStyleInfoForTrackingEvent()
            )
        }
        if (PremiumStateManager.getInstance().isPremium()) {
            AnalyticsLogger.logEventWithBundle(
                "result_download_full_hd_click",
                getGeneratedStyleInfoForTrackingEvent()
            )
            saveResultPhoto()
            return
        } else {
            AnalyticsLogger.logEventWithBundle(
                "result_download_full_hd_sub_click",
                getGeneratedStyleInfoForTrackingEvent()
            )
            val appPreferences = AppPreferences.getInstance()
            // Either condition alone blocks the free download. For example,
            // downloadBestQualityTimes of 0 opens the subscription screen even when the used count
            // is low.
            if (appPreferences.isMaxDownloadQualityReached || appPreferences.downloadBestQualityTimes <= 0) {
                awaitingDownload = true
                handleTrigger(
                    "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
                    "popup_sub_screen_result_btn_download_hd"
                )
            } else {
                // Records one more best-quality download before saving; for example, a count of 2
                // becomes 3.
                val current = appPreferences.downloadBestQualityCount
                appPreferences.setDownloadBestQualityCount(current + 1)
                logDownloadNotification()
                saveResultPhoto()
            }
        }
    }

    /**
     * Collects for as long as lifecycleScope lives, not only while resumed. Each non-empty
     * category list re-applies the category and style selection, the scroll positions and the
     * generate button.
     */
    private fun observeStyleCategories() {
        lifecycleScope.launch {
            viewModel.cmsStyle
                .onEach { categories ->

                    if (categories.isEmpty()) return@onEach

                    categoryAdapter?.setCategories(categories)


                    // Fills the style strip with the first category's styles before any saved
                    // selection is applied over them.
                    styleAdapter?.setStyles(categoryAdapter!!.getCategories().first().styles)


                    // A style held by the PhotoManager singleton overrides the view model's
                    // selection before the indices below are read.
                    val targetStyle = PhotoManager.getInstance().styleModel
                    if (targetStyle != null) {
                        viewModel.updateSelectedStyle(targetStyle)
                        viewModel.selectStyle(targetStyle)
                    }


                    val selectedCategoryIndex = viewModel.selectedCategoryIndex

                    // An index of -1 means no category is selected, which is the all-styles mode
                    // that resetStyleSelection shows.
                    if (selectedCategoryIndex > -1) {
                        categoryAdapter?.selectCategory(
                            viewModel.selectedCategoryIndex,
                            viewModel.selectedStyleIndex
                        )

                        binding.layoutStyles.rvCategories.scrollToPosition(viewModel.selectedStyleIndex)


                        categoryAdapter?.let { adapter ->
                            selectStyle(
                                adapter.getSelectedStyles(),
                                adapter.getSelectedStyleIndex()
                            )
                        }


                        // Stores the selected category object in the PhotoManager singleton,
                        // looked up by the view model's category index.
                        categoryAdapter?.let { adapter ->
                            PhotoManager.getInstance().styleCategory =
                                adapter.getCategories()[viewModel.selectedCategoryIndex]
                        }


                    } else {
                        resetStyleSelection()
                    }


                    if (viewModel.selectedStyleIndex > -1) {
                        categoryAdapter?.setSelectedIndex(viewModel.selectedStyleIndex)
                        styleAdapter?.setSelectedPosition(viewModel.selectedStyleIndex)


                        // CenterSmoothScroller animates the style strip to the selected style
                        // instead of jumping to it.
                        val smoothScroller = CenterSmoothScroller(binding.layoutStyles.rvStyles.context)
                        smoothScroller.targetPosition = viewModel.selectedStyleIndex
                        binding.layoutStyles.rvStyles.layoutManager?.startSmoothScroll(smoothScroller)

                        updateGenerateButton(styleAdapter?.getSelectedStyle())
                    } else {
                        updateGenerateButton(viewModel.selectedStyle)
                    }
                }
                .collect()
        }
    }

    /**
     * Only acts while the activity is at least RESUMED. An ERROR status logs the failure for the
     * selected style, shows the failure label for two seconds and then asks the view model to
     * reset the generate status.
     */
    private fun observeTaskStatus() {
        lifecycleScope.launch {
            viewModel.taskStatus.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { status ->
                    when (status) {
                        TaskStatus.ERROR -> {
                            viewModel.selectedStyle?.let { currentStyle ->
                                handleStyleError(currentStyle)
                            }

                            showGenerateFailed()
                            viewModel.resetGenerateStatus()
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Pushes a result list into the history strip, preselecting the current generated photo.
     * indexOf gives -1 when that photo is null or absent, and the indices check then skips
     * showResult. Example: three photos with the current one at index 1 selects and shows
     * photos[1].
     */
    private fun applyPhotoList(photos: List<PhotoGeneratedModel>) {
        if (photos.isEmpty()) return
        generatedPhotosAdapter.setItems(photos, photos.indexOf(viewModel.generatedPhoto))

        val recyclerView = binding.layoutHistory.rvHistory
        recyclerView.layoutManager?.smoothScrollToPosition(
            recyclerView,
            RecyclerView.State(),
            generatedPhotosAdapter.itemCount
        )

        if (generatedPhotosAdapter.getSelectedPosition() in photos.indices) {
            showResult(
                photos[generatedPhotosAdapter.getSelectedPosition()]
            )
        }

        // Style ids with null are dropped, and the rest mark which styles in the strip already
        // have a result.
        val styleIds = photos.mapNotNull { it.styleModel.id }
        styleAdapter
            ?.updateSelectedIds(*styleIds.toTypedArray())
    }

    /**
     * Builds a history click handler that centers the clicked item and makes it the current photo
     * and style. It then re-applies the category and style selection with isForceUpdate false, so
     * the history strip is not scrolled again.
     */
    private fun createPhotoClickListener(
        smoothScroller: SpeedSmoothScroller,
        layoutManager: LinearLayoutManager
    ): (Int, PhotoGeneratedModel) -> Unit = { position, model ->
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
        viewModel.updateGeneratedPhoto(model)
        viewModel.updateSelectedStyle(model.styleModel)
        restoreStyleSelection(false)
    }

    /**
     * The banner appears only while the user is eligible and the sale has not ended. In that case
     * the timer is started at most once and the gradient is applied. Otherwise only clRoot is
     * hidden.
     */
    private fun showCountDownBanner() {
        when {
            CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded() -> {
                binding.layoutCountdown.root.isVisible = true
                binding.layoutCountdown.clRoot.isVisible = true
                initCountDownTimer()
                binding.layoutCountdown.clRoot.setGradientBackground(gradientColors)
            }

            else -> {
                binding.layoutCountdown.clRoot.isGone = true
            }
        }
    }

    /**
     * Re-checks the countdown on every resume and applies a premium upgrade made on another
     * screen. The watermark views use isInvisible, so they keep their layout space.
     */
    override fun onResume() {
        super.onResume()
        if (CountDownTimeManager.isEligibleForCountDown() && !CountDownTimeManager.isSaleOffEnded()) {
            showCountDownBanner()
        } else {
            binding.layoutCountdown.clRoot.isGone = true
        }

        // If user upgraded to premium from another screen, refresh UI now
        val isPremium = PremiumStateManager.getInstance().isPremium()
        if (isPremium) {
            binding.layoutActions.imgWatermark.isInvisible = true
            binding.layoutActions.btnRemoveWatermark.isInvisible = true
            styleAdapter?.let { adapter ->
                val flagged = adapter.isShowPremiumBadge()
                // Badges are cleared and both lists redrawn only once, when the adapter still
                // shows them, so later resumes skip the full rebind.
                if (flagged) {
                    adapter.setShowPremiumBadge(false)
                    styleAdapter?.notifyDataSetChanged()
                    generatedPhotosAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Reads the launch extras: "is_not_save_for_work" (false when missing), "PATH" for the
     * original image and "ratio_size". It also creates the split-install manager, the paywall
     * launcher and the preview manager.
     */
    override fun setupData() {
        super.setupData()
        splitInstallManager = SplitInstallManagerFactory.create(this)
        initPaywallLauncher()

        viewModel.setIsNeedToShowLoseItDialog(
            intent.extras?.getBoolean("is_not_save_for_work", false) ?: false
        )
        val originalPath = intent.extras?.getString("PATH")
        Log.i("UsResultActivity", "setupData: original path $originalPath")
        if (originalPath != null) {
            viewModel.setOutputPath(originalPath)
        }

        // Must exist before setupView starts the observers, because their callbacks reach
        // showResult and the preview methods.
        previewManager = UsResultPreviewManager(binding, viewModel, this)

        Log.i("UsResultActivity", "setupData: initial style ${PhotoManager.getInstance().getInitialStyle()}")
        // The style the user arrived with is recorded as generated and selected, so it starts as
        // the current selection.
        PhotoManager.getInstance().getInitialStyle()?.let {
            viewModel.addStyleGeneration(it)
            viewModel.selectStyle(it)
        }

        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
    }

    override fun setupListener() {
        super.setupListener()
        // Routes system back through handleBack, and the toolbar back button dispatches here too,
        // so both follow the same unsaved-result checks.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
        binding.layoutCountdown.clRoot.setOnClickListener { onCountDownBannerClick(it) }

        binding.layoutStyles.tvAllStyles.setOnClickListener { onSelectStyleClick(it) }
        binding.imgBack.setOnClickListener { onBackButtonClick(it) }
        binding.layoutStyles.btnGenerate.setOnClickListener { onGenerateButtonClick(it) }
        // The create-video button leads to onDownloadClick, which checks the network and then
        // opens the video template.
        binding.layoutActions.btnCreateVideo.setOnClickListener { onDownloadClick(it) }
        binding.layoutActions.btnRegenerate.setOnClickListener { onRegenerateClick(it) }
        binding.layoutActions.btnRemoveWatermark.setOnClickListener { onRemoveWatermarkClick(it) }
        binding.layoutActions.imgWatermark.setOnClickListener { onWatermarkClick(it) }
        // Each horizontal scroll of the category list updates the left and right edge shadows from
        // whether more content lies on that side.
        binding.layoutStyles.rvCategories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateLeftShadow(recyclerView)
                updateRightShadow(recyclerView)
                Log.i(
                    "UsResultActivity",
                    "onScrollStateChanged:canScrollHorizontally left ${
                        recyclerView.canScrollHorizontally(
                            -1
                        )
                    }, canScrollHorizontally right ${recyclerView.canScrollHorizontally(1)}"
                )
            }
        })
    }

    /**
     * When the aivideo module is installed, the video button is restyled with other colors,
     * background and padding. The adapters and the history list are set up before the observers
     * start, so the first emissions find them attached.
     */
    override fun setupView() {
        setStatusBar(true)

        if (isAiVideoInstalled()) {
            binding.layoutActions.btnCreateVideo.setTextColor(ContextCompat.getColor(this, R.color.c))
            binding.layoutActions.btnCreateVideo.iconTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, R.color.b
                )
            )
            binding.layoutActions.btnCreateVideo.background = AppCompatResources.getDrawable(this, R.drawable.w)

            val paddingHorizontal = resources.getDimensionPixelSize(SdpR.dimen.a)
            val paddingVertical = resources.getDimensionPixelSize(SdpR.dimen.f)
            binding.layoutActions.btnCreateVideo.setPadding(
                paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical
            )
        }

        setupStyleAdapters()
        setupGeneratedList()
        initObservers()
        observeStyleCategories()
        observeTaskStatus()
    }

    /**
     * Purchased applies the pending premium update, logs the unlock and refreshes the screen.
     * Cancelled, Error and Restored only log and make the same AppOpenManager call.
     */
    private fun initPaywallLauncher() {
        paywallActivityLauncher = PaywallActivityLauncher(
            this, object : PaywallResultHandler {
                override fun onActivityResult(result: PaywallResult) {
                    when (result) {
                        is PaywallResult.Purchased -> {
                            PremiumStateManager.getInstance().applyPendingUpdate()
                            AnalyticsLogger.logEvent("screen_generate_result_pop_up_unlock")
                            refreshAfterUnlock()
                        }

                        is PaywallResult.Cancelled -> {
                            Log.d("UsResultActivity", "onActivityResult: cancelled")
                            AppOpenManager.P().K()
                        }

                        is PaywallResult.Error -> {
                            Log.e("UsResultActivity", "onActivityResult: error ${result.error}")
                            AppOpenManager.P().K()
                        }

                        is PaywallResult.Restored -> {
                            Log.d("UsResultActivity", "onActivityResult: restored")
                            AppOpenManager.P().K()
                        }
                    }
                }
            })
    }

    /**
     * A style click stores its position, makes it the selected style, updates the button and
     * preview, and selects the matching history result. A category click records the category and
     * selects the style at the given index inside that category.
     */
    private fun setupStyleAdapters() {
        styleAdapter = StyleAdapter2 { style, position ->
            StylePositionStore.setSelectedPosition(position)
            viewModel.updateSelectedStyle(style)
            categoryAdapter?.setSelectedStyleIndex(position)
            updateGenerateButton(style)
            showStylePreview(style, true)
            // Selects the newest history photo of the clicked style, if there is one, and makes it
            // the current generated photo.
            scrollToStyleId(style.id)

            viewModel.selectStyle(style)
        }

        categoryAdapter = CategoryAdapter { selectedCategory, styleModels, index ->
            PhotoManager.getInstance().setSelectedCategory(selectedCategory)
            viewModel.updateSelectedStyle(styleModels[index])

            // Refresh dependent UI: styles, selection, generate button, and preview
            selectStyle(styleModels, index)
        }

        binding.layoutStyles.rvCategories.adapter = categoryAdapter
        binding.layoutStyles.rvStyles.adapter = styleAdapter

        // Item animations are disabled on both lists, so frequent selection changes redraw without
        // change animations.
        binding.layoutStyles.rvCategories.itemAnimator = null
        binding.layoutStyles.rvStyles.itemAnimator = null
        // Left shadow
        binding.layoutStyles.viewShadowLeft.setGradientBackground(shadowColors)

        // Right shadow uses the same colors in reverse order
        binding.layoutStyles.viewShadowRight.setGradientBackground(shadowColors.reversedArray())
    }

    /**
     * The result code is not read. Only the premium state after the subscription screen decides
     * whether the screen is refreshed. awaitingDownload is cleared afterwards, so
     * refreshAfterUnlock still sees it first.
     */
    private fun onAdUnlockResult(activityResult: ActivityResult) {
        if (PremiumStateManager.getInstance().isPremium()) {
            AnalyticsLogger.logEvent("screen_generate_result_pop_up_unlock")
            refreshAfterUnlock()
        }
        awaitingDownload = false
    }

    /**
     * Branches are checked in order, and PROCESSING wins for any style. A generated, unlocked
     * style gets icon d0 and label E0. A generated but premium-locked style gets U0 and g5. Any
     * other style gets U0 and the core label g. onGenerateButtonClick picks its action with the
     * same tests.
     */
    @SuppressLint("SetTextI18n")
    fun updateGenerateButton(styleModel: StyleModel? = null) {
        when {
            viewModel.taskStatus.value == TaskStatus.PROCESSING -> {
                // Show loading state
                binding.layoutStyles.imgIcon.isInvisible = true
                binding.layoutStyles.lottieView.isVisible = true
                binding.layoutStyles.tvGenerate.text = "${getString(R.string.b1)}..."
            }

            !viewModel.isPremiumLocked(styleModel) && viewModel.isStyleGenerated(styleModel) -> {
                binding.layoutStyles.imgIcon.setImageResource(R.drawable.d0)
                binding.layoutStyles.tvGenerate.text = getString(R.string.E0)
                binding.layoutStyles.imgIcon.isVisible = true
                binding.layoutStyles.lottieView.isGone = true
            }

            viewModel.isStyleGenerated(styleModel) -> {
                binding.layoutStyles.imgIcon.setImageResource(R.drawable.U0)
                binding.layoutStyles.tvGenerate.text = getString(R.string.g5)
                binding.layoutStyles.imgIcon.isVisible = true
                binding.layoutStyles.lottieView.isGone = true
            }

            else -> {
                binding.layoutStyles.imgIcon.setImageResource(R.drawable.U0)
                binding.layoutStyles.tvGenerate.text = getString(CoreAiR.string.g)
                binding.layoutStyles.imgIcon.isVisible = true
                binding.layoutStyles.lottieView.isGone = true
            }
        }
    }

    /**
     * canScrollHorizontally(-1) is true when content lies to the left. Visibility is changed only
     * when it differs, which avoids needless layout passes during scrolling.
     */
    private fun updateLeftShadow(recyclerView: RecyclerView) {
        val leftShadow = binding.layoutStyles.viewShadowLeft
        val canScrollLeft = recyclerView.canScrollHorizontally(-1)
        if (canScrollLeft) {
            if (leftShadow.visibility != View.VISIBLE) leftShadow.isVisible = true
        } else {
            if (leftShadow.visibility == View.VISIBLE) leftShadow.isGone = true
        }
    }

    private fun updateRightShadow(recyclerView: RecyclerView) {
        val rightShadow = binding.layoutStyles.viewShadowRight
        val canScrollRight = recyclerView.canScrollHorizontally(1)
        if (canScrollRight) {
            if (rightShadow.visibility != View.VISIBLE) rightShadow.isVisible = true
        } else {
            if (rightShadow.visibility == View.VISIBLE) rightShadow.isGone = true
        }
    }

    /**
     * The first callback generates the selected style. The second opens the subscription screen
     * with the remove-ad click as its source.
     */
    private fun showGenerateOptionsDialog() {
        RemoveAdsDialog(
            this,
            {
                generateStyle()
            },
            {
                launchEditor(
                    "generate_popup_remove_ad_click", "generate_popup_remove_ad_click"
                )
            }).show()
    }

    /**
     * For free styles, the next free count is computed first. It is stored only when the user is
     * neither in the skip case nor in ads mode. Once the count reaches the limit, the
     * restore-generate reminder is rescheduled. Example: limit 3 and stored count 2 give 3, which
     * meets the limit. The style is then set as current in PhotoManager and regeneration starts
     * from the original path.
     */
    private fun generateStyle() {
        viewModel.selectedStyle?.let {
            if (it.type == "free") {
                val count = AppPreferences.getInstance().getFreeGenerateCount() + 1
                if (!canSkipGenerate() && !AppPreferences.getInstance().isGenerateWithAds()) {
                    AppPreferences.getInstance().setFreeGenerateCount(count)
                }

                // A limit of 0 or less disables the reminder, and premium users never get it.
                if (!PremiumStateManager.getInstance().isPremium() &&
                    AppPreferences.getInstance().getFreeGenerateLimit() > 0 &&
                    count >= AppPreferences.getInstance().getFreeGenerateLimit()
                ) {
                    val notificationScheduler = NotificationScheduler.getInstance(this)
                    // Any alarm already set for this key is cancelled and then set again, rather
                    // than adding a second one for the same key.
                    notificationScheduler.cancelAlarm("NOTIFICATION_RESTORE_GENERATE_TIMES")
                    notificationScheduler.scheduleNotificationAlarm("NOTIFICATION_RESTORE_GENERATE_TIMES")
                }
            }

            PhotoManager.getInstance().setCurrentStyle(it)
        }

        viewModel.startReGenerate(
            this,
            viewModel.uiState.value.originalPath,
            viewModel.selectedStyle?.id,
            { photo ->
                viewModel.selectedStyle?.id?.let { styleAdapter?.updateSelectedIds(it) }
                updateGenerateButton(viewModel.selectedStyle)
                setOverlayVisible(false)
                photo?.let {
                    viewModel.updateGeneratedPhoto(it)
                    showResult(it)
                }

                viewModel.selectedStyle?.let {
                    ResultEvents.logResultEvent(it, "result_success_view")
                    it.id?.let { id -> styleAdapter?.updateSelectedIds(id) }
                }
            },
            {
                updateGenerateButton(viewModel.selectedStyle)
                setOverlayVisible(false)
            })
    }

    /**
     * Losing the results goes to the home screen. The try-free action logs the click for the
     * selected style and opens the paywall.
     */
    private fun showUnlockDialog() {
        LoseItDialog(this, {
            AnalyticsLogger.logEvent("result_iap_lock_pop_up_lose_it_click")
            lifecycleScope.launch {
                ActivityNavigator.getInstance().navigateToHome(this@UsResultActivity)
            }
        }, {
            viewModel.selectedStyle?.let {
                PhotoStyleEvents.logResultIapLockPopUpTryFreeClick(it)
            }
            openPaywall()
        }).show()
    }

    /**
     * A null offering id asks RevenueCatManager for the default offering, and otherwise the
     * premium-style offering is requested. The fetch answers through a callback, and nothing is
     * launched when it yields no offering.
     */
    private fun openPaywall() {
        val offer = if (AppPreferences.getInstance().isUseDefaultOffering()) {
            null
        } else {
            "Artimind.premium_style"
        }
        RevenueCatManager.getInstance().fetchOfferings(offer, { offering ->
            if (offering != null) {
                // The trigger counter advances only when no countdown sale is running.
                if (!CountDownTimeManager.isCountDownRunning()) PaywallTriggers.advanceGenerateCount()
                paywallActivityLauncher.launch(offering)

                AppOpenManager.P().H()
            }
        })
    }

    /**
     * A saved set smaller than the history means some results were never saved. Example: three
     * results with one saved gives 1 < 3. Then a premium result the user cannot open leads to the
     * unlock dialog, and otherwise an exit confirmation is shown. When everything is saved, the
     * user goes home directly.
     */
    private fun handleBack() {
        if (viewModel.generatedPhotoSet.size < generatedPhotosAdapter.itemCount) {
            val lastPremiumPhoto =
                generatedPhotosAdapter.getItems().lastOrNull { it.styleModel.isPremiumStyle() }
            if (lastPremiumPhoto != null && !PremiumStateManager.getInstance().isPremium()) {
                showUnlockDialog()
                return
            }
            ExitConfirmDialog(this, {
                ActivityNavigator.getInstance().navigateToHome(this)
            }, {}).show()
            return
        }
        ActivityNavigator.getInstance().navigateToHome(this)
    }

    /**
     * For a generated style, the newest result of that style is shown, but only when no photo is
     * current or the call comes from a click. Otherwise the current photo stays. A style without a
     * result shows its before/after thumbnails, using an empty string for a missing one, with a
     * premium badge when needed.
     */
    private fun showStylePreview(styleToApply: StyleModel, isClicked: Boolean = false) {
        if (viewModel.isStyleGenerated(styleToApply)) {
            val newestSelectedStyle =
                viewModel.generatedList.value.lastOrNull { it.styleModel.id == styleToApply.id }
            if (newestSelectedStyle != null) {
                if (viewModel.generatedPhoto == null || isClicked) {
                    showResult(newestSelectedStyle)
                    generatedPhotosAdapter.selectItem(newestSelectedStyle)
                } else {
                    showResult(viewModel.generatedPhoto!!)
                }
            }
            showingPreview = false
        } else {
            showingPreview = true
            previewManager.openBeforeAfterCompare(
                styleToApply.thumbnails["before"] ?: "",
                styleToApply.thumbnails["after"] ?: ""
            )
            previewManager.setPremiumBadgeVisible(styleToApply.isPremiumStyle())
        }
    }

    /**
     * Unlike showStylePreview, this picks the first, oldest matching result. It shows that result
     * unless a comparison is on screen, in which case the comparison is rebuilt. With no style and
     * no match it does nothing.
     */
    private fun updatePreviewState(styleModel: StyleModel?) {
        val listIndex = viewModel.generatedList.value
        val isSelected = listIndex.any { it.styleModel.id == styleModel?.id }
        val targetPhotoGeneratedModel =
            listIndex.firstOrNull { it.styleModel.id == styleModel?.id }
        if (styleModel == null && targetPhotoGeneratedModel == null) return

        if (isSelected && !showingPreview) {
            showResult(targetPhotoGeneratedModel!!)
        } else {
            val style = styleModel!!
            previewManager.openBeforeAfterCompare(
                style.thumbnails["before"] ?: "",
                style.thumbnails["after"] ?: ""
            )
            previewManager.setPremiumBadgeVisible(style.isPremiumStyle())
        }
    }

    /** A failed generation is reported for its style, as the other result screen reports it. */
    private fun handleStyleError(styleModel: StyleModel) {
        ResultEvents.logResultEvent(styleModel, "result_fail_view")
    }

    /**
     * The label hides itself after 2000 ms. The Handler on the main looper runs that on the UI
     * thread.
     */
    private fun showGenerateFailed() {
        binding.tvGenerateFailed.isVisible = true
        Handler(Looper.getMainLooper()).postDelayed({
            hideGenerateFailedLabel()
        }, 2000)
    }

    private fun hideGenerateFailedLabel() {
        binding.tvGenerateFailed.isVisible = false
    }

    /**
     * A locked premium result opens in the detail view under the lock overlay. Any other result
     * opens normally with its not-safe-for-work flag passed on.
     */
    private fun showResult(photoGeneratedModel: PhotoGeneratedModel) {
        if (isLockedStyle(photoGeneratedModel.styleModel)) {
            previewManager.openAiImageDetail(photoGeneratedModel.imagePath)
            previewManager.showLockOverlay()
        } else {
            previewManager.openAiImage(photoGeneratedModel.imagePath)
            previewManager.setNotSafeForWork(photoGeneratedModel.isNotSafeForWork)
        }
    }

    /**
     * A null style counts as unlocked, and a premium style is unlocked for premium users.
     */
    private fun isLockedStyle(styleModel: StyleModel?): Boolean {
        return styleModel != null && styleModel.isPremiumStyle() && !PremiumStateManager.getInstance().isPremium()
    }

    /**
     * The listener splits two-character strings into digit views; for example, "07" minutes gives
     * tens "0" and units "7". observeLifecycle ties the timer to this activity's lifecycle, and
     * onFinish hides the banner.
     */
    private fun initCountDownTimer() {
        if (countDownTimeManager != null) return

        val manager = CountDownTimeManager()
        manager.setListener(object : CountDownTimeManager.CountDownListener {
            override fun onTimeChanged(
                minutesUntilFinish: String, secondsUntilFinish: String
            ) {
                binding.layoutCountdown.tvMinuteTens.text = minutesUntilFinish.first().toString()
                binding.layoutCountdown.tvMinuteUnits.text = minutesUntilFinish.last().toString()
                binding.layoutCountdown.tvSecondTens.text = secondsUntilFinish.first().toString()
                binding.layoutCountdown.tvSecondUnits.text = secondsUntilFinish.last().toString()
            }

            override fun onFinish() {
                binding.layoutCountdown.clRoot.isGone = true
            }
        })
        manager.observeLifecycle(lifecycle)
        countDownTimeManager = manager
    }

    /**
     * Every task status updates the generate button and shows the blocking overlay only while
     * PROCESSING. Each uiState emission re-applies the category and style selection with forced
     * updates.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            launch {
                viewModel.taskStatus.collect { status ->
                    updateGenerateButton(viewModel.selectedStyle)
                    setOverlayVisible(status == TaskStatus.PROCESSING)
                }
            }

            launch {
                viewModel.uiState.collect {
                    restoreStyleSelection(true)
                }
            }
        }

        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, and collectLatest drops
            // unfinished work when a newer list arrives. Each list is shown with the current photo
            // preselected, and then the preview is refreshed.
            viewModel.generatedList.flowWithLifecycle(lifecycle).collectLatest { photos ->
                generatedPhotosAdapter.setItems(photos, photos.indexOf(viewModel.generatedPhoto))
                updatePreviewState(viewModel.selectedStyle)
            }
        }
    }

    /**
     * A history click makes the photo current, shows it and centers it with the shared scroller.
     * The list keeps no extra view cache and no item animator, and setHasFixedSize says adapter
     * changes do not resize the RecyclerView itself.
     */
    private fun setupGeneratedList() {
        val smoothScroller = CenterSmoothScroller(binding.root.context)
        val linearLayoutManager = LinearLayoutManager(
            binding.root.context, LinearLayoutManager.HORIZONTAL, false
        )
        generatedPhotosAdapter.setOnItemClickListener { position, photo ->
            viewModel.updateGeneratedPhoto(photo)
            showResult(photo)
            smoothScroller.targetPosition = position
            linearLayoutManager.startSmoothScroll(smoothScroller)
        }
        binding.layoutHistory.rvHistory.apply {
            isNestedScrollingEnabled = false
            adapter = generatedPhotosAdapter
            setItemViewCacheSize(0)
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
        }
    }

    /**
     * A null id is passed to the adapter as an empty string. Any item the adapter then reports as
     * selected becomes the current generated photo, and the strip scrolls only when a position
     * exists (not -1).
     */
    fun scrollToStyleId(styleId: String?) {
        generatedPhotosAdapter.selectById(styleId ?: "")
        generatedPhotosAdapter.getSelectedItem()?.let { currentPhotoGeneratedModel: PhotoGeneratedModel ->
            viewModel.updateGeneratedPhoto(currentPhotoGeneratedModel)
        }
        val recyclerView = binding.layoutHistory.rvHistory
        if (generatedPhotosAdapter.getSelectedPosition() == -1) return
        recyclerView.layoutManager?.smoothScrollToPosition(
            recyclerView, RecyclerView.State(), generatedPhotosAdapter.getSelectedPosition()
        )
    }

    // Tracking parameters describing the currently selected style
    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        val style = viewModel.selectedStyle ?: return bundleOf()
        val category = viewModel.fetchStyleCategory(style)
        return bundleOf(
            "style_name" to style.name,
            "category_name" to category?.name,
            "sub_template" to if (style.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsLogger.ratioToString(PhotoManager.getInstance().ratio)
        )
    }

    /**
     * The detailed click event is logged in a coroutine, so it can finish after the code below has
     * run. Saving starts only when the current photo's file still decodes to a bitmap.
     */
    fun onDownloadStandardPhoto() {
        lifecycleScope.launch {
            AnalyticsLogger.logEventWithBundle(
                "photo_download_standard_click", getGeneratedStyleInfoForTrackingEvent()
            )
        }

        AnalyticsLogger.logEvent("result_save_click")
        val photo = viewModel.generatedPhoto
        if (photo != null && BitmapUtils.decodeFile(photo.imagePath) != null) {
            saveAndFinish()
        }
    }

    /**
     * awaitingDownload takes the caller's flag, but saveImage resets it to false after starting
     * the download.
     */
    fun downloadResult(isFromUnlock: Boolean = false) {
        lifecycleScope.launch {
            awaitingDownload = isFromUnlock
            saveResultPhoto()
        }
    }

    /**
     * After a successful save, the photo is added to the saved set that handleBack compares
     * against, and the save-result screen opens with the new Uri.
     */
    private fun saveResultPhoto() {
        val photo = viewModel.generatedPhoto
        if (photo != null) {
            showLoadingDialog()
            saveImage {
                viewModel.generatedPhotoSet.add(photo)
                ActivityNavigator.getInstance().navigateToSaveResult(this, resultUri, false)
            }
        }
    }

    /**
     * True only for non-premium users when a positive free limit exists, the limit flag is set and
     * ads mode is off. In that case generateStyle does not store the free count.
     */
    private fun canSkipGenerate(): Boolean {
        return if (PremiumStateManager.getInstance().isPremium()) {
            false
        } else if (AppPreferences.getInstance().getFreeGenerateLimit() > 0 &&
            AppPreferences.getInstance().isLimitFreeGenerate() &&
            !AppPreferences.getInstance().isGenerateWithAds()
        ) {
            true
        } else {
            false
        }
    }

    private fun logDownloadNotification() {
        NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
    }

    /**
     * Opens the result preview sheet for the current photo and its ratio, and does nothing when no
     * photo is current.
     */
    private fun launchEditorDialog() {
        viewModel.generatedPhoto?.let { message ->
            ResultPreviewSheet(message.imagePath, ratioSize).show(
                supportFragmentManager, "UsDownloadPhotoDialog"
            )
        }
    }

    /**
     * Opens the subscription screen with the given source. Its result comes back through
     * intentLauncher to onAdUnlockResult.
     */
    private fun launchEditor(source: String, tag: String) {
        val intent = ActivityNavigator.getInstance().getSubscriptionIntent(this, source)
        intentLauncher.launch(intent)
    }

    /**
     * Only logs availability when the aivideo module is missing, and otherwise opens its template
     * activity by class name.
     */
    private fun openVideoTemplate() {
        if (isAiVideoInstalled()) {
            AnalyticsLogger.logEvent("delivery_download_available")
            openVideoEditor("com.ixlaro.aivideo.ui.us.UsVideoTemplateActivity")
        } else {
            AnalyticsLogger.logEvent("delivery_download_unavailable")
        }
    }

    /**
     * Sends the history to an activity named by a hard-coded package and class. Results are left
     * out when they are (premium and the user is not premium) or not safe for work, following
     * Kotlin precedence, where && binds tighter than ||. Any exception while building or launching
     * the intent is printed and the screen stays.
     */
    private fun openVideoEditor(cls: String) {
        try {
            val list = ArrayList<PhotoGeneratedModel>()
            list.addAll(viewModel.generatedList.value.filter {
                !(it.styleModel.isPremiumStyle() && !PremiumStateManager.getInstance().isPremium() || it.isNotSafeForWork)
            })
            val intent = Intent().setClassName(
                "com.wavy.photoeditor.alledor.artgenerator", cls
            )
            intent.putParcelableArrayListExtra("HISTORY_GENERATED_EXTRA", list)
            intent.putExtra("HISTORY_SELECTED_EXTRA", generatedPhotosAdapter.getSelectedItem())
            intent.putExtra("RATIO_VIDEO_EXTRA", ratioSize)
            intent.putExtra(
                "ORIGIN_PATH_EXTRA", PhotoManager.getInstance().getOriginPhoto()?.picturePath
            )
            intent.putExtra("AI_PATH_EXTRA", PhotoManager.getInstance().getAiImagePath())
            intent.putExtra("ORIGIN_CROPPED_PATH_EXTRA", PhotoManager.getInstance().getCroppedImagePath())
            videoEditorLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isAiVideoInstalled(): Boolean {
        // Play Core reports the installed split modules, and the video features need the one named
        // "aivideo".
        val installedModules: Set<String> = splitInstallManager.installedModules
        return installedModules.contains("aivideo")
    }

    /**
     * The five known triggers are passed as the subscription source. Any other value goes in as
     * the tag with an empty source. The tracking source is stored in both cases.
     */
    private fun handleTrigger(trigger: String, source: String) {
        trackingSource = source
        when (trigger) {
            "TRIGGER_AT_WATERMARK",
            "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO",
            "TRIGGER_AT_TRY_FREE_RESULT",
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> {
                launchEditor(trigger, "")
            }

            else -> {
                launchEditor("", trigger)
            }
        }
    }

    /**
     * Shows the given styles with the one at index selected, and styles the all-styles label as
     * unselected. index must be valid for styles. isForceUpdate makes the preview jump to that
     * style's newest result and selects it in the history.
     */
    private fun selectStyle(styles: List<StyleModel>, index: Int, isForceUpdate: Boolean = true) {
        styleAdapter?.setStyles(styles)
        scrollToStyleIndex(index)

        binding.layoutStyles.tvAllStyles.setTextColor(ContextCompat.getColor(this, R.color.g))
        binding.layoutStyles.tvAllStyles.typeface = ResourcesCompat.getFont(
            binding.root.context, CoreAiR.font.d
        )
        binding.layoutStyles.tvAllStyles.translationY = 0f

        updateGenerateButton(styles[index])
        showStylePreview(styles[index], isForceUpdate)
        if (isForceUpdate) {
            scrollToStyleId(styles[index].id)
        }
    }

    /**
     * Switches to all-styles mode. It highlights the label, clears the category selection, loads
     * the view model's full style list at sliderIndex and adopts the adapter's selected style. The
     * preview and history then follow the view model's selected style.
     */
    private fun resetStyleSelection(isForceUpdate: Boolean = true) {
        binding.layoutStyles.tvAllStyles.setTextColor(ContextCompat.getColor(this, R.color.v))
        binding.layoutStyles.tvAllStyles.typeface = ResourcesCompat.getFont(
            binding.root.context, CoreAiR.font.a
        )
        binding.layoutStyles.tvAllStyles.translationY = -4f

        categoryAdapter?.setSelectedIndex(RecyclerView.NO_POSITION)
        styleAdapter?.setStyles(viewModel.styles)
        scrollToStyleIndex(viewModel.sliderIndex)
        styleAdapter?.getSelectedStyle()?.let {
            viewModel.updateSelectedStyle(it)
        }
        updateGenerateButton(viewModel.selectedStyle)
        viewModel.selectedStyle?.let {
            showStylePreview(it, isForceUpdate)
            if (isForceUpdate) {
                scrollToStyleId(it.id)
            }
        }
    }

    /**
     * A selected category restores that category and style without forcing the newest result.
     * Otherwise all-styles mode is shown, passing the caller's isForceUpdate through.
     */
    private fun restoreStyleSelection(isForceUpdate: Boolean) {
        if (viewModel.selectedCategoryIndex > -1) {
            categoryAdapter?.selectCategory(
                viewModel.selectedCategoryIndex, viewModel.selectedStyleIndex
            )
            binding.layoutStyles.rvCategories.scrollToPosition(viewModel.selectedCategoryIndex)
            categoryAdapter?.let {
                selectStyle(it.getSelectedStyles(), it.getSelectedStyleIndex(), false)
            }
        } else {
            resetStyleSelection(isForceUpdate)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAfterUnlock() {
        styleAdapter?.notifyDataSetChanged()
        generatedPhotosAdapter.notifyDataSetChanged()

        binding.layoutCountdown.clRoot.isGone = true
        viewModel.selectedStyle?.let {
            // Update preview to hide watermark
            showStylePreview(it)
            updateGenerateButton(it)
        }

        if (awaitingDownload) {
            showLoadingDialog()
            saveImage {
                viewModel.generatedPhoto?.let { photo -> viewModel.generatedPhotoSet.add(photo) }
                ActivityNavigator.getInstance().navigateToSaveResult(this, resultUri, false)
            }
        }
    }

    /**
     * After saving, the photo is added to the saved set and the save is logged with the style name
     * under both keys. The download notification is scheduled, and the loading dialog is dismissed
     * before navigation.
     */
    private fun saveAndFinish() {
        showLoadingDialog()
        saveImage {
            val bundle = Bundle()
            viewModel.generatedPhoto?.let { photo ->
                viewModel.generatedPhotoSet.add(photo)
                bundle.putString("style", photo.styleModel.name)
                bundle.putString("original_style", photo.styleModel.name)
            }
            bundle.putString("image_input", "Yes")
            AnalyticsLogger.logEventWithBundle("ai_result_save", bundle)
            logDownloadNotification()
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            ActivityNavigator.getInstance().navigateToSaveResult(this, resultUri, false)
        }
    }

    // Saves the current result; non-premium users get the watermark
    private fun saveImage(onSaved: () -> Unit) {
        val isPremium = PremiumStateManager.getInstance().isPremium()
        val photo = viewModel.generatedPhoto
        if (photo != null) {
            viewModel.download(
                this,
                photo.imagePath,
                1024,
                !isPremium,
                R.drawable.f1,
                { _, uri ->
                    isPhotoSaved = true
                    resultUri = uri
                    val appPrefs = AppPrefs(this)
                    appPrefs.setSaveCount(appPrefs.getSaveCount() + 1)
                    loadingDialog?.dismiss()
                    onSaved()
                },
                !isPremium
            )
        }
        awaitingDownload = false
    }

    /**
     * Selects the position in the adapter and jumps the style strip to it without animation.
     */
    private fun scrollToStyleIndex(index: Int) {
        styleAdapter?.setSelectedPosition(index)
        binding.layoutStyles.rvStyles.scrollToPosition(index)
    }

    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                ActivityNavigator.getInstance().navigateToSaveResult(this, it, false, false)
            }
        }
    }

    /**
     * The touch listener returns visible, so touches on the overlay are consumed only while it is
     * shown, which blocks input during generation.
     */
    private fun setOverlayVisible(visible: Boolean) {
        binding.viewOverlay.isVisible = visible
        binding.viewOverlay.isFocusable = visible
        binding.viewOverlay.setOnTouchListener { _, _ -> visible }
    }

    private fun onSelectStyleClick(it: View?) {
        resetStyleSelection()
    }

    private fun onCountDownBannerClick(it: View?) {
        val intent = ActivityNavigator.getInstance().getSubscriptionIntent(this, "banner_countdown")
        intentLauncher.launch(intent)
    }

    private fun onBackButtonClick(it: View?) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Uses the same tests as updateGenerateButton. A locked result opens the try-free subscription
     * screen. A generated, unlocked result downloads for premium users or opens the preview sheet
     * for others. Any other style starts generation.
     */
    private fun onGenerateButtonClick(it: View?) {
        when {
            viewModel.isPremiumLocked(viewModel.selectedStyle) &&
                viewModel.isStyleGenerated(viewModel.selectedStyle) -> {
                viewModel.selectedStyle?.let {
                    PhotoStyleEvents.logResultIapLockTryFreeClick(it)
                }
                handleTrigger(
                    "TRIGGER_AT_TRY_FREE_RESULT", "popup_sub_screen_result_btn_unlock_result"
                )
            }

            viewModel.isStyleGenerated(viewModel.selectedStyle) -> {
                if (PremiumStateManager.getInstance().isPremium()) {
                    downloadResult()
                } else {
                    launchEditorDialog()
                }
            }

            else -> {
                viewModel.selectedStyle?.let {
                    ResultEvents.logResultEvent(it, "result_sucess_generate_click")
                }
                onGenerateRequested()
            }
        }
    }

    private fun onDownloadClick(it: View?) {
        // Without a network connection, only a toast is shown and no video screen opens.
        if (!NetworkChecker.isConnected(this)) {
            ToastUtils.showToast(this, R.string.I)
            return
        }
        val list = ArrayList<PhotoGeneratedModel>()
        list.addAll(viewModel.generatedList.value.filter {
            !(it.styleModel.isPremiumStyle() && !PremiumStateManager.getInstance().isPremium() || it.isNotSafeForWork)
        })
        openVideoTemplate()
    }

    private fun onRegenerateClick(it: View?) {
        // Result regenerate click event
        viewModel.selectedStyle?.let {
            ResultEvents.logResultEvent(it, "result_success_regen_click")
        }
        AnalyticsLogger.logEvent("ai_result_re_gen")
        onGenerateRequested()
    }

    private fun onRemoveWatermarkClick(it: View?) {
        handleTrigger(
            "TRIGGER_AT_WATERMARK", "popup_sub_screen_result_btn_remove_watermark"
        )
    }

    private fun onWatermarkClick(it: View?) {
        handleTrigger(
            "TRIGGER_AT_WATERMARK", "popup_sub_screen_result_btn_remove_watermark"
        )
    }

    /**
     * In ads mode a non-premium user reaches the options dialog one generation before the ads
     * limit. Example: limit 5 and generateCount 4 give 4 >= 4, so the dialog opens. Otherwise
     * generation starts directly.
     */
    private fun onGenerateRequested() {
        if (!PremiumStateManager.getInstance().isPremium() &&
            AppPreferences.getInstance().isGenerateWithAds() &&
            viewModel.generateCount >= AppPreferences.getInstance().getFreeGenerateWithAdsLimit() - 1
        ) {
            showGenerateOptionsDialog()
        } else {
            generateStyle()
        }
    }

    /**
     * The dialog is created once and reused, so later calls show the same instance.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }

    /**
     * The full-HD download that the result preview sheet starts; isBestQuality logs the best-quality
     * click as well.
     */
    fun launchPhotoDownload(isBestQuality: Boolean) {
        lifecycleScope.launch { downloadFullHdSuspend(isBestQuality) }
    }
}
