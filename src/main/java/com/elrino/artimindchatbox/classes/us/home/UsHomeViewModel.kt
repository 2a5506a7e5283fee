/*
 * Holds home-screen state: plain loading and selection fields, a LiveData zoom level starting at
 * 1.0, and a task status StateFlow read from TaskStatusRepository, while
 * getInspirationCategoryFromApi only triggers the repository call in viewModelScope.
 */
package com.elrino.artimindchatbox.classes.us.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alledor.repository.TextToImageRepository
import app.fragment.AppFragment
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import prefs.TaskStatusRepository
import style.repository.StyleRepository as DataManager

@HiltViewModel
class UsHomeViewModel @Inject constructor(
    private val textToImageRepository: TextToImageRepository,
    private val dataManager: DataManager,
    private val dataStore: TaskStatusRepository
) : ViewModel() {
    var isLoading = false
    var selectedInspiration: InspirationStyleModel? = null
    val zoomLevel = MutableLiveData(1.0f)
    val searchQuery: String = ""

    /**
     * Starts as IDLE and collects the fashion status only while observed. It stops 5 seconds after
     * the last subscriber leaves, so a brief re-subscription such as a configuration change keeps
     * the upstream running.
     */
    val taskStatus = dataStore.observeFashionStatus()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            TaskStatus.IDLE
        )

    fun getInspirationCategoryFromApi() {
        viewModelScope.launch {
            textToImageRepository.getInspirationCategoryFromApi()
        }
    }
}
