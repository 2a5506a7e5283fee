/*
 * Shows a list of AiToolItem entries as slider pages and reports taps through onClick. Item type 1
 * shows an avatar and starts no animation. For every other type, creating the holder starts a
 * single adapter-wide ValueAnimator that drives each such slider's progress. When a tool has both
 * light and dark drawables, bind loads them together on the MainScope coroutine scope and hands
 * them to the slider only if both load. Detaching from the RecyclerView cancels that scope and the
 * animator.
 */
package app.preview.tools

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.bitmap.GlideBitmapTarget
import app.databinding2.SliderPageBinding
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.RequestManager
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PreviewToolAdapter(
    private val glide: RequestManager,
    private val onClick: (AiToolItem) -> Unit
) : RecyclerView.Adapter<PreviewToolAdapter.ToolViewHolder>(), CoroutineScope by MainScope() {
    /**
     * Backing list for the item count, view types and binding, filled only by replaceTools.
     */
    private val tools = mutableListOf<AiToolItem>()

    /**
     * One animator shared by every holder, so all animated sliders move in step.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(tools[position])
    }

    override fun getItemCount(): Int = tools.size

    override fun getItemViewType(position: Int): Int = tools[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = SliderPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ToolViewHolder(binding)
        // Each holder created for a type other than 1 adds its own listeners to the shared
        // animator and restarts it.
        if (viewType != 1) {
            holder.startAnimation()
        }
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels the adapter's scope, so coroutines launched afterwards through launchPreview are
        // cancelled at once.
        cancel()
        animator.cancel()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun replaceTools(aiTools: List<AiToolItem>) {
        tools.clear()
        // Copies the items, so later changes to the caller's list are not seen here.
        tools.addAll(aiTools)
    }

    inner class ToolViewHolder(private val binding: SliderPageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun startAnimation() {
            animator.duration = 5000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.addUpdateListener {
                // With ofFloat(0f, 100f), the value is 100 times the fraction; a fraction of 0.25
                // gives 25f.
                binding.slider.setProgress(it.animatedFraction, it.animatedValue as Float)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Repeats use RESTART and onAnimationRepeat is empty, so the slider is reset
                    // only when the animator starts.
                    binding.slider.reset()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.start()
        }

        fun bind(tool: AiToolItem) {
            binding.icon.setImageResource(tool.iconRes)
            binding.priceText.setText(tool.nameRes)
            binding.titleText.setText(tool.descriptionRes)
            if (tool.type == 1) {
                binding.avatar.isVisible = true
                tool.extraIconRes?.let {
                    binding.avatar.setImageResource(it)
                }
            } else {
                // isInvisible keeps the avatar's layout space, unlike isVisible = false.
                binding.avatar.isInvisible = true
            }
            if (tool.lightIconRes != null && tool.darkIconRes != null) {
                launchPreview(tool.lightIconRes, tool.darkIconRes, binding.slider)
            }
            binding.footerText.isVisible = tool.isHot
            binding.root.setOnClickListener { onClick(tool) }
        }
    }

    private fun launchPreview(
        @DrawableRes lightIconRes: Int,
        @DrawableRes darkIconRes: Int,
        view: SliderView
    ) {
        launch {
            // Both bitmaps load concurrently, and runCatching turns a failed load into null; the
            // size is whatever the slider measures at bind time.
            val originBitmap = async { runCatching { fetchBitmap(lightIconRes, view.width, view.height) }.getOrNull() }
            val aiBitmap = async { runCatching { fetchBitmap(darkIconRes, view.width, view.height) }.getOrNull() }
            val origin = originBitmap.await()
            val ai = aiBitmap.await()
            if (origin != null && ai != null) {
                view.setBitmaps(
                    origin,
                    ai
                )
            }
        }
    }

    // Loads the drawable as a bitmap of the given size and suspends until Glide delivers it.
    private suspend fun fetchBitmap(resource: Int, w: Int, h: Int): Bitmap {
        // suspendCoroutine is not cancellable, so this waits until GlideBitmapTarget resumes cont.
        return suspendCoroutine { cont ->
            glide.asBitmap()
                .load(resource)
                .override(w, h)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(GlideBitmapTarget(cont))
        }
    }
}
