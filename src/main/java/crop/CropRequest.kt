package crop

import android.net.Uri
import aspectratio.AspectRatio

/**
 * What a crop screen is asked to do: the source image, where the crop goes, the request code the
 * result answers to, and the aspect ratios offered (the first is the one the frame starts with).
 */
sealed class CropRequest(
    open val uri: Uri,
    open val destinationUri: Uri,
    open val requestCode: Int,
    open val aspectRatios: List<AspectRatio>
) {
    val ratio: AspectRatio
        get() = aspectRatios.firstOrNull() ?: AspectRatio.ASPECT_FREE

    data class Custom(
        override val uri: Uri,
        override val destinationUri: Uri,
        override val requestCode: Int,
        override val aspectRatios: List<AspectRatio>
    ) : CropRequest(uri, destinationUri, requestCode, aspectRatios)
}
