/*
 * Shows one onboarding page with a title, a description, an image and a continue button. Local
 * defaults are picked by page position and two preference flags, and an optional remote item then
 * overrides them. newInstance puts the position and the remote item in arguments and keeps the
 * click callback in a field. onCreate reads the position; setupListeners reads the item, calls
 * bindContent (defaults, then applyItemAndGradient) and wires the button. The button gets its
 * gradient background only when a remote item exists.
 */
package com.elrino.artimindchatbox.classes.us.onboard

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import app.fragment.BaseFragment
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.UsOnboardingInfoItemResponse
import com.bumptech.glide.Glide
import com.intuit.sdp.R.dimen
import app.databinding2.ToolbarBinding
import app.ads.reward.AppPreferences

/**
 * Meant to be built through newInstance; the position picks local default content, and any remote item
 * then overrides it field by field.
 */
class OnboardPageFragment : BaseFragment<ToolbarBinding>() {
    private var position: Int = 0
    /**
     * Assigned only in newInstance and not stored in arguments, so on an instance built any other
     * way it is null and clicks do nothing.
     */
    private var onClickContinue: ((Int) -> Unit)? = null
    private var item: UsOnboardingInfoItemResponse? = null

    /**
     * Stays R1 when no position branch matches, and doubles as Glide's placeholder and error
     * image.
     */
    @DrawableRes
    private var imageRes: Int = R.drawable.R1

    private var title: String? = null
    private var description: String? = null

    private var buttonText: String? = null

    companion object {
        private val startGradientColor = "#8550F5".toColorInt()
        private val endGradientColor = "#FF79E2".toColorInt()

        fun newInstance(
            position: Int,
            onClickContinue: (Int) -> Unit,
            response: UsOnboardingInfoItemResponse?,
        ): OnboardPageFragment {
            return OnboardPageFragment().apply {
                this.onClickContinue = onClickContinue
                // These keys must match the reads in onCreate and setupListeners.
                arguments = bundleOf(
                    "ARG_POSITION" to position,
                    "ARG_ITEM_REMOTE_RESPONSE" to response
                )
            }
        }
    }

    private fun bindContent() {
        // Both flags must be true; the infix and evaluates both preference calls.
        val isUIV1 =
            AppPreferences.getInstance().isOnboardingUiV1() and AppPreferences.getInstance()
                .isOnboardingUiT2mNew()
        // The V1 branches are checked first; a position outside 0 to 2 matches nothing, so every
        // field keeps what it already held.
        when {
            isUIV1 && position == 0 -> {
                title = getString(R.string.M0)
                description = getString(R.string.i2)
                buttonText = context?.getString(R.string.h2)
                imageRes = R.drawable.p
            }

            isUIV1 && position == 1 -> {
                title = context?.getString(R.string.k5)
                description = context?.getString(R.string.j5)
                buttonText = context?.getString(R.string.h2)
                imageRes = R.drawable.q
            }

            isUIV1 && position == 2 -> {
                title = context?.getString(R.string.m5)
                description = context?.getString(R.string.j5)
                buttonText = context?.getString(R.string.a2)
                imageRes = R.drawable.r
            }

            position == 0 -> {
                title = context?.getString(R.string.k5)
                description = context?.getString(R.string.j5)
                buttonText = context?.getString(R.string.h2)
                imageRes = R.drawable.R1
            }

            position == 1 -> {
                title = context?.getString(R.string.m5)
                description = context?.getString(R.string.l5)
                buttonText = context?.getString(R.string.h2)
                imageRes = R.drawable.S1
            }

            position == 2 -> {
                title = context?.getString(R.string.o5)
                description = context?.getString(R.string.n5)
                buttonText = context?.getString(R.string.a2)
                imageRes = R.drawable.T1


            }
        }
        // The title goes into subtitleText and the description into titleText; a null value shows
        // as empty text.
        binding.apply {
            title.let {
                subtitleText.text = it ?: ""
            }
            description.let {
                titleText.text = it ?: ""
            }
            buttonText.let {
                confirmButton.text = it ?: ""
            }
            endIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    imageRes
                )
            )
        }
        // Runs after the defaults are bound so that remote values win.
        applyItemAndGradient()
    }

    private fun setupClickListener() {
        binding.confirmButton.setOnClickListener {
            // Sends back this page's own position so the host knows which page was confirmed.
            onClickContinue?.invoke(position)
        }
    }

    override fun getLayoutId(): Int = R.layout.m1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so position is set before setupListeners binds content; with no arguments it
        // stays 0.
        arguments?.let {
            position = it.getInt("ARG_POSITION")
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        item = arguments?.getParcelable("ARG_ITEM_REMOTE_RESPONSE")
        bindContent()
        setupClickListener()
    }

    // Remote content overrides the local defaults set in bindContent.
    private fun applyItemAndGradient() {
        // With no remote item the defaults stay and the button keeps its layout background, since
        // the gradient below is skipped.
        val itemData = this.item ?: return
        // Empty or null paths skip loading and keep the local drawable.
        itemData.imagePath?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(this).load(itemData.imagePath)
                .placeholder(imageRes)
                .error(imageRes)
                .into(binding.endIcon)
        }

        // Each non-null remote field replaces one default text, and a null one leaves it alone.
        itemData.title?.let {
            binding.subtitleText.text = it
        }
        itemData.description?.let {
            binding.titleText.text = it
        }
        itemData.buttonSubmitText?.let {
            binding.confirmButton.text = it
        }

        // A null color becomes an empty string, toColorInt fails on it, and runCatching falls back
        // to the companion color; malformed strings fall back the same way.
        val start =
            runCatching { itemData.buttonSubmitStartGradientColor.orEmpty().toColorInt() }.getOrDefault(
                startGradientColor
            )
        val end = runCatching { itemData.buttonSubmitEndGradientColor.orEmpty().toColorInt() }.getOrDefault(
            endGradientColor
        )

        // Runs left to right from start to end, with corners rounded by an sdp dimension.
        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(start, end)).apply {
            cornerRadius = resources.getDimension(dimen.d)
        }
        binding.confirmButton.setBackgroundDrawable(gradient)
    }
}
