/*
 * Holds the style choice shared by the screens that use this view model: the chosen style, a style
 * strength that starts at 1.0, and a flag for whether a style was picked.
 */
package com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.main.coreai.model.StyleModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SharedStylesViewModel @Inject constructor() : ViewModel() {

    val selectedStyle = MutableLiveData<StyleModel>()
    val styleStrength = MutableLiveData(1.0f)
    var styleSelected = false

    fun selectStyle(styleModel: StyleModel?) {
        selectedStyle.value = styleModel
    }

}
