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
import android.view.MotionEvent
import android.view.View
import aspectratio.AspectRatio
import com.elvalia.croppylib.util.model.Corner
import com.elvalia.croppylib.util.model.DraggingState

/**
 * Shows a bitmap fitted in the view with a crop frame over it. The frame keeps the aspect ratio
 * that [setAspectRatio] gives (any shape for ASPECT_FREE); dragging inside it moves it, dragging a
 * corner resizes it, always inside the bitmap. [cropSizeOriginal] is the frame in the bitmap's own
 * pixels and [getCroppedData] cuts that part out.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var aspectRatio: AspectRatio = AspectRatio.ASPECT_FREE

    private val bitmapMatrix = Matrix()
    private val bitmapRect = RectF()
    private val cropRect = RectF()
    private var draggingState: DraggingState = DraggingState.Idle
    private var lastX = 0f
    private var lastY = 0f

    private var onInitialized: (() -> Unit)? = null
    private var onCropRectChanged: (() -> Unit)? = null

    private val margin = 16f * resources.displayMetrics.density
    private val touchSlop = 24f * resources.displayMetrics.density
    private val minCropSize = 48f * resources.displayMetrics.density

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint().apply { color = Color.argb(150, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(160, 255, 255, 255)
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private val maskPath = Path()

    /** The crop frame in the original bitmap's pixels. */
    val cropSizeOriginal: RectF
        get() {
            val inverse = Matrix()
            bitmapMatrix.invert(inverse)
            val rect = RectF()
            inverse.mapRect(rect, cropRect)
            return rect
        }

    fun setOnInitialized(listener: () -> Unit) {
        onInitialized = listener
    }

    fun setObserveCropRectOnOriginalBitmapChanged(listener: () -> Unit) {
        onCropRectChanged = listener
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        layoutBitmap()
        if (bitmap != null && !bitmapRect.isEmpty) onInitialized?.invoke()
        invalidate()
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        resetCropRect()
        onCropRectChanged?.invoke()
        invalidate()
    }

    fun getCroppedData(): CroppedBitmapData {
        val source = bitmap ?: return CroppedBitmapData(null)
        val rect = cropSizeOriginal
        val left = rect.left.toInt().coerceIn(0, source.width - 1)
        val top = rect.top.toInt().coerceIn(0, source.height - 1)
        val width = rect.width().toInt().coerceIn(1, source.width - left)
        val height = rect.height().toInt().coerceIn(1, source.height - top)
        return CroppedBitmapData(Bitmap.createBitmap(source, left, top, width, height))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val wasEmpty = bitmapRect.isEmpty
        layoutBitmap()
        if (wasEmpty && bitmap != null && !bitmapRect.isEmpty) onInitialized?.invoke()
    }

    private fun layoutBitmap() {
        val source = bitmap
        if (source == null || width == 0 || height == 0) {
            bitmapRect.setEmpty()
            cropRect.setEmpty()
            return
        }
        val available = RectF(margin, margin, width - margin, height - margin)
        bitmapMatrix.setRectToRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            available,
            Matrix.ScaleToFit.CENTER
        )
        bitmapMatrix.mapRect(bitmapRect, RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()))
        resetCropRect()
    }

    /** The largest frame of the ratio that fits the bitmap, centred on it. */
    private fun resetCropRect() {
        if (bitmapRect.isEmpty) return
        if (aspectRatio.isFree) {
            cropRect.set(bitmapRect)
            return
        }
        val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
        var w = bitmapRect.width()
        var h = w / ratio
        if (h > bitmapRect.height()) {
            h = bitmapRect.height()
            w = h * ratio
        }
        cropRect.set(
            bitmapRect.centerX() - w / 2, bitmapRect.centerY() - h / 2,
            bitmapRect.centerX() + w / 2, bitmapRect.centerY() + h / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, bitmapMatrix, bitmapPaint)
        maskPath.reset()
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(bitmapRect, Path.Direction.CW)
        maskPath.addRect(cropRect, Path.Direction.CW)
        canvas.drawPath(maskPath, maskPaint)
        for (i in 1..2) {
            val x = cropRect.left + cropRect.width() * i / 3
            val y = cropRect.top + cropRect.height() * i / 3
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint)
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint)
        }
        canvas.drawRect(cropRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null || cropRect.isEmpty) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                val corner = cornerAt(event.x, event.y)
                draggingState = when {
                    corner != Corner.NONE -> DraggingState.DraggingCorner(corner)
                    cropRect.contains(event.x, event.y) -> DraggingState.DraggingBitmap
                    else -> DraggingState.Idle
                }
                return draggingState != DraggingState.Idle
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                when (val state = draggingState) {
                    is DraggingState.DraggingCorner -> resizeFrom(state.corner, event.x, event.y)
                    DraggingState.DraggingBitmap -> moveBy(dx, dy)
                    else -> return false
                }
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (draggingState != DraggingState.Idle) {
                    draggingState = DraggingState.Idle
                    onCropRectChanged?.invoke()
                    performClick()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun cornerAt(x: Float, y: Float): Corner {
        fun near(cx: Float, cy: Float) = Math.abs(x - cx) <= touchSlop && Math.abs(y - cy) <= touchSlop
        return when {
            near(cropRect.left, cropRect.top) -> Corner.TOP_LEFT
            near(cropRect.right, cropRect.top) -> Corner.TOP_RIGHT
            near(cropRect.left, cropRect.bottom) -> Corner.BOTTOM_LEFT
            near(cropRect.right, cropRect.bottom) -> Corner.BOTTOM_RIGHT
            else -> Corner.NONE
        }
    }

    private fun moveBy(dx: Float, dy: Float) {
        val moveX = dx.coerceIn(bitmapRect.left - cropRect.left, bitmapRect.right - cropRect.right)
        val moveY = dy.coerceIn(bitmapRect.top - cropRect.top, bitmapRect.bottom - cropRect.bottom)
        cropRect.offset(moveX, moveY)
    }

    /** The dragged corner follows the finger; the opposite corner stays where it is. */
    private fun resizeFrom(corner: Corner, x: Float, y: Float) {
        val anchorX = if (corner == Corner.TOP_LEFT || corner == Corner.BOTTOM_LEFT) cropRect.right else cropRect.left
        val anchorY = if (corner == Corner.TOP_LEFT || corner == Corner.TOP_RIGHT) cropRect.bottom else cropRect.top
        val signX = if (anchorX == cropRect.right) -1f else 1f
        val signY = if (anchorY == cropRect.bottom) -1f else 1f
        val maxW = if (signX < 0) anchorX - bitmapRect.left else bitmapRect.right - anchorX
        val maxH = if (signY < 0) anchorY - bitmapRect.top else bitmapRect.bottom - anchorY
        var w = (Math.abs(x.coerceIn(bitmapRect.left, bitmapRect.right) - anchorX)).coerceIn(minCropSize, maxW)
        var h = (Math.abs(y.coerceIn(bitmapRect.top, bitmapRect.bottom) - anchorY)).coerceIn(minCropSize, maxH)
        if (!aspectRatio.isFree) {
            val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
            if (w / h > ratio) w = h * ratio else h = w / ratio
            if (w > maxW) {
                w = maxW
                h = w / ratio
            }
            if (h > maxH) {
                h = maxH
                w = h * ratio
            }
        }
        val left = if (signX < 0) anchorX - w else anchorX
        val top = if (signY < 0) anchorY - h else anchorY
        cropRect.set(left, top, left + w, top + h)
    }
}
