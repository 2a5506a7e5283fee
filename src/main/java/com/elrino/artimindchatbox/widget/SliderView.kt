package com.elrino.artimindchatbox.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Before/after comparison that an animator sweeps. The before bitmap shows left of the divider and
 * the after bitmap right of it; the divider sits at progress percent of the width, so a sweep from
 * 0 to 100 uncovers the before picture from the left. Both bitmaps are stretched over the whole
 * view.
 */
class SliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var beforeBitmap: Bitmap? = null
    private var afterBitmap: Bitmap? = null

    // 0 to 100, the share of the width that shows the before bitmap
    private var progress: Float = 0f

    private val imageRect = Rect()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2 * Resources.getSystem().displayMetrics.density
    }

    fun setBitmaps(before: Bitmap?, after: Bitmap?) {
        beforeBitmap = before
        afterBitmap = after
        invalidate()
    }

    /**
     * Moves the divider to animatedValue percent of the width (an animator from 0 to 100 passes its
     * value here).
     */
    fun setProgress(animatedFraction: Float, animatedValue: Float) {
        progress = animatedValue.coerceIn(0f, 100f)
        invalidate()
    }

    fun reset() {
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        imageRect.set(0, 0, width, height)
        val dividerX = width * progress / 100f
        afterBitmap?.let { canvas.drawBitmap(it, null, imageRect, null) }
        beforeBitmap?.let {
            canvas.save()
            canvas.clipRect(0f, 0f, dividerX, height.toFloat())
            canvas.drawBitmap(it, null, imageRect, null)
            canvas.restore()
        }
        if (beforeBitmap != null && afterBitmap != null) {
            canvas.drawLine(dividerX, 0f, dividerX, height.toFloat(), dividerPaint)
        }
    }
}
