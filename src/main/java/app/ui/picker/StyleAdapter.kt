package app.ui.picker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.loadGlide
import app.databinding2.ShapeableSliderBinding
import com.elrino.artimindchatbox.widget.SliderView
import image.model.BeforeAfterImageModel
import image.model.BitmapImageModel
import image.model.GifImageModel
import image.model.ImageModel

/**
 * Adapter responsible for displaying style items in a visually animated list.
 * Supports static, GIF, and before-after styles with interactive selection.
 */
class StyleAdapter : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    private var items: List<ImageModel> = emptyList()
    /**
     * -1 means nothing is selected; hasSelection() and bind() both test against it. setItems()
     * never resets it, so a selection outlives a list swap.
     */
    private var selectedIndex = -1

    /**
     * Callback triggered when selection state changes.
     * Receives `true` if an item is selected, `false` otherwise.
     */
    var onSelectionChanged: (Boolean) -> Unit = {}

    // Reusable value animator for slider effects (used in before-after items)
    private val animator = ValueAnimator.ofFloat(0f, 100f).apply {
        // One cycle sweeps 0 to 100 in 5000 ms. RESTART jumps back to 0 instead of reversing, and
        // INFINITE keeps it running until cancel().
        duration = 5000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    // Sliders whose listeners are already on the shared animator.
    private val animatedSliders = mutableSetOf<SliderView>()

    /** Returns true if any item is currently selected */
    fun hasSelection(): Boolean = selectedIndex != -1

    /** Update item list and refresh the adapter */
    fun setItems(list: List<ImageModel>) {
        items = list
        // The whole list is redrawn because old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = ShapeableSliderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The animator is shared and never ends on its own, so cancelling here stops frame
        // callbacks once the list is gone.
        animator.cancel()
    }

    /**
     * ViewHolder responsible for binding style data to UI components.
     * Handles GIF display, static preview, and before-after slider animation.
     */
    inner class StyleViewHolder(private val binding: ShapeableSliderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageModel, position: Int) {
            val context = binding.root.context
            // Recomputed on every bind so a recycled holder drops the tick and overlay from its
            // previous row.
            val isSelected = hasSelection() && selectedIndex == position

            // Set style title and visibility based on selection
            binding.textView.text = context.getString(item.modelId)
            binding.imgTick.isVisible = isSelected
            binding.imvOverlay.isVisible = isSelected

            // Set click listener for selection
            binding.constraintLayout.setOnClickListener { onItemClick(position, it) }

            // Configure visuals based on item type
            when (item) {
                is GifImageModel -> {
                    // Each branch sets both image and slider visibility because a holder can be
                    // recycled from a different item type.
                    binding.imgFeature.isVisible = true
                    binding.sliderView.isGone = true
                    binding.imgFeature.loadGlide(item.gifDrawable)
                }
                is BitmapImageModel -> {
                    binding.imgFeature.isVisible = true
                    binding.sliderView.isGone = true
                    binding.imgFeature.setImageBitmap(item.bitmap)
                }
                is BeforeAfterImageModel -> {
                    binding.imgFeature.isGone = true
                    binding.sliderView.isVisible = true
                    binding.sliderView.initSliderWithAnimation()
                    binding.sliderView.setBitmaps(item.beforeBitmap, item.afterBitmap)
                }
            }
        }

        private fun onItemClick(position: Int, @Suppress("UNUSED_PARAMETER") view: View) {
            if (selectedIndex != position) {
                // The old row is redrawn first to clear its tick and overlay, then the new row
                // draws them.
                notifyItemChanged(selectedIndex)
                selectedIndex = position
                notifyItemChanged(selectedIndex)
                // position is never -1 here, so this always reports true.
                onSelectionChanged(hasSelection())
            }
        }
    }

    /**
     * Starts slider animation using a listener and update callback.
     * Used to animate before-after slider transitions.
     */
    private fun SliderView.initSliderWithAnimation() {
        // The one shared animator drives every slider bound through this method.
        if (animatedSliders.add(this)) {
            animator.addUpdateListener { onAnimationFrame(this, it) }
            animator.addListener(SliderAnimationListener(this))
        }
        if (!animator.isStarted) animator.start()
    }

    /**
     * Updates the slider's progress per animation frame.
     */
    private fun onAnimationFrame(slider: SliderView, anim: ValueAnimator) {
        // For ofFloat(0, 100) the value is the fraction times 100, e.g. fraction 0.5 gives 50.
        val fraction = anim.animatedFraction
        val value = anim.animatedValue as Float
        slider.setProgress(fraction, value)
    }

    /**
     * Listener to reset the slider before animation starts.
     */
    private class SliderAnimationListener(
        private val slider: SliderView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Resets on start so each run begins from the slider's initial state.
            slider.reset()
        }
    }
}
