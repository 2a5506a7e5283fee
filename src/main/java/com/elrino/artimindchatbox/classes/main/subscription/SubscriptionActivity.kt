/*
 * Runs a paywall screen that pairs a selectable plan list with an auto-advancing pager of preview
 * pages, and records where the screen was opened from for analytics and exit navigation. The view
 * model owns the selected plan, the page titles and a pageIndex value: pager callbacks write that
 * value and the observer moves the pager to it, so the view model's navigation calls drive the
 * slides. The pager's before/after page pauses and resumes that navigation through SliderListener.
 * A listener registered on PremiumManager handles the purchase outcomes, and onDestroy schedules
 * follow-up notifications from the flags set along the way.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.os.Build
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.ui.text.PaywallTriggers
import base.BaseActivity
import billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.TabsScreenBinding as ActivitySubscriptionBinding
import notification2.NotificationScheduler
import billing.PurchaseListener as DownloadListener
import app.utils.addToBag
import app.utils.clickEvents
import app.utils.throttleClicks
import app.subscription.SubType
import app.subscription.SubscriptionAdapter
import app.subscription.SubscriptionViewModel
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>(),
    SubscriptionPagerAdapter.SliderListener {

    private val tag = SubscriptionActivity::class.java.simpleName
    /**
     * Non-null only when the screen was opened with a notification type, and that makes both exits
     * open home.
     */
    private var notificationType: String? = null
    private var triggerFrom: String = ""
    private var notificationId = -1
    private var openedFromOnboarding = false
    private var openedFromDeeplink = false
    /**
     * Set when subscribe is tapped, before any purchase result arrives; onDestroy reads it.
     */
    private var purchaseCompleted = false

    private val viewModel: SubscriptionViewModel by viewModels()
    private val plansAdapter by lazy { SubscriptionAdapter() }
    private val pagerAdapter by lazy { SubscriptionPagerAdapter(listener = this) }

    override fun getLayoutId() = R.layout.T

    override fun readIntentExtras() {
        super.readIntentExtras()
        notificationType = intent.getStringExtra("KEY_NOTIFICATION_TYPE")

        // From API 33 the typed getSerializable overload is used, and older releases fall back to
        // the deprecated untyped call with a cast; a missing extra gives null and keeps the view
        // model's default plan.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                "CURRENT_SUB_PACKAGE",
                SubType::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.extras?.getSerializable(
                "CURRENT_SUB_PACKAGE"
            ) as SubType?
        }

        type?.let {
            viewModel.selectType(it)
            // The list is resubmitted after the selection changes so the adapter shows the
            // preselected plan.
            plansAdapter.submitList(viewModel.items)
        }
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty trigger, so the analytics calls below always get a
        // non-null string.
        triggerFrom = intent.getStringExtra("triggerFrom") ?: ""
        openedFromOnboarding =
            intent.getBooleanExtra("is_open_from_on_boarding", false)
        openedFromDeeplink =
            intent.getBooleanExtra("trigger_from_deeplink", false)
        notificationId = intent.getIntExtra("KEY_NOTIFICATION_ID", -1)
        PaywallTriggers.trackTrigger(triggerFrom)
        binding.rvPlans.adapter = plansAdapter
        binding.viewPager.adapter = pagerAdapter
        // Uses the first title, so titleIds must not be empty; later titles are set in
        // onPageSelected by page position.
        binding.tvTitle.text = getString(viewModel.titleIds.first())
        plansAdapter.submitList(viewModel.items)
        setButtonsSelected()
        // Attaching the mediator creates one tab per pager page, which is four tabs for
        // SubscriptionPagerAdapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            onTabConfigured(tab, position)
        }.attach()
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // Tabs are left as they are
    }

    private fun setButtonsSelected() {
        binding.tvTerms.isSelected = true
        binding.tvPrivacyPolicy.isSelected = true
    }

    override fun initViews() {
        super.initViews()
        setupPager()
        observePageIndex()
        // One listener on the PremiumManager instance handles purchase success, failure and cancel
        // for this screen.
        PremiumManager.getInstance().addDownloadListener(object : DownloadListener {
            override fun onDownloadSuccess(data: String, purchaseToken: String) {
                NotificationScheduler.getInstance(this@SubscriptionActivity)
                    .cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
                // The stop event is logged only for onboarding entries, matching the start event
                // logged on subscribe.
                if (openedFromOnboarding) {
                    PaywallTriggers.trackPackageStop(viewModel.getProductId())
                }
                PaywallTriggers.trackTriggerPackageView(triggerFrom, viewModel.getProductId())
                NotificationScheduler.getInstance(this@SubscriptionActivity)
                    .cancelSubscriptionNotifications()
                setResult(RESULT_OK)
                // Entries from a notification, onboarding or a deeplink open home before
                // finishing, the same rule onBackPressed uses.
                if (notificationType != null || openedFromOnboarding || openedFromDeeplink) {
                    ActivityNavigator.getInstance().openHome(
                        this@SubscriptionActivity,
                        clearTask = false
                    )
                }
                finish()
            }

            override fun onDownloadFail(error: String) {
                // The selected plan goes into the bundle under the same key readIntentExtras
                // reads.
                NotificationScheduler.getInstance(this@SubscriptionActivity).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_FAIL", bundleOf(
                        "CURRENT_SUB_PACKAGE" to viewModel.selectedType
                    )
                )
            }

            override fun onDownloadCancel() {
                AppOpenManager.P().K()
                // Maps the selected plan to a product id for the cancel event: LifeTime and Weekly
                // have their own ids, and every other type, including yearly, logs the yearly
                // no-trial id.
                val plan = when (viewModel.selectedType) {
                    SubType.LifeTime -> "artimind.vip.lifetime.v203"
                    SubType.Weekly -> "artimind.vip.weekly.v203"
                    else -> "artimind.vip.yearly.v203.notrial"
                }
                AnalyticsLogger.logEventWithParams(
                    "purchase_cancel",
                    mapOf(
                        "info_package_id" to plan,
                        "info_trigger" to triggerFrom,
                    )
                )
            }
        })
    }

    override fun setupListeners() {
        binding.tvPrivacyPolicy.setOnClickListener {
            AnalyticsLogger.logEvent("iap_privacy_policy_click")
            AppOpenManager.P().G()
            openPrivacyPolicy(this)
        }
        binding.tvTerms.setOnClickListener {
            AnalyticsLogger.logEvent("iap_term_of_service_click")
            AppOpenManager.P().G()
            openTermsOfService(this)
        }
        // Clicks go through a throttled stream, so rapid taps start at most one purchase flow per
        // window, and the subscription is added to compositeDisposable.
        binding.btnSubscribe.clickEvents()
            .throttleClicks()
            .subscribe {
                if (openedFromOnboarding) {
                    PaywallTriggers.trackPackageStart(viewModel.getProductId())
                }
                PaywallTriggers.trackTriggerWithPackage(triggerFrom, viewModel.getProductId())
                AppOpenManager.P().H()
                purchaseCompleted = true
                viewModel.continueWithPlan(this, triggerFrom)
            }.addToBag(compositeDisposable)

        binding.btnExit.setOnClickListener {
            AnalyticsLogger.logEvent("iap_exit_click")
            onBackPressed()
        }

        // Selecting a plan updates the view model first and then resubmits its items, so the list
        // redraws with the new selection.
        plansAdapter.setOnClickItem {
            viewModel.selectType(it.subType)
            plansAdapter.submitList(viewModel.items)
        }
    }

    private fun observePageIndex() {
        viewModel.pageIndex.observe(this) { index ->
            binding.viewPager.currentItem = index
            // Leaving the last page (index 3, the before/after page) rebinds it, so
            // bindBeforeAfter resets the slider to 0.53 for the next visit.
            if (index != 3) {
                pagerAdapter.notifyItemChanged(3)
            }
        }
    }

    private fun setupPager() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Auto-advance restarts whenever scrolling settles and is cancelled as soon as the
            // user drags, so a manual swipe is never overridden mid-gesture.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        viewModel.onNavigateToNextPage()
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        viewModel.cancelNavigation()
                    }

                    else -> Unit
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvTitle.text = getString(viewModel.titleIds[position])
                // Writing the selected position back into pageIndex keeps the view model in step
                // with swipes as well as automatic moves.
                viewModel.pageIndex.value = position
            }
        })
        // Starts the first auto-advance at once, because no scroll-state change arrives until the
        // pager first moves.
        viewModel.onNavigateToNextPage()
    }

    /**
     * Opening the before/after slider pauses the slides so the user can compare, and closing it
     * resumes them.
     */
    override fun onSliderStateChanged(isOpen: Boolean) {
        if (isOpen) {
            viewModel.cancelNavigation()
        } else {
            viewModel.onNavigateToNextPage()
        }
    }

    override fun onBackPressed() {
        // The result is RESULT_CANCELED on both the exit button and system back, since btnExit
        // routes here.
        setResult(RESULT_CANCELED)
        if (notificationType != null || openedFromOnboarding || openedFromDeeplink) {
            ActivityNavigator.getInstance().openHome(this, clearTask = false)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The first-view notification is scheduled at most once per stored flag, and never for
        // onboarding entries, because the flag is cleared right away.
        if (!openedFromOnboarding && AppPreferences.getInstance().isFirstViewSub()) {
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
            )
        }
        val isPremium = PremiumStateManager.getInstance().isPremium()
        // A "continue" reminder is scheduled only if subscribe was tapped, the user is still not
        // premium and the countdown is running.
        if (!isPremium && purchaseCompleted && CountDownTimeManager.isCountDownRunning()) {
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                "NOTIFICATION_SUBSCRIPTION_CONTINUE", bundleOf(
                    "CURRENT_SUB_PACKAGE" to viewModel.selectedType
                )
            )
        }
    }
}
