/*
 * Smooth scroller that centers the target view in the visible box, with a fixed speed taken from
 * the constructor rather than from screen density.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedSmoothScroller(context: Context, private val speed: Float = .1F) :
    LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }

    /**
     * The value is milliseconds per pixel, so the default 0.1 covers 1000 px in about 100 ms;
     * larger values scroll slower.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return speed
    }
}
