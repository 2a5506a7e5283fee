/*
 * Bitmap helpers: load a drawable resource as a Bitmap, stretch a bitmap to an exact size, or
 * scale one to fit inside a box while keeping its aspect ratio. Both resize and fit return the
 * input unchanged when either target dimension is zero or negative.
 */
package app.utils2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

object BitmapUtils {

    /**
     * Glide's submit().get() blocks the calling thread until the load finishes; if it throws, the
     * resource is drawn directly through AppCompatResources instead, giving null when no drawable
     * exists.
     */
    fun loadBitmap(context: Context, resId: Int): Bitmap? {
        try {
            return com.bumptech.glide.Glide.with(context).asBitmap().load(resId).submit().get()
        } catch (e: Exception) {
            return AppCompatResources.getDrawable(context, resId)?.toBitmap()
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio can change: resizing 200x100 to 100x100
     * uses factors 0.5 and 1.0.
     */
    fun resizeBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap {
        val sourceBitmap = bitmap.copy(bitmap.config!!, false)
        var resultBitmap = bitmap
        if (width > 0 && height > 0) {
            val bWidth = sourceBitmap.width.toFloat()
            val bHeight = sourceBitmap.height.toFloat()
            val rWidth = width / bWidth
            val rHeight = height / bHeight
            val matrix = Matrix()
            matrix.postScale(rWidth, rHeight)
            resultBitmap =
                Bitmap.createBitmap(
                    sourceBitmap, 0, 0, bWidth.toInt(), bHeight.toInt(),
                    matrix, true
                )
        }
        return resultBitmap
    }

    /**
     * For example, a 200x100 image (ratio 2) in a 100x100 box (ratio 1) is not narrower than the
     * box, so its height becomes 100/2 = 50, giving 100x50.
     */
    fun fitBitmap(
        image: Bitmap, width: Float,
        height: Float
    ): Bitmap {
        var imageWidth = width
        var imageHeight = height
        var resultBitmap = image
        if (height > 0 && width > 0) {
            val ratioBitmap = image.width / image.height.toFloat()
            val ratioMax = imageWidth / imageHeight
            if (ratioMax > ratioBitmap) {
                imageWidth = imageHeight * ratioBitmap
            } else {
                imageHeight = imageWidth / ratioBitmap
            }
            resultBitmap = Bitmap.createScaledBitmap(
                image,
                imageWidth.toInt(), imageHeight.toInt(), true
            )
        }
        return resultBitmap
    }
}
