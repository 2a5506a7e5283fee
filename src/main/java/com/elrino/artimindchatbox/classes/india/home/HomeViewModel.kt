/*
 * Hilt view model that keeps a screen position in SavedStateHandle under
 * CURRENT_POSITION_FRAGMENT, so the value survives process recreation; the injected repositories
 * are held for the view model's lifetime.
 */
package com.elrino.artimindchatbox.classes.india.home

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import style.repository.StyleRepository as DataManager
import prefs.TaskStatusRepository
import app.alledor.repository.StyleRepository
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val alleDorRepository: StyleRepository,
    private val savedStateHandle: SavedStateHandle,
    private val dataManager: DataManager,
    private val dataStore: TaskStatusRepository,
) : BaseViewModel() {

    /**
     * Needed because getCurrentPosition returns 0 both when nothing was stored and when 0 was
     * stored.
     */
    fun hasCurrentPosition() = savedStateHandle.get<Int>("CURRENT_POSITION_FRAGMENT") != null
    fun getCurrentPosition() = savedStateHandle.get<Int>("CURRENT_POSITION_FRAGMENT") ?: 0

    fun setCurrentPosition(position: Int) {
        savedStateHandle["CURRENT_POSITION_FRAGMENT"] = position
    }

    companion object
}
