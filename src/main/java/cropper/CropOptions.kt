package cropper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the photo screen treats a start without a photo: skip the crop, allow going back, finish on exit.
 */
@Parcelize
data class CropOptions(
    val isSkipCrop: Boolean = false,
    val isAllowBack: Boolean = false,
    val isFinishOnExit: Boolean = false,
) : Parcelable
