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

class UsResultActivity : ComponentActivity() {


    private class NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    private class DefaultExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        /**
         * A given extras producer wins. Without one, the activity's default extras are used.
         */
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    private suspend fun downloadFullHdSuspend(isBestQuality: Boolean) {
        // This event is logged only when a best-quality photo exists, and it is logged whether or
        // not the user is premium.
        if (isBestQuality && viewModel.getBestQualityPhoto() != null) {
            AnalyticsLogger.logEventWithBundle(
                "photo_download_best_quality_click",
                buildUiTrackingBundle()
            )
        }
        if (PremiumStateManager.getInstance().isPremium()) {
            AnalyticsLogger.logEventWithBundle(
                "result_download_full_hd_click",
                buildUiTrackingBundle()
            )
            saveCurrentPhoto()
            return
        } else {
            AnalyticsLogger.logEventWithBundle(
                "result_download_full_hd_sub_click",
                buildUiTrackingBundle()
            )
            val appPreferences = AppPreferences.getInstance()
            // Non-premium users reach the paywall trigger when the max-quality flag is set or no
            // best-quality downloads remain. Otherwise one download credit is used.
            if (appPreferences.isMaxDownloadQualityReached() || appPreferences.getDownloadBestQualityTimes() <= 0) {
                // This is set before the trigger fires, which marks that a download was asked for
                // while the popup is shown.
                waitingDownload = true
                handleTrigger(
                    "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO",
                    "popup_sub_screen_result_btn_download_hd"
                )
            } else {
                val current = appPreferences.getDownloadBestQualityCount()
                // The count rises before the photo is saved, so a save that fails still uses up
                // the credit.
                appPreferences.setDownloadBestQualityCount(current + 1)
                logDownloadNotification()
                saveCurrentPhoto()
            }
        }
    }

    private fun observeStyleCategories() {
        lifecycleScope.launch {
            viewModel.getStyleCategories()
                .distinctUntilChanged()
                .onEach { categories ->

                    if (categories.isEmpty()) return@onEach

                    categoryAdapter?.setCategories(categories)


                    styleAdapter?.setStyles(categoryAdapter!!.getCategories().first().styles)


                    // A style held by PhotoManager replaces both the selected and the current
                    // style in the view model.
                    val targetStyle = PhotoManager.getInstance().getStyleModel()
                    if (targetStyle != null) {
                        viewModel.setSelectedStyle(targetStyle)
                        viewModel.setCurrentStyle(targetStyle)
                    }


                    val selectedCategoryIndex = viewModel.getSelectedCategoryIndex()

                    // An index of -1 means no category is selected, so all style selection is
                    // cleared.
                    if (selectedCategoryIndex > -1) {
                        categoryAdapter?.selectCategory(
                            viewModel.getSelectedCategoryIndex(),
                            viewModel.getSelectedStyleIndex()
                        )

                        binding.layoutStyleSelection.rvStyleCategories.scrollToPosition(viewModel.getSelectedStyleIndex())


                        categoryAdapter?.let { adapter ->
                            updateStyleAdapter(
                                adapter.getSelectedStyles(),
                                adapter.getSelectedStyleIndex()
                            )
                        }


                        categoryAdapter?.let { adapter ->
                            PhotoManager.getInstance()
                                .setStyleCategory(
                                    adapter.getCategories()[viewModel.getSelectedCategoryIndex()]
                                )
                        }


                    } else {
                        removeAllSelectedStyle()
                    }


                    // The style index is checked on its own, so a style can be highlighted even
                    // without a category.
                    if (viewModel.getSelectedStyleIndex() > -1) {
                        categoryAdapter?.setSelectedIndex(viewModel.getSelectedStyleIndex())
                        styleAdapter?.setSelectedPosition(viewModel.getSelectedStyleIndex())


                        val smoothScroller = CenterSmoothScroller(binding.layoutStyleSelection.rvStyles.context)
                        smoothScroller.targetPosition = viewModel.getSelectedStyleIndex()
                        binding.layoutStyleSelection.rvStyles.layoutManager?.startSmoothScroll(smoothScroller)

                        updateGenerateButton(styleAdapter?.getSelectedStyle())
                    } else {
                        updateGenerateButton(viewModel.getSelectedStyle())
                    }
                }
                .collect()
        }
    }

    private fun observeTaskStatus() {
        lifecycleScope.launch {
            // Statuses are only collected while the activity is at least RESUMED. Collection stops
            // when it drops below that and restarts on resume.
            viewModel.getTaskStatus().flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { status ->
                    when (status) {
                        TaskStatus.PROCESSING -> {
                            isOverlay = true
                            val orgPath = viewModel.getUiState().value.getOriginalPath()
                            // With no original path, no image is opened, but the preview state is
                            // still refreshed.
                            if (orgPath != null) {
                                previewManager
                                    .openGeneratedImage(orgPath)
                                previewManager
                                    .showFailedState()
                            }
                            updatePreviewState()
                        }

                        TaskStatus.ERROR -> {
                            // The style error is handled only when a style is selected. The
                            // failure UI is shown either way.
                            viewModel.getSelectedStyle()?.let { currentStyle ->
                                handleStyleError(currentStyle)
                            }

                            showGenerateFailed()
                            // Resetting after handling ERROR keeps a retained ERROR value from
                            // being handled again.
                            viewModel.resetTaskStatus()
                        }

                        else -> Unit
                    }
                }
        }
    }

    private fun applyPhotoList(photos: List<PhotoGeneratedModel>) {
        if (photos.isEmpty()) return
        generatedPhotosAdapter.submitPhotos(photos, viewModel.getSelectedPhoto())

        val recyclerView = binding.layoutGeneratedPhotos.rvGeneratedPhotos
        // The target is itemCount, one past the last index, so the list scrolls to its end.
        recyclerView.layoutManager?.smoothScrollToPosition(
            recyclerView,
            RecyclerView.State(),
            generatedPhotosAdapter.itemCount
        )

        // The preview only opens when the adapter's selected position lies inside this list.
        if (generatedPhotosAdapter.getSelectedPosition() in photos.indices) {
            showPreviewForPhoto(
                photos[generatedPhotosAdapter.getSelectedPosition()]
            )
        }

        // Photos whose style has no id are left out.
        val styleIds = photos.mapNotNull { it.styleModel.id }
        styleAdapter
            ?.updateSelectedIds(*styleIds.toTypedArray())
    }

    /**
     * A click scrolls to the photo, then selects it and its style.
     */
    private fun createPhotoClickListener(
        smoothScroller: SpeedSmoothScroller,
        layoutManager: LinearLayoutManager
    ): (Int, PhotoGeneratedModel) -> Unit = { position, model ->
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
        viewModel.setSelectedPhoto(model)
        viewModel.setSelectedStyle(model.styleModel)
        updateSelectionState(false)
    }

}
