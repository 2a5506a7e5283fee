/*
 * Draws a before/after comparison in which two bitmaps share one rounded image area: the before
 * image shows left of a vertical divider and the after image right of it, each with a pill-shaped
 * label. onMeasure sets the two clip rectangles and starts the divider at mid-width. onLayout fits
 * the image area to the chosen ratio, places the labels and scales the bitmaps. onDraw clips to
 * the rounded area, draws each half under its own clip, then draws the divider and handle on top.
 * A drag starts only when a touch lands near the handle, and each move shifts sliderX, which both
 * clips and the handle read on the next draw.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.bitmap.BitmapScaler
import app.bitmap.RatioSizes
import com.elrino.artimindchatbox.R

class EnhanceSliderView constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Spec sizes stored by onMeasure; drawHandle reads measuredHeight for the divider's length.
     */
    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0

    /**
     * Divider x in view pixels and the split point for both halves' clips; onMeasure resets it to
     * mid-width and ACTION_MOVE sets it.
     */
    private var sliderX: Float = 0f
    /**
     * Handle center recorded on each draw so ACTION_DOWN can hit-test where the handle was last
     * shown; both stay 0 until the first draw.
     */
    private var handleX: Float = 0f
    private var handleY: Float = 0f

    private var beforeBitmap: Bitmap? = null
    private var afterBitmap: Bitmap? = null

    /**
     * True from an ACTION_DOWN on the handle until the next ACTION_UP or ACTION_CANCEL; only then
     * do moves change sliderX.
     */
    private var dragging: Boolean = false

    private val afterLabelRect = RectF()
    private val beforeLabelRect = RectF()

    // Constants / layout params
    private val cornerRadius: Float = 24f
    /**
     * Half the side of the square hit area around the handle center, so 30 gives a 60×60 px
     * target.
     */
    private var touchRadius: Float = 30f
    private var labelOffset: Float = 20f
    private var labelPadding: Float = 10f
    private var clipPadding: Float = 10f

    /**
     * Clip rectangles for the two halves, spanning the full view height; the draw methods move
     * beforeRect.right and afterRect.left to sliderX before each use.
     */
    private var beforeRect: RectF = RectF()
    private var afterRect: RectF = RectF()
    /**
     * Paths are reset and rebuilt on each draw instead of being allocated in onDraw.
     */
    private var clipPath: Path = Path()
    private var beforeClipPath: Path = Path()
    private var afterClipPath: Path = Path()
    private var dividerPaint: Paint = Paint()
    private var handlePaint: Paint = Paint()
    private var handleShadowPaint: Paint = Paint()
    /**
     * Image area centered in the view with the aspect of ratioSize; both bitmaps are stretched
     * into it and the labels are placed from its corners.
     */
    private val imageRect: RectF = RectF()
    private val scratchRect: RectF = RectF()

    private var ratioSize: Size = RatioSizes.ratio4x5

    /**
     * Set in layoutLabels from the screen width: a 1080 px screen gives labelInset 86.4,
     * labelHalfInset 43.2 and labelVerticalInset 34.56.
     */
    private var labelInset: Float = 0f
    private var labelHalfInset: Float = 0f
    private var labelVerticalInset: Float = 0f

    private val beforeText = "Before"
    private val afterText = "After"
    private val beforeTextBounds = Rect()
    private val afterTextBounds = Rect()
    private val beforeTextPaint: Paint = Paint()
    private val afterTextPaint: Paint = Paint()
    private val labelBackgroundPaint: Paint = Paint()
    private val labelCornerRadius = 50f

    /**
     * Diameter of the white handle disc, 7% of the screen width rather than the view width (75.6
     * px on a 1080 px screen).
     */
    internal val handleSize = Resources.getSystem().displayMetrics.widthPixels * 0.07f

    /**
     * Handle icon created on first access from drawHandle and reused afterwards; a null value
     * means only the divider is drawn, with no disc or icon.
     */
    private val clipBitmapLazy = lazy(EnhanceSliderBitmapLoader(this))

    /**
     * Eight radii, one x/y pair per corner as Path.addRoundRect expects, so all four corners of
     * the image area use cornerRadius.
     */
    private var cornerRadii: FloatArray = floatArrayOf(
        cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )

    init {
        RatioSizes.buildSizeMap()

        dividerPaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }

        handlePaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        handleShadowPaint.apply {
            isAntiAlias = true
            color = Color.GRAY
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        beforeTextPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = width * 0.037f
            typeface = ResourcesCompat.getFont(context, R.font.b)
        }
        // Text size and bounds are recomputed in layoutLabels once the view has a width, since the
        // size is a fraction of it.
        beforeTextPaint.getTextBounds(beforeText, 0, beforeText.length, beforeTextBounds)

        afterTextPaint.apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            textSize = width * 0.037f
            typeface = ResourcesCompat.getFont(context, R.font.b)
        }
        afterTextPaint.getTextBounds(afterText, 0, afterText.length, afterTextBounds)

        labelBackgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            // About 60% opaque black (alpha 153) behind the label text.
            alpha = (0.6f * 255).toInt()
        }
    }

    /**
     * Runs after layoutImageRect so imageRect already holds the target area. Does nothing until
     * both bitmaps are set, and skips scaling when the after bitmap is no larger than ratioSize in
     * both dimensions. Otherwise both bitmaps are replaced by versions fitted to imageRect, with
     * the decision resting only on the after bitmap.
     */
    private fun fitBitmapsToRatio() {
        val before = beforeBitmap
        val after = afterBitmap
        if (before == null || after == null) {
            return
        }

        if (after.width <= ratioSize.width && after.height <= ratioSize.height) {
            return
        }

        afterBitmap = BitmapScaler.fitBitmap(
            after,
            imageRect.width(),
            imageRect.height()
        )

        beforeBitmap = BitmapScaler.fitBitmap(
            before,
            imageRect.width(),
            imageRect.height()
        )
    }

    /**
     * Landscape ratios take the full view width. Other ratios take the full height and shrink
     * uniformly if that would overflow the width. Example: a 4:5 size in a 1000×1000 view gives
     * aspect 0.8, height 1000 and width 800, so imageRect spans 100..900 by 0..1000.
     */
    private fun layoutImageRect() {
        val aspect = ratioSize.width.toFloat() / ratioSize.height
        var width: Float
        var height: Float

        if (aspect > 1f) {
            width = this.width.toFloat()
            height = width / aspect
        } else {
            height = this.height.toFloat()
            width = height * aspect
            // Example: aspect 0.8 in a 600×1000 view gives width 800 > 600 and scale 1.333, so the
            // rect becomes 600×750.
            if (width > this.width) {
                val scale = width / this.width
                width /= scale
                height /= scale
            }
        }

        imageRect.left = this.width / 2f - width / 2f
        imageRect.top = this.height / 2f - height / 2f
        imageRect.right = this.width / 2f + width / 2f
        imageRect.bottom = this.height / 2f + height / 2f
    }

    /**
     * Puts the Before pill at the top-left and the After pill at the top-right of imageRect, each
     * inset by labelInset and padded around the text bounds by labelHalfInset horizontally and
     * labelVerticalInset vertically. It must run after layoutImageRect, because both rects derive
     * from imageRect.
     */
    private fun layoutLabels() {
        labelInset = Resources.getSystem().displayMetrics.widthPixels * 0.08f
        labelHalfInset = labelInset * 0.5f
        labelVerticalInset = labelHalfInset * 0.8f
        beforeTextPaint.isAntiAlias = true
        // Text size is 3.7% of the view width, e.g. 37 px in a 1000 px wide view.
        beforeTextPaint.textSize = width * 0.037f
        beforeTextPaint.getTextBounds(beforeText, 0, beforeText.length, beforeTextBounds)

        afterTextPaint.isAntiAlias = true
        afterTextPaint.textSize = width * 0.037f
        afterTextPaint.getTextBounds(afterText, 0, afterText.length, afterTextBounds)

        beforeLabelRect.set(
            imageRect.left + labelInset - labelHalfInset,
            imageRect.top + labelInset - labelVerticalInset,
            imageRect.left + labelInset + beforeTextBounds.width() + labelHalfInset,
            imageRect.top + labelInset + beforeTextBounds.height() + labelVerticalInset
        )
        afterLabelRect.set(
            imageRect.right - labelInset - afterTextBounds.width() - labelHalfInset,
            imageRect.top + labelInset - labelVerticalInset,
            imageRect.right - labelInset + labelHalfInset,
            imageRect.top + labelInset + afterTextBounds.height() + labelVerticalInset
        )
    }

    /**
     * The clip stays in force for the rest of onDraw because no save/restore wraps it, so both
     * halves, the divider and the handle are all cut to the rounded image area.
     */
    private fun clipToImageRoundRect(canvas: Canvas) {
        clipPath.reset()
        clipPath.addRoundRect(imageRect, cornerRadii, Path.Direction.CW)
        clipPath.close()
        canvas.clipPath(clipPath)
    }

    /**
     * Intersects the rounded clip with the area right of sliderX, then draws the after bitmap
     * stretched into imageRect plus its label. The label is drawn only when the bitmap exists.
     * save/restore drops this extra clip so that later drawing is not limited to the right side.
     */
    private fun drawAfterHalf(canvas: Canvas) {
        canvas.save()
        afterRect.left = sliderX
        afterClipPath.reset()
        afterClipPath.addRect(afterRect, Path.Direction.CW)
        canvas.clipPath(afterClipPath)
        afterBitmap?.let { bmp ->
            canvas.drawBitmap(bmp, null, imageRect, null)
            afterTextPaint.getTextBounds(afterText, 0, afterText.length, afterTextBounds)
            canvas.drawRoundRect(
                afterLabelRect,
                labelCornerRadius,
                labelCornerRadius,
                labelBackgroundPaint
            )
            // drawText takes a baseline, so adding half the text height to the pill's center y
            // roughly centers the glyphs vertically.
            canvas.drawText(
                afterText,
                afterLabelRect.centerX() - afterTextBounds.width() / 2f,
                afterLabelRect.centerY() + afterTextBounds.height() / 2f,
                afterTextPaint
            )
        }
        canvas.restore()
    }

    /**
     * Mirror of drawAfterHalf for the area left of sliderX; the two clips meet at sliderX without
     * overlapping.
     */
    private fun drawBeforeHalf(canvas: Canvas) {
        canvas.save()
        beforeRect.right = sliderX
        beforeClipPath.reset()
        beforeClipPath.addRect(beforeRect, Path.Direction.CW)
        canvas.clipPath(beforeClipPath)
        beforeBitmap?.let { bmp ->
            canvas.drawBitmap(bmp, null, imageRect, null)
            beforeTextPaint.getTextBounds(beforeText, 0, beforeText.length, beforeTextBounds)
            canvas.drawRoundRect(
                beforeLabelRect,
                labelCornerRadius,
                labelCornerRadius,
                labelBackgroundPaint
            )
            canvas.drawText(
                beforeText,
                beforeLabelRect.centerX() - beforeTextBounds.width() / 2f,
                beforeLabelRect.centerY() + beforeTextBounds.height() / 2f,
                beforeTextPaint
            )
        }

        canvas.restore()
    }

    /**
     * Records the handle center for onTouchEvent and draws a full-height divider at sliderX. When
     * the icon is available, it also draws a white disc of diameter handleSize at half the view
     * height with the icon centered on it.
     */
    private fun drawHandle(canvas: Canvas) {
        handleX = sliderX
        handleY = height / 2f
        canvas.drawLine(sliderX, 0f, sliderX, measuredHeight.toFloat(), dividerPaint)

        clipBitmapLazy.value?.let { bmp ->
            canvas.drawCircle(sliderX, height / 2f, handleSize / 2f, handlePaint)
            canvas.drawBitmap(bmp, sliderX - bmp.width / 2f, height / 2f - bmp.height / 2f, null)
        }
    }

    /**
     * requestLayout leads to a new measure and layout, which re-centers the divider and runs
     * fitBitmapsToRatio on the new pair.
     */
    fun setBitmaps(before: Bitmap?, after: Bitmap?) {
        beforeBitmap = before
        afterBitmap = after
        requestLayout()
        invalidate()
    }

    /**
     * Order matters: the rounded clip must come first, and the handle is drawn last so it sits
     * above both halves.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        clipToImageRoundRect(canvas)

        drawBeforeHalf(canvas)

        drawAfterHalf(canvas)

        drawHandle(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        layoutImageRect()
        layoutLabels()
        fitBitmapsToRatio()
    }

    /**
     * Takes the spec sizes as given without checking the mode, and resets the divider to the
     * middle on every measure, so any remeasure undoes a drag.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        sliderX = (measuredWidth / 2).toFloat()

        beforeRect.left = 0f
        beforeRect.top = 0f
        beforeRect.right = measuredWidth / 2f
        beforeRect.bottom = measuredHeight.toFloat()

        afterRect.left = (measuredWidth / 2).toFloat()
        afterRect.top = 0f
        afterRect.right = measuredWidth.toFloat()
        afterRect.bottom = measuredHeight.toFloat()
    }

    /**
     * Returns true for every event so the view keeps receiving the gesture after ACTION_DOWN. A
     * drag starts only if the touch lands within touchRadius of the last drawn handle center.
     * Moves outside imageRect are ignored rather than clamped, so the divider stays at its last
     * position inside.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val handleRect = RectF(
                    handleX - touchRadius,
                    handleY - touchRadius,
                    handleX + touchRadius,
                    handleY + touchRadius
                )
                if (handleRect.contains(event.x, event.y)) {
                    dragging = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging && imageRect.contains(event.x, event.y)) {
                    sliderX = event.x
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        return true
    }

    /**
     * Layout then recomputes imageRect, the labels and the bitmap fitting from the new size.
     */
    fun setRatio(ratioId: String) {
        ratioSize = RatioSizes.getSizeForRatio(ratioId)
        requestLayout()
    }
}
