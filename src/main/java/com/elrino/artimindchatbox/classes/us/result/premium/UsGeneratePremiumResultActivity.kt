/*
 * Shows a generated photo on a premium result page, starts two more generations from the same
 * source photo and style, and passes each one's progress to the page. The page is a single
 * PremiumResultFragment held in a pager. Flows from UsGenerateResultViewModel are collected only
 * while the activity is started. A full-HD download goes through at once for premium users, or
 * when the stored best-quality allowance permits it. Otherwise it opens the paywall, and
 * paywallLauncher resumes the pending download after an upgrade. Analytics events carry parameters
 * built from the selected style.
 */
package com.elrino.artimindchatbox.classes.us.result.premium

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.result.ItemGenerateState
import com.elrino.artimindchatbox.classes.us.result.ResultUiState
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel
import com.elrino.artimindchatbox.data.model.ItemPhotoResult
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.StyleModel
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.analytics.ResultEvents
import app.briraria.BriraRiaDialogFragment
import app.databinding2.FragmentTabsBinding
import app.styles.adapter.ActivityPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notification2.NotificationScheduler

@AndroidEntryPoint
class UsGeneratePremiumResultActivity : PremiumResultHiltActivity<FragmentTabsBinding>() {

    /**
     * Assigned in onCreate by setContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTabsBinding
    val viewModel: UsGenerateResultViewModel by viewModels()

    /** Set when a full-HD download sent the user to the paywall; the download resumes on unlock. */
    var isDownloadFullHdTriggered: Boolean = false

    /**
     * Kept so the flow collectors can reach the one fragment; it is null until onCreate sets it,
     * so every use goes through getStyleFragment()?.
     */
    private var resultFragment: PremiumResultFragment? = null
    private var originalPath: String = ""
    private var ratioSize: String = "W, 1:1"
    private var errorCode: Int? = null
    /**
     * Lets the style picker open at most once per activity instance; it is not saved, so a
     * recreated activity can show it again.
     */
    private var moreStyleShown = false

    /** Any return from the paywall re-checks premium; an upgrade unlocks the page. */
    private val paywallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PremiumStateManager.getInstance().isPremium()) {
                AnalyticsLogger.logEvent("screen_generate_result_pop_up_unlock")
                unlockDialogDelay()
            }
        }

    companion object {
        const val TAG = "UsGeneratePremiumResult"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_premium_result)
        binding.lifecycleOwner = this
        setFullScreen(true)
        originalPath = intent.extras?.getString("PATH") ?: ""
        ratioSize = intent.extras?.getString("ratio_size") ?: "W, 1:1"
        // Becomes -1 when the extra is missing, because of the getInt default, and null only when
        // the intent has no extras at all.
        errorCode = intent.extras?.getInt("key_error_code_generate", -1)

        // The page shows the photo the loading screen made; items 1 and 2 are generated here
        // from the same source photo and style.
        val fragment = PremiumResultFragment.newInstance(
            bundleOf(
                "ORIGINAL_PATH" to originalPath,
                "key_error_code_generate" to errorCode,
                "ratio_size" to ratioSize
            )
        )
        fragment.setListener(object : ResultListener {
            override fun onStateChanged(state: Int) {
                // A failed slot was tapped: it is generated again.
                viewModel.regenerate(this@UsGeneratePremiumResultActivity, state)
            }

            override fun onResultReceived(result: ItemPhotoResult) {
                viewModel.selectedPhotoItem = result
            }
        })
        resultFragment = fragment
        val pagerAdapter = ActivityPagerAdapter(this)
        pagerAdapter.setFragments(listOf(fragment))
        binding.vpResult.adapter = pagerAdapter

        // The collectors below are launched before generation starts, but they only run once the
        // lifecycle reaches STARTED.
        photoResultView()
        setupGenerateStyleOther()
        setupItemGenerate1st()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Restarted each time the activity reaches STARTED and cancelled when it stops.
                Generate2ndCollector(this@UsGeneratePremiumResultActivity).collect()
            }
        }
        // The output path becomes the prompt, which onGenerateStyleLocked later uses first as the
        // path to download.
        PhotoManager.getInstance().getOutputPath()?.let { viewModel.setPrompt(it) }
        viewModel.setSourceImage(originalPath)
        // Generation starts only on a fresh launch; after recreation, the view model from
        // viewModels() survives the configuration change and keeps its items.
        if (savedInstanceState == null) {
            viewModel.generateFirstItem(this)
            viewModel.generateSecondItem(this)
        }
    }

    fun getStyleFragment(): PremiumResultFragment? = resultFragment

    /** Tracking parameters of the style on this page. */
    private suspend fun getBundle(): Bundle {
        // With no selected style, an empty bundle is returned, so events are still logged, just
        // without parameters. sub_template is "no" only for type "free"; any other type, null
        // included, gives "yes".
        val styleModel = viewModel.selectedStyle ?: return bundleOf()
        val category = viewModel.loadStylesByCategory(styleModel)
        return bundleOf(
            "style_name" to styleModel.name,
            "category_name" to category?.name,
            "sub_template" to if (styleModel.type == "free") "no" else "yes",
            "ratio_size" to AnalyticsLogger.ratioToString(PhotoManager.getInstance().ratio)
        )
    }

    /** The first time the third photo is in, the style picker opens over the page. */
    private fun onMoreStyleClicked(view: View, viewPager: ViewPager2) {
        if (moreStyleShown) return
        moreStyleShown = true
        // Swiping stays off while the picker is open; its dismiss callback in
        // onMoreStyleClickedFirstTime turns it back on.
        viewPager.isUserInputEnabled = false
        onMoreStyleClickedFirstTime()
    }

    /** A style picked in the style picker is generated from the same photo. */
    private fun styleDiscovery(style: StyleModel) {
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        viewModel.selectStyle(style)
        val intent = ActivityNavigator.getInstance().createAiSelectionIntent(this)
        intent.putExtras(bundleOf("REGENERATE_WITH_OTHER_STYLE" to true, "from_screen" to "result"))
        startActivity(intent)
    }

    /** After an unlock: the page shows the full results, and an asked-for download goes on. */
    private fun onUnlockDelayFinished() {
        getStyleFragment()?.refreshForSubscription()
        if (isDownloadFullHdTriggered) {
            // Cleared before the download so that a later unlock does not start the same download
            // a second time.
            isDownloadFullHdTriggered = false
            onGenerateStyleLocked()
        }
    }

    /** Saves the selected result in full quality (a watermark for non-premium users). */
    private fun onGenerateStyleLocked() {
        // The path falls back from the view model prompt to the PhotoManager output path; if both
        // are null, nothing is saved and nothing is shown.
        val path = viewModel.prompt ?: PhotoManager.getInstance().getOutputPath() ?: return
        val isPremium = PremiumStateManager.getInstance().isPremium()
        // The size argument is 1024 and the watermark flag is the inverse of premium. The callback
        // goes through runOnUiThread before navigating; a failed download is silently dropped.
        viewModel.downloadImage(this, path, 1024, !isPremium, { isSuccess: Boolean, uri: Uri? ->
            if (isSuccess) {
                runOnUiThread {
                    ActivityNavigator.getInstance().navigateToSaveResult(this, uri, false)
                }
            }
        }, R.drawable.f1, false)
    }

    private fun onDownloadQualityCompleted() {
        // Runs only after a download paid for by the free best-quality allowance.
        NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_DOWNLOAD")
    }

    /** Opens the subscription screen for the trigger; its result comes back to paywallLauncher. */
    private fun handleTriggerSubFrom(trigger: String, source: String) {
        Log.d(TAG, "handleTriggerSubFrom: $trigger from $source")
        paywallLauncher.launch(ActivityNavigator.getInstance().getSubscriptionIntent(this, trigger))
    }

    fun onRegenerateFromStyle(isBestQuality: Boolean) {
        handleDownloadPhotoFullHD(isBestQuality, viewModel.selectedStyle)
    }

    fun regenerate() {
        // Slots 1 and 2 are the two items this page generates, matching generateFirstItem and
        // generateSecondItem.
        viewModel.regenerate(this, 1)
        viewModel.regenerate(this, 2)
    }

    fun onChangePhotoClick() {
        AnalyticsLogger.logEvent("result_change_photo_click")
        PhotoManager.getInstance().styleModel = viewModel.selectedStyle
        PhotoManager.getInstance().screen = EditorScreen.RESULT
        startActivity(ActivityNavigator.getInstance().createAiSelectionIntent(this))
    }

    fun openPaywallFromEvent() {
        handleTriggerSubFrom("TRIGGER_AT_TRY_FREE_RESULT", "popup_sub_screen_result_btn_unlock_result")
    }


    fun onMoreStyleClickedFirstTime() {
        Log.d(TAG, "onMoreStyleClickedFirstTime: ")
        val dialog = BriraRiaDialogFragment()
        dialog.setDismissCallback {
            Log.d(TAG, "onMoreStyleClicked: dismiss")
            binding.vpResult.isUserInputEnabled = true
        }
        // Logs the pick, closes the picker, then starts a new generation in the chosen style
        // through styleDiscovery.
        dialog.styleCallback = { selectedStyle, _ ->
            ResultEvents.logAiResultStyleClick(selectedStyle)

            val bundle = Bundle()
            bundle.putString("template_name", selectedStyle.name)
            if (PhotoManager.getInstance().styleCategory != null) {
                bundle.putString("category_name", PhotoManager.getInstance().styleCategory?.name)
            }
            AnalyticsLogger.logEventWithBundle("result_more_style_click", bundle)
            dialog.dismiss()
            styleDiscovery(selectedStyle)
        }
        // show can throw, for example after the state has been saved; the exception is swallowed,
        // so the picker simply does not appear.
        try {
            dialog.show(supportFragmentManager, "BriraRiaDialogFragment")
        }catch (_:Exception){}

    }

    private fun unlockDialogDelay() {
        lifecycleScope.launch {
            // The refresh waits 100 ms on lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            delay(100)
            onUnlockDelayFinished()
        }
    }

    fun handleDownloadPhotoFullHD(isPremium: Boolean, model: StyleModel?) {
        lifecycleScope.launch {
            // The isPremium parameter only decides this analytics event; access itself is decided
            // by PremiumStateManager below. Example: passing true for a non-premium user logs the
            // best-quality event and then still takes the non-premium branch.
            if (isPremium && model != null) {
                val bundle = getBundle()
                AnalyticsLogger.logEventWithBundle("photo_download_best_quality_click", bundle)
            }
            if (PremiumStateManager.getInstance().isPremium()) {
                val bundle = getBundle()
                AnalyticsLogger.logEventWithBundle("result_download_full_hd_click", bundle)
                onGenerateStyleLocked()
            } else {
                val bundle = getBundle()
                AnalyticsLogger.logEventWithBundle("result_download_full_hd_sub_click", bundle)
                val prefs = AppPreferences.getInstance()
                // Example: the limit is not reached and downloadBestQualityTimes is 1. The count
                // goes from n to n+1, the image is saved and a notification is scheduled. If
                // either check fails, the flag is set and the paywall opens, and paywallLauncher
                // resumes the download after an upgrade.
                if (!prefs.isMaxDownloadQualityReached && prefs.downloadBestQualityTimes > 0) {
                    val count = prefs.downloadBestQualityCount
                    prefs.setDownloadBestQualityCount(count + 1)
                    onGenerateStyleLocked()
                    onDownloadQualityCompleted()
                } else {
                    isDownloadFullHdTriggered = true
                    handleTriggerSubFrom("TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO", "popup_sub_screen_result_btn_download_hd")
                }
            }
        }
    }

    private fun photoResultView() {
        lifecycleScope.launch {
            val bundle = getBundle()
            AnalyticsLogger.logEventWithBundle("photo_result_view", bundle)
        }
    }

    private suspend fun styleOtherPage(binding: FragmentTabsBinding, state: ResultUiState) {
        val viewPager = binding.vpResult
        // Fires when the state reports three generated photos and the pager is not on position 1.
        // After the first time, onMoreStyleClicked returns at once because of moreStyleShown.
        if (viewPager.currentItem != 1 && state.countGeneratedPhoto == 3) {
            getStyleFragment()?.refreshActionButtons()
            getStyleFragment()?.view?.let { it1 ->
                onMoreStyleClicked(it1,viewPager)
            }
        }
    }

    private fun setupGenerateStyleOther() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished styleOtherPage call when a newer state
                // arrives.
                viewModel.uiState.collectLatest { state ->
                    styleOtherPage(binding, state)
                }
            }
        }
    }

    private fun setupItemGenerate1st() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.firstItemFlow.collectLatest { state ->
                    itemGenerateStateUpdate(state)
                }
            }
        }
    }

    private suspend fun itemGenerateStateUpdate(state: ItemGenerateState) {
        // Status -1 is an error, 0 is processing, 1 is completed, and any other value is treated
        // as idle. Slot 1 is re-added to the fragment on an error and removed while processing.
        when (state.status) {
            -1 -> {
                Log.d(TAG, "setupGenerateStyleOther: 1st error")
                getStyleFragment()?.notifyItemAdded(1)
            }
            0 -> {
                Log.d(TAG, "setupGenerateStyleOther: 1st processing")
                getStyleFragment()?.notifyItemRemoved(1)
            }
            1 -> {
                Log.d(TAG, "setupGenerateStyleOther: 1st completed")
                // Reads the flow's current value rather than the collected state; a completed item
                // without a path is handled like an error.
                if (viewModel.firstItemFlow.value.generatePath.isNullOrEmpty()) {
                    getStyleFragment()?.notifyItemAdded(1)
                } else {
                    viewModel.firstItemFlow.value.generatePath?.let { path ->
                        getStyleFragment()?.updateGeneratePath(path, 1)
                    }
                }
            }
            else -> {
                Log.d(TAG, "setupGenerateStyleOther: 1st idle")
            }
        }
    }
}
