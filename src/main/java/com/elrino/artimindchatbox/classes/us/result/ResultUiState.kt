/*
 * Holds result screen state: styles, image path and the generated photo count.
 */
package com.elrino.artimindchatbox.classes.us.result

import com.main.coreai.model.StyleModel

data class ResultUiState(
    val listStyle: List<StyleModel> = emptyList(),
    val imagePath: String = "",
    val countGeneratedPhoto: Int = 1,
)
