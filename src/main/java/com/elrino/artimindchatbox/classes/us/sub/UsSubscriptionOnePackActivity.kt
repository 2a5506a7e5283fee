/*
 * A paywall screen sells one yearly trial package, whose product id is repeated in every tracking
 * call, the cancel event and the purchase call. initData reads the trigger source into triggerFrom
 * and binds the live trial price into the price text. setupPurchaseListener tracks that trigger
 * and registers purchase callbacks with the PremiumManager singleton. The start-trial button
 * tracks, sets trialStarted, empties the intent and launches the purchase; success goes home and
 * finishes. onDestroy then uses the first-view preference and trialStarted to choose which
 * reminder alarms to schedule.
 */
package com.elrino.artimindchatbox.classes.us.sub

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import base.BaseActivity
import billing.PremiumManager
import billing.PurchaseListener
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.databinding2.ActivityUsSubOnePackBinding as ActivityUsSubscriptionOnePackBinding
import notification2.NotificationScheduler
import app.utils.addToBag
import app.utils.clickEvents
import app.ui.text.PaywallTriggers
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import app.subscription.SubscriptionViewModel

class UsSubscriptionOnePackActivity :
    BaseActivity<ActivityUsSubscriptionOnePackBinding>() {
    /**
     * Set only by the start-trial click and read in onDestroy to decide whether the continue
     * reminder is scheduled.
     */
    private var trialStarted: Boolean = false
    private var triggerFrom: String = ""
    private val viewModel by viewModels<SubscriptionViewModel>()
    private fun observeTriggerTitle() {
        // A missing extra becomes "" rather than null. This runs from initData, before
        // setupPurchaseListener's trackTrigger and the purchase events read it.
        triggerFrom = intent.getStringExtra("triggerFrom").orEmpty()
        // Bound to this activity's lifecycle, so every new trial price is formatted into the
        // subscription_trial_price string while the screen is active.
        viewModel.trialPrice.observe(this) {
            binding.txtTrialPrice.text = getString(R.string.subscription_trial_price, it)
        }
    }

    override fun setupPurchaseListener() {
        super.setupPurchaseListener()
        // Setting selected lets any of these TextViews whose layout uses marquee ellipsizing
        // scroll.
        binding.txtTrialPrice.isSelected = true
        binding.txtBenefit1.isSelected = true
        binding.txtBenefit2.isSelected = true
        binding.txtBenefit3.isSelected = true
        binding.txtBenefit4.isSelected = true
        PaywallTriggers.trackTrigger(triggerFrom)
        // The callbacks capture this activity and read triggerFrom when each event fires, not when
        // they are registered.
        PremiumManager.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onPurchaseFailed(productId: String) {
                NotificationScheduler.getInstance(this@UsSubscriptionOnePackActivity).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_FAIL"
                )
            }

            override fun onPurchaseSuccess(purchaseState: String, productId: String) {
                NotificationScheduler.getInstance(this@UsSubscriptionOnePackActivity).cancelNotificationAndAlarm(
                    "NOTIFICATION_DOWNLOAD"
                )
                PaywallTriggers.trackPackageStop("artimind.vip.yearly.v203.trial3")
                PaywallTriggers.trackTriggerPackageView(triggerFrom, "artimind.vip.yearly.v203.trial3")

                // Clears the subscription notifications, including the fail and first-view alarms
                // this screen may have set.
                NotificationScheduler.getInstance(this@UsSubscriptionOnePackActivity).cancelSubscriptionNotifications()
                // Unlike the back and close paths, home is opened here without forwarding any
                // extras.
                ActivityNavigator.getInstance().openHome(this@UsSubscriptionOnePackActivity)
                finish()
            }

            // A cancel only logs; the screen stays open so the user can tap start trial again.
            override fun onPurchaseCanceled() {
                AppOpenManager.P().K()
                AnalyticsLogger.logEventWithParams(
                    "purchase_cancel",
                    mapOf("info_package_id" to "artimind.vip.yearly.v203.trial3", "info_trigger" to triggerFrom)
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag before scheduling means later destroys skip this alarm unless the
        // preference is set true again elsewhere.
        if (AppPreferences.getInstance().isFirstViewSub()) {
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"
            )
        }
        // The reminder is scheduled only for a non-premium user who tapped start trial, while the
        // sale-off countdown is still running.
        if (!PremiumStateManager.getInstance().isPremium() && trialStarted && CountDownTimeManager.isCountDownRunning()) {
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm(
                "NOTIFICATION_SUBSCRIPTION_CONTINUE"
            )
        }
    }


    companion object {
        /**
         * The companion helpers take the activity explicitly. Exit forwards the current extras to
         * home, or an empty bundle when there are none.
         */
        private fun onExitClick(activity: UsSubscriptionOnePackActivity, it: View) {
            AnalyticsLogger.logEvent("iap_onboarding_exit_click")
            ActivityNavigator.getInstance()
                .openHome(activity, activity.intent.extras ?: bundleOf())
            activity.finish()
        }

        private fun onPrivacyPolicyClick(activity: UsSubscriptionOnePackActivity, it: View) {
            AnalyticsLogger.logEvent("iap_onboarding_privacy_policy_click")
            openPrivacyPolicy(activity)
        }

        private fun onTermsClick(activity: UsSubscriptionOnePackActivity, it: View) {
            AnalyticsLogger.logEvent("iap_onboarding_term_of_service_click")
            openTermsOfService(activity)
        }
    }

    override fun setLayoutContentId(): Int {
        return R.layout.activity_us_subscription_one_pack
    }

    override fun initViews() {
        super.initViews()
        // Enabled from creation, so system back always opens home with the current extras and
        // finishes, rather than only popping this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ActivityNavigator.getInstance()
                    .openHome(this@UsSubscriptionOnePackActivity, intent.extras ?: bundleOf())
                finish()
            }
        })
        binding.btnClose.setOnClickListener {
            onExitClick(this, it)
        }
        // The click stream's subscription goes into compositeDisposable so it is disposed with
        // that container.
        binding.btnStartFreeTrial.clickEvents().subscribe {
            PaywallTriggers.trackPackageStart("artimind.vip.yearly.v203.trial3")
            PaywallTriggers.trackTriggerWithPackage(triggerFrom, "artimind.vip.yearly.v203.trial3")
            AppOpenManager.P().H()
            trialStarted = true
            // Replacing the intent drops the launch extras: a later back or close after starting a
            // trial forwards an empty bundle, since the new Intent has no extras.
            intent = Intent()
            PremiumManager.getInstance().purchase(this@UsSubscriptionOnePackActivity, "artimind.vip.yearly.v203.trial3")
        }.addToBag(compositeDisposable)
        binding.txtPrivacyPolicy.setOnClickListener {
            onPrivacyPolicyClick(this, it)
        }
        binding.txtTermsOfService.setOnClickListener {
            onTermsClick(this, it)
        }
    }


    /**
     * The trigger source and price binding are set up here, after the base class's own data setup.
     */
    override fun initData() {
        super.initData()
        observeTriggerTitle()
    }
}
