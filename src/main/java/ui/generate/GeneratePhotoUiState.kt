/*
 * Holds the generate-photo screen's choices as one immutable value; only the aspect ratio has a
 * non-null default.
 */
package ui.generate

import com.main.coreai.model.Photo
import com.main.coreai.model.StyleModel
import com.elvalia.croppylib.aspectratio.AspectRatio

data class GeneratePhotoUiState(
    val selectedStyle: StyleModel? = null,
    val pickedPhoto: Photo? = null,
    val aspectRatioSelected: AspectRatio = AspectRatio.ASPECT_INS_1_1,
    val selectedStylePosition: Int? = null
)
