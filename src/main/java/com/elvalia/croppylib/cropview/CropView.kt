/*
 * Keeps one crop frame, cropSizeOriginal, in the photo's own pixels and derives the rest from it.
 * setBitmap and setAspectRatio store their input, rebuild the frame through updateCropRect, call a
 * listener and invalidate. onDraw maps the frame into view coordinates with a fit-centre matrix
 * built on each draw. getCroppedData clamps the same frame to the bitmap before cutting it out. A
 * listener hears these calls only if it is set before them.
 */
package com.elvalia.croppylib.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvalia.croppylib.aspectratio.AspectRatio
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a photo fitted in the view with a crop frame of the chosen proportions, as large as the photo allows
 * and centred on it; outside the frame the photo is dimmed. getCroppedData cuts the framed part out.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * While null, the frame stays empty, onDraw draws nothing and getCroppedData returns a null
     * bitmap.
     */
    private var bitmap: Bitmap? = null
    private var aspectRatio = AspectRatio.ASPECT_FREE
    private var onInitialized: (() -> Unit)? = null
    private var onCropRectChanged: (() -> Unit)? = null

    /** The crop frame in the original photo's pixels. */
    val cropSizeOriginal = RectF()

    private val bitmapMatrix = Matrix()
    private val frameOnView = RectF()
    private val dimPaint = Paint().apply { color = Color.argb(153, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /** Runs each time a photo is set and its frame is known. */
    fun setOnInitialized(listener: () -> Unit) {
        onInitialized = listener
    }

    /** Runs each time the frame on the original photo changes. */
    fun setObserveCropRectOnOriginalBitmapChanged(listener: () -> Unit) {
        onCropRectChanged = listener
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // Runs before the listener so that the listener reads the new frame.
        updateCropRect()
        // A null bitmap clears the frame but calls no listener.
        if (bitmap != null) onInitialized?.invoke()
        invalidate()
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        updateCropRect()
        if (bitmap != null) onCropRectChanged?.invoke()
        invalidate()
    }

    fun getCroppedData(): CroppedBitmapData {
        val source = bitmap ?: return CroppedBitmapData(null)
        // Clamping keeps the region inside the photo and at least 1 pixel wide and tall, as
        // createBitmap needs. With a 1000×800 photo and ASPECT_INS_1_1, the frame 100,0,900,800
        // gives left 100, top 0, width 800 and height 800.
        val left = cropSizeOriginal.left.roundToInt().coerceIn(0, source.width - 1)
        val top = cropSizeOriginal.top.roundToInt().coerceIn(0, source.height - 1)
        val width = cropSizeOriginal.width().roundToInt().coerceIn(1, source.width - left)
        val height = cropSizeOriginal.height().roundToInt().coerceIn(1, source.height - top)
        return CroppedBitmapData(Bitmap.createBitmap(source, left, top, width, height))
    }

    private fun updateCropRect() {
        val source = bitmap
        if (source == null) {
            cropSizeOriginal.setEmpty()
            return
        }
        val photoWidth = source.width.toFloat()
        val photoHeight = source.height.toFloat()
        // The free frame covers the whole photo, which also avoids dividing by its 0 ratios below.
        if (aspectRatio == AspectRatio.ASPECT_FREE) {
            cropSizeOriginal.set(0f, 0f, photoWidth, photoHeight)
            return
        }
        // This is the largest scale at which the ratio fits both sides. For a 1000×800 photo at
        // 9:16, min(111.1, 50) = 50 gives a 450×800 frame with left 275 and top 0.
        val scale = min(photoWidth / aspectRatio.widthRatio, photoHeight / aspectRatio.heightRatio)
        val width = aspectRatio.widthRatio * scale
        val height = aspectRatio.heightRatio * scale
        val left = (photoWidth - width) / 2f
        val top = (photoHeight - height) / 2f
        cropSizeOriginal.set(left, top, left + width, top + height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        // Before layout the view has no size, and the scale below would be 0.
        if (width == 0 || height == 0) return
        // Fit-centre: a 1000×800 photo in a 500×500 view scales by 0.5 to 500×400, with dx 0 and
        // dy 50.
        val scale = min(width / source.width.toFloat(), height / source.height.toFloat())
        val dx = (width - source.width * scale) / 2f
        val dy = (height - source.height * scale) / 2f
        bitmapMatrix.setScale(scale, scale)
        bitmapMatrix.postTranslate(dx, dy)
        canvas.drawBitmap(source, bitmapMatrix, null)
        bitmapMatrix.mapRect(frameOnView, cropSizeOriginal)
        val outside = Path().apply {
            // Even-odd fill leaves the overlap of the two rectangles unpainted, so only the photo
            // outside the frame is dimmed.
            fillType = Path.FillType.EVEN_ODD
            addRect(dx, dy, dx + source.width * scale, dy + source.height * scale, Path.Direction.CW)
            addRect(frameOnView, Path.Direction.CW)
        }
        canvas.drawPath(outside, dimPaint)
        canvas.drawRect(frameOnView, framePaint)
    }
}
