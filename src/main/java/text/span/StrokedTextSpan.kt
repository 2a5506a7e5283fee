/*
 * Draws the text of a span twice at the same origin: first as an outline in strokeColor and
 * strokeWidth, then filled in the paint's own color on top. The fill therefore covers the inner
 * half of the stroke, leaving a visible border. The width reported to the layout is the plain
 * measured width of the text.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

class StrokedTextSpan(
    @param:ColorInt private val strokeColor: Int,
    @param:Dimension private val strokeWidth: Float
) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the rest of the layout, so its color is saved here and restored
        // before the fill pass. The style is set back to FILL, but the stroke width is left
        // changed.
        val defaultColor = paint.color
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.color = defaultColor
        paint.style = Paint.Style.FILL
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // Copies the paint's font metrics into the line metrics so that lines containing this span
        // keep the same height as unspanned text. The caller passes null when it only needs the
        // width.
        if (fontMetricsInt != null && paint.fontMetricsInt != null) {
            fontMetricsInt.bottom = paint.fontMetricsInt.bottom
            fontMetricsInt.top = paint.fontMetricsInt.top
            fontMetricsInt.ascent = paint.fontMetricsInt.ascent
            fontMetricsInt.descent = paint.fontMetricsInt.descent
            fontMetricsInt.leading = paint.fontMetricsInt.leading
        }
        // The measured width is truncated, so 41.7 px becomes 41.
        return paint.measureText(text.toString().substring(start, end)).toInt()
    }
}
