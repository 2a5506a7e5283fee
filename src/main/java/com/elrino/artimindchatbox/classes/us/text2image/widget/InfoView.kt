/*
 * Shows an explanatory popup for one of five generation settings, pointing at a tapped target
 * view. show looks up the text by key, binds it, and moves a small indicator and the header panel
 * just below the target. Tapping anywhere outside the header hides the whole view, while taps on
 * the header itself are swallowed. Positions are applied as translations from the target's own x
 * and y, which are relative to the target's parent.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elrino.artimindchatbox.R
import com.intuit.sdp.R as SdpR
import app.databinding2.FrameItemBinding
import prompt.InfoItem

class InfoView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    companion object {
        const val PROMPT_INFO = "PROMPT_INFO"
        const val GUIDANCE_INFO = "GUIDANCE_INFO"
        const val STEP_INFO = "STEP_INFO"
        const val STRENGTH_INFO = "STRENGTH_INFO"
        const val SEED_INFO = "SEED_INFO"
    }

    private var binding: FrameItemBinding = FrameItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var anchorPoint = PointF(0f, 0f)
    private val listInfo by lazy {
        arrayListOf(
            InfoItem(
                PROMPT_INFO, context.getString(R.string.C3), context.getString(R.string.D3)
            ), InfoItem(
                GUIDANCE_INFO, context.getString(R.string.C3), context.getString(R.string.E3)
            ), InfoItem(
                STEP_INFO, context.getString(R.string.C3), context.getString(R.string.G3)
            ), InfoItem(
                STRENGTH_INFO, context.getString(R.string.C3), context.getString(R.string.H3)
            ), InfoItem(
                SEED_INFO, context.getString(R.string.C3), context.getString(R.string.F3)
            )
        )
    }
    /**
     * This is read at construction, before any layout pass, when the divider's height is normally
     * still 0, so the dimension resource usually supplies the value.
     */
    private var indicatorHeight = if (binding.dividerView.height != 0) {
        binding.dividerView.height
    } else {
        resources.getDimension(SdpR.dimen.b).toInt()
    }

    init {
        bindListeners()
    }

    private fun positionViews(anchor: PointF, anchorSize: Size) {
        // This centers the indicator under the target: with x 100, width 40 and indicatorHeight
        // 10, translationX is 100 + 20 - 5 = 115. The header then sits indicatorHeight below the
        // target's bottom edge.
        binding.dividerView.translationX = anchor.x + anchorSize.width / 2f - indicatorHeight / 2f
        binding.dividerView.translationY = anchor.y + anchorSize.height.toFloat() + 4
        binding.headerLayout.translationY = anchor.y + anchorSize.height + indicatorHeight
    }

    private fun bindListeners() {
        // The empty handler keeps header taps from falling through to the root listener, which
        // would hide the popup.
        binding.headerLayout.setOnClickListener {
            onBackgroundClick(it)
        }
        binding.root.setOnClickListener {
            onRootClick(it)
        }
    }

    private fun onBackgroundClick(view: View) {
        // do nothing to prevent on click background
    }

    private fun onRootClick(view: View) {
        isVisible = false
    }

    private fun bindInfo(info: InfoItem) {
        binding.run {
            subtitleText.text = info.subtitle
            titleText.text = info.title
        }
    }

    fun show(targetView: View, type: String) {
        val anchor = PointF(targetView.x, targetView.y)
        val anchorSize = Size(targetView.width, targetView.height)
        // An unknown type falls back to the first entry, the PROMPT_INFO one.
        val info = listInfo.firstOrNull { it.key == type } ?: listInfo[0]
        bindInfo(info)
        positionViews(anchor, anchorSize)
    }
}
