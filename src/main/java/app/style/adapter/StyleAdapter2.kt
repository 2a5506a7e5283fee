/*
 * Displays styles in a RecyclerView grid, each as a before/after slider or, for one special id, as
 * a fixed image tile. Slider holders load both thumbnails at the same time on the adapter's
 * main-thread coroutine scope and pass them to the slider only when both arrive. A single
 * ValueAnimator owned by the adapter drives the progress of every slider; each holder attaches its
 * own listeners on creation and on bind, and detaches them on recycle. Taps go to the
 * clickListener set through onStyleClick, and detaching from the RecyclerView cancels both the
 * scope and the animator.
 */
package app.style.adapter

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
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.main.coreai.model.StyleModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class StyleAdapter2(
    private val context: Context,
    private val glide: RequestManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {
    private val styles = ArrayList<StyleModel>()
    /**
     * Readable from outside but assignable only through onStyleClick; while it is null, taps do
     * nothing.
     */
    var clickListener: OnStyleClickListener? = null
        private set
    /**
     * Overwritten on each slider inflation; each StyleViewHolder keeps its own reference, so this
     * field holds only the latest binding.
     */
    private lateinit var binding: SliderItemBinding
    /**
     * Backs coroutineContext, so the adapter and its holders launch into the same main-dispatcher
     * scope, and all of it is cancelled in onDetachedFromRecyclerView.
     */
    private val scope = MainScope()

    @SuppressLint("NotifyDataSetChanged")
    fun submitStyles(listStyles: List<StyleModel>) {
        this.styles.clear()
        this.styles.addAll(listStyles)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getItemViewType(position: Int): Int {
        // This literal id takes priority over the layout pattern and makes onCreateViewHolder
        // build an ImageViewHolder.
        if (styles.get(position).id == "secret_style_id") return 4
        // With SPAN 2, (position + 2) % 4 == 0 matches positions 2, 6, 10 and position % 4 == 0
        // matches 0, 4, 8, so every even position gets tall type 2 and every odd one gets type 1.
        return when {
            (position + SPAN) % 4 == 0 || position % 4 == 0 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions bind nothing instead of throwing from styles.get.
        if (position < 0 || position >= styles.size) return
        if (holder is StyleViewHolder) {
            holder.bind(styles.get(position), position)
        } else {
            // Any holder that is not a StyleViewHolder is treated as an ImageViewHolder, which
            // matches the two kinds that onCreateViewHolder returns.
            holder as ImageViewHolder
            holder.bind(styles.get(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int ): RecyclerView.ViewHolder {
        if (viewType == 4){
            val bindingImage = ImageTextLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageViewHolder(bindingImage)
        }else{
            binding = SliderItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            val holder = StyleViewHolder(binding)
            // Sizing and animator wiring happen once per holder here, because the view type is
            // known only at creation; bind re-attaches the listeners later.
            holder.bindLayoutAndAnimate(viewType)
            return holder
        }
    }

    /**
     * One animator is shared by every slider holder, so all sliders move in step; it runs from 0
     * to 100 and is configured in bindLayoutAndAnimate.
     */
    private val shimmerAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)


    fun onStyleClick(listener: OnStyleClickListener) {
        this.clickListener = listener
    }

    inner class StyleViewHolder(val binding: SliderItemBinding) :
        BindingViewHolder<SliderItemBinding>(binding) {

        /**
         * Tracks the pending load so that a rebind cancels it before starting another load for the
         * new style.
         */
        private var thumbnailJob: Job? = null
        private lateinit var shimmerUpdateListener: ValueAnimator.AnimatorUpdateListener
        private lateinit var shimmerListener: Animator.AnimatorListener

        /**
         * Uses the slider's measured size, and falls back to tallSize when the view has not been
         * laid out yet and reports 0.
         */
        private suspend fun loadBitmap(url: String): Bitmap = suspendCoroutine { cont ->
            val width = if (binding.slider.width == 0) ImageSizes.tallSize.width else binding.slider.width
            val height = if (binding.slider.height == 0) ImageSizes.tallSize.height else binding.slider.height
            // Suspends until Glide delivers the bitmap, or until it reports a failure, which
            // resumes the coroutine with an exception.
            glide.asBitmap()
                .load(url)
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(GlideBitmapTarget(cont))
        }

        private fun startThumbnailLoad(
            beforeImage: String,
            afterImage: String,
            slider: SliderView
        ) {
            // Cancelling first stops a slower load for the previously bound style from calling
            // setBitmaps after the holder shows a new one.
            thumbnailJob?.cancel()
            thumbnailJob = scope.launch {
                // Both loads start before either is awaited, so they run at the same time; a
                // failure becomes null instead of propagating to the parent job.
                val deferredOrigin =
                    async {
                        runCatching { loadBitmap(beforeImage) }.getOrNull()
                    }

                val deferredAi =
                    async {
                        runCatching { loadBitmap(afterImage) }.getOrNull()
                    }

                val bitmapOrigin =
                    deferredOrigin.await()
                val bitmapAi =
                    deferredAi.await()

                // If either image failed, the slider is left unchanged rather than shown with one
                // side missing.
                if (bitmapOrigin != null && bitmapAi != null) slider.setBitmaps(bitmapOrigin, bitmapAi)
            }
        }

        fun bindLayoutAndAnimate(viewType: Int) {
            val slider  = binding.slider
            // Type 1 cells use portrait size when the home UI preference is "new" and square size
            // otherwise; every other slider type uses tall size.
            if (viewType == 1) {
                if (AppPreferences.getInstance().getHomeUiType() == "new") {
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
            // These settings are reapplied each time a holder is created, but the isStarted check
            // means the animator is started only on the first call.
            shimmerAnimator.duration = 5000L
            shimmerAnimator.repeatCount = ValueAnimator.INFINITE
            shimmerAnimator.repeatMode = ValueAnimator.RESTART

            // Each frame passes the fraction (0 to 1) and the value (0 to 100) to the slider; for
            // example, 2.5 s into a 5 s cycle gives 0.5 and 50.
            shimmerUpdateListener = ValueAnimator.AnimatorUpdateListener {
                binding.slider.setProgress(
                    it.animatedFraction,
                    it.animatedValue as Float
                )
            }
            shimmerAnimator.addUpdateListener(shimmerUpdateListener)

            shimmerListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Fires when the animator starts, not on each repeat, because repeats go to
                    // onAnimationRepeat.
                    binding.slider.reset()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            }
            shimmerAnimator.addListener(shimmerListener)
            // start animator
            if (!shimmerAnimator.isStarted) shimmerAnimator.start()
        }

        /**
         * Detaches only this holder's listeners, and the shared animator keeps running for the
         * other holders.
         */
        fun releaseShimmer() {
            shimmerAnimator.removeUpdateListener(shimmerUpdateListener)
            shimmerAnimator.removeListener(shimmerListener)
        }

        fun bind(style: StyleModel, position: Int) {
            binding.label.text = "${style.name}"
            // Removing before adding keeps each listener registered once, even when a holder is
            // rebound without being recycled.
            releaseShimmer()
            shimmerAnimator.addUpdateListener(shimmerUpdateListener)
            shimmerAnimator.addListener(shimmerListener)

            // A missing key falls back to an empty string, so startThumbnailLoad always receives a
            // non-null String.
            val beforeImage = style.thumbnails["before"] ?: ""
            val afterImage = style.thumbnails["after"] ?: ""

            startThumbnailLoad(
                beforeImage,
                afterImage,
                binding.slider
            )

            // The click captures the position at bind time, not the holder's current adapter
            // position.
            binding.container.setOnClickListener {
                clickListener?.onStyleClick(style, position)
            }

        }

    }

    companion object {
        /**
         * Offset used in the layout pattern of getItemViewType.
         */
        private const val SPAN = 2
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Stops recycled sliders from receiving animator frames while they wait in the pool.
        if (holder is StyleViewHolder) holder.releaseShimmer()
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels every pending thumbnail load before the shared animator is stopped.
        scope.cancel()
        shimmerAnimator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class ImageViewHolder(private val binding: ImageTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows a fixed drawable and title at tall size whatever the style contains; only the tap
         * passes the style on.
         */
        fun bind(style: StyleModel, position: Int) {
            binding.icon.setImageResource(R.drawable.img_secret_style)

        binding.icon.layoutParams.width  = ImageSizes.tallSize.width
        binding.icon.layoutParams.height  = ImageSizes.tallSize.height
            binding.title.text = context.getString(R.string.secret_style)
            binding.root.setOnClickListener {
                clickListener?.onStyleClick(style, position)
            }
        }
    }
}
