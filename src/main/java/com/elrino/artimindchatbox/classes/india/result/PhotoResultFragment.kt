/*
 * Shows the outcome of a photo generation as a card. It reads an error code and a ratio string
 * from its arguments and checks whether PhotoManager has an output path. It then shows either the
 * result image or an error layout, and posts SUCCESS or ERROR to the activity-scoped
 * GenerateResultViewModel. All setup runs inside onCreateView in a fixed order: inflate the
 * binding, read the arguments, then initViews, which needs both to be in place. Premium state is
 * applied at creation and again on each resume, and the click handlers hand each action to the
 * host activity as an INGenerateResultActivity.
 */
package com.elrino.artimindchatbox.classes.india.result

import app.ai.PhotoManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import billing.PremiumManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.main.coreai.R as CoreR
import app.databinding2.ItemCardBinding
import result.state.ResultStatus
import app.ads.reward.AppPreferences
import app.ads.reward.dpToPx
import app.ads.reward.loadUrl

class PhotoResultFragment : Fragment() {
    companion object {
        /**
         * Passing null leaves the fragment without arguments, so readArguments then yields a null
         * errorCode and the default ratio.
         */
        fun newInstance(arguments: Bundle?): PhotoResultFragment {
            val fragment = PhotoResultFragment()
            if (arguments != null) {
                fragment.arguments = arguments
            }
            return fragment
        }
    }

    private lateinit var binding: ItemCardBinding
    private var imageUrl: String? = null
    private var errorCode: Int? = null
    private var appContext: Context? = null

    private val viewModel by activityViewModels<GenerateResultViewModel>()
    /**
     * ConstraintLayout dimension ratio string, shared by imgResult and avatar; the W prefix makes
     * the width the side computed from the height, so "W, 1:1" gives a square.
     */
    private var ratioSize: String = "W, 1:1"

    private fun readArguments() {
        // getInt falls back to -1 only when a bundle exists but lacks the key; with no bundle the
        // safe call leaves errorCode null, which matches no branch in showErrorMessage.
        errorCode = arguments?.getInt("key_error_code_generate", -1)
        ratioSize = arguments?.getString("ratio_size") ?: "W, 1:1"
    }

    private fun initViews() {
        // isInvisible keeps the group's space in the layout, so premium and free users get the
        // same card height.
        val isPremium = PremiumManager.getInstance().isPurchased()
        if (isPremium) {
            binding.group.isInvisible = true
        } else {
            binding.group.isVisible = true
        }
        binding.btnSave.isGone = true
        // The icon is swapped only for non-premium users while the reward download preference is
        // on.
        if (AppPreferences.getInstance().isRewardDownloadPhoto() && !isPremium) {
            binding.primaryButton.setIconResource(R.drawable.K)
        }

        // A null output path is the only thing that selects the error layout; errorCode merely
        // picks which message that layout shows.
        imageUrl = PhotoManager.getInstance().getOutputPath()
        binding.imgResult.isVisible = true
        binding.avatar.isInvisible = true

        if (imageUrl == null) {
            showErrorState()
            // postValue hands the status to observers on the main thread later, not during this
            // call.
            viewModel.statusLiveData.postValue(ResultStatus.ERROR)
        } else {
            showResultImage()
            viewModel.statusLiveData.postValue(ResultStatus.SUCCESS)
        }

        // Runs for both outcomes, after the visibility changes above.
        applyAspectRatio()
        bindClickListeners()
    }

    private fun showErrorState() {
        binding.priceTag.root.isVisible = true
        binding.secondaryCard.isVisible = true
        binding.footerLayout.isInvisible = true
        binding.primaryButton.isInvisible = true
        binding.badge.isInvisible = true
        showErrorMessage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    private fun showErrorMessage() {
        // Only 429, 503 and -1 set a message; any other value, or null, leaves the title text and
        // the subtitle and title visibility as the layout defines them.
        if (errorCode == 429) {
            binding.priceTag.titleText.text = getString(R.string.A0)
            binding.subtitle.isVisible = true
            binding.title.isInvisible = true
        } else if (errorCode == 503) {
            binding.priceTag.titleText.text = getString(R.string.b0)
            binding.subtitle.isInvisible = true
            binding.title.isVisible = true
        } else if (errorCode == -1) {
            binding.priceTag.titleText.text = getString(CoreR.string.i)
            binding.subtitle.isVisible = true
            binding.title.isInvisible = true
        }
    }

    private fun showResultImage() {
        imageUrl?.let {
            binding.imgResult.loadUrl(it)
        }

        // Show result - ẩn image card và sử dụng bitmap từ PhotoManager
        val context = context
        if (context != null) {
            // Needs an attached context for the dp conversion; a null bitmap leaves the avatar
            // empty. The radius is 16 dp turned into pixels for this screen's density.
            val dirImage = PhotoManager.getInstance().getBitmap()

            if (dirImage != null) {
                Glide.with(this@PhotoResultFragment)
                    .load(dirImage)
                    .transform(RoundedCorners(dpToPx(context, 16)))
                    .into(binding.avatar)
            }
        }
        // Ẩn image card và chỉ hiển thị bitmap + text
        binding.imageCard.isGone = true

        binding.badge.isVisible = true
    }

    private fun applyAspectRatio() {
        // Each set clones the current layout, so the second clone already holds the ratio applied
        // to imgResult, and after both applyTo calls the two views share ratioSize.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        constraintSet.setDimensionRatio(binding.imgResult.id, ratioSize)
        constraintSet.applyTo(binding.contentLayout)

        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(binding.contentLayout)
        constraintSet2.setDimensionRatio(binding.avatar.id, ratioSize)
        constraintSet2.applyTo(binding.contentLayout)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ItemCardBinding.inflate(inflater, container, false)
        (getActivity() as? INGenerateResultActivity)?.logResultEvent("result_photo_success_view")
        // Must come before initViews, since showErrorMessage reads errorCode and applyAspectRatio
        // reads ratioSize.
        readArguments()
        initViews()
        return binding.root
    }

    private fun onBackClick(view: View) {
        // No action for this button
    }

    private fun onPrimaryClick(view: View) {
        val activity = getActivity() as? INGenerateResultActivity
        // The lambda hides the upsell group; when or whether it runs is decided by the activity's
        // premium dialog.
        activity?.showPremiumDialogThen {
            binding.group.isInvisible = true
        }
    }

    private fun onSecondaryClick(view: View) {
        val activity = getActivity() as? INGenerateResultActivity
        activity?.showPremiumDialogThen {
            binding.group.isInvisible = true
        }
    }

    private fun onDownloadClick(view: View) {
        val activity = getActivity() as INGenerateResultActivity?
        activity?.handleDownloadPhotoFullHD(true)
    }

    private fun onRetryClick(view: View) {
        val activity = getActivity() as INGenerateResultActivity?
        activity?.showRegenerateDialog()
    }

    private fun onEditClick(view: View) {
        val activity = getActivity() as INGenerateResultActivity?
        activity?.onChangePhotoClick()
    }

    private fun onHomeClick(view: View) {
        val activity = getActivity() as INGenerateResultActivity?
        activity?.onTryFreeClick()
    }

    private fun onCreateClick(view: View) {
        val activity = getActivity() as INGenerateResultActivity?
        activity?.showMoreStylesDialog()
    }

    override fun onResume() {
        super.onResume()
        // Ensure UI state matches premium state when returning to the screen
        applyPremiumUi()
    }

    /**
     * Repeated on every resume so a purchase made elsewhere takes effect without rebuilding the
     * view; it never makes the group visible again.
     */
    private fun applyPremiumUi() {
        val isPremium = PremiumManager.getInstance().isPurchased()
        if (isPremium) {
            // Hide the group and relabel the primary button for premium users
            binding.group.isInvisible = true
            binding.primaryButton.setText(R.string.E0)
        }
    }

    /**
     * Each view is wired to exactly one handler; setting a listener also makes the view clickable,
     * so the empty handler on the priceTag container still consumes its taps.
     */
    private fun bindClickListeners() {
        // Click listeners
        binding.priceTag.containerLayout.setOnClickListener { onBackClick(it) }
        binding.icon.setOnClickListener { onPrimaryClick(it) }
        binding.image.setOnClickListener { onSecondaryClick(it) }
        binding.primaryButton.setOnClickListener { onDownloadClick(it) }
        binding.badge.setOnClickListener { onRetryClick(it) }
        binding.subtitle.setOnClickListener { onEditClick(it) }
        binding.prompt.actionButton.setOnClickListener { onHomeClick(it) }
        binding.title.setOnClickListener { onCreateClick(it) }
    }
}
