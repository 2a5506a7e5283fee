/*
 * Drives the result preview: the open* methods pass image URLs to UsResultViewModel, whose uiState
 * flow is collected from construction onward and written into the slider, generating, AI and lock
 * image views. Each AI or lock bitmap adds pre-draw listeners that size the preview frame and the
 * generating image to the image's fitted bounds, and sizes the slider from its container's height.
 * The show*State methods switch which overlays are visible and start or cancel a looping animator
 * that feeds the slider. The sizeApplied and previewLaidOut flags are shared by every later
 * bitmap, so slider and generating-image sizing happen at most once per instance.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.databinding2.LayoutContainerBinding
import com.elrino.artimindchatbox.manager.PremiumStateManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Collection starts in init, so the activity's lifecycle and the binding's views must already
 * exist when this is constructed.
 */
class UsResultPreviewManager(
    val binding: LayoutContainerBinding,
    val viewModel: UsResultViewModel,
    val activity: UsResultActivity
) {
    /**
     * Fade-in length in milliseconds used by fadeIn.
     */
    private val animDuration = 400L

    //    xử lí animator
    private val animator = ValueAnimator.ofFloat(0f, 100f).apply {
        // One sweep from 0 to 100 lasts 5 s and restarts forever, so it runs until a
        // non-processing show*State cancels it.
        duration = 5000L
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener { anim ->
            val progress = anim.animatedFraction
            // A float evaluator over 0..100 makes position always equal fraction times 100, so
            // fraction 0.25 gives position 25.
            val position = anim.animatedValue as Float
            binding.toolbar.slider.setProgress(progress, position)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            // Fires on start() but not on each loop restart, since onAnimationRepeat is empty, so
            // the slider is reset once per processing phase.
            override fun onAnimationStart(p0: Animator) {
                binding.toolbar.slider.reset()
            }
        })
    }

    init {
        observeUiState()
    }

    /**
     * Alpha goes to 0 before VISIBLE so the view never flashes at full opacity; clearing the
     * listener drops any one left on the view's shared property animator.
     */
    private fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(animDuration).setListener(null)
    }

    /**
     * Set once the slider has a size taken from a measured container; never reset.
     */
    private var sizeApplied: Boolean = false

    /**
     * Set by the first image fitter that measures a drawable; later fitters then detach without
     * measuring.
     */
    private var previewLaidOut: Boolean = false

    private fun observeUiState() {
        activity.lifecycleScope.launch {
            // Collection pauses when the lifecycle drops below STARTED and resumes on return; the
            // block has no suspension points, so each state is applied in full, and a repeated
            // state re-adds the fitter listeners.
            viewModel.uiState.flowWithLifecycle(activity.lifecycle).collectLatest { state ->
                state.bitmapSlider?.let { (bitmapOrigin, bitmapAi) ->
                    binding.toolbar.slider.setBitmaps(bitmapOrigin, bitmapAi)
                }
                state.bitmapGenerating?.let { bitmapGen ->
                    binding.toolbar.imgGenerating.setImageBitmap(bitmapGen)
                }
                // The fitters only queue listeners for the next draw, after the new bitmap is set,
                // while sizeAnimatedView runs at once.
                state.bitmapAi?.let {
                    binding.toolbar.imgAi.setImageBitmap(it)
                    installAiFitter()
                    sizeAnimatedView()
                    installImageFitter(binding.toolbar.imgAi)
                }
                // The preview frame is still fitted to imgAi, but the generating image is sized to
                // the lock image's bounds.
                state.bitmapLock?.let {
                    binding.toolbar.imgLock.setImageBitmap(it)
                    installAiFitter()
                    sizeAnimatedView()
                    installImageFitter(binding.toolbar.imgLock)
                }
            }
        }
    }

    // Sizes the preview frame to the area the AI image actually fills once its drawable is set.
    private fun installAiFitter() {
        // Returning true on every pass lets drawing go on while the listener waits for a drawable.
        binding.toolbar.imgAi.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Until the posted block removes the listener, each further pre-draw posts another
                // copy, which repeats the same measurement.
                binding.toolbar.imgAi.post {
                    binding.toolbar.imgAi.let { iv ->
                        if (iv.drawable == null) return@post
                        iv.viewTreeObserver.removeOnPreDrawListener(this)

                        val bw = iv.drawable.intrinsicWidth
                        val bh = iv.drawable.intrinsicHeight
                        val ww = iv.measuredWidth
                        val hh = iv.measuredHeight

                        // Fit-inside scale, the smaller ratio: a 1000x2000 bitmap in a 900x1200
                        // view gives min(0.9, 0.6) = 0.6, so 600x1200.
                        val scale =
                            (ww / bw.toFloat()).coerceAtMost(hh / bh.toFloat())

                        val targetW = (bw * scale).roundToInt()
                        val targetH = (bh * scale).roundToInt()

                        // Changing layoutParams in place does not trigger layout, hence the
                        // requestLayout call.
                        binding.toolbar.previewFrame.layoutParams.width = targetW
                        binding.toolbar.previewFrame.layoutParams.height = targetH
                        binding.toolbar.previewFrame.requestLayout()
                    }
                }
                return true

            }
        })
    }

    // Sizes the generating image to the fitted bounds of the given image, only once.
    private fun installImageFitter(imageView: ImageView) {
        imageView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // A listener from a later bitmap detaches here once the generating image has
                    // been sized.
                    if (previewLaidOut) {
                        imageView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                    imageView.let { iv ->
                        if (iv.drawable == null) return@let
                        iv.viewTreeObserver.removeOnPreDrawListener(this)

                        val bw = iv.drawable.intrinsicWidth
                        val bh = iv.drawable.intrinsicHeight
                        val ww = iv.measuredWidth
                        val hh = iv.measuredHeight

                        // Same fit-inside rule: a 800x800 image in a 1000x600 view scales by 0.75
                        // to 600x600.
                        val scale =
                            (ww / bw.toFloat()).coerceAtMost(hh / bh.toFloat())
                        val targetW = (bw * scale).roundToInt()
                        val targetH = (bh * scale).roundToInt()
                        binding.toolbar.imgGenerating.layoutParams.width = targetW
                        binding.toolbar.imgGenerating.layoutParams.height = targetH
                        binding.toolbar.imgRecreate.requestLayout()
                        binding.toolbar.imgWatermark.requestLayout()
                        binding.toolbar.btnCloseWaterMark.requestLayout()
                        binding.toolbar.btnOpenVideo.requestLayout()
                        previewLaidOut = true
                    }
                    return true
                }
            }
        )
    }

    private fun sizeAnimatedView() {
        if (sizeApplied || binding.toolbar.sliderContainer.height == 0) return
        // Width is 0.67 of the container height, so a 1200 px container gives an 804x1200 slider.
        // If the container has no height yet, nothing is applied, so a later pass can size it.
        binding.toolbar.slider.layoutParams.width =
            (binding.toolbar.sliderContainer.height * 0.67f).toInt()
        binding.toolbar.slider.layoutParams.height = binding.toolbar.sliderContainer.height
        sizeApplied = true
    }


    /**
     * Calls loadOriginBitmap with this URL; any result reaches the views only through the uiState
     * collector.
     */
    fun openAiImage(aiUrl: String) {
        viewModel.loadOriginBitmap(activity, aiUrl)
    }

    fun openGeneratedImage(genUrl: String) {
        viewModel.updateGeneratingImage(activity, genUrl)
    }

    fun openAiImageDetail(aiUrl: String) {
        // AI detail bitmap
        viewModel.loadAiBitmap(activity, aiUrl)
    }

    /**
     * Before sizeAnimatedView has applied a size, these are the layout's own values, which may be
     * negative constants such as MATCH_PARENT.
     */
    fun openBeforeAfterCompare(beforeUrl: String, afterUrl: String) {
        // Slider compare
        viewModel.updateSlider(
            context = activity,
            beforeUrl = beforeUrl,
            afterUrl = afterUrl,
            width = binding.toolbar.slider.layoutParams.width,
            height = binding.toolbar.slider.layoutParams.height
        )
    }

    /**
     * Unlike the other states, idleView and unlockButton are left as they were.
     */
    fun showLoadedState(isVideoAvailable: Boolean) {
        animator.cancel()
        binding.toolbar.imgAi.visibility = View.VISIBLE
        binding.toolbar.previewFrame.visibility = View.VISIBLE
        fadeIn(binding.toolbar.imgRecreate)
        // INVISIBLE keeps the video button's space, so the layout does not shift.
        if (isVideoAvailable) fadeIn(binding.toolbar.btnOpenVideo) else binding.toolbar.btnOpenVideo.visibility = View.INVISIBLE
        // Premium users get no watermark or close button; others see both fade in.
        if (PremiumStateManager.getInstance().isPremium()) {
            binding.toolbar.btnCloseWaterMark.visibility = View.INVISIBLE
            binding.toolbar.imgWatermark.visibility = View.INVISIBLE
        } else {
            fadeIn(binding.toolbar.btnCloseWaterMark)
            fadeIn(binding.toolbar.imgWatermark)
        }
        binding.toolbar.idleLabel.visibility = View.GONE
        binding.toolbar.failedView.visibility = View.GONE
        binding.toolbar.processingView.visibility = View.GONE
    }

    /**
     * Failed and idle differ only in whether failedView or idleLabel is shown.
     */
    fun showFailedState() {
        animator.cancel()
        binding.toolbar.idleView.visibility = View.INVISIBLE
        binding.toolbar.btnOpenVideo.visibility = View.INVISIBLE
        binding.toolbar.imgRecreate.visibility = View.INVISIBLE
        binding.toolbar.btnCloseWaterMark.visibility = View.INVISIBLE
        binding.toolbar.imgWatermark.visibility = View.INVISIBLE
        binding.toolbar.idleLabel.visibility = View.GONE
        binding.toolbar.failedView.visibility = View.VISIBLE
        binding.toolbar.processingView.visibility = View.GONE
    }

    fun showIdleState() {
        animator.cancel()
        binding.toolbar.idleView.visibility = View.INVISIBLE
        binding.toolbar.btnOpenVideo.visibility = View.INVISIBLE
        binding.toolbar.imgRecreate.visibility = View.INVISIBLE
        binding.toolbar.btnCloseWaterMark.visibility = View.INVISIBLE
        binding.toolbar.imgWatermark.visibility = View.INVISIBLE
        binding.toolbar.idleLabel.visibility = View.VISIBLE
        binding.toolbar.failedView.visibility = View.GONE
        binding.toolbar.processingView.visibility = View.GONE
    }

    fun showProcessingState(isVideoAvailable: Boolean) {
        // The looping slider animation runs only in this state; every other state cancels it.
        animator.start()
        binding.toolbar.idleView.visibility = View.INVISIBLE
        binding.toolbar.btnOpenVideo.visibility = View.INVISIBLE
        binding.toolbar.imgRecreate.visibility = View.INVISIBLE
        binding.toolbar.btnCloseWaterMark.visibility = View.INVISIBLE
        binding.toolbar.imgWatermark.visibility = View.INVISIBLE
        binding.toolbar.idleLabel.visibility = View.GONE
        binding.toolbar.failedView.visibility = View.GONE
        binding.toolbar.processingView.visibility = View.VISIBLE
        // The unlock button shows only with video available and no premium, e.g. video true and
        // not premium gives VISIBLE.
        if (!isVideoAvailable || PremiumStateManager.getInstance().isPremium()) {
            binding.toolbar.unlockButton.visibility = View.GONE
        } else {
            binding.toolbar.unlockButton.visibility = View.VISIBLE
        }
    }

    /** The lock overlay over a locked result: its blurred copy and the unlock button. */
    fun showLockOverlay() {
        // Nothing is hidden here, and a later show*State call may hide unlockButton again.
        binding.toolbar.imgLock.visibility = View.VISIBLE
        binding.toolbar.unlockButton.visibility = View.VISIBLE
    }

    /** The premium badge over the preview of a premium style. */
    fun setPremiumBadgeVisible(visible: Boolean) {
        // GONE frees the badge's space in the layout.
        binding.toolbar.imgPremiumBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A result marked not safe for work is kept off the screen. */
    fun setNotSafeForWork(isNotSafeForWork: Boolean) {
        // INVISIBLE views are still measured, so the AI fitter can size the frame; a later
        // showLoadedState sets imgAi VISIBLE again, so call order decides.
        binding.toolbar.imgAi.visibility = if (isNotSafeForWork) View.INVISIBLE else View.VISIBLE
    }
}
