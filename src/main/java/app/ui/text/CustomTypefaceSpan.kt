/*
 * Puts a given typeface on a span of text both when drawing and when measuring, so measured widths
 * match what is drawn, and fakes any style the old typeface had.
 */
package app.ui.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, newType)
    }

    companion object {
        // Fakes the bold/italic styles of the current typeface that the new one lacks.
        private fun applyStyle(paint: Paint, typeface: Typeface) {
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // Keeps the style bits the old typeface had and the new one lacks: old BOLD_ITALIC (3)
            // with new ITALIC (2) gives 3 and not 2 = 1, so only fake bold is applied.
            val newStyle = oldStyle and typeface.style.inv()

            if (newStyle and Typeface.BOLD != 0) paint.isFakeBoldText = true
            if (newStyle and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
            paint.typeface = typeface
        }
    }
}
