/*
 * Shows one style as a banner. newInstance packs the style into the arguments, and onViewCreated
 * reads it back to fill the title and image. The banner's alpha follows styleStrength from an
 * activity-scoped view model, so sibling fragments share that value. A tap resolves a style and
 * passes it to onStyleSelected, which the host sets.
 */
package app.banner

import app.fragment.BaseBannerFragment as BaseFragment
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.reward.loadUrl
import app.databinding2.LayoutItemBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.style.InStyleViewModel
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel
import com.main.coreai.model.StyleModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BannerFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: LayoutItemBinding
    val sharedViewModel: SharedStylesViewModel by activityViewModels()
    private var style: StyleModel? = null
    private val inStyleViewModel: InStyleViewModel by viewModels()

    companion object {
        fun newInstance(model: StyleModel): BannerFragment {
            return BannerFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read back in onViewCreated.
                    putParcelable("ARG_STYLE", model)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The typed getParcelable exists only from API 33, so older releases use the untyped
            // form.
            if (Build.VERSION.SDK_INT >= 33) {
                style = it.getParcelable("ARG_STYLE", StyleModel::class.java)
            } else {
                style = it.getParcelable("ARG_STYLE")
            }
        }

        if (style != null) {
            try {
                binding.textView.text = getString(R.string.banner_title)
                // Only the thumbnail stored under "key" is used; if it is missing, no image is
                // loaded.
                val thumb = style!!.thumbnails["key"]
                if (thumb != null) {
                    binding.imgBanner.loadUrl(thumb)
                }

            } catch (e: Exception) {
                // A failure is only logged, so the click listener and observer below are still
                // attached.
                Log.e("BannerFragment", "catch: ${e.message}")

            }
        }

        binding.container.setOnClickListener {
            onReportClicked(it)
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach a
        // stale binding.
        sharedViewModel.styleStrength.observe(viewLifecycleOwner) {
            setBannerAlpha(it)
        }
    }

    /**
     * While this is null, a tap still runs the lookup but the result goes nowhere.
     */
    var onStyleSelected: ((StyleModel?) -> Unit)? = null

    private fun setBannerAlpha(alpha: Float) {
        binding.rootLayout.alpha = alpha
    }

    private fun onReportClicked(view: View?) {
        // The coroutine is cancelled with the view, so the callback does not run after the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Without an id the current style is passed on as is; otherwise it is fetched fresh
            val isSelected = if (style?.id == null) {
                style
            } else {
                // Awaiting right away suspends here until fetchStyle returns, so the callback gets
                // the fetched value.
                async { inStyleViewModel.fetchStyle(style?.id!!) }.await()
            }

            onStyleSelected?.invoke(isSelected)
        }
    }
}
