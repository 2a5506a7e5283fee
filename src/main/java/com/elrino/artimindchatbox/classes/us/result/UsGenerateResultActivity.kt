/*
 * Shows the finished AI photo result and handles saving it, downloading a full-HD copy, picking
 * another style and unlocking premium content through a paywall. onCreate reads the intent extras
 * first, because the locked flag decides whether the style list exists, which status is posted to
 * the view model and which arguments the single pager fragment gets. Save and download paths share
 * generateWithAd, which exports the PhotoManager output path and sets saveSuccess and resultUri
 * before running a callback. A purchase returns through generateLauncher or the RevenueCat
 * launcher into resumeAfterUnlock, which uses the generating flag to finish a full-HD download
 * that was blocked by the paywall.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.analytics.PhotoStyleEvents
import app.analytics.ResultEvents
import app.briraria.BriraRiaDialogFragment
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.artimindchatbox.manager.RevenueCatManager
import com.google.android.material.tabs.TabLayout
import com.main.coreai.model.StyleModel
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.gradientColors
import app.ads.reward.setGradientBackground
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.OnboardingBinding
import dialogs2.ExitConfirmDialog
import dialogs2.LoseItDialog
import ui.dialog.LoadingDialog
import notification2.NotificationScheduler
import app.styles.adapter.ActivityPagerAdapter
import app.ui.text.PaywallTriggers
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.ui.stylepreview.StylePreviewDialog
import result.state.ResultStatus
import app.ui.StyleAdapter
import dialogs.UpgradeDialogFragment
import app.utils.AppPrefs
import app.utils.BitmapUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UsGenerateResultActivity : HiltUsGenerateResultActivity<Any>() {
    private val logTag = "UsGenerateResultActivity"
    private val appConfig: AppConfig = AppConfig.getInstance()
    private val viewModel: GenerateResultViewModel by viewModels()
    private var popupSource = ""
    /**
     * Output path captured in loadTrackingData; null means there is no result, which selects the
     * fail state and makes generateIfReady and onDownloadStandardPhoto do nothing.
     */
    private var resultPath: String? = null
    private lateinit var styleAdapter: StyleAdapter
    /**
     * Parsed from config in loadTrackingData, falling back to 1, 3, 6, 9.
     */
    private var intervalList: List<Int>? = null
    private var briraRiaFragment: UsGenerateResultFragment? = null
    private var styleLocked: Boolean = false
    private var watermarkRemoved: Boolean = false
    private var errorCode: Int? = null
    /**
     * Set to true only when a non-premium full-HD download is sent to the paywall, so
     * resumeAfterUnlock knows to finish that download after a purchase; generateWithAd sets it
     * back to false.
     */
    private var generating = false
    private var pagerAdapter: ActivityPagerAdapter? = null
    private var unlockDialog: ExitConfirmDialog? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Becomes true once an export succeeds; after that, back and exit go straight home instead of
     * showing the exit-confirm dialog.
     */
    private var saveSuccess: Boolean = false
    private var resultUri: Uri? = null
    private var styleName: String = ""
    /**
     * Default aspect ratio when the intent carries none; it is passed to the fragment and to
     * StylePreviewDialog.
     */
    private var ratioSize: String = "W, 1:1"
    private lateinit var binding: OnboardingBinding
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher
    private var firstLoad: Boolean = true
    /**
     * The result code is ignored: whatever way the subscription screen closes, the premium state
     * is checked again, and the unlock flow continues only if the user is now premium. The
     * countdown banner also launches through this.
     */
    private var generateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumStateManager.getInstance().isPremium()) {
                AnalyticsLogger.logEvent("screen_generate_result_pop_up_unlock")
                resumeAfterUnlock()
            }
        }

    /**
     * Whatever the style-selection screen returns, this result screen is replaced by the home
     * screen.
     */
    private val regenerateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        ActivityNavigator.getInstance().openHomeDefault(this)
        finish()
    }

    companion object {}

    /**
     * While the saving overlay is visible, back is ignored so the user can't leave during an
     * export. super is never called, so leaving always goes through handleBackAction's dialogs or
     * the home navigation.
     */
    override fun onBackPressed() {
        if (binding.clSaving.visibility != View.VISIBLE) {
            handleBackAction()
        }
    }

    /**
     * The binding is inflated before super.onCreate, and readIntentExtras must run before
     * loadTrackingData, setupStyleAdapter and the fragment bundle, because all three depend on
     * styleLocked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        initPaywall()
        readIntentExtras()
        loadTrackingData()
        setupStyleAdapter()
        setupRegenerateClick()


        // The pager holds only the result fragment, which receives the lock flag, the error code
        // and the ratio.
        pagerAdapter = ActivityPagerAdapter(this)
        briraRiaFragment = UsGenerateResultFragment.newInstance(
            bundleOf(
                "isStyleLocked" to styleLocked,
                "key_error_code_generate" to errorCode,
                "ratio_size" to ratioSize
            )
        )

        // The second tab gets a custom layout with its custom view disabled.
        binding.tabLayout.getTabAt(1)?.setCustomView(R.layout.a3)
        binding.tabLayout.getTabAt(1)?.customView?.isEnabled = false

        pagerAdapter?.setFragments(
            listOf(
                briraRiaFragment!!,
            )
        )
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive off screen; with the single fragment this limit is 1.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.itemCount
        // Swiping is off, so pages change only through the tab listener in setupViews.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Logs photo_result_view at most once per view model: inProgress lives in the
            // ViewModel, so it stays set across recreation of the activity. The bundle is built
            // inside a coroutine because the category lookup suspends.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val currentFragment = pagerAdapter?.getFragmentAt(position)
                val styleModel = viewModel.selectedStyle
                if (currentFragment != null && styleModel != null) {
                    if (currentFragment is UsGenerateResultFragment) {
                        if (!viewModel.inProgress) {
                            viewModel.inProgress = true
                            lifecycleScope.launch {
                                val bundle = getGeneratedStyleInfoForTrackingEvent()
                                AnalyticsLogger.logEventWithBundle("photo_result_view", bundle)
                            }
                        }
                    }
                }


            }
        })

        // Logs the result as generated and keeps the style name for the regenerate preview dialog;
        // an unnamed style leaves styleName empty.
        val bundle = bundleOf()
        viewModel.selectedStyle?.let {
            bundle.putString("style", it.name)
            bundle.putString("original_style", it.name)
            styleName = it.name ?: ""
        }
        bundle.putString("image_input", "Yes")
        AnalyticsLogger.logEventWithBundle("ai_generate_result", bundle)

        setupViews()
        initObserver()
    }

    /**
     * A locked result shows LoseItDialog: its first action logs the event and opens home after a
     * 100 ms delay, and its second opens the premium paywall. An unlocked result that exists but
     * hasn't been saved asks for confirmation through the exit dialog. Otherwise the user goes
     * straight home.
     */
    private fun handleBackAction() {
        if (styleLocked) {
            AnalyticsLogger.logEvent("result_iap_lock_exit_click")
            val loseItDialog = LoseItDialog(this, {
                AnalyticsLogger.logEvent("result_iap_lock_pop_up_lose_it_click")
                lifecycleScope.launch {
                    delay(100)
                    showInterstitialAd()
                }
            }, {
                viewModel.selectedStyle?.let {
                    PhotoStyleEvents.logResultIapLockPopUpTryFreeClick(
                        it,
                    )
                }
                showPremiumPaywall()
            })
            loseItDialog.show()
        } else {
            if (resultPath != null && !saveSuccess) {
                showUnlockDialog()
            } else {
                showInterstitialAd()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding.apply {
            // The "more styles" section is hidden for locked results, matching setupStyleAdapter,
            // which creates no adapter in that case.
            ctlMoreStyle.isVisible = !styleLocked
            backgroundImage.setOnClickListener {
                AnalyticsLogger.logEvent("result_exit_click")
                handleBackAction()
            }

            refreshStyleAdapter()


            // An empty listener makes the saving overlay clickable, so it absorbs taps that would
            // otherwise reach the views under it.
            clSaving.setOnClickListener { }

            // Selecting a tab moves the pager, since swiping is disabled.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        binding.viewPager.currentItem = it.position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (PremiumStateManager.getInstance().isPremium()) {
            if (::styleAdapter.isInitialized) {
                styleAdapter.refresh()
            }
            binding.frAds.isVisible = false
            briraRiaFragment?.refreshForSubscription()
        }

    }

    /**
     * Collects style lists only while the activity is resumed; collectLatest drops a pending
     * update when a newer state arrives. Locked results have no adapter, so their states are
     * ignored.
     */
    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collectLatest { state ->
                    if (::styleAdapter.isInitialized) {
                        styleAdapter.replaceStyles(state.listStyle)
                    }
                }
            }
        }
    }

    /**
     * Handles the RevenueCat paywall result. A purchase applies the pending premium update before
     * resumeAfterUnlock runs, so later isPremium checks, such as the watermark decision in
     * generateWithAd, see the new state. Error, cancel and restore are only logged, then call the
     * same AppOpenManager method.
     */
    private fun initPaywall() {
        paywallActivityLauncher = PaywallActivityLauncher(this, object : PaywallResultHandler {
            override fun onActivityResult(result: PaywallResult) {
                when (result) {
                    is PaywallResult.Purchased -> {
                        PremiumStateManager.getInstance().applyPendingUpdate()
                        AnalyticsLogger.logEvent("screen_generate_result_pop_up_unlock")
                        resumeAfterUnlock()
                    }

                    is PaywallResult.Error -> {
                        Log.e(logTag, "onActivityResult: error " + result.error)
                        AppOpenManager.P().K()
                    }

                    is PaywallResult.Cancelled -> {
                        Log.d(logTag, "onActivityResult: cancelled")
                        AppOpenManager.P().K()
                    }

                    is PaywallResult.Restored -> {
                        Log.d(logTag, "onActivityResult: restored")
                        AppOpenManager.P().K()
                    }
                }
            }
        })
    }


    /**
     * Opens style selection flagged as a regenerate from the result screen; its return always
     * leads home through regenerateLauncher.
     */
    private fun regenerateWithOtherStyle() {
        val intent = ActivityNavigator.getInstance().createAiSelectionIntent(this@UsGenerateResultActivity)
            .apply {
                val bundle = bundleOf(
                    "REGENERATE_WITH_OTHER_STYLE" to true,
                    "from_screen" to "result"
                )
                putExtras(bundle)
            }
        regenerateLauncher.launch(intent)
    }

    private fun showInterstitialAd() {
        ActivityNavigator.getInstance().openHomeDefault(this@UsGenerateResultActivity)
    }

    /**
     * Continues after an unlock in one of three ways. A premium style starts a new generation and
     * finishes this screen. A pending full-HD download exports now and opens the save-success
     * screen. Otherwise the style list is refreshed and the ads frame is hidden.
     */
    private fun resumeAfterUnlock() {
        val selectedStyle = viewModel.selectedStyle
        if (selectedStyle?.type == "premium") {
            openNextGenerateScreen()
            return
        }
        if (generating) {

            showLoading()
            generateWithAd {
                ActivityNavigator.getInstance().openSaveSuccess(
                    fromActivity = this,
                    uri = resultUri
                )
            }
            return
        }
        if (::styleAdapter.isInitialized) {
            styleAdapter.refresh()
        }
        binding.frAds.isVisible = false

    }

    /**
     * Records the popup source, then sends the watermark, download-quality and try-free triggers
     * as the screen argument and any other trigger as the source argument.
     */
    private fun triggerPaywall(screen: String, source: String) {
        this.popupSource = source
        when (screen) {
            "TRIGGER_AT_WATERMARK", "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
            "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO",
            "TRIGGER_AT_TRY_FREE_RESULT",
            "TRIGGER_AT_TRY_FREE_POPUP_RESULT" -> {
                openSubscriptionScreen(screen, "")
            }

            else -> {
                openSubscriptionScreen("", screen)
            }
        }
    }


    /**
     * Exports with the loading dialog up, and on success logs ai_result_save, schedules the
     * download notification and opens the save-success screen. generateWithAd has already
     * dismissed the dialog by then, so the isShowing check avoids a second dismiss.
     */
    private fun saveResult() {
        showLoading()
        generateWithAd {
            val bundle = bundleOf()
            viewModel.selectedStyle?.let {
                bundle.putString("style", it.name)
                bundle.putString("original_style", it.name)
            }
            bundle.putString("image_input", "Yes")
            AnalyticsLogger.logEventWithBundle("ai_result_save", bundle)
            notifyDownload()
            loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            ActivityNavigator.getInstance().openSaveSuccess(
                fromActivity = this,
                uri = resultUri
            )
        }
    }


    /**
     * The intent's source comes from screen; the result returns through generateLauncher.
     */
    private fun openSubscriptionScreen(
        screen: String,
        source: String,
    ) {
        val intent = ActivityNavigator.getInstance().createSubscriptionSourceIntent(
            context = this,
            source = screen
        )
        generateLauncher.launch(intent)
    }

    /**
     * For free styles, counts one more generation and, when a non-premium user reaches the limit,
     * swaps any scheduled notification for a restore-times alarm. Example: generateTimes 3 and
     * generateCount 2 give generatedCount 3; this is stored unless the limit is already reached,
     * and 3 >= 3 schedules the alarm. generateTimes 0 means no limit, so no alarm. The generation
     * screen then opens with an empty prompt and PURCHASED true, and this activity finishes.
     */
    private fun openNextGenerateScreen() {
        val currentStyleModel = viewModel.selectedStyle

        if (currentStyleModel != null && currentStyleModel.type == "free") {
            val preference = AppPreferences.getInstance()
            val generatedCount = preference.generateCount + 1
            if (!isGenerateLimitReached()) {
                preference.setGenerateCount(generatedCount)
            }
            val isAtLimit = !PremiumStateManager.getInstance().isPremium() &&
                    preference.generateTimes > 0 &&
                    generatedCount >= preference.generateTimes
            if (isAtLimit) {
                val notificationScheduler =
                    NotificationScheduler.create(this)
                notificationScheduler.cancelNotification()
                notificationScheduler.scheduleNotificationAlarm(
                    "NOTIFICATION_RESTORE_GENERATE_TIMES"
                )
            }
        }

        val intent = ActivityNavigator.getInstance().createGenerateIntent(this)
        intent.putExtra(
            "PROMPT",
            ""
        )
        intent.putExtra(
            "PURCHASED",
            true
        )
        startActivity(intent)
        finish()
    }

    /**
     * Exports the current output path at size type 1024. Non-premium users get the watermark
     * drawable and a gallery save; premium users get neither. On success it marks the result
     * saved, stores the uri, increments the rate-save counter, dismisses the loading dialog and
     * runs onFinished. With no output path nothing is exported and onFinished never runs.
     */
    private fun generateWithAd(onFinished: () -> Unit) {
        val isPremium = PremiumStateManager.getInstance().isPremium()
        val inPath = PhotoManager.getInstance().getOutputPath()
        if (inPath != null) {

            viewModel.download(
                context = this,
                path = inPath,
                type = 1024,
                isAddWatermark = !isPremium,
                success = { _, uri ->
                    saveSuccess = true
                    resultUri = uri
                    val appPrefs = AppPrefs(this)
                    appPrefs.rateSave = appPrefs.rateSave + 1
                    loadingDialog?.dismiss()
                    onFinished.invoke()
                },
                watermarkRes = R.drawable.f1,
                isSaveToGallery = !isPremium,
            )


        }

        // Cleared right after the export starts, not when it finishes.
        generating = false
    }

    private fun notifyDownload() {
        NotificationScheduler.create(this)
            .scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
    }

    /**
     * Logs the fail view with the error code from the intent and hides the tabs.
     */
    private fun showFailState() {
        viewModel.selectedStyle?.let {
            ResultEvents.logResultEvent(
                it,
                eventName = "result_fail_view",
                failCode = errorCode
            )
        }
        binding.tabLayout.isVisible = false
    }

    /**
     * INVISIBLE hides the empty layout but keeps its space in the layout.
     */
    private fun showLockedState() {
        binding.tabLayout.isVisible = false
        viewModel.selectedStyle?.let {
            PhotoStyleEvents.logResultIapLockView(
                it
            )
        }
        binding.emptyLayout.visibility = View.INVISIBLE
    }


    /**
     * The logo image opens the more-styles dialog.
     */
    private fun setupRegenerateClick() {
        binding.logoImage.setOnClickListener {
            AnalyticsLogger.logEvent("result_more_style")
            showBriraRiaDialog()
        }
    }

    /**
     * Locked results get no adapter, which is why other methods check ::styleAdapter.isInitialized
     * before using it. The selection callback logs the template, the category when one is set, and
     * sub_template "no" for free styles and "yes" otherwise, then regenerates with the picked
     * style.
     */
    private fun setupStyleAdapter() {
        if (styleLocked) return

        styleAdapter = StyleAdapter(this, onSelectStyle = { styleModel, _ ->
            val stylePayload = bundleOf()
            stylePayload.putString(
                "template_name",
                styleModel.name
            )
            if (PhotoManager.getInstance().styleCategory != null) {
                val styleCategory = PhotoManager.getInstance().styleCategory
                stylePayload.putString(
                    "category_name",
                    styleCategory?.name
                )
            }
            stylePayload.putString(
                "sub_template",
                if (styleModel.type == "free") "no" else "yes"
            )
            AnalyticsLogger.logEventWithBundle("result_create_more", stylePayload)
            ResultEvents.logAiResultStyleClick(styleModel)
            selectStyle(styleModel)
        })
        binding.recyclerView.adapter = styleAdapter
    }

    /**
     * Logs the success view only when a style is selected.
     */
    private fun trackSuccessView() {
        val styleModel = viewModel.selectedStyle
        if (styleModel != null) {
            ResultEvents.logResultEvent(
                styleModel,
                eventName = "result_success_view"
            )
        }
    }

    /**
     * Logs a fashion success when a category is set, parses the intervals and decides the result
     * status. A locked result wins over a missing output path, and a missing path means an error.
     * postValue delivers the status asynchronously on the main thread.
     */
    private fun loadTrackingData() {
        val photoManager = PhotoManager.getInstance()
        val styleCategory = photoManager.styleCategory
        if (styleCategory != null) {
            ResultEvents.logFashionResultSuccess(
                categoryName = styleCategory.name,
                isSubStyle = photoManager.styleModel?.type == "premium",
                isConceptStyle = false
            )
        }

        // Intervals come from a comma-separated config string, e.g. "1,3,6,9" becomes [1, 3, 6,
        // 9]. Spaces around an entry are ignored, and an entry that is not an integer is skipped.
        // A null or empty string falls back to the default list.
        val listString = appConfig.intervals
        intervalList = if (!listString.isNullOrEmpty())
            listString.split(",").mapNotNull { it.trim().toIntOrNull() }
        else
            listOf(1, 3, 6, 9)
        resultPath = PhotoManager.getInstance().getOutputPath()
        if (styleLocked) {
            showLockedState()
            viewModel.statusLiveData.postValue(ResultStatus.LOCKED_STYLE)
        } else if (resultPath == null) {
            ResultEvents.logFashionResultFailView()
            showFailState()
            viewModel.statusLiveData.postValue(ResultStatus.ERROR)

        } else {
            trackSuccessView()
            viewModel.statusLiveData.postValue(ResultStatus.SUCCESS)
        }

        // A running countdown drives the banner digits through a manager bound to this lifecycle.
        // Example: minutes "07" shows 0 and 7, and a one-character string shows the same digit
        // twice. Tapping the banner opens the subscription screen with source banner_countdown.
        // With no countdown the banner is hidden.
        if (CountDownTimeManager.isCountDownRunning()) {
            val timeManager = CountDownTimeManager()
            timeManager.setListener(object : CountDownTimeManager.CountDownListener {
                override fun onTimeChanged(
                    minutesUntilFinish: String,
                    secondsUntilFinish: String
                ) {
                    // Each digit of the remaining minutes and seconds has its own text view
                    binding.includedBinding.tvMinuteTens.text = minutesUntilFinish.first().toString()
                    binding.includedBinding.tvMinuteUnits.text = minutesUntilFinish.last().toString()
                    binding.includedBinding.tvSecondTens.text = secondsUntilFinish.first().toString()
                    binding.includedBinding.tvSecondUnits.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    binding.includedBinding.clRoot.isVisible = false
                }
            })
            timeManager.observeLifecycle(this.lifecycle)

            binding.includedBinding.clRoot.setGradientBackground(gradientColors)
            binding.includedBinding.clRoot.setOnClickListener {
                val intent =
                    ActivityNavigator.getInstance().createSubscriptionSourceIntent(
                        this@UsGenerateResultActivity,
                        "banner_countdown"
                    )
                generateLauncher.launch(intent)
            }
        } else {
            binding.includedBinding.clRoot.isVisible = false
        }
    }

    /**
     * errorCode is -1 when the key is missing and null only when the intent has no extras at all.
     */
    private fun readIntentExtras() {
        styleLocked = intent.extras?.getBoolean("style_locked", false) ?: false
        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
        errorCode = intent.extras?.getInt("key_error_code_generate", -1)
    }

    /**
     * Premium users are never limited, and generateTimes of 0 or less means no limit, whatever the
     * stored flag says.
     */
    private fun isGenerateLimitReached(): Boolean {
        if (PremiumStateManager.getInstance().isPremium()) return false
        val preference = AppPreferences.getInstance()
        return preference.generateTimes > 0 && preference.isGenerateLimitReached
    }

    /**
     * Reuses one exit-confirm dialog. Confirming goes home, and the second action does nothing.
     */
    private fun showUnlockDialog() {
        if (unlockDialog != null) {
            unlockDialog?.show()
        } else {
            unlockDialog = ExitConfirmDialog(
                this,
                { showInterstitialAd() },
                {})
            unlockDialog?.show()
        }
    }

    /**
     * Creates one loading dialog lazily and reuses it for every export.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }


    /**
     * When confirmed, a user at the generation limit gets the upgrade dialog, which leads to the
     * pregen subscription trigger. Otherwise the regen events are logged, the selected style is
     * handed to PhotoManager and a new generation starts.
     */
    fun showRegenerateDialog() {
        val stylePreviewDialog = StylePreviewDialog(
            this,
            styleName,
            ratioSize,
            {
                val isLimitReached = isGenerateLimitReached()
                if (isLimitReached) {
                    val upgradeDialog = UpgradeDialogFragment.create({
                        openSubscriptionScreen(
                            "TRIGGER_AT_GENERATE_PREGEN",
                            "screen_result_generate_btn_upgrade_plan"
                        )
                    }, {})
                    upgradeDialog.show(supportFragmentManager, "OutOfTimesGenPopup")
                } else {
                    AnalyticsLogger.logEvent("ai_result_re_gen")
                    viewModel.selectedStyle?.let {
                        ResultEvents.logResultEvent(
                            it,
                            eventName = "result_success_regen_click"
                        )
                    }

                    PhotoManager.getInstance().styleModel = viewModel.selectedStyle
                    openNextGenerateScreen()
                }

            })
        stylePreviewDialog.show()
    }

    /**
     * Runs in a coroutine because the tracking bundle needs a suspending category lookup, so each
     * export starts after its events are logged. Premium users export at once. Non-premium users
     * spend one free best-quality download while the quota isn't used up and
     * downloadBestQualityTimes is above 0; that export still carries the watermark. Otherwise
     * generating is set before the paywall opens, so a purchase resumes the download in
     * resumeAfterUnlock. Example: downloadBestQualityTimes 0 always leads to the paywall.
     */
    fun handleDownloadPhotoFullHD(bestQuality: Boolean) {
        val style = viewModel.selectedStyle
        lifecycleScope.launch {
            if (bestQuality && style != null) {
                AnalyticsLogger.logEventWithBundle(
                    "photo_download_best_quality_click",
                    bundle = getGeneratedStyleInfoForTrackingEvent()
                )
            }

            if (PremiumStateManager.getInstance().isPremium() == true) {
                AnalyticsLogger.logEventWithBundle(
                    "result_download_full_hd_click",
                    bundle = getGeneratedStyleInfoForTrackingEvent()
                )
                generateIfReady()
            } else {
                AnalyticsLogger.logEventWithBundle(
                    "result_download_full_hd_sub_click",
                    bundle = getGeneratedStyleInfoForTrackingEvent()
                )
                val appPrefs = AppPreferences.getInstance()
                val isReachedMaxTimeDownloadQuality = appPrefs.isMaxDownloadQualityReached
                val maximumDownloadQualityTime = appPrefs.downloadBestQualityTimes
                if (isReachedMaxTimeDownloadQuality.not() && maximumDownloadQualityTime > 0
                ) {
                    val downloadBestQualityCount = appPrefs.downloadBestQualityCount
                    appPrefs.setDownloadBestQualityCount(downloadBestQualityCount + 1)
                    notifyDownload()
                    generateIfReady()
                } else {
                    generating = true
                    triggerPaywall(
                        "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
                        "popup_sub_screen_result_btn_download_hd"
                    )
                }
            }
        }

    }

    /**
     * Event logging runs in its own coroutine, so the paywall opens without waiting for the
     * category lookup.
     */
    fun onClickRemoveWatermark() {
        watermarkRemoved = true
        lifecycleScope.launch {
            AnalyticsLogger.logEventWithBundle(
                "result_watermark_remove_click",
                bundle = getGeneratedStyleInfoForTrackingEvent()
            )
        }
        triggerPaywall(
            "TRIGGER_AT_WATERMARK",
            "popup_sub_screen_result_btn_remove_watermark"
        )
    }

    fun onDownloadStandardPhoto() {
        lifecycleScope.launch {
            AnalyticsLogger.logEventWithBundle(
                "photo_download_standard_click",
                bundle = getGeneratedStyleInfoForTrackingEvent()
            )
        }
        AnalyticsLogger.logEvent(
            "result_save_click"
        )

        // The standard save goes ahead only if the result file exists and decodes to a bitmap.
        val path = resultPath
        if (path != null) {
            val bitmap = BitmapUtils.decodeFile(path)
            if (bitmap != null) {
                saveResult()
            }
        }
    }

    /**
     * Returns an empty bundle when no style is selected. category_name is null when the lookup
     * finds no category, and sub_template follows the same free/premium rule as the style list.
     */
    private suspend fun getGeneratedStyleInfoForTrackingEvent(): Bundle {
        val styleModel = viewModel.selectedStyle ?: return bundleOf()
        val categoryStyle = viewModel.fetchStylesByCategory(styleModel)
        return bundleOf(
            "style_name" to styleModel.name,
            "category_name" to categoryStyle?.name,
            "sub_template" to if (styleModel.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsLogger.ratioToString(PhotoManager.getInstance().ratio),
        )
    }


    /**
     * Exports only when a result path was captured at startup; the export itself reads
     * PhotoManager's current output path again.
     */
    private fun generateIfReady() {
        resultPath?.let {
            showLoading()
            generateWithAd {
                ActivityNavigator.getInstance().openSaveSuccess(
                    fromActivity = this,
                    uri = resultUri
                )
            }
        }
    }

    /**
     * Logs the lock try-free click and opens the premium paywall.
     */
    fun onUpgradeClicked() {
        viewModel.selectedStyle?.let { PhotoStyleEvents.logResultIapLockTryFreeClick(it) }
        showPremiumPaywall()
    }

    /**
     * Hands the current style to PhotoManager so the selection screen can reuse it after a new
     * photo is picked.
     */
    fun onChangePhotoClicked() {
        AnalyticsLogger.logEvent("result_change_photo_click")
        PhotoManager.getInstance().styleModel = viewModel.selectedStyle
        openChangePhotoScreen()
    }

    private fun openChangePhotoScreen() {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        val intent = ActivityNavigator.getInstance().createAiSelectionIntent(this)
        this.startActivity(intent)
    }

    /**
     * Marks the editor source as the result screen before updating the view-model selection and
     * opening style selection for a regenerate.
     */
    private fun selectStyle(styleModel: StyleModel) {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(styleModel)
        regenerateWithOtherStyle()
    }

    /**
     * Logs two view events and shows the style dialog. Picking a style logs the click with its
     * template and any category, closes the dialog and regenerates with that style.
     */
    fun showBriraRiaDialog() {
        AnalyticsLogger.logEvent("ai_result_view_more_style")
        AnalyticsLogger.logEvent("result_more_style_view")
        val briraRiaDialog = BriraRiaDialogFragment()
        briraRiaDialog.setStyleCallback { styleModel, _ ->
            ResultEvents.logAiResultStyleClick(
                styleModel
            )
            val stylePayload = bundleOf()
            stylePayload.putString(
                "template_name",
                styleModel.name
            )
            if (PhotoManager.getInstance().styleCategory != null) {
                val styleCategory = PhotoManager.getInstance().styleCategory
                stylePayload.putString(
                    "category_name",
                    styleCategory?.name
                )
            }
            AnalyticsLogger.logEventWithBundle(
                "result_more_style_click", stylePayload
            )
            briraRiaDialog.dismiss()
            selectStyle(styleModel)
        }
        briraRiaDialog.show(supportFragmentManager, "BriraRiaDialogFragment")
    }

    private fun refreshStyleAdapter() {
        if (::styleAdapter.isInitialized) {
            styleAdapter.refresh()
        }
    }

    /**
     * Requests offerings with no entitlement when the stored flag says the current premium style
     * applies, and with the premium-style entitlement otherwise. Only a non-null offering opens
     * the paywall: the generate counter advances first unless a countdown is running, then the
     * AppOpenManager method is called. A null offering does nothing.
     */
    private fun showPremiumPaywall() {
        val entitlement =
            if (AppPreferences.getInstance().isRcCurrentPremiumStyle) null else "Artimind.premium_style"
        RevenueCatManager.getInstance()
            .fetchOfferings(entitlement, object : ((Offering?) -> Unit) {
                override fun invoke(offering: Offering?) {
                    if (offering != null) {
                        if (!CountDownTimeManager.isCountDownRunning()) {
                            PaywallTriggers.advanceGenerateCount()
                        }
                        paywallActivityLauncher.launch(offering)
                        AppOpenManager.P().H()
                    }
                }
            })
    }

}
