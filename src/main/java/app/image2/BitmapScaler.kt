package app.image2

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Size

object BitmapScaler {
    fun scaleBitmap(bitmap: Bitmap, newSize: Size): Bitmap {
        // The copy is made before the size check, so it is built even when the original is
        // returned.
        val copyBitmap = bitmap.copy(bitmap.config!!, false)

        // A zero or negative target size returns the original bitmap unchanged.
        if (newSize.width <= 0F || newSize.height <= 0F) return bitmap

        val x = copyBitmap.width.toFloat()
        val y = copyBitmap.height.toFloat()

        // Each axis scales separately, so aspect ratio is not kept; 200x100 to 50x50 gives 0.25
        // and 0.5.
        val frameRatioX = newSize.width / x
        val frameRatioY = newSize.height / y


        val matrix = Matrix().apply {
            postScale(frameRatioX, frameRatioY)
        }

        return Bitmap.createBitmap(
            copyBitmap,
            0,
            0,
            x.toInt(),
            y.toInt(),
            matrix,
            true
        )
    }
}
