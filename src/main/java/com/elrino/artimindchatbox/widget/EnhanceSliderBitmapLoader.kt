/*
 * Loads the g0 drawable and scales it to a square of the view's handleSize on each invoke,
 * returning null when the resource load yields null.
 */
package com.elrino.artimindchatbox.widget

import android.graphics.Bitmap

import app.utils.BitmapUtils
import com.elrino.artimindchatbox.R

class EnhanceSliderBitmapLoader(private val view: EnhanceSliderView) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        val context = view.context
        val bitmap = BitmapUtils.loadBitmapResource(context, R.drawable.g0)
        return bitmap?.let {
            val handleSize = view.handleSize
            BitmapUtils.scaleBitmap(it, handleSize, handleSize)
        }
    }
}
