package com.elrino.artimindchatbox.classes.us.result.premium

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elrino.artimindchatbox.classes.us.result.ItemGenerateState
import com.elrino.artimindchatbox.classes.us.result.ResultUiState
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.main.coreai.model.StyleModel
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ai.PhotoManager
import app.analytics.AnalyticsEvent
import app.briraria.BriraRiaDialogFragment
import app.databinding2.FragmentTabsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Premium variant of the result screen that adds a style-picker dialog, full-HD download gating
 * and updates to result item 1.
 */
class UsGeneratePremiumResultActivity: UsGenerateResultActivity() {


    fun onMoreStyleClickedFirstTime() {
        Log.d(TAG, "onMoreStyleClickedFirstTime: ")
        val dialog = BriraRiaDialogFragment.newInstance(
            dismissCallback = {
                Log.d(TAG, "onMoreStyleClicked: dismiss")
                binding.vpResult.isUserInputEnabled = true
            }
        )
        dialog.onStyleClicked = { selectedStyle, _ ->
            AnalyticsEvent.logAiResultStyleClick(selectedStyle)

            val bundle = Bundle()
            bundle.putString("template_name", selectedStyle.name)
            if (PhotoManager.getInstance().styleCategory != null) {
                bundle.putString("category_name", PhotoManager.getInstance().styleCategory?.name)
            }
            AnalyticsLogger.logEventWithBundle("result_more_style_click", bundle)
            dialog.dismiss()
            styleDiscovery(selectedStyle)
        }
        // If show throws, the exception is swallowed and no dialog appears, so dismissCallback
        // never runs.
        try {
            dialog.show(supportFragmentManager, "BriraRiaDialogFragment")
        }catch (_:Exception){}

    }

    private fun unlockDialogDelay() {
        lifecycleScope.launch {
            // Waits 100 ms before onUnlockDelayFinished; cancelled if the lifecycle scope ends
            // first.
            delay(100)
            onUnlockDelayFinished()
        }
    }

    fun handleDownloadPhotoFullHD(isPremium: Boolean, model: StyleModel?) {
        lifecycleScope.launch {
            // This event depends only on the arguments, so it can fire alongside either branch
            // below.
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
                // A free best-quality download is granted only while the maximum isn't reached and
                // downloadBestQualityTimes is above zero. The count is raised before unlocking;
                // otherwise the subscription popup is shown instead.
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
        // Opens the style picker only once three photos exist and the pager is not already on page
        // 1.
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
                // collectLatest cancels an unfinished styleOtherPage when a newer state arrives,
                // and repeatOnLifecycle stops collecting below STARTED.
                viewModel.getImagePathFlow().collectLatest { state ->
                    styleOtherPage(binding, state)
                }
            }
        }
    }

    private fun setupItemGenerate1st() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getStateFlow().collectLatest { state ->
                    itemGenerateStateUpdate(state)
                }
            }
        }
    }

    private suspend fun itemGenerateStateUpdate(state: ItemGenerateState) {
        // Per the logs, -1 is error, 0 processing, 1 completed; any other value is idle and
        // changes nothing.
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
                // Reads the flow's current value, not the collected state. A null or empty path
                // re-adds item 1, as on error.
                if (viewModel.getStateFlow().value.generatePath.isNullOrEmpty()) {
                    getStyleFragment()?.notifyItemAdded(1)
                } else {
                    viewModel.getStateFlow().value.generatePath?.let { path ->
                        getStyleFragment()?.updateItemPath(path, 1)
                    }
                }
            }
            else -> {
                Log.d(TAG, "setupGenerateStyleOther: 1st idle")
            }
        }
    }
}
