/*
 * Onboarding screen that shows a selectable tool list, reveals its next button once the adapter
 * reports a selection, and hosts a native ad. onViewCreated attaches the list, sets the button
 * from the current selection, registers the selection callback that keeps it in sync, and then
 * configures the ad. The ad layout depends on tester status and an app preference. A click on next
 * passes control to the hosting OnboardingQuestionActivity.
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
import app.ads.reward.AppPreferences
import app.databinding2.RecyclerPanelBinding3
import app.preload.nativead.NativeAdPreloadClientOption
import app.ui.picker.ToolAdapter
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingQuestionActivity
import visibility.Visibility

class OnboardingFragment : Fragment() {

    /**
     * Outlives view recreation: onCreateView inflates only once, so later calls return the same
     * root view.
     */
    private lateinit var binding : RecyclerPanelBinding3

    /**
     * Created with the fragment, so the same adapter instance is reattached each time the view is
     * rebuilt.
     */
    private val adapter = ToolAdapter()

    companion object {
        fun newInstance() = OnboardingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // With no itemAnimator, RecyclerView redraws selection changes without change animations.
        binding.list.itemAnimator = null
        // The initial state comes from the adapter's current selection; the callback set in
        // setupNextButton keeps it updated after that.
        binding.closeButton.isVisible = adapter.hasSelection()
        setupNextButton()
        setupAds()
    }

    private fun setupAds(){
        val prefs = AppPreferences.getInstance()
        val isTester = InterstitialAdManager.getInstance().isShowMessageTester
        // Example: tester true and isUiAdNativeObNew true picks the new layout; if either is
        // false, the original layout is used.
        val layoutId =  if(isTester && prefs.isUiAdNativeObNew) R.layout.layout_native_onboarding_new else R.layout.layout_native_onboarding
        val adConfig = NativeAdConfig(
            adUnitId = "YOUR_ONBOARDING_NATIVE_AD_UNIT_ID",
            isConsumableAd =prefs.isNativeObDoing,
            true,
            defaultViewId = layoutId
        ).also {
            // The extra placement is added whenever the preference is on, even for non-testers,
            // whose default view still uses the original layout.
            if (prefs.isUiAdNativeObNew){
                it.setPlacements(
                    AdPlacement(AdNetwork.FACEBOOK, R.layout.layout_native_onboarding_new),
                )
            }
        }

        // Skipped when no activity is attached; the manager is not kept in a field and is given
        // the view's lifecycle owner.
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
                it.setContainer(binding.container)
                it.setShimmerContainer(this.binding.bottomBar.shimmerContainerNative)
                it.setAdPosition(AdPosition.Native.default)
            }

        }
    }

    private fun setupNextButton() {
        adapter.onSelectionChanged = {
            binding.closeButton.isVisible = it
        }
        binding.closeButton.setOnClickListener(::onNextClicked)
    }

    /**
     * Requires the host to be OnboardingQuestionActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private fun onNextClicked(view : View?){
        (activity as OnboardingQuestionActivity).onNextClicked()
    }
}
