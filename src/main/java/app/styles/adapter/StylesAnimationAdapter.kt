/*
 * Shows styles as before/after slider cards whose reveal is driven by one shared, endlessly
 * repeating ValueAnimator. Each holder sizes its slider by view type, loads its two bitmaps
 * through Glide in coroutines on the adapter's main scope, and registers listeners on the shared
 * animator. The attach and detach hooks add and remove those listeners, so only cards on screen
 * get animation ticks. Detaching from the RecyclerView cancels both the scope and the animator,
 * and card clicks go to listener.
 */
package app.styles.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.bitmap.GlideBitmapTarget
import app.databinding2.SliderItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elrino.artimindchatbox.widget.SliderView
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

internal class StylesAnimationAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CoroutineScope by MainScope() {
    /**
     * Holds only the most recently inflated binding; each holder keeps its own binding.
     */
    private lateinit var bindingStyle: SliderItemBinding
    var listener: StyleSelectListener? = null
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Cards are 45% of screen width, and tall cards are 1.5 times that; on a 1080 px screen that
     * is 486 by 729 px.
     */
    private val itemWidth = screenWidth * 0.45f
    private val itemHeight = (screenWidth * 0.45f) * 1.5f
    /**
     * A single animator shared by every holder, so all visible sliders move in step from 0 to 100.
     */
    private val animator = ValueAnimator.ofFloat(0f, 100f)
    private val styles = ArrayList<StyleModel>()

    companion object

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(listStyles: List<StyleModel>) {
        // Replaces the whole list and redraws every item.
        styles.clear()
        styles.addAll(listStyles)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = styles.size

    override fun getItemViewType(position: Int): Int {
        // (position + 2) % 4 == 0 matches position % 4 == 2, so every even position gets tall type
        // 2 and every odd one gets square type 1; position 3 gives 5 % 4 = 1 and 3 % 4 = 3, so
        // type 1.
        return if ((position + 2) % 4 == 0 || position % 4 == 0) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0 || position >= styles.size) {
            return
        }
        if (holder is StyleViewHolder) {
            holder.bind(styles[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        bindingStyle = SliderItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // Sizing and listener setup happen once per created holder, not on each rebind.
        return StyleViewHolder(bindingStyle).apply { startThumbnailAnimation(viewType) }
    }

    inner class StyleViewHolder(val binding: SliderItemBinding) :
        BindingViewHolder<SliderItemBinding>(binding) {
        /**
         * Kept as a field so the same instance can later be removed from and re-added to the
         * animator.
         */
        val updateListener = ValueAnimator.AnimatorUpdateListener { updateProgress(this@StyleViewHolder, it) }
        lateinit var animatorListener: Animator.AnimatorListener
        private var loadJob: Job? = null
        fun startThumbnailAnimation(viewType: Int) {
            binding.slider.let {
                // Type 1 is square at itemWidth by itemWidth; any other type is itemWidth by
                // itemHeight.
                if (viewType == 1) {
                    it.layoutParams.width = itemWidth.toInt()
                    it.layoutParams.height = itemWidth.toInt()
                } else {
                    it.layoutParams.width = itemWidth.toInt()
                    it.layoutParams.height = itemHeight.toInt()
                }
            }
            animator.apply {
                duration = 5000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                // Each created holder adds its own listeners to the shared animator; they are
                // taken off while its view is detached from the window.
                addUpdateListener(updateListener)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Resets only when the animator starts; the 5-second repeats go to
                        // onAnimationRepeat, which does nothing.
                        binding.slider.reset()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                }.also { animatorListener = it })
                // Only the first holder starts the animator; later holders join the running cycle.
                if (!isStarted) start()
            }
        }

        fun bind(style: StyleModel, position: Int) {
            binding.label.text = style.name.toString()
            // A missing key yields an empty string instead of null.
            val beforeUrl = style.thumbnails["before"].orEmpty()
            val afterUrl = style.thumbnails["after"].orEmpty()
            loadThumbnails(beforeUrl, afterUrl, binding.slider)
            binding.container.setOnClickListener { onItemClick(style, position) }
        }

        private fun loadThumbnails(beforeUrl: String, afterUrl: String, sliderView: SliderView) {
            // Cancelling the earlier job stops a recycled holder from showing bitmaps for the item
            // it showed before.
            loadJob?.cancel()
            loadJob = launch {
                // Both images load at the same time, and a failed load becomes null. If either is
                // null, the slider keeps what it had.
                val originDeferred = async { runCatching { requestBitmap(beforeUrl) }.getOrNull() }
                val aiDeferred = async { runCatching { requestBitmap(afterUrl) }.getOrNull() }
                val original = originDeferred.await() ?: return@launch
                val ai = aiDeferred.await() ?: return@launch
                sliderView.setBitmaps(original, ai)
            }
        }

        /**
         * Suspends until GlideBitmapTarget, which receives the continuation, resumes it. Every
         * request uses the tall card size with a centre crop, whatever the view type.
         */
        private suspend fun requestBitmap(url: String): Bitmap =
            suspendCoroutine { continuation ->
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(itemWidth.toInt(), itemHeight.toInt())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(GlideBitmapTarget(continuation))
            }

        private fun onItemClick(style: StyleModel, position: Int) {
            listener?.onStyleSelected(style, position)
        }
    }

    /**
     * Passes both the 0 to 1 fraction and the 0 to 100 value from the shared animator.
     */
    private fun updateProgress(holder: StyleViewHolder, animation: ValueAnimator) {
        holder.binding.slider.setProgress(
            animatedFraction = animation.animatedFraction,
            animatedValue = animation.animatedValue as Float
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is StyleViewHolder) {
            // Removing before adding keeps a listener that was already added at creation from
            // being registered twice and getting each tick twice.
            animator.removeUpdateListener(holder.updateListener)
            animator.addUpdateListener(holder.updateListener)
            animator.removeListener(holder.animatorListener)
            animator.addListener(holder.animatorListener)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is StyleViewHolder) {
            animator.removeUpdateListener(holder.updateListener)
            animator.removeListener(holder.animatorListener)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling the MainScope ends pending loads, and a cancelled scope runs no later
        // launches; the animator stops ticking all sliders.
        cancel()
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
