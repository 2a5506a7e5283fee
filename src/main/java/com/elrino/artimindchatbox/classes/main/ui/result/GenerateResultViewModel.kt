package com.elrino.artimindchatbox.classes.main.ui.result

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ai.PhotoManager
import app.base.BaseViewModel
import com.main.coreai.model.StyleModel
import app.config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.MediaHelper
import app.alledor.repository.StyleRepository
import selection.SelectedStyleManager
import result.state.ResultStatus
import result.state.ResultUiState
import app.style.CategoryArtEntity
import app.utils.BitmapUtils

@HiltViewModel
class GenerateResultViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(ResultUiState())
    val uiState: StateFlow<ResultUiState> = mutableState.asStateFlow()

    val statusLiveData = MutableLiveData(ResultStatus.NONE)

    private var mediaHelper: MediaHelper? = null
    var selectedStyle: StyleModel? = null

    var inProgress = false

    init {
        // Without a context, mediaHelper stays null.
        AppConfig.getInstance().context?.let {
            mediaHelper = MediaHelper(it)
        }
        init()
    }

    private fun init() {
        // Only the first 16 styles of the first category are kept. Shorter lists are kept whole.
        loadTrendingStyles(16)
        // Taken once from PhotoManager at construction and may be null.
        selectedStyle = PhotoManager.getInstance().styleModel
    }

    // Shows at most [limit] styles of the first category
    private fun loadTrendingStyles(limit: Int) {
        viewModelScope.launch {
            alleDorRepository.observeCategories()
                .onEach { categories ->
                    val featuredCategoryId = categories.getOrNull(0)?.id
                    if (featuredCategoryId != null) {
                        // This collect suspends the outer onEach, so later category emissions wait
                        // until this style flow completes.
                        alleDorRepository.observeStylesByCategory(featuredCategoryId)
                            .onEach { styles ->
                                mutableState.update { it.copy(styles = styles.take(limit)) }
                            }
                            .collect()
                    }
                }
                .collect()
        }
    }

    fun download(
        context: Context,
        path: String,
        type: Int,
        isAddWatermark: Boolean,
        success: (Boolean, output: Uri?) -> Unit,
        @DrawableRes watermarkRes: Int,
        isSaveToGallery: Boolean = true,
        applicationId: String = "com.wavy.photoeditor.alledor.artgenerator"
    ) {
        // The download runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            BitmapUtils.download(
                context, path, type, isAddWatermark, watermarkRes, applicationId, success, isSaveToGallery
            )
        }
    }

    suspend fun fetchStylesByCategory(styleModel: StyleModel): CategoryArtEntity {
        return alleDorRepository.getStyleMetadata(styleModel.category)
    }

    fun selectStyle(styleModel: StyleModel) {
        selectedStyle = styleModel
        // A null id throws here, after selectedStyle is already set but before PhotoManager is
        // updated.
        SelectedStyleManager.getInstance().addSelectedStyleId(styleModel.id!!)
        PhotoManager.getInstance().styleModel = selectedStyle
    }

    companion object {

    }

    /** Whether the result-shown event was logged; set once per view model. */
    private var trackedResultShow = false

    fun isTrackedResultShow(): Boolean = trackedResultShow

    fun setTrackedResultShow(tracked: Boolean) {
        trackedResultShow = tracked
    }
}
