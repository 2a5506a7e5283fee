/*
 * Shows an onboarding step where the user picks interests from a list laid out in rows by a
 * FlexboxLayoutManager, with a next button that is shown and enabled only while something is
 * selected. Item clicks go to the view model's toggleSelection, and the view model's uiState flows
 * back into the adapter's list and the button state through two collectors bound to the view
 * lifecycle. A native ad is also set up in the frame container, with a shimmer placeholder in the
 * toolbar. The next button hands control to the host activity, which must be an
 * OnboardingQuestionActivity.
 */
package onboarding.interested

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.R
import app.ads.reward.AppPreferences
import app.databinding2.FrameRecyclerBinding
import app.interest.InterestAdapter
import app.interest.InterestViewModel
import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingQuestionActivity
import com.google.android.flexbox.FlexboxLayoutManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import app.preload.nativead.NativeAdPreloadClientOption
import visibility.Visibility
import interstitial.InterstitialAdManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import nativead.NativeAdConfig
import nativead.NativeAdManager

class OnboardingInterestedFragment : Fragment() {

    companion object {
        fun newInstance(): OnboardingInterestedFragment {
            return OnboardingInterestedFragment()
        }
    }

    private val viewModel: InterestViewModel by viewModels()
    private lateinit var binding: FrameRecyclerBinding
    private lateinit var adapter: InterestAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InterestAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreations and only inflated once
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.Y0, container, false
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model repopulates its items when the view is torn down; because the observers
        // only collect while a view exists, the new list reaches the adapter after the view is
        // created again.
        viewModel.populateItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view creation, so the click callback and the submitted
        // list belong to the current view; each click passes the tapped item to toggleSelection.
        adapter = InterestAdapter().apply {
            onItemClick = { viewModel.toggleSelection(it) }
        }
        binding.recyclerView.adapter = adapter

        // If the fragment has no context, this returns early, so the recycler gets no layout
        // manager and the next button, ads and observers are never set up.
        val context = context ?: return
        val flexLayoutManager = FlexboxLayoutManager(context)

        flexLayoutManager.apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        binding.recyclerView.layoutManager = flexLayoutManager

        binding.firstText.setOnClickListener {
            onNextClicked(it)
        }

        setupAds()

        initObservers()
    }

    private fun onNextClicked(v: View) {
        (activity as OnboardingQuestionActivity).onNextClicked()
    }


    fun setupAds() {
        val appPreferences = AppPreferences.getInstance()
        // The isNativeObInterest preference is passed to NativeAdConfig as its test-mode argument.
        val isTestMode = appPreferences.isNativeObInterest
        val isShowMessageTester = InterstitialAdManager.getInstance().isShowMessageTester()
        // Layout x2 is used only when both the tester flag and isUiAdNativeObNew are true, for
        // example tester off and new UI on gives E2.
        val layoutOb = if (isShowMessageTester && appPreferences.isUiAdNativeObNew) {
            com.elrino.artimindchatbox.R.layout.x2
        } else {
            com.elrino.artimindchatbox.R.layout.E2
        }
        val adConfig = NativeAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            isTestMode,
            true,
            layoutOb
        )
        // With the new UI flag on, a Facebook placement using layout x2 is added, whichever base
        // layout was chosen.
        if (appPreferences.isUiAdNativeObNew) {
            adConfig.setPlacements(
                arrayOf(
                    AdPlacement(
                        AdNetwork.FACEBOOK,
                        com.elrino.artimindchatbox.R.layout.x2
                    )
                )
            )
        }
        activity?.let {
            // The manager gets viewLifecycleOwner, so it follows the view's lifecycle rather than
            // the fragment's.
            val adManager = NativeAdManager(
                it,
                viewLifecycleOwner,
                adConfig
            )

            with(adManager) {
                setVisibility(Visibility.INVISIBLE)
                setAutoReload(true)
                setPreloadOption(
                    NativeAdPreloadClientOption.builder()
                        .setPreloadAfterShow(false)
                        .build()
                )
                setContainer(binding.frameContainer)
                setShimmerView(binding.toolbar.shimmerContainerNative)
                setAdPosition(AdPosition.Native.get())
            }

        }
    }

    private fun initObservers() {
        // flowWithLifecycle pauses collection below STARTED and restarts it afterwards;
        // distinctUntilChanged then skips resubmitting an unchanged list.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).map { it.items }.distinctUntilChanged().onEach { items ->
            adapter.submitList(items)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).map { it.hasSelection() }.distinctUntilChanged().onEach { hasItem ->
                binding.firstText.isInvisible = !hasItem
                binding.firstText.isEnabled = hasItem
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
