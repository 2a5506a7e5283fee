/*
 * Backs the screen shown after an image is saved, holding the saved image URI, prompt, aspect
 * ratio and a list of styles to choose from. The ratio lives in SavedStateHandle and is seeded
 * once from the PhotoManager singleton. The style list streams from the repository into uiState,
 * capped at 16 entries. parseIntent should run before imageUri or positivePrompt are read, and
 * selectStyle records the choice in two shared stores.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.main.coreai.model.StyleModel
import app.ai.PhotoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.alledor.repository.StyleRepository
import style.repository.StyleRepository as StyleSelectionStore

@HiltViewModel
class SaveSuccessfullyViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val alleDorRepository: StyleRepository
) : ViewModel() {
    /**
     * Set only by parseIntent, so it stays null until that runs.
     */
    var imageUri: Uri? = null
        private set

    var positivePrompt: String? = null
        private set

    var selectedStyle: StyleModel? = null
        private set

    data class SaveSuccessfullyUiState(
        val listStyle: List<StyleModel> = listOf()
    )

    /**
     * Only this class writes the state; observers get the read-only uiState.
     */
    private val mutableUiState = MutableStateFlow(SaveSuccessfullyUiState())
    val uiState: StateFlow<SaveSuccessfullyUiState> = mutableUiState.asStateFlow()

    init {
        initRatioIfAbsent()
        fetchStyles()
    }

    // Ratio is stored as "width:height"
    val ratioLiveData: LiveData<Pair<Int, Int>> = savedStateHandle
        .getLiveData<String>("RATIO_SELECTED")
        .map { ratio ->
            val numbers = ratio.split(":")
            // Example: "4:5" gives (4, 5), and "3" with no colon gives (3, 3); a part that isn't a
            // number throws NumberFormatException.
            numbers.first().toInt() to numbers.last().toInt()
        }

    private fun initRatioIfAbsent() {
        // Existing saved state, such as after process recreation, is kept rather than replaced by
        // the PhotoManager ratio.
        if (!savedStateHandle.contains("RATIO_SELECTED")) {
            val ratio = PhotoManager.getInstance().customRatio
            savedStateHandle["RATIO_SELECTED"] = "${ratio.first}:${ratio.second}"
        }
    }

    private fun fetchStyles() {
        viewModelScope.launch {
            // An empty category list leaves listStyle unchanged. A later category emission cancels
            // the inner collect and starts it again for the new first category.
            alleDorRepository.observeCategories().collectLatest { categories ->
                val categoryId = categories.firstOrNull()?.id ?: return@collectLatest
                // collect() suspends until this styles flow ends or collectLatest cancels it.
                alleDorRepository.observeStylesByCategory(categoryId).onEach { styles ->
                    // Only the first 16 styles are shown
                    mutableUiState.update { it.copy(listStyle = styles.take(16)) }
                }.collect()
            }
        }
    }

    /**
     * Suspends, so callers need a coroutine.
     */
    suspend fun fetchCategory(styleModel: StyleModel) =
        alleDorRepository.getStyleMetadata(styleModel.category)

    fun parseIntent(intent: Intent) {
        // Missing extras set both fields to null, replacing any earlier values.
        imageUri = intent.extras?.getString("intent_key_uri")?.toUri()
        positivePrompt = intent.extras?.getString("KEY_POSITIVE_PROMPT")
    }

    fun selectStyle(styleModel: StyleModel) {
        selectedStyle = styleModel
        // Shared through the singleton so other screens can read the choice.
        PhotoManager.getInstance().styleModel = selectedStyle
        StyleSelectionStore.get().addSelectedStyleId(styleModel.id!!)
    }

    companion object
}
