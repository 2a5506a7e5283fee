/*
 * Shows a list of art styles in a RecyclerView. Most rows are before/after sliders driven by one
 * shared ValueAnimator, and rows whose style id is "secret_style_id" use a plain image layout.
 * Each slider holder sizes itself and adds its listeners in onCreateViewHolder. It re-adds them on
 * every bind and removes them when recycled, so only bound rows follow the animator. Thumbnails
 * load as coroutines in the adapter's MainScope. That scope and the animator are cancelled when
 * the adapter is detached from its RecyclerView.
 */
package ui.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.AppPreferences
import app.ads.reward.ImageSizes
import app.base.BindingViewHolder
import app.bitmap.GlideBitmapTarget
import app.databinding2.ImageTextLayoutBinding
import app.databinding2.SliderItemBinding
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class StyleAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope by MainScope() {
    companion object {}
    private lateinit var bindingStyle: SliderItemBinding
    private var styleClickListener: StyleClickListener? = null

    /**
     * One animator for all slider rows, so every bound slider moves in step; values run from 0 to
     * 100.
     */
    val animator =
        ValueAnimator.ofFloat(0f, 100f)

    private val styles = ArrayList<StyleModel>()

    fun setClickListener(listener: StyleClickListener?) {
        styleClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStyles(listStyles: ArrayList<StyleModel>) {
        // Only the first non-empty list is taken; once styles are present, later calls do nothing,
        // while a call with an empty list leaves the adapter open to the next one.
        if (styles.isNotEmpty()) return
        styles.clear()
        styles.addAll(listStyles)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = styles.size

    override fun getItemViewType(position: Int): Int {
        // Non-secret rows get type 2 at even positions (0 and 4 from p % 4 == 0, 2 and 6 from (p +
        // 2) % 4 == 0) and type 1 at odd ones.
        return if (styles[position].id == "secret_style_id") 4 else if ((position + 2) % 4 == 0 || (position % 4 == 0)) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= 0 && position < styles.size) {
            if (holder is StyleViewHolder) {
                holder.bind(styles[position], position)
            } else {
                (holder as SecretStyleViewHolder).bind(styles[position], position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == 4) {
            val secretText =
                ImageTextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SecretStyleViewHolder(secretText)
        } else {
            // bindingStyle keeps only the most recently inflated slider binding; each holder keeps
            // its own.
            bindingStyle =
                SliderItemBinding.inflate(LayoutInflater.from(context), parent, false)
            StyleViewHolder(bindingStyle).apply {
                // Sizing and listener set-up happen here, once per holder, so the lateinit
                // listeners exist before bind, attach or detach use them.
                setupAnimation(viewType)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels every thumbnail job launched in the adapter's scope, along with the shared
        // animator.
        cancel()
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Removes the recycled row's listeners so it no longer follows the shared animator.
        if (holder is StyleViewHolder) holder.detachAnimation()
        super.onViewRecycled(holder)
    }

    inner class SecretStyleViewHolder(private val binding: ImageTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            style: StyleModel,
            position: Int,
        ) {
            binding.icon.layoutParams.apply {
                width = ImageSizes.squareSize.width
                binding.icon.layoutParams.height =
                    ImageSizes.squareSize.height
            }
            binding.root.setOnClickListener {
                // Reads the listener at tap time, so a listener set after binding is still used.
                clickListener?.onStyleClick(style, position)
            }
        }
    }

    inner class StyleViewHolder(val binding: SliderItemBinding) : BindingViewHolder<SliderItemBinding>(binding) {
        /**
         * Both are set in setupAnimation and are removed from or re-added to the shared animator
         * by attachAnimation and detachAnimation.
         */
        private lateinit var updateListener: ValueAnimator.AnimatorUpdateListener
        private lateinit var stateListener: Animator.AnimatorListener
        private var loadJob: Job? = null

        fun bind(
            style: StyleModel,
            position: Int,
        ) {
            binding.label.text = style.name.toString()
            // A missing "before" or "after" key gives an empty URL, and that load goes through the
            // same null-on-failure path.
            val styleBefore = style.thumbnails["before"] ?: ""
            val styleAfter = style.thumbnails["after"] ?: ""

            loadThumbnails(styleBefore, styleAfter, binding.slider)
            // Re-adds the listeners that onViewRecycled removed, so a reused holder follows the
            // animator again.
            attachAnimation()
            binding.container.setOnClickListener {
                clickListener?.onStyleClick(style, position)
            }
        }

        fun setupAnimation(viewType: Int) {
            val slider = binding.slider
            // Type 1 uses the portrait size when the homeUi preference is "new" and the square
            // size otherwise; every other type uses the tall size.
            if (viewType == 1) {
                if (AppPreferences.getInstance().homeUi == "new") {
                    slider.layoutParams.width = ImageSizes.portraitSize.width
                    slider.layoutParams.height = ImageSizes.portraitSize.height
                } else {
                    slider.layoutParams.width = ImageSizes.squareSize.width
                    slider.layoutParams.height = ImageSizes.squareSize.height
                }
            } else {
                slider.layoutParams.width = ImageSizes.tallSize.width
                slider.layoutParams.height = ImageSizes.tallSize.height
            }


            // Each holder sets the same values on the shared animator: 5000 ms per cycle, repeated
            // forever and restarting from 0.
            animator.duration = 5000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART

            updateListener = ValueAnimator.AnimatorUpdateListener {
                // The slider gets both the 0..1 fraction and the 0..100 value of the current
                // frame.
                binding.slider.setProgress(it.animatedFraction, it.animatedValue as Float)
            }
            animator.addUpdateListener(updateListener)

            stateListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    binding.slider.reset()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
            animator.addListener(stateListener)

            // Only the first holder created starts the animator; later holders join the running
            // animation through their listeners.
            if (!animator.isStarted) animator.start()
        }

        fun attachAnimation() {
            // Removing before adding keeps a listener from being added twice when a holder is
            // bound more than once.
            animator.removeUpdateListener(updateListener)
            animator.removeListener(stateListener)
            animator.addUpdateListener(updateListener)
            animator.addListener(stateListener)
        }

        fun detachAnimation() {
            animator.removeUpdateListener(updateListener)
            animator.removeListener(stateListener)
        }

        private fun loadThumbnails(
            beforeUrl: String,
            afterUrl: String,
            slider: SliderView,
        ) {
            // Both bitmaps load concurrently, and setBitmaps runs only after both loads have ended.
            // A failed load gives null, so the row shows no picture of an earlier style.
            loadJob?.cancel()
            // The job is stored so the next bind of this holder can cancel the earlier load before
            // its bitmaps reach the slider.
            loadJob = launch {
                // Tải ảnh before và after đồng thời
                val originDeferred = async { runCatching { loadBitmap(beforeUrl) }.getOrNull() }
                val aiDeferred = async { runCatching { loadBitmap(afterUrl) }.getOrNull() }

                val origin = originDeferred.await()
                val ai = aiDeferred.await()

                slider.setBitmaps(origin, ai)
            }
        }

        private suspend fun loadBitmap(url: String): Bitmap =
            suspendCoroutine { cont ->
                val width = if (binding.slider.width != 0) binding.slider.width else ImageSizes.tallSize.width
                val height = if (binding.slider.height != 0) binding.slider.height else ImageSizes.tallSize.height
                // The coroutine stays suspended until GlideBitmapTarget resumes the continuation;
                // the caller's runCatching turns a failure into null.
                Glide.with(binding.root)
                    .asBitmap()
                    .load(url)
                    .override(width, height)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(GlideBitmapTarget(cont))
            }
    }

    /**
     * Gives holders read access to the listener that setClickListener stores.
     */
    val clickListener: StyleClickListener?
        get() = styleClickListener

    val sliderAnimator: ValueAnimator
        get() = animator
}
