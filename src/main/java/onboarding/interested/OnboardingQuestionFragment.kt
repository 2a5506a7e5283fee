/*
 * Onboarding question screen that shows style choices, reveals its next action once something is
 * selected, and hosts a native ad. Its items come from the activity-scoped OnBoardingViewModel:
 * every step change is observed, but the adapter is refilled only when the view model reports its
 * target step. The adapter is created in onCreate and the binding is inflated once, so both
 * outlive view recreation. Next clicks go to the hosting OnboardingQuestionActivity. The ad setup
 * follows OnboardingFragment except for its unit id, consumable flag and containers.
 */
package onboarding.interested

import interstitial.InterstitialAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import nativead.NativeAdConfig
import nativead.NativeAdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ads.reward.AppPreferences
import app.databinding2.RecyclerScreenBinding2
import app.onboard.OnBoardingViewModel
import app.preload.nativead.NativeAdPreloadClientOption
import app.ui.picker.StyleAdapter
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingQuestionActivity
import visibility.Visibility

class OnboardingQuestionFragment : Fragment() {
    private lateinit var binding: RecyclerScreenBinding2
    // Shared with the hosting activity
    private val viewModel by activityViewModels<OnBoardingViewModel>()
    private lateinit var adapter : StyleAdapter
    companion object {
        fun newInstance() = OnboardingQuestionFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView, so one adapter instance serves every view this
        // fragment creates.
        adapter = StyleAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on first creation; a rebuilt view returns the same root with its existing
        // children.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_question, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Set before the callback is registered, so a selection the adapter already holds shows
        // the action at once.
        binding.tvNextAction.isVisible = adapter.hasSelection()
        setupViews()

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not added twice when the view is rebuilt.
        viewModel.stepLiveData.observe(viewLifecycleOwner) {
            // On steps before the target, the adapter keeps its current items.
            if (viewModel.isTargetStepReached()) {
                adapter.setItems(viewModel.items)
            }
        }
        loadNativeAd()
    }

    private fun setupViews() {
        binding.tvNextAction.setOnClickListener(::onNextClicked)
        adapter.onSelectionChanged = {
            binding.tvNextAction.isVisible = it
        }
    }

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    private fun onNextClicked(view : View?){
        (activity as OnboardingQuestionActivity).onNextClicked()
    }

    private fun loadNativeAd() {

        val prefs = AppPreferences.getInstance()
        val isTester = InterstitialAdManager.getInstance().isShowMessageTester
        // The new layout needs both tester status and the new-UI preference; otherwise the
        // original layout is used.
        val layoutId =  if(isTester && prefs.isUiAdNativeObNew) R.layout.layout_native_onboarding_new else R.layout.layout_native_onboarding
        val adConfig = NativeAdConfig(
            adUnitId = "YOUR_ONBOARDING_QUESTION_NATIVE_AD_UNIT_ID",
            isConsumableAd =prefs.isNativeObLike,
            true,
            defaultViewId = layoutId
        ).also {
            if (prefs.isUiAdNativeObNew){
                it.setPlacements(
                    AdPlacement(AdNetwork.FACEBOOK, R.layout.layout_native_onboarding_new),
                )
            }
        }
        // Nothing is set up when no activity is attached; the manager is not stored here.
        activity?.let { act ->
            NativeAdManager(
                activity = act,
                lifecycleOwner = viewLifecycleOwner,
                adConfig = adConfig
            ).also {
                it.setDefaultVisibility(Visibility.INVISIBLE)
                it.setAutoLoad(true)
                it.setPreloadOption(
                    NativeAdPreloadClientOption.builder()
                        .setPreloadAfterShow(false)
                        .build()
                )
                it.setContainer(binding.flNativeAds)
                it.setShimmerContainer(binding.banner.shimmerContainerNative)
                it.setAdPosition(AdPosition.Native.default)
            }

        }


    }
}
