/*
 * Stand-in for the image cropper library's options (an Android image cropper that no registry serves under
 * the names the app uses): the settings that the selection screen builds with CropImage.options and that the
 * generate screens read back from the intent. Parcelable, as the library's options are.
 */
package cropper

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CropOptions(
    val guidelines: Guidelines = Guidelines.ON_TOUCH,
    val outputFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    val cropShape: CropShape = CropShape.RECTANGLE,
    val scaleType: ScaleType = ScaleType.FIT_CENTER,
    val maxZoom: Float = 4f,
    val aspectRatioX: Int = 1,
    val aspectRatioY: Int = 1,
    val allowFlipping: Boolean = true,
    val isSkipCrop: Boolean = false,
    val isAllowBack: Boolean = true,
    val isFinishOnExit: Boolean = true
) : Parcelable

/** The name the navigator gives the options it passes on. */
typealias Lazy = CropOptions

enum class Guidelines { OFF, ON_TOUCH, ON }

enum class CropShape { RECTANGLE, OVAL }

enum class ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }
