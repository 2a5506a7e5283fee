package com.elvalia.croppylib.main

import android.net.Uri
import com.elvalia.croppylib.aspectratio.AspectRatio

/**
 * What to crop: the source photo, where the crop goes, the caller's request code and the frame proportions
 * offered (the first one is the frame's ratio at the start).
 */
sealed class CropRequest(
    val uri: Uri,
    val destination: Uri,
    val requestCode: Int,
    val aspectRatios: List<AspectRatio>,
) {
    val ratio: AspectRatio get() = aspectRatios.firstOrNull() ?: AspectRatio.ASPECT_FREE

    class Custom(
        source: Uri,
        destination: Uri,
        requestCode: Int,
        aspectRatios: List<AspectRatio>,
    ) : CropRequest(source, destination, requestCode, aspectRatios)
}
