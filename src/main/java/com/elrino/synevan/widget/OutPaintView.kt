/*
 * Previews an image inside a crop frame sized by a chosen ratio, lets the user pinch to zoom it,
 * and reports the gaps between the image edges and the frame edges. Each layout centers a square
 * background rect and the ratio-sized crop rect in the view, fits the source bitmap to the crop
 * rect, and centers it with a translation. Pinch gestures post-scale that matrix about the crop
 * center, and the four get*Scale methods turn the matrix state into edge gaps measured against the
 * drawn image size.
 */
package com.elrino.synevan.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.elrino.synevan.R
import app.utils2.BitmapUtils
import app.utils2.RatioSizes
import app.utils2.getTranslateX
import app.utils2.getTranslateY
import kotlin.math.abs

class OutPaintView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {

    private var originBitmap: Bitmap? = null
    private var paddedBitmap: Bitmap? = null

    private var matrix = Matrix()
    private val bmBackground: Bitmap? by lazy {
        BitmapUtils.loadBitmap(context, R.drawable.bg_out_paint)
    }

    private val backgroundRect = RectF()
    private val cropRect = RectF()
    private val previewRect = RectF()

    private var ratioSize = RatioSizes.squareSize
    private var minScale = 0.5f
    private var maxScale = 2f

    init {
        RatioSizes.buildSizeMap()
    }

    private var scaleDetector: ScaleGestureDetector? = ScaleGestureDetector(context, ScaleListener())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bmBackground?.let {
            // save and restore bound the clip, so the background shows only inside the crop frame
            // and the padded bitmap drawn afterward is not clipped.
            canvas.save()
            canvas.clipRect(cropRect)
            canvas.drawBitmap(it, null, backgroundRect, null)
            canvas.restore()
        }
        paddedBitmap?.let {
            canvas.drawBitmap(it, matrix, null)
        }
    }


    /**
     * Both rects are rebuilt on every layout; a view 1000 wide with a ratio width of 600 gets a
     * crop rect running from 200 to 800.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val centerX = width / 2f
        val centerY = height / 2f

        backgroundRect.apply {
            this.left = centerX - RatioSizes.squareSize.width / 2f
            this.top =
                centerY - RatioSizes.squareSize.height / 2f
            this.right =
                centerX + RatioSizes.squareSize.width / 2f
            this.bottom =
                centerY + RatioSizes.squareSize.height / 2f
        }

        cropRect.apply {
            this.left = centerX - ratioSize.width / 2f
            this.top = centerY - ratioSize.height / 2f
            this.right = centerX + ratioSize.width / 2f
            this.bottom = centerY + ratioSize.height / 2f
        }
        centerBitmap(cropRect)
    }

    private fun centerBitmap(rect: RectF) {
        originBitmap?.let { source ->
            val result = BitmapUtils.fitBitmap(source, rect.width(), rect.height())
            paddedBitmap = result
            val centerX = rect.left + (rect.width() / 2f)
            val centerY = rect.top + (rect.height() / 2f)

            // setTranslate replaces the whole matrix, so any zoom is reset to 1 on relayout; a
            // rect at left 100 with width 600 and a result 400 wide give a translate of 200.
            matrix.setTranslate(
                centerX - (result.width / 2f),
                centerY - (result.height / 2f)
            )
            resetScaleLimits(result, rect)
        }
    }

    private fun resetScaleLimits(result: Bitmap, rect: RectF) {
        maxScale = 1f
        minScale = 0.3f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        scaleDetector?.onTouchEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                performClick()
            }
        }
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture's events coming
        // to this view.
        return true
    }

    private fun getMatrixScale(matrix: Matrix): Float {
        val mValues = FloatArray(9)
        matrix.getValues(mValues)
        // Index 0 is the x scale, which equals the overall scale because the matrix only gets a
        // translation and uniform post-scales.
        return mValues[0]
    }

    private fun scaleMatrix(factor: Float) {
        var scaleFactor = factor
        val delta = factor - 1f
        val currScale = getMatrixScale(matrix)

        // Avoid scale over ranges
        if ((delta > 0 && currScale + delta >= maxScale) || (delta < 0 && currScale <= minScale)) {
            scaleFactor = 1f
        }
        val centerX = cropRect.left + cropRect.width() / 2
        val centerY = cropRect.top + cropRect.height() / 2
        // Using the crop center as the pivot keeps that point fixed on screen while the image
        // zooms.
        matrix.postScale(scaleFactor, scaleFactor, centerX, centerY)
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleMatrix(detector.scaleFactor)
            invalidate()
            return true
        }
    }


    fun setOriginBitmap(bmOrigin: Bitmap) {
        this.originBitmap = bmOrigin
        requestLayout()
        invalidate()
    }


    fun setRatio(ratioId: String) {
        ratioSize = RatioSizes.getSizeForRatio(ratioId)
        requestLayout()
    }

    fun getTopScale(): Float {
        // A 1000 px bitmap at scale 0.5 is drawn 500 px tall, so a getTranslateY of 100 against a
        // crop top of 50 gives 0.1; with no padded bitmap the result is 0.
        return paddedBitmap?.let { bm ->
            abs((matrix.getTranslateY() - cropRect.top) / (bm.height.times(getMatrixScale(matrix))))
        } ?: 0f
    }

    fun getBottomScale(): Float {
        // With a crop bottom of 700, a top of 100 and a drawn height of 500, the result is (700 -
        // 100 - 500) / 500 = 0.2.
        return paddedBitmap?.let { bm ->
            abs((cropRect.bottom - matrix.getTranslateY() - bm.height.times(getMatrixScale(matrix))) / (bm.height.times(
                getMatrixScale(matrix)
            )))
        } ?: 0f
    }

    fun getLeftScale(): Float {
        // Horizontal counterpart of getTopScale, measured from the crop's left edge.
        return paddedBitmap?.let { bm ->
            abs((matrix.getTranslateX() - cropRect.left) / (bm.width.times(getMatrixScale(matrix))))
        } ?: 0f
    }

    fun getRightScale(): Float {
        // abs drops the sign, so an image edge that overhangs the frame gives the same value as
        // one that falls short of it by the same amount.
        return paddedBitmap?.let { bm ->
            abs((cropRect.right - matrix.getTranslateX() - bm.width.times(getMatrixScale(matrix))) / (bm.width.times(
                getMatrixScale(matrix)
            )))
        } ?: 0f
    }
}
