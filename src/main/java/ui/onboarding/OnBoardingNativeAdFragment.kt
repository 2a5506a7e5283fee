/*
 * Onboarding page that only holds a native ad. It gives its frame container and shimmer to the
 * host activity's ad manager, along with the standard native position.
 */
package ui.onboarding

import adconfig.AdPosition
import app.databinding2.IncludeFrameBinding
import app.fragment.BaseFragment
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingByStepActivity

class OnBoardingNativeAdFragment : BaseFragment<IncludeFrameBinding>() {

    override fun getLayoutId(): Int = R.layout.a1

    companion object {
        fun newInstance(): OnBoardingNativeAdFragment {
            return OnBoardingNativeAdFragment()
        }
    }

    override fun setupViews() {
        // If the host is not OnBoardingByStepActivity, the cast yields null and the chained calls
        // are skipped, so no ad is set up.
        val adManager = (requireActivity() as? OnBoardingByStepActivity)?.adManager

        adManager
            ?.setContainer(binding.container)
            ?.setShimmer(binding.included.shimmerContainerNative)
            ?.setPosition(AdPosition.Native.create())
    }
}
