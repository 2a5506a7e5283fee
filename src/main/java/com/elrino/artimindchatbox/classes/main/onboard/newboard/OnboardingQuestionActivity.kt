/*
 * Hosts the onboarding screens as fragments in container R.id.V1, including only the screens whose
 * AppPreferences flags are set, in a fixed order: OnboardingFragment, OnboardingQuestionFragment,
 * OnboardingInterestedFragment. onNextClicked finds the current fragment's place in that list by
 * its class and either shows the next one or hands off through ActivityNavigator when it is on the
 * last one. Every fragment change goes on the back stack, and the back handler pops screens until
 * only one entry remains, then finishes the activity.
 */
package com.elrino.artimindchatbox.classes.main.onboard.newboard

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.databinding2.FragmentHostBinding
import base.BaseActivity
import app.onboard.OnBoardingViewModel
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import onboarding.interested.OnboardingFragment
import onboarding.interested.OnboardingInterestedFragment
import onboarding.interested.OnboardingQuestionFragment
import androidx.navigation.ui.R as NavigationUiR

class OnboardingQuestionActivity : BaseActivity<FragmentHostBinding>() {


    val viewModel: OnBoardingViewModel by viewModels()
    private val fragments = mutableListOf<Fragment>()

    override fun getLayoutId(): Int = R.layout.C

    /**
     * initFragments must run before the first screen is shown. If all three flags are false,
     * fragments.first() throws NoSuchElementException. The container check stops a second copy
     * being shown when the fragment manager has already restored one.
     */
    override fun initView() {
        super.initView()
        setFullScreen(true)
        initFragments()
        setupPlaceholder()
        RewardAdManager.loadAllNativeAds(this)
        viewModel.initDataFeature(binding.root.context)
        // Show first fragment
        if (supportFragmentManager.findFragmentById(R.id.V1) == null) {
            showFragment(fragments.first())
        }
        onInitViewCompleted()
    }

    override fun initListener() {
        super.initListener()
        registerBackHandler()
    }

    private fun initFragments() {
        val appPreferences = AppPreferences.getInstance()
        val isFirstOnboardScr = appPreferences.isFirstOnboardScr

        if (isFirstOnboardScr) {
            fragments.add(OnboardingFragment.newInstance())
        }

        val isSecondOnboardScr = appPreferences.isSecondOnboardScr
        if (isSecondOnboardScr) {
            fragments.add(OnboardingQuestionFragment.newInstance())
        }

        val isLastOnboardScr = appPreferences.isLastOnboardScr
        if (isLastOnboardScr) {
            fragments.add(OnboardingInterestedFragment.newInstance())
        }
    }

    private fun setupPlaceholder() {
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragmentManager = supportFragmentManager
                    val backStackCount = fragmentManager.backStackEntryCount

                    // showFragment puts even the first screen on the back stack, so a count of 1
                    // means the first screen is showing. Popping it would leave the container
                    // empty, so the activity finishes instead.
                    if (backStackCount > 1) {
                        fragmentManager.popBackStack()
                    } else {
                        finish()
                    }
                }
            }
        )
    }

    fun onNextClicked() {
        if (isLastFragment()) {
            launchMainScreen()
        } else {
            showNextFragment()
        }
    }

    private fun isLastFragment(): Boolean {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.V1)
        // Example: with 3 screens and the third one showing, the index is 2 and size - 1 is 2, so
        // the result is true. A fragment that is not found gives -1, which is false for any
        // non-empty list.
        return indexOfFragment(currentFragment) == fragments.size - 1
    }

    /**
     * Matching is by class rather than by instance, so a fragment recreated by the fragment
     * manager still lines up with its entry in the list.
     */
    private fun indexOfFragment(fragment: Fragment?): Int =
        fragments.indexOfFirst { fragment != null && it.javaClass == fragment.javaClass }

    private fun launchMainScreen() {
        // Forwards this activity's intent extras, or an empty bundle when there are none.
        val bundle: Bundle = intent.extras ?: bundleOf()
        ActivityNavigator.getInstance().openOnboarding(this, bundle, false, false)
    }

    private fun showNextFragment() {
        // Returns without doing anything when the container is empty.
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.V1) ?: return
        val currentIndex = indexOfFragment(currentFragment)
        // onNextClicked only calls this when the current screen is not the last, so index + 1
        // stays in range. An unmatched fragment gives index -1, which shows fragments[0].
        val nextFragment = fragments[currentIndex + 1]
        showFragment(nextFragment)
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            NavigationUiR.anim.nav_default_enter_anim,
            NavigationUiR.anim.nav_default_exit_anim,
            NavigationUiR.anim.nav_default_pop_enter_anim,
            NavigationUiR.anim.nav_default_pop_exit_anim
        )
        transaction.setReorderingAllowed(true)
        transaction.addToBackStack(null)
        // The fragment's canonical class name is used as its tag, and replace means only one
        // screen sits in the container at a time.
        transaction.replace(R.id.V1, fragment, fragment::class.java.canonicalName)
        transaction.commit()
    }
}
