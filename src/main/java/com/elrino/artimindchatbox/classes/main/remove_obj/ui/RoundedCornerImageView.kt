/*
 * Clips the image view's drawing to a rounded rectangle that follows where the drawable actually
 * lands on screen. The radius is read once from XML, and each onDraw rebuilds the clip before
 * normal drawing.
 */
package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elrino.artimindchatbox.R

class RoundedCornerImageView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    private val path = Path()
    private val rect = RectF()
    private var radius: Float = 0F
    /**
     * Eight values, an x and a y radius for each of the four corners, as addRoundRect expects; all
     * equal here.
     */
    private val arrRadii: FloatArray

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.RoundedCornerImageView)
        radius = typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerRadius, radius)
        arrRadii = floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        if (drawable != null) {
            val bounds = drawable.bounds
            rect.set(bounds)
            // Maps drawable coordinates into view coordinates, so the rounded corners follow the
            // scale type's scaling and offset instead of the view edges.
            imageMatrix.mapRect(rect)
            path.addRoundRect(rect, arrRadii, Path.Direction.CW)
        }
        path.close()
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
