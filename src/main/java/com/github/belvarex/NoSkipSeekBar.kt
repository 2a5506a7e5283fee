/*
 * A SeekBar whose progress changes only when a gesture starts on the thumb, so a tap elsewhere on
 * the track does not jump the value. A DOWN over the thumb sets touching, MOVE events reach
 * SeekBar only while it is set, and UP or CANCEL clears it. Events it swallows still return true,
 * so the rest of the gesture keeps coming here.
 */
package com.github.belvarex

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

class NoSkipSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBar(context, attrs, defStyleAttr) {

    private var touching = false

    /**
     * Widens the thumb bounds by 20 px on each side, horizontally only, so a thin thumb is easier
     * to grab.
     */
    private fun isOnThumb(event: MotionEvent): Boolean {
        val hitRect = Rect(thumb.bounds)
        hitRect.left -= 20
        hitRect.right += 20
        return hitRect.contains(event.x.toInt(), event.y.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || thumb == null) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isOnThumb(event)) {
                    touching = true
                    return super.onTouchEvent(event)
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!touching) {
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                val wasTouching = touching
                touching = false
                // An UP that began elsewhere but ends on the thumb is still passed to SeekBar.
                return if (wasTouching || isOnThumb(event)) {
                    super.onTouchEvent(event)
                } else true
            }

            MotionEvent.ACTION_CANCEL -> {
                touching = false
            }
        }
        return super.onTouchEvent(event)
    }
}
