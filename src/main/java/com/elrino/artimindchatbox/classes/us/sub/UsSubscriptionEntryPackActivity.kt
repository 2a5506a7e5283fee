/*
 * Shows a subscription paywall whose starting plan comes from the launching intent (weekly when
 * none is given) and lets the user switch plans in a list before buying. Intent extras are read
 * first, because every later analytics event, the result intent and the navigation choices depend
 * on the trigger source and on the onboarding, deeplink and notification flags. The purchase
 * listener registered on the shared PremiumManager handles the outcome: success cancels pending
 * notifications and closes the screen, failure schedules a reminder, and cancellation is logged.
 * On teardown, reminder notifications may be scheduled depending on first-view state, premium
 * state and whether subscribe was tapped.
 */
package com.elrino.artimindchatbox.classes.us.sub

import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import app.databinding2.ChatBinding
import base.BaseActivity
import app.subscription.SubType
import app.subscription.SubscriptionViewModel
import app.ui.SubscriptionAdapter
import app.ui.text.PaywallTriggers
import app.utils.addToBag
import app.utils.clickEvents
import app.utils.throttleClicks
import billing.PremiumManager
import billing.PurchaseListener as DownloadListener
import notification2.NotificationScheduler

class UsSubscriptionEntryPackActivity : BaseActivity<ChatBinding>() {

    /**
     * Stays empty when the launching intent has no trigger extra, so the analytics events still
     * send a value.
     */
    private var triggerFrom: String = ""
    /**
     * Stays null unless the screen was opened from a notification; back press uses it to decide
     * whether to open home.
     */
    private var notificationType: String? = null
    /**
     * Set only by the subscribe button and read in onDestroy to decide on the continue reminder.
     */
    private var subscribeClicked: Boolean = false
    private var isFromOnboarding: Boolean = false
    private var isTriggerFromDeeplink: Boolean = false
    private var resultCode: Int = -1

    private val viewModel: SubscriptionViewModel by viewModels()

    private val purchaseManager by lazy { SubscriptionAdapter() }

    override fun getLayoutResId(): Int = R.layout.Y

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Trigger and flags must be read before logIapView and loadSubPackage below, since both
        // use them.
        triggerFrom = intent.getStringExtra("triggerFrom") ?: ""
        notificationType = intent.getStringExtra("KEY_NOTIFICATION_TYPE")
        isFromOnboarding = intent.extras?.getBoolean("is_open_from_on_boarding", false) ?: false
        isTriggerFromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
        logIapView()

        loadSubPackage()
    }

    override fun setupViews() {
        super.setupViews()
        setStatusBarVisible(true)

        binding.rvSubscription.adapter = purchaseManager

        PaywallTriggers.trackTrigger(triggerFrom)
    }

    private fun loadSubPackage() {
        // From API 33 on, the typed getSerializable overload is used; older versions use the
        // untyped call with a nullable cast.
        val currentSubType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE", SubType::class.java)
        } else {
            @Suppress("DEPRECATION") intent.extras?.getSerializable("CURRENT_SUB_PACKAGE") as SubType?
        }
        // Both branches push viewModel.items into the adapter after selecting, so the list
        // reflects the new selection.
        if (currentSubType != null) {
            viewModel.selectType(currentSubType)
            purchaseManager.setSubItems(viewModel.items)
        } else {
            viewModel.selectType(SubType.Weekly)
            purchaseManager.setSubItems(viewModel.items)
        }
    }

    override fun registerListeners() {
        super.registerListeners()
        // The listener is set on a process-wide instance, so outcomes of a purchase started here
        // are delivered back to this activity.
        PremiumManager.getInstance().setDownloadListener(object : DownloadListener {
            override fun onPurchaseSuccess(productId: String?, orderId: String?) {
                NotificationScheduler.getInstance(this@UsSubscriptionEntryPackActivity)
                    .cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
                if (isFromOnboarding) PaywallTriggers.trackPackageStop(viewModel.getProductId())
                PaywallTriggers.trackTriggerPackageView(
                    triggerFrom, viewModel.getProductId()
                )
                NotificationScheduler.getInstance(this@UsSubscriptionEntryPackActivity)
                    .cancelSubscriptionNotifications()

                // RESULT_CANCELED is returned even on success; the caller only gets the
                // trigger-specific extras from createResultIntent.
                setResult(RESULT_CANCELED, createResultIntent())
                if (resultCode != -1) {
                    ActivityNavigator.getInstance().openHome(
                        this@UsSubscriptionEntryPackActivity, clearTask = false
                    )
                }
                // Onboarding and deeplink entries open home with the original extras, or an empty
                // bundle if there were none, before this screen finishes.
                if (isFromOnboarding || isTriggerFromDeeplink) {
                    ActivityNavigator.getInstance().openHome(
                        this@UsSubscriptionEntryPackActivity,
                        intent.extras ?: bundleOf(),
                        false,
                    )
                }
                finish()
            }

            override fun onPurchaseFailed(message: String?) {

                // The currently selected plan is stored under the same key that loadSubPackage
                // reads.
                NotificationScheduler.getInstance(this@UsSubscriptionEntryPackActivity)
                    .scheduleNotificationAlarm(
                        "NOTIFICATION_SUBSCRIPTION_FAIL",
                        bundleOf("CURRENT_SUB_PACKAGE" to viewModel.selectedType)
                    )

            }

            override fun onPurchaseCancelled() {
                AppOpenManager.P().K()
                // The cancel event records both the product id and the trigger source.
                AnalyticsLogger
                    .logEventWithParams(
                        "purchase_cancel",
                        mapOf(
                            "info_package_id" to viewModel.getProductId(), "info_trigger" to triggerFrom
                        )
                    )
            }
        })

    }

    private fun logIapView() {
        AnalyticsLogger.logEventWithBundle("iap_view", bundleOf("source" to triggerFrom))
    }

    override fun setupListeners() {
        // Privacy Policy
        binding.tvPrivacyPolicy.setOnClickListener {
            AnalyticsLogger.logEvent("iap_privacy_policy_click")
            AppOpenManager.P().G()
            openPrivacyPolicy(this)
        }

        // Terms of Service
        binding.tvTerms.setOnClickListener {
            AnalyticsLogger.logEvent("iap_term_of_service_click")
            AppOpenManager.P().G()
            openTermsOfService(this)
        }

        // Subscribe Button
        binding.btnSubscribe.clickEvents().throttleClicks().subscribe {
            if (isFromOnboarding) {
                PaywallTriggers.trackPackageStart(viewModel.getProductId())
            }
            PaywallTriggers.trackTriggerWithPackage(triggerFrom, viewModel.getProductId())
            AppOpenManager.P().H()
            // Set before the purchase starts, so onDestroy counts a tap even if the user then
            // leaves the flow.
            subscribeClicked = true

            viewModel.continueWithPlan(this, triggerFrom)
        }.addToBag(compositeDisposable)

        // Backpress Button
        binding.btnExit.setOnClickListener {
            AnalyticsLogger.logEvent("iap_exit_click")
            onBackPressed()
        }

        // Plan Selection
        purchaseManager.setSubClickListener { subItem ->
            viewModel.selectType(subItem.subType)
            purchaseManager.setSubItems(viewModel.items)
        }
    }

    /**
     * Only two trigger values add an extra whose key and value are both the trigger string. For
     * example, triggerFrom "screen_mystery_box_popup" yields an extra with that key; any other
     * trigger yields an empty intent.
     */
    private fun createResultIntent(): Intent {
        return Intent().apply {
            if (triggerFrom == "screen_generate_result_btn_download_video") {
                putExtras(
                    bundleOf(
                        "screen_generate_result_btn_download_video" to "screen_generate_result_btn_download_video"
                    )
                )
            } else if (triggerFrom == "screen_mystery_box_popup") {
                putExtras(bundleOf("screen_mystery_box_popup" to "screen_mystery_box_popup"))
            }
        }
    }

    // region LIFECYCLE
    override fun onBackPressed() {
        setResult(RESULT_CANCELED, createResultIntent())
        // Screens entered from a notification, onboarding or a deeplink may have no caller
        // underneath, so home is opened; otherwise finishing simply returns to the caller.
        if (notificationType != null || isFromOnboarding || isTriggerFromDeeplink) {
            ActivityNavigator.getInstance().openHome(this, clearTask = false)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isFromOnboarding) {
            // The first-view flag is cleared before scheduling, so this reminder is scheduled at
            // most once, and never when the paywall was opened from onboarding.
            if (AppPreferences.getInstance().isFirstViewSub()) {
                AppPreferences.getInstance().setFirstViewSub(false)
                NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
                )
            }
        }
        // The continue reminder needs both a subscribe tap and a non-premium state at teardown. It
        // is only scheduled while the sale-off countdown is still running.
        if (!PremiumStateManager.getInstance().isPremium() && subscribeClicked) {
            if (CountDownTimeManager.isCountDownRunning()) {
                NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_CONTINUE",
                    bundleOf("CURRENT_SUB_PACKAGE" to viewModel.selectedType)
                )
            }
        }
    }
}
