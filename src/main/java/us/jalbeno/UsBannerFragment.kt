/*
 * Shows one home banner for an optional style passed in the fragment arguments. With a style, it
 * sets a fixed title and loads the style's thumbnail into the background; without one, it shows a
 * fixed placeholder image and title. An activity-scoped shared view model drives the banner
 * container's alpha. A tap logs an analytics event, resolves the style (looked up by id when it
 * has one), and hands the result to the host through the listener.
 */
package us.jalbeno

import app.fragment.BaseBannerFragment
import app.ads.reward.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import com.elrino.artimindchatbox.classes.us.home.UsStyleViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ItemBannerBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import listener.BannerListener

@AndroidEntryPoint
class UsBannerFragment : BaseBannerFragment() {

    companion object {
        private const val ARG_STYLE = "ARG_STYLE"

        /**
         * A null style is still written to the arguments, so the fragment later takes the
         * placeholder branch.
         */
        fun newInstance(style: StyleModel? = null): UsBannerFragment {
            val fragment = UsBannerFragment()
            val args = Bundle().apply {
                putParcelable(ARG_STYLE, style)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: ItemBannerBinding
    private var style: StyleModel? = null

    private val sharedViewModel: SharedStylesViewModel by activityViewModels()
    private val usViewModel: UsStyleViewModel by viewModels()

    /**
     * The host has to set this before a tap; while it is null, a loaded style is silently dropped.
     */
    var listener: BannerListener? = null
    /**
     * It is assigned only in onViewCreated, so it reads false until the view exists, even for a
     * placeholder banner.
     */
    var isPlaceholder = false
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is lateinit, so touching any view before this runs throws.
        binding = ItemBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated untyped call.
            style = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_STYLE, StyleModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_STYLE)
            }
        }

        style?.let { styleModel ->
            isPlaceholder=false
            try {
                binding.titleView.setText(getString(com.elrino.artimindchatbox.R.string.b3))
                Glide.with(requireContext())
                    .load(styleModel.thumbnails["key"])
                    .centerCrop()
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
                    .into(binding.backgroundImage)
            } catch (e: Exception) {
                // A failure here is only logged, so the banner keeps whatever title and image it
                // already had.
                Log.e("BannerFragment", "catch: "+e.message)
            }
        } ?: run {
            isPlaceholder = true
            binding.backgroundImage.setImageResource(com.elrino.artimindchatbox.R.drawable.n1)
            binding.titleView.setText(getString(com.elrino.artimindchatbox.R.string.h5))
        }

        binding.contentLayout.setOnClickListener {
            onTryNowClicked(it)
        }

        // Each emission sets the container's opacity directly; for example, 0.5 makes it half
        // transparent. Tying the observer to viewLifecycleOwner stops updates once the view is
        // destroyed.
        sharedViewModel.styleStrength.observe(viewLifecycleOwner, Observer { styleShareViewModel ->
            run {
                binding.container.alpha = styleShareViewModel
            }
        })
    }

    private fun trackTryNowClick() {
        AnalyticsLogger.logEventWithBundle(
            "banner_home_try_now_click",
            bundleOf(
                "style_name" to style?.name
            )
        )
    }

    private fun onTryNowClicked(view: View) {
        trackTryNowClick()
        // The coroutine is bound to the view lifecycle, so if the view goes away before the lookup
        // ends, the listener is never called.
        viewLifecycleOwner.lifecycleScope.launch {
            // Without an id the current style is passed on as it is
            val result = if (style?.id == null) {
                style
            } else {
                // Awaiting right after async is the same as calling the lookup directly; the tap
                // still waits for the lookup to finish.
                async { usViewModel.getStyleById(style?.id!!) }.await()
            }
            listener?.onStyleLoaded(result)
        }
    }
}
