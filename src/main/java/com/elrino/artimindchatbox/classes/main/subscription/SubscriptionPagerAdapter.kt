/*
 * Supplies the pages of the paywall's preview pager: the first three pages each show a fixed
 * drawable, and the last shows a before/after comparison slider. The before/after page labels its
 * two sides with stroked text and forwards the slider's open and closed state to SliderListener.
 * The activity uses that to pause and resume automatic paging.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import com.github.belvarex.BeforeAfterSlider
import app.databinding2.BeforeAfterBinding
import text.span.StrokedTextSpan

class SubscriptionPagerAdapter(
    private val listener: SliderListener,
) : RecyclerView.Adapter<SubscriptionPagerAdapter.SliderViewHolder>() {

    interface SliderListener {
        fun onSliderStateChanged(isOpen: Boolean)
    }

    /**
     * Each entry becomes one image page, and getItemCount adds one extra page after them for the
     * slider.
     */
    private val iconIds = listOf(R.drawable.q1, R.drawable.r1, R.drawable.s1)

    inner class SliderViewHolder(private val binding: BeforeAfterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Shows only the top layout, so a recycled holder never keeps the slider visible on an
        // image page.
        fun bindBackground(@DrawableRes iconId: Int) {
            binding.topLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
            binding.afterImage.setImageResource(iconId)
        }

        fun bindBeforeAfter() {
            binding.topLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            bindTexts()
            // The slider is reset to 0.53 on every bind, which is why the activity rebinds this
            // page when the user leaves it.
            binding.slider.setProgress(0.53f)
        }

        private fun bindTexts(
        ) = with(binding.root) {
            // One stroke span, built from color v with a width of 1.0, is attached to both labels.
            val stroke = StrokedTextSpan(
                ContextCompat.getColor(context, R.color.v),
                1.0f
            )
            // After
            val after = SpannableStringBuilder().append(
                resources.getString(R.string.w3),
                stroke,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // before
            val before = SpannableStringBuilder().append(
                resources.getString(R.string.v3),
                stroke,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.afterLabel.text = after
            binding.beforeLabel.text = before
            // Setting the listener again on each bind replaces the old one, so only one callback
            // reaches the activity.
            binding.slider.setSliderListener(object :
                BeforeAfterSlider.a_2 {
                override fun a(isOpen: Boolean) {
                    listener.onSliderStateChanged(isOpen)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BeforeAfterBinding.inflate(layoutInflater, parent, false)
        return SliderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        // Positions 0 to 2 map to iconIds, and position 3, the only remaining index, gets the
        // before/after layout.
        if (position in iconIds.indices) {
            holder.bindBackground(iconIds[position])
        } else {
            holder.bindBeforeAfter()
        }
    }

    override fun getItemCount(): Int = iconIds.size + 1
}
