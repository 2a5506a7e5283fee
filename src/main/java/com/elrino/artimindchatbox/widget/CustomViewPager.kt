/*
 * A ViewPager that can be frozen. When enableUserInput is false it neither intercepts nor handles
 * touches, so a swipe cannot change the page.
 */
package com.elrino.artimindchatbox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : ViewPager(context!!, attrs) {

    var enableUserInput: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The && short-circuits, so when input is disabled the pager's own touch handling never
        // runs.
        return enableUserInput && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return enableUserInput && super.onTouchEvent(event)
    }
}
