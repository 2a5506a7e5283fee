/*
 * Makes new bitmaps from existing ones by scaling to an exact size, resizing to a preset aspect
 * ratio, or stamping a watermark. cropToRatio and addWatermark each work out a target size and
 * hand the resizing to scaleBitmap. decodeFile and loadWatermark load the input and may return
 * null.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.player.AspectRatio
import com.bumptech.glide.Glide
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

object BitmapUtils {
    // Largest size with the ratioW:ratioH proportions that fits inside the original size
    private fun computeFitSize(originalW: Float, originalH: Float, ratioW: Int, ratioH: Int): Pair<Float, Float> {
        val scaledHeight = originalW * ratioH / ratioW
        // Tries the full width first, and fixes the height instead if the width would need too
        // much height. For 1000x1000 at 16:9, 562.5 ≤ 1000 gives (1000, 562.5); at 9:16, 1777.8 >
        // 1000 gives (562.5, 1000).
        return if (scaledHeight > originalH) {
            val scaledWidth = originalH * ratioW / ratioH
            Pair(scaledWidth, originalH)
        } else {
            Pair(originalW, scaledHeight)
        }
    }

    // Draws the watermark near the top-right corner, sized relative to the image
    fun addWatermark(bitmap: Bitmap, context: Context, @DrawableRes watermarkResId: Int): Bitmap = with(bitmap) {
        // If no watermark loads, the input is returned unchanged.
        val watermarkBitmap = loadWatermark(context, watermarkResId) ?: return this

        // The mark's size follows the mean of both sides. For 1000x500 the mean is 750, the mark
        // is 184.5x60.1 and the top margin is 24; the left margin is 1000·(1−0.1845−0.045) =
        // 770.5, which leaves a 4.5% gap on the right.
        val w = (width + height) / 2f
        val watermarkWidth = w * 0.246f
        val watermarkHeight = watermarkWidth * 0.3256f

        val topMargin = height * 0.048f
        val leftMargin = width * (1 - watermarkWidth / width - 0.045f)

        val resizedWatermark = scaleBitmap(watermarkBitmap, watermarkWidth, watermarkHeight)

        // Draws onto a fresh bitmap of the same size, so the input is left as it is; config!!
        // throws if the input has no config.
        val resultBitmap = Bitmap.createBitmap(width, height, config!!)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(resizedWatermark, leftMargin, topMargin, null)
        return resultBitmap
    }

    fun loadWatermark(context: Context, watermarkResId: Int): Bitmap? {
        try {
            // get() blocks until Glide delivers; any failure falls back to converting the drawable
            // directly.
            return Glide.with(context).asBitmap().load(watermarkResId).submit().get()
        } catch (e: Exception) {
            return AppCompatResources.getDrawable(context, watermarkResId)?.toBitmap()
        }
    }

    /**
     * Returns null if the file can't be opened or its data can't be decoded.
     */
    fun decodeFile(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(filePath)
            bitmap = BitmapFactory.decodeStream(fileInputStream)
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            fileInputStream?.close()
        }
        return bitmap
    }

    fun scaleBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap {
        val bitmapCopy = bitmap.copy(bitmap.config!!, false)
        var scaledBitmap = bitmap
        // Non-positive target sides return the input itself. Otherwise each axis scales
        // separately, so 200x100 to 100x100 uses factors 0.5 and 1.0.
        if (width > 0 && height > 0) {
            val originalWidth = bitmapCopy.width.toFloat()
            val originalHeight = bitmapCopy.height.toFloat()
            val scaleWidth = width / originalWidth
            val scaleHeight = height / originalHeight
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            scaledBitmap = Bitmap.createBitmap(bitmapCopy, 0, 0, originalWidth.toInt(), originalHeight.toInt(), matrix, true)
        }
        return scaledBitmap
    }

    fun cropToRatio(bitmap: Bitmap, aspectRatio: AspectRatio): Bitmap {
        val target = when (aspectRatio) {
            // 1:1 keeps the current size, and any unlisted ratio falls to 2:3; scaleBitmap then
            // resizes the whole image to the target.
            AspectRatio.RATIO_1_1 -> Pair(bitmap.width.toFloat(), bitmap.height.toFloat())
            AspectRatio.RATIO_16_9 -> computeFitSize(bitmap.width.toFloat(), bitmap.height.toFloat(), 16, 9)
            AspectRatio.RATIO_4_5 -> computeFitSize(bitmap.width.toFloat(), bitmap.height.toFloat(), 4, 5)
            AspectRatio.RATIO_9_16 -> computeFitSize(bitmap.width.toFloat(), bitmap.height.toFloat(), 9, 16)
            else -> computeFitSize(bitmap.width.toFloat(), bitmap.height.toFloat(), 2, 3)
        }
        return scaleBitmap(bitmap, target.first, target.second)
    }
}
