/*
 * Shows one onboarding step. The page parsed from the fragment argument picks the image, title,
 * description, a per-page native-ad preference and the page's native-ad LiveData. setupListeners
 * binds the content and then subscribes to the ad. If the preference is off, or the data holds no
 * ad, the ad frame is made invisible. Otherwise showAd builds a NativeAdManager that logs per-page
 * click and view events and attaches it to the ad frame.
 */
package ui.onboarding

import admodel.NativeAd
import interstitial.InterstitialAdCallback
import interstitial.InterstitialAdManager
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import nativead.NativeAdConfig
import nativead.NativeAdManager
import android.view.View
import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.databinding2.OnboardingStepBinding
import app.fragment.BaseFragment
import com.elrino.artimindchatbox.R
import visibility.Visibility

/**
 * Fragment for a single onboarding step
 */
class OnBoardingStepFragment : BaseFragment<OnboardingStepBinding>() {

    companion object {
        private const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"

        /**
         * Stores the enum name; callers should pass an OnBoardingPage name, since pageType parses
         * it with valueOf.
         */
        fun newInstance(pageType: String): OnBoardingStepFragment {
            return OnBoardingStepFragment().apply {
                arguments = bundleOf(ARG_PAGE_TYPE to pageType)
            }
        }
    }

    /**
     * A missing argument and an unknown name both fall back to PAGE_1. For example, "PAGE_4" and
     * "page_2" both give PAGE_1, because valueOf is case-sensitive.
     */
    private val pageType: OnBoardingPage by lazy {
        val pageName = arguments?.getString(ARG_PAGE_TYPE) ?: OnBoardingPage.PAGE_1.name
        try {
            OnBoardingPage.valueOf(pageName)
        } catch (e: Throwable) {
            OnBoardingPage.PAGE_1
        }
    }

    /**
     * Lazy, so the preference is read on first use and then kept for this fragment instance, even
     * if it changes later.
     */
    private val showNativeAdFlag: Boolean by lazy {
        // Determine per-page native flag from AppPreferences
        when (getPage()) {
            OnBoardingPage.PAGE_1 -> AppPreferences.getInstance().isNativeOb1()
            OnBoardingPage.PAGE_2 -> AppPreferences.getInstance().isNativeOb2()
            OnBoardingPage.PAGE_3 -> AppPreferences.getInstance().isNativeOb3()
        }
    }

    override fun getLayoutId(): Int = R.layout.d1

    override fun setupListeners() {
        super.setupListeners()
        // The fake progress view is shown only when the new onboarding flow flag is on.
        binding.vFakeProgress.visibility = if (AppPreferences.getInstance().isOnboardingFlowNewEnabled()) View.VISIBLE else View.GONE
        bindContent()
        loadAd()
    }

    private fun getPage(): OnBoardingPage = pageType

    private fun isShowNativeAd(): Boolean = showNativeAdFlag

    private fun loadAd() {
        // The LiveData is chosen even when ads are off, but it is observed only when the per-page
        // flag is on.
        val liveData = when (getPage()) {
            OnBoardingPage.PAGE_1 -> RewardAdManager.getPageOneNativeAdLiveData()
            OnBoardingPage.PAGE_2 -> RewardAdManager.getPageTwoNativeAdLiveData()
            OnBoardingPage.PAGE_3 -> RewardAdManager.getPageThreeNativeAdLiveData()
        }
        if (isShowNativeAd()) {
            // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so
            // updates stop when that view is destroyed.
            liveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Each emission is destructured into the ad and the string later used as
                    // adUnitId. A null emission or a null ad hides the frame.
                    val (ad, nativeType) = it
                    if (ad != null) {
                        showAd(ad, nativeType)
                    } else {
                        // INVISIBLE keeps the frame's space in the layout, so the page does not
                        // shift when no ad arrives.
                        binding.frAds.visibility = View.INVISIBLE
                    }
                } else {
                    binding.frAds.visibility = View.INVISIBLE
                }
            }
        } else {
            binding.frAds.visibility = View.INVISIBLE
        }
    }

    private fun showAd(nativeAd: NativeAd, nativeType: String) {
        val isShowNativeAd = isShowNativeAd()
        val showMessageTester = InterstitialAdManager.getInstance().isShowMessageTester()
        // Layout y2 is used only when both the tester flag and the new native UI flag are on;
        // otherwise D2 is used.
        val layout =
            if (showMessageTester && AppPreferences.getInstance().isUiAdNativeObNew) {
                R.layout.y2
            } else {
                R.layout.D2
            }
        val config = NativeAdConfig(
            adUnitId = nativeType,
            showAd = isShowNativeAd,
            isRightCTA = true,
            layoutRes = layout,
        )
        // With the new native UI flag on, a Facebook placement also uses y2, even when the tester
        // flag is off and layoutRes is D2.
        if (AppPreferences.getInstance().isUiAdNativeObNew) {
            config.setPlacements(
                arrayOf(
                    AdPlacement(
                        network = AdNetwork.FACEBOOK,
                        customLayout = R.layout.y2,
                    )
                )
            )
        }

        val nativeAdManager = NativeAdManager(hostActivity, this, config)
        // The visibility, callback, container and shimmer are all set before setPosition.
        // setPosition runs last and passes the ad already delivered by the LiveData.
        nativeAdManager.setVisibility(visibility = Visibility.INVISIBLE)
        nativeAdManager.setAdCallback(object : InterstitialAdCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                // Event names end in the page number; for example, PAGE_2 logs
                // onboarding_ad_native_click2.
                val eventName = when (getPage()) {
                    OnBoardingPage.PAGE_1 -> "onboarding_ad_native_click1"
                    OnBoardingPage.PAGE_2 -> "onboarding_ad_native_click2"
                    OnBoardingPage.PAGE_3 -> "onboarding_ad_native_click3"
                }
                AnalyticsLogger.logEvent(eventName)
            }

            override fun onAdViewed() {
                super.onAdViewed()
                // View events use the same page-number suffix as click events.
                val eventName = when (getPage()) {
                    OnBoardingPage.PAGE_1 -> "onboarding_ad_native_view1"
                    OnBoardingPage.PAGE_2 -> "onboarding_ad_native_view2"
                    OnBoardingPage.PAGE_3 -> "onboarding_ad_native_view3"
                }
                AnalyticsLogger.logEvent(eventName)
            }
        })
        nativeAdManager
            .setContainer(binding.frAds)
            .setShimmer(binding.included.shimmerContainerNative)
        nativeAdManager.setPosition(AdPosition.Custom(nativeAd))
    }

    private fun bindContent() {
        val imageRes = when (getPage()) {
            OnBoardingPage.PAGE_1 -> R.drawable.s
            OnBoardingPage.PAGE_2 -> R.drawable.t
            OnBoardingPage.PAGE_3 -> R.drawable.u
        }
        binding.image.setImageResource(imageRes)

        binding.title.text = getString(
            when (getPage()) {
                OnBoardingPage.PAGE_1 -> R.string.M0
                OnBoardingPage.PAGE_2 -> R.string.k5
                OnBoardingPage.PAGE_3 -> R.string.s2
            }
        )

        // PAGE_2 and PAGE_3 share the description string j5.
        binding.description.text = getString(
            when (getPage()) {
                OnBoardingPage.PAGE_1 -> R.string.i2
                OnBoardingPage.PAGE_2 -> R.string.j5
                OnBoardingPage.PAGE_3 -> R.string.j5
            }
        )
    }
}
