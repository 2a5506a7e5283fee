/*
 * Scales bitmaps to a target size, either stretching to exact dimensions or fitting inside a box
 * while keeping the aspect ratio. Both functions return the input bitmap unchanged when either
 * target dimension is zero or negative.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapScaler {
    fun scaleBitmap(
        bitmap: Bitmap,
        wantedWidth: Float,
        wantedHeight: Float,
    ): Bitmap {
        // The source config must be non-null, because the non-null assertion throws otherwise.
        val output =
            bitmap.copy(bitmap.config!!, false)

        if (wantedWidth <= 0 || wantedHeight <= 0)
            return bitmap

        val width = output.width.toFloat()
        val height = output.height.toFloat()

        // Setup matrix for scale
        val matrix = Matrix()
        // Each axis scales independently, so the aspect ratio can change: for a 200x100 bitmap and
        // a 100x100 target, scaleX is 0.5 and scaleY is 1.0, giving 100x100.
        val scaleX = wantedWidth / width
        val scaleY = wantedHeight / height
        matrix.postScale(scaleX, scaleY)

        return Bitmap.createBitmap(output, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }

    fun fitBitmap(
        image: Bitmap,
        minWidth: Float,
        maxHeight: Float
    ): Bitmap {
        if (maxHeight <= 0 || minWidth <= 0) return image
        val ratioBitmap = image.width.toFloat() / image.height
        val ratioMax = minWidth / maxHeight

        var finalWidth = minWidth
        var finalHeight = maxHeight
        // A 400x200 image (ratio 2) in a 300x300 box (ratio 1) takes the else branch and becomes
        // 300x150. A 100x200 image (ratio 0.5) becomes 150x300.
        if (ratioMax > ratioBitmap) {
            finalWidth = maxHeight * ratioBitmap
        } else {
            finalHeight = minWidth / ratioBitmap
        }
        return Bitmap.createScaledBitmap(
            image,
            finalWidth.toInt(),
            finalHeight.toInt(),
            true
        )
    }
}
