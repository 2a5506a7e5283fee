/*
 * Backs an art home screen: it loads styles and categories from one repository, records style
 * choices and notification styles through a second, and exposes task status from a third.
 * Repository results reach the UI as LiveData posts or StateFlows shared through viewModelScope. A
 * banner page index cycles on a coroutine loop, which scrolling pauses and clear() stops and
 * resets. Coroutines started here are cancelled when the ViewModel is cleared.
 */
package com.elrino.artimindchatbox.classes.us.home.art

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.style.CategoryArtModel
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import style.repository.StyleRepository as DataManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import prefs.TaskStatusRepository
import app.alledor.repository.StyleRepository

@HiltViewModel
class UsAlleDorViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val dataManager: DataManager,
    private val dataStore: TaskStatusRepository
) : BaseViewModel() {

    val styles = MutableLiveData<List<StyleModel>>()

    var pendingStyle: StyleModel? = null

    val pageNumberLiveData = MutableLiveData(0)
    /**
     * Starts as IDLE and keeps collecting for five seconds after the last subscriber leaves, so
     * brief gaps such as rotation do not restart the upstream flow.
     */
    val taskStatus: StateFlow<TaskStatus> = dataStore.observeArtStatus()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = TaskStatus.IDLE
        )
    /**
     * While true, the banner loop leaves the page unchanged; the loop still runs.
     */
    var autoUpdateEnabled = false

    fun setScrolled(scrolled: Boolean) {
        autoUpdateEnabled = scrolled
    }

    private var autoUpdateJob: Job? = null

    fun recordStyle(styleModel: StyleModel) {
        // Throws if the style has no id.
        dataManager.addSelectedStyleId(styleModel.id!!)
    }

    // Cycles the page number every two seconds, wrapping back to the first page.
    fun setBannerCount(maxNumber: Int) {
        // Only one cycling job runs at a time; a later call, even with a different maxNumber, is
        // ignored until clear() clears the job.
        if (autoUpdateJob != null) return

        autoUpdateJob = viewModelScope.launch {
            delay(2000)
            while (true) {
                val currentNumber = pageNumberLiveData.value
                // With maxNumber 3 the page goes 0, 1, 2, 0. With maxNumber 0 or 1 the comparison
                // fails, so the page stays at 0.
                if (currentNumber != null && autoUpdateEnabled.not())
                    if (currentNumber < maxNumber - 1)
                        pageNumberLiveData.postValue(currentNumber + 1)
                    else
                        pageNumberLiveData.postValue(0)
                delay(2000)
            }
        }
    }

    fun clear() {
        autoUpdateJob?.cancel()
        autoUpdateJob = null
        // postValue resets the page even when called off the main thread.
        pageNumberLiveData.postValue(0)
    }

    var savedCategoryIndex = 0
    fun requestStyles() {
        // The repository call runs on the IO dispatcher, so the result has to be posted rather
        // than set.
        viewModelScope.launch(Dispatchers.IO) {
            val data = alleDorRepository.getAllStyles()
            styles.postValue(data)
        }
    }


    fun retry() {
        viewModelScope.launch {
            alleDorRepository.syncStyles()
        }
    }

    /**
     * Each call builds a new StateFlow, which starts as an empty list until the repository emits.
     */
    fun categories(): StateFlow<List<CategoryArtModel>> {
        return alleDorRepository.observeCategories()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = emptyList()
            )
    }

    fun loadStyle(styleId: String, onComplete: (StyleModel) -> Unit) {
        viewModelScope.launch {
            try {
                // Takes only the first emission; a null result skips the callback, and a flow that
                // ends without emitting throws NoSuchElementException, which is logged.
                val styleModel = alleDorRepository.observeStyle(styleId).first()
                if (styleModel != null) {
                    onComplete(styleModel)
                }
            } catch (ex: NoSuchElementException) {
                Log.e(activityTag, "getStyleModelFromDB: ", ex)
            }
        }
    }


    fun setupStyleForNotificationDaily() {
        viewModelScope.launch {
            alleDorRepository
                .observeStyles()
                .collect {
                    if (it.isNotEmpty()) {
                        dataManager.setupNotificationStyle(it)
                    }
                }
        }
    }


}
