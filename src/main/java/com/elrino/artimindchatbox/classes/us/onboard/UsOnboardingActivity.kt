/*
 * Runs a three-page onboarding pager and decides where the user goes after the last page. Pages
 * are built each time the view model emits onboarding items, and each page gets setNextAction as
 * its button callback. Pages 0 and 1 only advance the pager, while page 2 routes by premium state,
 * preference flags and an optional deeplink in the intent. The paywall launcher is created in
 * setupViews, and its result handler either opens home after a purchase or falls back to
 * routeAfterOnboarding. Page-view analytics come from a callback that is registered in onStart and
 * removed in onStop.
 */
package com.elrino.artimindchatbox.classes.us.onboard

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.artimindchatbox.manager.RevenueCatManager
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import app.databinding2.PagerBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import notification2.NotificationScheduler
import app.onboarding.OnBoardingViewModel
import app.pager.FragmentListAdapter
import app.ui.text.PaywallTriggers
import app.storage.prefs.AppPreferences as SharedPrefsHelper
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences

class UsOnboardingActivity : BaseActivity<PagerBinding>() {
    private val viewModel: OnBoardingViewModel by viewModels()
    private val pageChangeListener: PageChangeListener by lazy { PageChangeListener() }
    private lateinit var pagerAdapter: FragmentListAdapter
    /**
     * Assigned only in setupPaywallLauncher from setupViews; showPaywallOrMain uses it, so
     * launching before setupViews has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher
    private val tag = "UsOnboardingActivity"

    private fun setupPaywallLauncher() {
        paywallActivityLauncher = PaywallActivityLauncher(this, object : PaywallResultHandler {
            override fun onActivityResult(result: PaywallResult) {
                // A purchase applies the pending premium update, cancels the download notification
                // and the subscription notifications, opens home and finishes. An error triggers
                // no navigation, so the user stays on the last page. Cancel and restore both
                // continue through routeAfterOnboarding.
                if (result is PaywallResult.Purchased) {
                    Log.d(tag, "onActivityResult: purchased $result")
                    PremiumStateManager.getInstance().applyPendingUpdate()
                    NotificationScheduler.create(this@UsOnboardingActivity)
                        .cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
                    NotificationScheduler.create(this@UsOnboardingActivity)
                        .cancelSubscriptionNotifications()
                    ActivityNavigator.getInstance().openHome(this@UsOnboardingActivity)
                    finish()
                } else if (result is PaywallResult.Error) {
                    Log.e(tag, "onActivityResult: error ${result.error}")
                    AppOpenManager.P().K()
                } else if (result is PaywallResult.Cancelled) {
                    Log.d(tag, "onActivityResult: cancelled")
                    AppOpenManager.P().K()
                    routeAfterOnboarding()
                } else if (result is PaywallResult.Restored) {
                    Log.d(tag, "onActivityResult: restored")
                    AppOpenManager.P().K()
                    routeAfterOnboarding()
                }
            }
        })
    }

    /**
     * Extras may carry deeplink_data for a home tab, and clearTask keeps the onboarding screen out
     * of the back stack.
     */
    private fun restoreAndProceed(extras: Bundle) {
        viewModel.setFirstSelect(true)
        ActivityNavigator.getInstance().openHome(this, data = extras, clearTask = true)
    }

    private fun showPaywallOrMain(extras: Bundle) {
        // When the flag is set, null is passed instead of the named onboarding offering id.
        val offeringId = if (AppPreferences.getInstance().isRcCurrentOnboarding) null else "Artimind.onboarding"
        // A null offering in onSuccess leads to no navigation; only onError falls through to
        // restoreAndProceed with the same extras.
        RevenueCatManager.getInstance().fetchOfferings(offeringId, onSuccess = { offering ->
            if (offering != null) {
                PaywallTriggers.advanceGenerateCount()
                paywallActivityLauncher.launch(offering)
                AppOpenManager.P().H()
            }
        }, onError = {
            restoreAndProceed(extras)
        })
    }

    private fun handleIntentExtras() {
        // An empty bundle is used when the intent carries no extras, so the language screen always
        // receives a non-null Bundle.
        ActivityNavigator.getInstance().openLanguageFirstOpen(this@UsOnboardingActivity, intent.extras ?: bundleOf())
    }

    private fun routeAfterOnboarding() {
        val prefs = AppPreferences.getInstance()
        val isOnboardingUi = prefs.isOnboardingUiV1()
        // The language screen is opened only when both flags are true; any other combination goes
        // straight to home. Both branches then finish this activity.
        if (prefs.isOnboardingLfoFlowNew() && isOnboardingUi) {
            handleIntentExtras()
        } else {
            ActivityNavigator.getInstance().openHome(this@UsOnboardingActivity)
        }
        finish()
    }

    private fun launchDeeplinkScreen(data: DeepLinkData) {
        // The intent carries the stored subscription trigger source and marks itself as coming
        // from a deeplink. The activity finishes so that back does not return to onboarding.
        ActivityNavigator.getInstance().createMainIntent(this@UsOnboardingActivity, AppPreferences.getInstance().getTriggerSubscriptionSource()).let {
            it.putExtras(
                bundleOf(
                    "trigger_from_deeplink" to true, "deeplink_data" to data
                )
            )
            startActivity(it)
            finish()
        }
    }

    /**
     * Each page calls this with its own index; any position other than 0, 1 or 2 does nothing.
     */
    private fun setNextAction(currentPosition: Int) {
        when (currentPosition) {
            0 -> {
                AnalyticsLogger.logEvent("onboarding_btn_click_1")
                binding.pager.setCurrentItem(1)
            }

            1 -> {
                AnalyticsLogger.logEvent("onboarding_btn_click_2")
                binding.pager.setCurrentItem(2)
            }

            2 -> {
                AnalyticsLogger.logEvent("onboarding_btn_click_3")
                viewModel.setFirstSelect(true)
                val extras = bundleOf()
                // Android 13 (TIRAMISU) and newer use the typed getParcelable overload, and older
                // versions use the deprecated untyped one.
                val deeplinkData: DeepLinkData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.extras?.getParcelable(
                        "deeplink_data", DeepLinkData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent?.extras?.getParcelable("deeplink_data")
                }
                val isPremium = PremiumStateManager.getInstance().isPremium()
                // A subscription deeplink is opened directly for non-premium users;
                // a home deeplink with a tab is forwarded to the home screen instead.
                var hasDeeplink = false
                // For example, a subscription-page deeplink for a non-premium user sets
                // hasDeeplink. A home-page deeplink with a non-empty tab is put into extras for
                // home. A home-page deeplink without a tab, or one without a page-link host, is
                // ignored.
                if (deeplinkData != null && deeplinkData.hasPageLinkHost()) {
                    if (deeplinkData.isSubscriptionPage() && !isPremium) {
                        hasDeeplink = true
                    } else if (deeplinkData.isHomePage() && !deeplinkData.tab.isNullOrEmpty()) {
                        extras.putParcelable("deeplink_data", deeplinkData)
                    }
                }

                val prefs = AppPreferences.getInstance()
                val isSubOnboarding = prefs.isSubOnboarding
                val isOnboardingUi = prefs.isOnboardingUiV1()
                val isUsRegion = prefs.isUsRegion()

                // Branch order decides precedence. Premium users always go home first, and the
                // paywall conditions are checked before the deeplink. So a non-premium user with
                // isSubOnboarding set and a subscription deeplink sees the paywall, and the
                // deeplink screen is not opened.
                when {
                    isPremium -> {
                        restoreAndProceed(extras)
                    }

                    (isOnboardingUi && isUsRegion) || isSubOnboarding -> {
                        showPaywallOrMain(extras)
                    }

                    hasDeeplink && deeplinkData != null -> {
                        launchDeeplinkScreen(deeplinkData)
                    }

                    else -> {
                        restoreAndProceed(extras)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with removal in onStop, so the callback is never
        // registered twice when the activity restarts.
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity. Only
     * positions 0 to 2 log a view event.
     */
    private class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when (position) {
                0 -> AnalyticsLogger.logEvent("onboarding_view_0")
                1 -> AnalyticsLogger.logEvent("onboarding_view_1")
                2 -> AnalyticsLogger.logEvent("onboarding_view_2")
            }
        }
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_us_onboarding

    override fun setupViews() {
        super.setupViews()
        setEdgeToEdge(true)
        pagerAdapter = FragmentListAdapter(this@UsOnboardingActivity)
        viewModel.sharedPrefsApi = SharedPrefsHelper(this@UsOnboardingActivity)
        setupPaywallLauncher()
    }

    override fun setupListener() {
        super.setupListener()
        // Each non-null emission rebuilds all three fragments and re-runs setupPager. find returns
        // null when no item has that screenId, so the page then receives a null item. Collection
        // runs in lifecycleScope until the activity is destroyed.
        viewModel.onboardingItemsState.filterNotNull().onEach { data ->
            val item1 = data.find { it.screenId == "01" }
            val item2 = data.find { it.screenId == "02" }
            val item3 = data.find { it.screenId == "03" }
            val onboardingFragments =
                listOf<Fragment>(OnboardPageFragment.newInstance(0, ::setNextAction, item1), OnboardPageFragment.newInstance(1, ::setNextAction, item2), OnboardPageFragment.newInstance(2, ::setNextAction, item3))
            pagerAdapter.setFragments(onboardingFragments)
            setupPager()
        }.launchIn(lifecycleScope)
    }

    private fun setupPager() {
        with(binding.pager) {
            adapter = pagerAdapter
            // The limit is set to the item count, which is 3 here, so every onboarding page stays
            // alive rather than being recreated as the user swipes.
            offscreenPageLimit = pagerAdapter.itemCount
            isUserInputEnabled = true
        }
    }
}
