/*
 * Content view for a Material Snackbar that inflates its own layout with a message TextView and
 * implements ContentViewCallback without any animation.
 */
package com.main.coreai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.main.coreai.R

class CustomSnackBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    private val messageView: TextView

    init {
        // Inflates into this view, so the findViewById on the next line can find the message view.
        View.inflate(context, R.layout.view_custom_snack_bar, this)
        messageView = findViewById(R.id.tv_message)
    }

    /**
     * Left empty, so the content is not animated by itself.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        // no-op
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // no-op
    }

    fun setMessage(message: String) {
        messageView.text = message
    }

}
