/*
 * Looks up one style by id through the injected style repository, suspending the caller until the
 * repository returns a style or null.
 */
package com.elrino.artimindchatbox.classes.india.home.style

import androidx.lifecycle.ViewModel
import app.ads.reward.AppPreferences
import app.alledor.repository.StyleRepository
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InStyleViewModel @Inject constructor(
    private val repository: StyleRepository,
    private val pref: AppPreferences
) : ViewModel() {

    suspend fun fetchStyle(id: String): StyleModel? {
        return repository.getStyleById(id)
    }
}
