/*
 * Holds one possibly null bitmap as a value-compared result.
 */
package crop3

import android.graphics.Bitmap

data class CroppedBitmapData(val croppedBitmap: Bitmap?)
