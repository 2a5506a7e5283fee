/*
 * Shows the result of an image generation and drives what the user does next: save, regenerate
 * with another style, change the photo, or unlock premium. onCreate reads the intent extras,
 * chooses the success or failure state, and builds the style list, ads, observers and a one-page
 * pager holding the result fragment. Every save path goes through showAdThen. It asks the view
 * model for a download, watermarked unless the user purchased or earned removal, then opens the
 * save-result screen with the returned uri. The shared flags watermarkRemoved, pendingDownload,
 * adCompleted and downloadUri carry state between these flows, and unlock results come back
 * through onUnlockResult into handleResultAction.
 */
package com.elrino.artimindchatbox.classes.india.result

import app.style.adapter.StyleModelAdapter
import banner.BannerAd
import banner.BannerAdConfig
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import adconfig.AdPosition as BannerAdParam
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.main.coreai.model.StyleModel
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.MainLayoutBinding
import app.ads.dialog.BriraRiaDialogFragment
import app.ads.dialog.ImageResultSheet
import app.ads.dialog.SaveExitAdDialog
import app.ai.EditorScreen
import app.ai.PhotoManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.dialog.LoadingDialog
import app.styles.adapter.ActivityPagerAdapter
import app.utils.AppPrefs
import billing.PremiumManager
import result.state.ResultStatus
import app.subscription.SubscriptionDialog
import app.analytics.ResultEvents
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import dialogs.RemoveWatermarkDialog

@AndroidEntryPoint
class INGenerateResultActivity : HiltResultActivityBase<Any>() {
    /**
     * Created in onCreate and given exactly one PhotoResultFragment.
     */
    private var pagerAdapter: ActivityPagerAdapter? = null
    /**
     * Created on first use in showLoading and reused after that. The download callback in
     * showAdThen dismisses it.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var binding: MainLayoutBinding
    /**
     * Set in onDimensionsLoaded from PhotoManager's output path. While it is null, exit goes
     * straight home and the save actions do nothing.
     */
    private var imagePath: String? = null
    private lateinit var styleAdapter: StyleModelAdapter
    private var dimensions: List<Int>? = null

    // Watermark state
    private var watermarkRemoved = false
    /**
     * Non-null marks a failed generation. It selects the failure state and is passed to the result
     * fragment and to result events.
     */
    private var errorCode: Int? = null
    /**
     * When true, handleResultAction saves the image after an unlock. showAdThen resets it to false
     * as soon as it requests a download.
     */
    private var pendingDownload = false
    /**
     * Becomes true when a download callback completes. From then on, exit goes home without the
     * save prompt.
     */
    private var adCompleted = false
    /**
     * Uri from the latest completed download, passed to the save-result screen. It is null until a
     * download finishes.
     */
    private var downloadUri: Uri? = null

    private val settings = AppConfig.getInstance()

    private val viewModel: GenerateResultViewModel by viewModels()
    private var styleName = ""
    /**
     * Default ratio, replaced by the "ratio_size" intent extra when one is present.
     */
    private var ratioSize = "W, 1:1"
    /**
     * Set by launchUnlockScreen and handed to SubscriptionDialog when the unlock screen is
     * cancelled.
     */
    private var popupTag = ""

    /**
     * Built on first access, which is setBannerContentView in onCreate. The show-banner preference
     * is read once, at that moment.
     */
    private val adManager by lazy {
        BannerAd(
            this,
            this,
            BannerAdConfig(
                "ca-app-pub-0000000000000000/0000000000",
                AppPreferences.getInstance().canShowResultBanner(),
                true,
            ),
        )
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val unlockLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onUnlockResult(result)
        }

    /**
     * The result is ignored: whatever the select-photo screen returns, this screen goes home and
     * finishes.
     */
    private val regenerateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            ActivityNavigator.getInstance().navigateToHome(this)
            finish()
        }

    private fun readIntentExtras() {
        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
        // errorCode is null when the intent has no extras or the extras lack this key.
        errorCode = intent.extras?.takeIf { it.containsKey("key_error_code_generate") }
            ?.getInt("key_error_code_generate")
    }

    /**
     * Loads the banner and three full-screen ads up front, so the later show calls in save and
     * regenerate can use them.
     */
    private fun initAds() {
        adManager.requestAds(BannerAdParam.Request.create())
        RewardAdManager.loadSaveInterstitial(this)
        RewardAdManager.loadRewardAd(this)
        RewardAdManager.loadRegenerateInterstitial(this)
    }

    private fun initObservers() {
        // Observe UI State
        lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume. collectLatest drops
            // the handling of a state once a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest { state ->
                    styleAdapter.setStyles(state.listStyle)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding.iconImage.setOnClickListener {
            AnalyticsLogger.logEvent("result_exit_click")
            onExitRequested()
        }

        refreshStyleAdapter()
        // Saving overlay consumes clicks
        binding.panelLayout.setOnClickListener { }
        binding.bottomLayout.setOnClickListener { }
    }

    private fun refreshStyleAdapter() {
        // Guards against touching styleAdapter before setupStyleList has assigned it.
        if (::styleAdapter.isInitialized) {
            styleAdapter.refresh()
        }
    }

    private fun bindMoreStyleClick() {
        binding.labelText.setOnClickListener {
            showMoreStylesDialog()
        }
    }

    private fun setupStyleList() {
        // Each style tap logs analytics and then starts regeneration with the tapped style.
        styleAdapter =
            StyleModelAdapter(this) { styleModel, _ ->
                val data =
                    Bundle().apply {
                        putString(
                            "template_name",
                            styleModel.name
                        )
                        if (PhotoManager.getInstance().styleCategory != null) {
                            putString(
                                "category_name",
                                PhotoManager.getInstance().styleCategory?.name
                            )
                        }
                        // A style whose type is "free" logs "no"; any other type, for example
                        // "premium", logs "yes".
                        putString(
                            "ad_style",
                            if (styleModel.type == "free") "no" else "yes"
                        )
                    }
                AnalyticsLogger.logEventWithBundle(
                    "result_create_more",
                    data
                )
                ResultEvents.logAiResultStyleClick(styleModel)
                selectStyle(styleModel)
            }

        binding.recyclerView.adapter = styleAdapter

        // Seeds the list from the current state, so it shows styles before the observer first
        // emits.
        styleAdapter.setStyles(viewModel.uiState.value.listStyle)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshStyleAdapterOnResume() {
        // Only a purchased user triggers the refresh on resume; otherwise the adapter is left as
        // it is.
        if (PremiumManager.getInstance().isPurchased()) {
            if (::styleAdapter.isInitialized) {
                styleAdapter.refresh()
            }
        }
    }

    private fun loadRatioSizes() {
        dimensions =
            if (settings.getRatioSizes().isNullOrEmpty()) {
                listOf(1, 3, 6, 9)
            } else {
                // The config holds a comma-separated string, so "1,3,6" gives [1, 3, 6]. Spaces
                // around a part are ignored, and a part that is not an integer is skipped.
                settings.getRatioSizes()?.split(",")!!.mapNotNull { it.trim().toIntOrNull() }
            }
        // Runs synchronously here, so imagePath is already set once loadRatioSizes returns.
        onDimensionsLoaded()
    }

    private fun onDimensionsLoaded() {
        imagePath = PhotoManager.getInstance().getOutputPath()
        // errorCode, read from the intent before this runs, is the only thing that picks the
        // failure branch.
        if (errorCode != null) {
            showFailedState()
            // postValue hands the status to the main thread asynchronously, so observers see it
            // after this call returns.
            viewModel.statusLiveData.postValue(ResultStatus.ERROR)
        } else {
            showSuccessState()
            viewModel.statusLiveData.postValue(ResultStatus.SUCCESS)
        }
    }

    private fun showFailedState() {
        logResultEvent("result_fail_view")
        // In the failure state the container is hidden.
        binding.linearContainer.visibility = View.GONE
    }

    private fun showSuccessState() {
        logResultEvent("result_success_view")
    }

    fun logResultEvent(eventName: String) {
        // Logs nothing when no style is selected.
        viewModel.selectedStyle?.let { style ->
            ResultEvents.logResultEvent(style, eventName, errorCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras must be read first, because errorCode and ratioSize feed loadRatioSizes and
        // the fragment arguments further down.
        readIntentExtras()
        binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)

        // The view model is first used after this call, in loadRatioSizes through
        // onDimensionsLoaded.
        super.onCreate(savedInstanceState)

        // This first access constructs the lazy banner.
        adManager.setBannerContentView(binding.overlayFrame)
        loadRatioSizes()
        setupStyleList()
        bindMoreStyleClick()
        initAds()
        initObservers()

        // Setup pager
        pagerAdapter = ActivityPagerAdapter(this)
        val fragment =
            PhotoResultFragment.newInstance(
                bundleOf(
                    "isStyleLocked" to false,
                    "key_error_code_generate" to errorCode,
                    "ratio_size" to ratioSize,
                ),
            )
        pagerAdapter?.setFragments(listOf(fragment))
        binding.viewPager.adapter = pagerAdapter
        // The limit equals the item count, here 1, so every page stays alive.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.itemCount
        // Swiping is off; pages change only from code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Sets the tracked-show flag once, when a PhotoResultFragment page is selected
                // with a style chosen and the flag not yet set.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val fragment: Fragment? = pagerAdapter?.getFragmentAt(position)
                    val style = viewModel.selectedStyle
                    if (fragment != null &&
                        style != null &&
                        fragment is PhotoResultFragment &&
                        !viewModel.isTrackedResultShow()
                    ) {
                        viewModel.setTrackedResultShow(true)
                    }
                }
            },
        )

        // The style keys are added only when a style is selected; "image_input" is always "Yes".
        val bundle =
            Bundle().apply {
                val model = viewModel.selectedStyle
                if (model != null) {
                    val name = model.name
                    putString("style", name)
                    putString("original_style", name)
                    // Kept for the regenerate sheet; it becomes an empty string when the name is
                    // null.
                    styleName = name.orEmpty()
                }

                putString("image_input", "Yes")
            }
        AnalyticsLogger.logEventWithBundle("ai_generate_result", bundle)
        bindListeners()
    }

    private fun selectStyle(model: StyleModel) {
        regenerateWithStyle(model)
    }

    /**
     * Marks the editor screen as RESULT before the picker opens. Launching through
     * regenerateLauncher sends this screen home when the picker returns.
     */
    private fun regenerateWithStyle(model: StyleModel) {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(model)
        val intent = ActivityNavigator.getInstance().getSelectPhotoIntent(this)
        val extraData = bundleOf("REGENERATE_WITH_OTHER_STYLE" to true)
        intent.putExtras(extraData)
        regenerateLauncher.launch(intent)
    }

    /**
     * Handles the result from the unlock screen.
     * If the user is premium, logs an event and handles the result action.
     * Otherwise, when the unlock screen was cancelled and the IAP popup is not disabled,
     * shows the IAP popup.
     *
     * @param result The activity result from the unlock screen.
     */
    private fun onUnlockResult(result: ActivityResult) {
        // Purchase is checked first, so a purchased user reaches handleResultAction whatever the
        // result code. A non-purchased user with any result other than cancel gets nothing.
        when {
            PremiumManager.getInstance().isPurchased() -> {
                AnalyticsLogger.logEvent("screen_generate_result_pop_up_unlock")
                handleResultAction()
            }

            result.resultCode == Activity.RESULT_CANCELED &&
                !AppPreferences.getInstance().isIapPopupDisabled() -> {
                // Show IAP popup when the user exits the unlock screen without paying
                SubscriptionDialog(
                    this,
                    { handleResultAction() },
                    {},
                    {},
                    popupTag,
                ).showIfEligible()
            }
        }
    }

    /**
     * Launches the unlock screen and remembers the popup tag for the IAP popup.
     *
     * @param action The source passed to the unlock screen.
     * @param resultBtn The popup tag to track which button triggered the unlock.
     */
    private fun launchUnlockScreen(
        action: String,
        resultBtn: String,
    ) {
        // Stored before launch so that onUnlockResult, which runs later, can pass it to the IAP
        // popup.
        popupTag = resultBtn
        val intent =
            ActivityNavigator.getInstance().getSubscriptionIntent(this, action)
        unlockLauncher.launch(intent)
    }

    private fun openHomeScreen() {
        ActivityNavigator.getInstance().navigateToHome(this)
    }

    private fun openGenerateScreen() {
        // The interstitial is requested, the generate screen is started right away, and this
        // screen finishes.
        RewardAdManager.showRegenerateInterstitial(this)
        val intent = ActivityNavigator.getInstance().getGenerateIntent(this)
        intent.putExtra("PROMPT", "")
        intent.putExtra("PURCHASED", PremiumManager.getInstance().isPurchased())
        startActivity(intent)
        finish()
    }

    private fun onExitRequested() {
        // With an image and no completed download, the save prompt appears. Once a download has
        // set adCompleted, exit goes home directly; openHomeScreen does not finish this activity.
        if (imagePath != null && !adCompleted) {
            showSaveConfirmDialog()
        } else {
            openHomeScreen()
        }
    }

    /**
     * The tracking event runs in its own coroutine and does not delay the download.
     */
    fun handleDownloadPhotoFullHD(isDownload: Boolean) {
        val style = viewModel.selectedStyle
        lifecycleScope.launch {
            if (isDownload && style != null) {
                AnalyticsLogger.logEventWithBundle(
                    "result_photo_download_click",
                    getGeneratedStyleInfoForTrackingEvent()
                )
            }
        }

        // The banner is switched off during saving and back on in executeDownload's onNext. Both
        // interstitial callbacks run executeDownload, so the download goes ahead whichever one
        // fires.
        adManager.setAdsEnabled(false)
        RewardAdManager.showSaveInterstitial(
            this,
            { executeDownload() },
            { executeDownload() },
        )
    }

    private fun showSaveConfirmDialog() {
        SaveExitAdDialog(
            this,
            {
                openHomeScreen()
            },
            {
                AnalyticsLogger.logEvent("result_save_click")
                // With no imagePath, the save choice only logs the click.
                imagePath?.let {
                    adManager.setAdsEnabled(false)
                    RewardAdManager.showSaveInterstitial(
                        this,
                        {
                            executeDownload()
                        },
                        {
                            executeDownload()
                        },
                    )
                }
            },
        ).show()
    }

    fun showMoreStylesDialog() {
        AnalyticsLogger.logEvent("ai_result_view_more_style")
        AnalyticsLogger.logEvent("result_more_style_view")
        val fragment = BriraRiaDialogFragment()
        // The dialog is dismissed before regeneration starts, and the same tracking bundle as a
        // list tap is logged.
        fragment.setStyleCallback { template, _ ->
            ResultEvents.logAiResultStyleClick(template)
            val bundle = Bundle().apply {
                putString(
                    "template_name",
                    template.name
                )
                if (PhotoManager.getInstance().styleCategory != null) {
                    putString(
                        "category_name",
                        PhotoManager.getInstance().styleCategory?.name
                    )
                }
            }
            AnalyticsLogger.logEventWithBundle(
                "result_more_style_click",
                bundle
            )
            fragment.dismiss()
            selectStyle(template)
        }
        fragment.show(supportFragmentManager, "BriraRiaDialogFragment")
    }

    private fun executeDownload() {
        // getGeneratedStyleInfoForTrackingEvent suspends, so the event is sent from a coroutine
        // while the download proceeds.
        lifecycleScope.launch {
            AnalyticsLogger.logEventWithBundle(
                "result_download_full_hd_click",
                getGeneratedStyleInfoForTrackingEvent()
            )
        }
        // imagePath only gates this branch; showAdThen reads the output path from PhotoManager
        // again.
        imagePath?.let {
            showLoading()
            showAdThen {
                adManager.setAdsEnabled(true)
                // downloadUri is set in the download callback just before this runs, so it holds
                // the new file's uri.
                ActivityNavigator.getInstance().openSaveResult(
                    this,
                    downloadUri,
                    false,
                )
            }
        }
    }

    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        // Without a selected style this returns an empty bundle and skips the category lookup.
        val generatedStyle = viewModel.selectedStyle ?: return bundleOf()
        val category = viewModel.fetchStylesByCategory(generatedStyle)

        return bundleOf(
            "style_name" to generatedStyle.name,
            "category_name" to category?.name,
            "ad_style" to if (generatedStyle.type == "free") {
                "no"
            } else {
                "yes"
            },
            "ratio_size" to AnalyticsLogger.ratioToString(
                PhotoManager.getInstance().ratio,
            ),
        )
    }

    private fun handleResultAction() {
        val style = viewModel.selectedStyle
        // A premium style regenerates. Otherwise, a pending download saves, passing an extra true
        // flag. Otherwise, the list is refreshed if it exists.
        if (style?.type == "premium") {
            openGenerateScreen()
        } else if (pendingDownload) {
            showLoading()
            showAdThen {
                ActivityNavigator.getInstance().openSaveResult(
                    this,
                    downloadUri,
                    false,
                    true,
                )
            }
        } else if (::styleAdapter.isInitialized) {
            styleAdapter.refresh()
        }
    }

    fun showRegenerateDialog() {
        ImageResultSheet(
            this,
            styleName,
            ratioSize
        ) {
            AnalyticsLogger.logEvent("ai_result_re_gen")
            logResultEvent("result_success_regen_click")
            PhotoManager.getInstance().setCurrentStyle(viewModel.selectedStyle)
            openGenerateScreen()
        }.show()
    }

    private fun showLoading() {
        // Creates the dialog only when none exists yet.
        loadingDialog ?: run { loadingDialog = LoadingDialog(this) }
        loadingDialog?.show()
    }

    /**
     * Both reward-ad callbacks run onNext and then removeWatermark. The dialog's first lambda does
     * nothing.
     */
    fun showPremiumDialogThen(onNext: () -> Unit) {
        RemoveWatermarkDialog(this, {}) {
            RewardAdManager.showRewardAd(
                this,
                {
                    onNext()
                    removeWatermark()
                },
                {
                    onNext()
                    removeWatermark()
                },
            )
        }.show()
    }

    private fun showAdThen(onNext: () -> Unit) {
        val isPurchased = PremiumManager.getInstance().isPurchased()
        val pathResult = PhotoManager.getInstance().getOutputPath()
        // When the output path is null, no download starts and the callback below never runs.
        pathResult?.let {
            viewModel.download(
                this,
                pathResult,
                1024,
                !isPurchased && !watermarkRemoved,
                { _, uri ->
                    adCompleted = true
                    downloadUri = uri
                    val prefs = AppPrefs(this)
                    // Each completed download adds one to the stored save count.
                    prefs.setSaveCount(prefs.getSaveCount() + 1)
                    loadingDialog?.dismiss()
                    onNext()
                },
                R.drawable.ic_watermark,
                !isPurchased,
            )
        }
        // Cleared right after the request, not in the callback, so it is false even while the
        // download is still running.
        pendingDownload = false
    }

    override fun onBackPressed() {
        // Back is ignored while the saving panel is visible.
        if (binding.panelLayout.visibility == View.VISIBLE) return
        onExitRequested()
    }

    fun onTryFreeClick() {
        AnalyticsLogger.logEvent("result_iap_lock_tryfree_click")
        launchUnlockScreen(
            "screen_result_premium_btn",
            "popup_sub_screen_result_btn_unlock_result"
        )
    }

    fun onChangePhotoClick() {
        AnalyticsLogger.logEvent("result_change_photo_click")
        PhotoManager.getInstance().setCurrentStyle(viewModel.selectedStyle)
        openPhotoPicker()
    }

    private fun openPhotoPicker() {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        startActivity(ActivityNavigator.getInstance().getSelectPhotoIntent(this))
    }

    /**
     * The next showAdThen reads this flag and downloads without a watermark.
     */
    private fun removeWatermark() {
        watermarkRemoved = true
        lifecycleScope.launch {
            AnalyticsLogger.logEventWithBundle("result_watermark_remove_click", getGeneratedStyleInfoForTrackingEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        refreshStyleAdapterOnResume()
    }

    companion object
}
