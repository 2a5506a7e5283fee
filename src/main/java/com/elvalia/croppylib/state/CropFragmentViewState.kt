package com.elvalia.croppylib.state

import android.graphics.RectF
import com.elvalia.croppylib.aspectratio.AspectRatio

/**
 * The crop screen's state: the frame's proportions and the frame on the original photo (null until known).
 */
data class CropFragmentViewState(
    val cropCustomRatio: AspectRatio,
    val cropRect: RectF? = null,
) {
    fun withCropRatio(ratio: AspectRatio) = copy(cropCustomRatio = ratio)

    fun withCropRect(rect: RectF) = copy(cropRect = RectF(rect))
}
