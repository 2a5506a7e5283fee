package com.elrino.artimindchatbox.classes.main.onboardv2

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.PagerBindingBase
import app.onboarding.OnBoardingViewModel
import app.pager.FragmentListAdapter
import app.storage.prefs.AppPreferences as SharedPrefsManager
import base.BaseActivity
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.subscription.NewSubscriptionActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import ui.onboarding.OnBoardingPage
import ui.onboarding.OnBoardingStepFragment

/**
 * The onboarding that ActivityNavigator.openOnboarding opens for the "sub" onboarding style (IN): the
 * step pages in one pager (activity_onboarding_v2), swiped by the user. A swipe on past the last page
 * ends it: a premium user goes home, any other user to the subscription screen, as
 * OnBoardingByStepActivity does for "ads_sub".
 */
class OnboardingV2Activity : BaseActivity<PagerBindingBase>() {

    private var lastPageDragged = false

    private val viewModel: OnBoardingViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_onboarding_v2

    override fun setupUI() {
        super.setupUI()
        viewModel.sharedPrefsApi = SharedPrefsManager(this)
        val pagerAdapter = FragmentListAdapter(this)
        pagerAdapter.setFragments(OnBoardingPage.values().map { OnBoardingStepFragment.newInstance(it.name) })
        binding.pager.adapter = pagerAdapter
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                val onLastPage = binding.pager.currentItem == OnBoardingPage.values().size - 1
                // A drag on the last page that settles without a page change is a swipe on past it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPageDragged = onLastPage
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && lastPageDragged && onLastPage) {
                    lastPageDragged = false
                    finishOnboarding()
                }
            }
        })
    }

    private fun finishOnboarding() {
        viewModel.setFirstSelect(true)
        if (PremiumStateManager.getInstance().isPremium()) {
            ActivityNavigator.getInstance().openHomeScreen(
                context = this, option = intent.extras ?: bundleOf(), isRemoveLoading = true
            )
        } else {
            val intent = Intent(this, NewSubscriptionActivity::class.java)
            intent.putExtra("triggerFrom", "screen_new_sub_from_onboarding")
            startActivity(intent)
        }
    }
}
