/*
 * Supplies per-category style lists passed through filterStyles, plus a single-style lookup.
 * getStyleByCateId stores the mapped flow in styleFlow for the screen to collect, and
 * clearStyleFlow resets it to null.
 */
package com.elrino.artimindchatbox.classes.us.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alledor.repository.StyleRepository
import app.ads.reward.AppPreferences
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class UsStyleViewModel @Inject constructor(
    private val styleRepository: StyleRepository,
    private val preferences: AppPreferences,
) : ViewModel() {
    var styleFlow: Flow<List<StyleModel>>? = null
        private set

    /**
     * Each call replaces styleFlow, and the filter runs on every emission, so the flag is read
     * when data arrives.
     */
    fun getStyleByCateId(categoryId: String, isFemale: Int) {
        viewModelScope.launch {
            styleFlow = styleRepository.observeStylesByCategory(categoryId)
                .map {
                    filterStyles(it, isFemale)
                }
        }
    }

    suspend fun getStyleById(id: String) = styleRepository.getStyleById(id)

    fun clearStyleFlow() {
        styleFlow = null
    }

    fun filterStyles(styleModels: List<StyleModel>, isFemale: Int): List<StyleModel> {
        // With the flag off, the list passes through unchanged whatever isFemale is.
        if (!preferences.isSecretStyleEnabled) return styleModels
        val resultList = mutableListOf<StyleModel>()
        // Only the first option gets styles; a secret style is placed after the first five
        if (isFemale == 0) {
            styleModels.forEachIndexed { index, style ->
                val secretStyle = if (resultList.size == 5) {
                    StyleModel(id = "secret_style_id", name = "secret_style_name")
                } else null
                secretStyle?.let { resultList.add(it) }
                resultList.add(style)
            }
        }
        return resultList
    }
}
