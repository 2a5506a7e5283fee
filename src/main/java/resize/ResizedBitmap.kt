package resize

import android.graphics.Bitmap

/** A decoded image scaled down for the crop screen; null when the source could not be read. */
data class ResizedBitmap(val bitmap: Bitmap?)
