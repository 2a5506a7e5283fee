package com.elvalia.croppylib.state

import android.graphics.RectF
import aspectratio.AspectRatio

/** The crop screen's state: the chosen aspect ratio and the crop rectangle on the original bitmap. */
data class CropFragmentViewState(
    val aspectRatio: AspectRatio = AspectRatio.ASPECT_FREE,
    val cropRect: RectF? = null
) {
    fun updateCropRect(cropRect: RectF): CropFragmentViewState = copy(cropRect = RectF(cropRect))

    fun updateRatio(aspectRatio: AspectRatio): CropFragmentViewState = copy(aspectRatio = aspectRatio)
}
