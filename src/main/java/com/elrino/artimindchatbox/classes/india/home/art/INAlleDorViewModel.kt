/*
 * Holds the state of a style-art home screen: banner styles, category rows with their styles, a
 * cycling banner page index and the art task status. Each loader runs in viewModelScope and
 * publishes through postValue, so the UI only observes the LiveData fields. autoUpdatePageNumber
 * takes the banner count and moves pageNumber forward every two seconds unless paused is set.
 * taskStatus shares the repository's art status while it has subscribers.
 */
package com.elrino.artimindchatbox.classes.india.home.art

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.elrino.artimindchatbox.data.model.StyleCategoryHorizontal
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import prefs.TaskStatusRepository
import app.alledor.repository.StyleRepository
import style.repository.StyleRepository as DataManager

@HiltViewModel
class INAlleDorViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val savedStateHandle: SavedStateHandle,
    val dataManager: DataManager,
    private val dataStore: TaskStatusRepository
) : BaseViewModel() {

    /**
     * Read by the auto-advance loop on every tick; while true the page stays put but the loop
     * keeps running.
     */
    var paused = false
    val bannerStyles = MutableLiveData<ArrayList<StyleModel>>()
    val styleCategories = MutableLiveData<ArrayList<StyleCategoryHorizontal>>()
    val pageNumber = MutableLiveData<Int?>(0)
    /**
     * Keeps the upstream collection alive for 5 s after the last subscriber leaves, and reports
     * TaskStatus.IDLE until the repository emits.
     */
    val taskStatus = dataStore.observeArtStatus().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        TaskStatus.IDLE
    )


    /**
     * Each call launches its own loop, which runs until viewModelScope is cancelled.
     */
    fun autoUpdatePageNumber(size: Int) {
        // Launch a coroutine for automatic movement
        viewModelScope.launch {
            delay(2000L)
            while (true) { // Loop indefinitely
                // Only proceed if not paused and the page number is available
                if (pageNumber.value != null && !paused) {
                    val currentPage = pageNumber.value!!
                    // With size 3 the page goes 0→1→2 and then wraps to 0; a size of 0 or 1 keeps
                    // posting 0.
                    if (currentPage < size - 1) {
                        pageNumber.postValue(pageNumber.value?.plus(1))
                    } else {
                        pageNumber.postValue(0)
                    }
                }
                delay(2000L)

            }
        }
    }


    fun fetchBannerStyle(){
        // Runs on the IO dispatcher, which is why postValue is used; any exception is only logged,
        // and bannerStyles keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val styleModels = arrayListOf<StyleModel>()
                val data = dataManager.fetchStyles()

                data.forEach {
                    val styleModel = StyleModel(
                        id = it.id,
                        name = "banner",
                        thumbnails = mapOf("key" to "https://" + it.thumbnail),
                        type = it.type
                    )
                    styleModels.add(styleModel)
                }
                bannerStyles.postValue(styleModels)
            } catch (e: Exception) {
                Log.e(activityTag, "fetchBannerStyle: ",e )
            }
        }
    }

    fun getAlleDorDataFromApi() {
        viewModelScope.launch {
            // Only triggers the sync; no LiveData in this class is updated by it.
            alleDorRepository.syncStyles()
        }
    }

    fun getAllCategoryAndStyleArt() {
        viewModelScope.launch {
            val results = arrayListOf<StyleCategoryHorizontal>()
            val data = alleDorRepository.fetchStyleArts()
            // Each category and styles pair becomes one row, in the order the repository returns
            // them.
            data.forEach { (category, styles) ->
                results.add(
                    StyleCategoryHorizontal(
                        id = category.id,
                        name = category.name,
                        styles = styles
                    )
                )
            }
            styleCategories.postValue(results)
        }
    }

    fun getStyleModel(styleId: String, onComplete: (StyleModel) -> Unit) {
        viewModelScope.launch {
            try {
                // Only the first emission is used; a null style skips the callback, and an empty
                // flow throws NoSuchElementException, which is caught below.
                val style = alleDorRepository.observeStyle(styleId).first()
                if (style != null) onComplete.invoke(style)
            } catch (e: NoSuchElementException) {
                // No style emitted for this id
            }
        }
    }

    fun setupStyleForNotificationDaily(){
        viewModelScope.launch {
            // Collection lasts as long as the scope, so each non-empty update calls
            // setupNotificationStyle again; empty lists are skipped.
            alleDorRepository.observeStyles().collect { styles ->
                if (styles.isNotEmpty()) {
                    dataManager.setupNotificationStyle(styles)
                }
            }
        }
    }
}
