/*
 * Shows a full-screen, dimmed preview of a style, made of a title and a slider view that animates
 * between a before image and an after image. newInstance puts the texts and flag in the arguments,
 * and onCreate reads them back. onViewCreated then sizes the slider, starts a looping 0 to 100
 * animator and loads both images at the same time. Each animator update moves the slider. The
 * action button logs a click, runs onClickPositive and closes the dialog, and tapping the preview
 * image closes it without the callback. onDestroy stops the animator and cancels the coroutine
 * scope, which ends any image load still pending.
 */
package dialogs2

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ads.reward.WindowHelper
import app.analytics.PhotoStyleEvents
import app.databinding2.SliderLayoutBinding
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrilix.control.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Instances come from newInstance, which puts the arguments in the bundle; the public no-argument
 * constructor lets the system recreate the fragment.
 */
class PreviewStyleDialogFragment constructor() : DialogFragment(),
    Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private val scope = MainScope()
    /**
     * Only newInstance sets this, and it is not kept in the arguments, so a fragment that the
     * system recreates runs this empty default.
     */
    private var onClickPositive: () -> Unit = {}

    private var previewSize: Pair<Int, Int> = initPreviewSize()
    private var titlePreview: String = ""

    private var thumbnailBefore: String = ""
    private var thumbnailAfter: String = ""
    private var premiumStyle: Boolean = false

    private lateinit var binding: SliderLayoutBinding

    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
    private val dimAmount = 0.8F
    private val proUser = PremiumStateManager.getInstance().isPremium()

    companion object {
        private const val ARG_TITLE_PREVIEW = "ARG_TITLE_PREVIEW"
        private const val ARG_THUMBNAIL_BEFORE = "ARG_THUMBNAIL_BEFORE"
        private const val ARG_THUMBNAIL_AFTER = "ARG_THUMBNAIL_AFTER"
        private const val ARG_PREMIUM_STYLE = "ARG_PREMIUM_STYLE"

        fun newInstance(
            titlePreview: String?,
            thumbnailBefore: String?,
            thumbnailAfter: String?,
            premiumStyle: Boolean?,
            onClickPositive: () -> Unit
        ): PreviewStyleDialogFragment {
            val bundle = bundleOf(
                ARG_TITLE_PREVIEW to titlePreview,
                ARG_THUMBNAIL_BEFORE to thumbnailBefore,
                ARG_THUMBNAIL_AFTER to thumbnailAfter,
                ARG_PREMIUM_STYLE to premiumStyle
            )
            val fragment = PreviewStyleDialogFragment()
            fragment.arguments = bundle
            fragment.onClickPositive = onClickPositive
            return fragment
        }
    }

    /**
     * Uses the whole display's metrics when the fragment is constructed. On a 1080 px wide
     * display, 1080 × 0.82 = 885.6 rounds to 886 wide, and 886 × 1.5 = 1329 high. The same pair
     * sizes the slider view and sets the decode size that Glide uses for both bitmaps.
     */
    private fun initPreviewSize(): Pair<Int, Int> {
        // 82% chiều rộng màn hình
        val widthPreview = (Resources.getSystem().displayMetrics.widthPixels * 0.82f).roundToInt()
        // 1 : 1.5
        val heightPreview = (widthPreview * 1.5f).roundToInt()
        return Pair(widthPreview, heightPreview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundle()
    }

    private fun initBundle() {
        // A null put by newInstance reads back as the default, which is an empty string for the
        // texts and false for the flag.
        arguments?.let {
            titlePreview = it.getString(ARG_TITLE_PREVIEW, "")
            thumbnailAfter = it.getString(ARG_THUMBNAIL_AFTER, "")
            thumbnailBefore = it.getString(ARG_THUMBNAIL_BEFORE, "")
            premiumStyle = it.getBoolean(ARG_PREMIUM_STYLE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // Ẩn toàn màn hình + full màn hình
            WindowHelper.setFullScreen(this)
            WindowHelper.hideSystemBars(this)
            decorView.setBackgroundResource(R.color.d)
        }
        dialog.window?.setDimAmount(dimAmount)
        // The no-title feature is requested here, before the fragment's view is set as the dialog
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Tapping outside the window or pressing back cancels the dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater instead of the inflater argument, and
        // the root is returned without being attached to the container.
        binding = SliderLayoutBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimation()
        initText()
        initListener()
    }

    private fun initAnimation() {
        applyAddBtnParams()
        startLoopAnimation()
    }


    private fun initText() {
        binding.titleText.text = titlePreview

        setUrl(binding.imgThumbnail, thumbnailBefore, thumbnailAfter)
    }

    private fun initListener() {
        if (view != null) {
            binding.actionButton.setOnClickListener(::onPositiveClick)
            binding.previewImage.setOnClickListener(::onDismissClick)
            animator.addListener(this)
            animator.addUpdateListener(this)
        }
    }

    private fun onPositiveClick(view: View) {
        // The click is logged with the title before the callback runs and the dialog closes.
        PhotoStyleEvents.logAlledorPreviewStyleBtnClick(titlePreview)
        onClickPositive()
        dismiss()
    }

    private fun onDismissClick(view: View?) {
        dismiss()
    }

    /**
     * Resumes with the bitmap, or with null when the load fails. Glide begins a failed request
     * again when the screen starts again, so only the first outcome resumes.
     */
    private suspend fun loadBitmap(url: String): Bitmap? =
        suspendCoroutine { continuation ->
            var resumed = false
            // Resuming the continuation a second time would throw IllegalStateException, and the
            // resumed flag prevents that. requireContext() means the fragment must still be
            // attached when a load begins.
            Glide.with(requireContext())
                .asBitmap()
                .load(url)
                .override(previewSize.first, previewSize.second)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (resumed) return
                        resumed = true
                        continuation.resume(null)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (resumed) return
                        resumed = true
                        continuation.resume(resource)
                    }
                })
        }

    private fun applyAddBtnParams() {
        val width = previewSize.first
        val height = previewSize.second
        binding.imgThumbnail.layoutParams.width = width
        binding.imgThumbnail.layoutParams.height = height
    }

    private fun setUrl(view: SliderView, beforeUrl: String, afterUrl: String) {
        scope.launch {
            // Both loads start before either one is awaited, so they run side by side. A failed
            // load yields null, and setBitmaps is called once both have finished, with either
            // bitmap possibly null.
            val bitmapOriginDeferred = async { loadBitmap(beforeUrl) }
            val bitmapAiDeferred = async { loadBitmap(afterUrl) }
            view.setBitmaps(bitmapOriginDeferred.await(), bitmapAiDeferred.await())
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // Clears the slider when the animator starts. Each later restart of a cycle reports
        // onAnimationRepeat instead of this.
        binding.imgThumbnail.reset()
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedFraction is the interpolated fraction from 0 to 1, and animatedValue is the
        // matching float from 0 to 100, so a fraction of 0.5 gives a value of 50.
        binding.imgThumbnail.setProgress(animation.animatedFraction, animation.animatedValue as Float)
    }

    private fun startLoopAnimation() {
        // Each pass lasts 5 seconds and restarts from 0 without end, so only the cancel in
        // onDestroy stops it.
        animator.duration = 5000L
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.start()
    }

    override fun onDestroy() {
        // Without this cancel, the infinite animator would keep calling onAnimationUpdate on the
        // binding. Cancelling the scope abandons any image load that has not yet finished.
        animator.cancel()
        scope.cancel()
        super.onDestroy()
    }
}
