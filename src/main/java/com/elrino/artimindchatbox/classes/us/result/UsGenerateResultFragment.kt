/*
 * Shows the outcome of an image generation: the generated picture, a blurred locked preview, or an
 * error panel, chosen from fragment arguments and the shared PhotoManager state. Creating the view
 * reads the arguments first, then builds the views, which picks one of the three states, posts the
 * matching ResultStatus to the activity-scoped GenerateResultViewModel, applies the aspect ratio
 * and wires the buttons. Every button forwards to the hosting UsGenerateResultActivity. Premium
 * status is checked when the views are built, again in onResume, and again when the delayed save
 * button appears.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.databinding2.ItemCardBinding as ResultBinding
import app.ai.PhotoManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.dpToPx
import app.ads.reward.showWithDelay
import dagger.hilt.android.AndroidEntryPoint
import result.state.ResultStatus
import jp.wasabeef.glide.transformations.BlurTransformation

@AndroidEntryPoint
class UsGenerateResultFragment: HiltUsGenerateResultFragment(){

    private lateinit var binding: ResultBinding
    private var resultUrl: String? = null
    private val viewModel by activityViewModels<GenerateResultViewModel>()
    private var errorCode: Int? = null
    private var styleLocked: Boolean = false
    private lateinit var attachContext: Context
    /**
     * ConstraintLayout dimension-ratio string used for both image views; it is replaced by the
     * "ratio_size" argument when one is present.
     */
    private var ratio: String = "W, 1:1"

    companion object {
        /**
         * A null bundle leaves arguments unset, so readArguments falls back to its defaults:
         * unlocked, no error code and the square ratio.
         */
        fun newInstance(bundle: Bundle?): UsGenerateResultFragment {
            return UsGenerateResultFragment().apply {
                bundle?.let {
                    arguments = it
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so that setupViews can resolve colours through this context.
        this.attachContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation rather than on every view rebuild, so it counts result
        // screens opened.
        trackEvent("secretstyle_result_photo_view")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultBinding.inflate(inflater, container, false)
        readArguments()
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshForSubscription()
    }

    /**
     * Public and also called from onResume, so the isInitialized guard keeps a call made before
     * onCreateView from touching an uninitialised binding. It only hides views and never shows
     * them again for non-premium users.
     */
    fun refreshForSubscription() {
        if (PremiumStateManager.getInstance().isPremium()) {
            // For VIP users: hide upgrade button and save button
            if (::binding.isInitialized) {
                binding.group.visibility = View.INVISIBLE
                binding.btnSave.visibility = View.GONE
                binding.primaryButton.setText(R.string.E0)
            }
        }
    }

    private fun trackEvent(
        eventName: String
    ) {
        val styleModel = PhotoManager.getInstance().styleModel
        // Returns early only when a style is known and is not secret; a null styleModel still
        // logs, with a null style_name.
        if (styleModel?.isSecretStyle == false) return
        AnalyticsLogger.logEventWithBundle(
            eventName,
            bundleOf(
                "style_name" to styleModel?.name,
            )
        )
    }

    private fun readArguments() {
        styleLocked = arguments?.getBoolean("isStyleLocked") ?: false
        // The value is -1 when arguments exist but lack the key, and null when there are no
        // arguments at all, which matches none of the updateErrorMessage branches.
        errorCode = arguments?.getInt("key_error_code_generate", -1)
        ratio = arguments?.getString("ratio_size") ?: "W, 1:1"
    }

    private fun setupViews() {
        binding.primaryButton.setIconResource(R.drawable.e0)
        
        // Handle upgrade button visibility based on premium status
        if (PremiumStateManager.getInstance().isPremium()) {
            binding.group.visibility = View.INVISIBLE
        } else {
            binding.group.visibility = View.VISIBLE
            // The save button is set up before resultUrl is assigned, but its onStart lambda reads
            // resultUrl and styleLocked when it runs, not when it is registered.
            setupSaveButton()
        }
        resultUrl = PhotoManager.getInstance().getOutputPath()
        if (styleLocked) {
            binding.btnSave.setTextColor(ContextCompat.getColor(attachContext, com.main.coreai.R.color.b))
            binding.imgResult.visibility = View.GONE
            binding.avatar.visibility = View.VISIBLE
            // The locked preview is the user's original photo under a strong blur; nothing is
            // loaded into it if PhotoManager has no bitmap.
            PhotoManager.getInstance().getBitmap()?.let { bitmap ->
                Glide.with(this)
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(60)))
                    .into(binding.avatar)
            }
            binding.btnSave.visibility = View.GONE
            showLockedState()
            // postValue delivers on the main thread later, and if several values are posted before
            // delivery, observers see only the last one.
            viewModel.statusLiveData.postValue(ResultStatus.LOCKED_STYLE)
        } else {
            binding.btnSave.setTextColor(ContextCompat.getColor(attachContext, R.color.v))

            binding.imgResult.visibility = View.VISIBLE
            binding.avatar.visibility = View.INVISIBLE
            // A missing output path is treated as a failed generation, whatever errorCode says.
            if (resultUrl == null) {
                showErrorState()
                viewModel.statusLiveData.postValue(ResultStatus.ERROR)
            } else {
                loadResultImages()
                viewModel.statusLiveData.postValue(ResultStatus.SUCCESS)
            }
        }
        // Setting icon resource 0 removes the save button's icon.
        if (!AppPreferences.getInstance().isInterDialogSavePhotoStandard){
            binding.btnSave.setIconResource(0)
        }


        // Runs after the state is chosen, so the ratio applies to whichever image view is visible.
        applyRatio()
        setupClickListeners()
    }

    private fun applyRatio() {

        val constraintSet = ConstraintSet().apply {
            clone(binding.contentLayout)
            setDimensionRatio(binding.imgResult.id, ratio)
        }
        constraintSet.applyTo(binding.contentLayout)

        // The second set is cloned after the first has been applied, so it carries the imgResult
        // ratio forward instead of resetting it.
        val constraintSet2 = ConstraintSet().apply {
            clone(binding.contentLayout)
            setDimensionRatio(binding.avatar.id, ratio)
        }
        constraintSet2.applyTo(binding.contentLayout)
    }

    private fun showLockedState() {
        binding.imageCard.isVisible = true
        binding.footerLayout.isInvisible = true
        binding.btnSave.isInvisible = true
        binding.primaryButton.isInvisible = true
        binding.badge.isInvisible = true
        binding.imgResult.isInvisible = true
    }

    private fun showErrorState() {
        binding.priceTag.root.isVisible = true
        binding.secondaryCard.isVisible = true
        binding.footerLayout.isInvisible = true
        binding.btnSave.isGone = true
        binding.primaryButton.isInvisible = true
        binding.badge.isInvisible = true

        updateErrorMessage()
    }

    /**
     * Example: errorCode 503 shows the service-unavailable text with title visible and subtitle
     * hidden. Any code other than 429, 503 or -1, or a null code, leaves the title text and both
     * views as they already were.
     */
    private fun updateErrorMessage() {
        when (errorCode) {
            429 -> {
                // Too many requests
                binding.priceTag.titleText.text = getString(R.string.A0)
                binding.subtitle.isVisible = true
                binding.title.isInvisible = true
            }

            503 -> {
                // Service unavailable
                binding.priceTag.titleText.text = getString(R.string.b0)
                binding.subtitle.isInvisible = true
                binding.title.isVisible = true
            }

            -1 -> {
                binding.priceTag.titleText.text = getString(
                    com.main.coreai.R.string.i
                )
                binding.subtitle.isVisible = true
                binding.title.isInvisible = true
            }
        }
    }

    private fun loadResultImages() {
        // If the fragment is detached, context is null and neither image loads, yet the card and
        // badge below are still toggled.
        context?.let { context ->
            Glide.with(this)
                .asBitmap()
                .load(resultUrl)
                .transform(
                    RoundedCorners(dpToPx(context, 16))
                )
                .into(object : CustomTarget<Bitmap>() {
                    // A CustomTarget puts the bitmap straight into imgResult, so Glide's
                    // view-target sizing and clearing do not apply here.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.imgResult.setImageBitmap(resource)

                    }

                    // Does not clear the view, so imgResult keeps showing the last bitmap after
                    // Glide releases the request.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // no-op
                    }
                })
            // Load original photo
            PhotoManager.getInstance().getBitmap()?.let { bitmap ->
                Glide.with(this)
                    .load(bitmap)
                    .transform(
                        RoundedCorners(dpToPx(context, 16))
                    )
                    .into(binding.avatar)
            }
        }
        binding.imageCard.isGone = true
        binding.badge.isVisible = true
    }

    private fun setupClickListeners() {
        // An empty listener still makes the container clickable, so taps on it do not fall through
        // to the views behind it.
        binding.priceTag.containerLayout.setOnClickListener { }

        binding.icon.setOnClickListener { onBackClicked(it) }

        binding.image.setOnClickListener { onCloseClicked(it) }

        binding.btnSave.setOnClickListener { onDownloadStandardClicked(it) }

        binding.primaryButton.setOnClickListener { onDownloadBestQualityClicked(it) }

        binding.badge.setOnClickListener { onEditClicked(it) }

        binding.subtitle.setOnClickListener { onShareClicked(it) }

        binding.prompt.actionButton.setOnClickListener { onRegenerateClicked(it) }

        binding.title.setOnClickListener { onFeedbackClicked(it) }

    }

    /**
     * A null activity skips the call, but an activity of any other type makes the cast throw
     * ClassCastException; the same holds for every handler below.
     */
    private fun onBackClicked(it: View?) {
        (activity as UsGenerateResultActivity?)?.onClickRemoveWatermark()
    }

    /**
     * Performs the same activity call as onBackClicked.
     */
    private fun onCloseClicked(it: View?) {
        (activity as UsGenerateResultActivity?)?.onClickRemoveWatermark()
    }

    private fun setupSaveButton() {
        // Delay comes from AppPreferences and the fade lasts 400 ms; the button is hidden instead
        // when the user is premium, no result path exists, or the style is locked.
        binding.btnSave.showWithDelay(
            delay = AppPreferences.getInstance().resultSaveButtonTimeMillis,
            targetAlpha = 1f,
            duration = 400,
            onStart = {
                if (PremiumStateManager.getInstance()
                        .isPremium() || resultUrl == null || styleLocked
                ) {
                    it.isGone = true
                } else {
                    it.isVisible = true
                    // Enabled only on the path where the button is shown, so a hidden button is
                    // never also enabled here.
                    binding.btnSave.isEnabled = true
                }
            },
        )
    }

    private fun onDownloadStandardClicked(it: View?) {
        // Logged before delegating, and, like every trackEvent call, it is skipped only for a
        // known non-secret style.
        trackEvent("secretstyle_photo_down_standard_click")
        (activity as UsGenerateResultActivity?)?.onDownloadStandardPhoto()
    }

    private fun onDownloadBestQualityClicked(it: View?) {
        // Passes bestQuality = true, unlike the standard download, which takes no quality flag.
        trackEvent("secretstyle_photo_down_bestquality_click")
        (activity as UsGenerateResultActivity?)?.handleDownloadPhotoFullHD(bestQuality = true)
    }

    /**
     * Bound to the badge view, which loadResultImages makes visible, so it is only shown in the
     * success state.
     */
    private fun onEditClicked(it: View?) {
        (activity as UsGenerateResultActivity?)?.showRegenerateDialog()
    }

    private fun onShareClicked(it: View?) {
        (activity as UsGenerateResultActivity?)?.onChangePhotoClicked()
    }

    /**
     * Attached to the action button inside the prompt include.
     */
    private fun onRegenerateClicked(it: View?) {
        (activity as UsGenerateResultActivity?)?.onUpgradeClicked()
    }

    /**
     * Bound to the title view, which updateErrorMessage shows for 503 and hides for 429 and -1.
     */
    private fun onFeedbackClicked(it: View?) {
        // Show choose style dialog when feedback button is clicked
        (activity as UsGenerateResultActivity?)?.showBriraRiaDialog()
    }
}
