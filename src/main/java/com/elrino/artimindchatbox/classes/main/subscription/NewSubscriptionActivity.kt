/*
 * Shows a paywall for one yearly subscription product and sends the user home on success, exit,
 * skip or back. setupViews copies the trigger source from the intent, binds the yearly price and
 * registers the purchase listener. setupListeners wires the buttons. The subscribe button sets
 * purchaseCompleted and starts the purchase, whose result comes back through that listener.
 * onDestroy schedules reminder notifications from the first-view flag, premium state,
 * purchaseCompleted and the countdown.
 */
package com.elrino.artimindchatbox.classes.main.subscription

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import app.databinding2.GradientCardBinding as ActivityNewSubscriptionBinding
import base.BaseActivity
import app.subscription.SubscriptionViewModel
import app.ui.text.PaywallTriggers
import app.utils.addToBag
import app.utils.clickEvents
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import billing.PremiumManager
import billing.PurchaseListener as DownloadListener
import notification2.NotificationScheduler

class NewSubscriptionActivity : BaseActivity<ActivityNewSubscriptionBinding>() {

    private val viewModel: SubscriptionViewModel by viewModels()


    /**
     * Empty when the intent has no "triggerFrom" extra. It is sent with the success and cancel
     * analytics.
     */
    private var triggerFrom = ""
    /**
     * Set true when subscribe is tapped, before any purchase result is known, and never reset
     * here.
     */
    private var purchaseCompleted: Boolean = false

    override fun setupViews() {
        super.setupViews()
        triggerFrom = intent.getStringExtra("triggerFrom") ?: ""

        // The price label follows the view model's yearly price through the activity lifecycle and
        // is formatted with a string resource.
        viewModel.yearlyPrice.observe(this) { yearPrice ->
            binding.txtPrice.text = getString(
                R.string.yearly_price_format,
                yearPrice
            )
        }

        PaywallTriggers.trackTrigger("iap_onboarding_view")

        PremiumManager.getInstance().setPurchaseListener(object : DownloadListener {
            // On success the download notification is cancelled, the purchase is logged, home
            // opens, subscription notifications are cancelled and this screen finishes.
            override fun onSuccess(productID: String, token: String) {
                NotificationScheduler.getInstance(this@NewSubscriptionActivity).cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")

                PaywallTriggers.trackPackageStop("artimind.vip.yearly.v203.notrial")
                PaywallTriggers.trackTriggerPackageView(triggerFrom, "artimind.vip.yearly.v203.notrial")

                ActivityNavigator.getInstance().openHome(this@NewSubscriptionActivity)
                NotificationScheduler.getInstance(this@NewSubscriptionActivity).cancelSubscriptionNotifications()
                finish()
            }

            // A failure only schedules a notification and leaves the user on the paywall.
            override fun onError(message: String) {
                NotificationScheduler.getInstance(this@NewSubscriptionActivity).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }

            // A cancel logs the package id and trigger source and keeps the screen open.
            override fun onCancel() {
                AppOpenManager.P().K()

                AnalyticsLogger.logEventWithParams(
                    "purchase_cancel", mapOf(
                        "info_package_id" to "artimind.vip.yearly.v203.notrial",
                        "info_trigger" to triggerFrom
                    )
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        val appPreferences = AppPreferences.getInstance()

        // The flag is cleared before scheduling, so the first-view notification is queued on one
        // destroy only.
        if (appPreferences.isFirstViewSub()) {
            appPreferences.setFirstViewSub(false)
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }

        // isCountDownRunning runs only when the user is not premium and subscribe was tapped, because
        // && stops at the first false check.
        if (!PremiumStateManager.getInstance().isPremium() && purchaseCompleted && CountDownTimeManager.isCountDownRunning()) {
            NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_new_subscription


    override fun setupListeners() {
        super.setupListeners()
        // Back does not return to the previous screen. It opens home and finishes, as the exit and
        // skip buttons do.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ActivityNavigator.getInstance().openHome(this@NewSubscriptionActivity)
                    finish()
                }
            })

        // Exit logs an analytics event before going home, and skip does not.
        binding.btnExit.setOnClickListener {
            AnalyticsLogger.logEvent("iap_onboarding_exit_click")
            ActivityNavigator.getInstance().openHome(this)
            finish()
        }

        binding.btnSkip.setOnClickListener {
            ActivityNavigator.getInstance().openHome(this)
            finish()
        }

        // Taps arrive as a click stream, and the subscription is kept in compositeDisposable.
        binding.btnSubscribe.clickEvents().subscribe {
            PaywallTriggers.trackPackageStart("artimind.vip.yearly.v203.notrial")
            PaywallTriggers.trackTriggerWithPackage("iap_onboarding_view", "artimind.vip.yearly.v203.notrial")
            AppOpenManager.P().H()
            this@NewSubscriptionActivity.purchaseCompleted = true
            // Replaces the activity's intent with an empty one. triggerFrom was already copied in
            // setupViews, so the callbacks still report it.
            intent = Intent()
            // The result reaches the listener registered in setupViews, so setupViews must run
            // before any tap.
            PremiumManager.getInstance().purchase(this@NewSubscriptionActivity, "artimind.vip.yearly.v203.notrial")
        }.addToBag(compositeDisposable)

        binding.txtPrivacyPolicy.setOnClickListener {
            AnalyticsLogger.logEvent("iap_onboarding_privacy_policy_click")
            openPrivacyPolicy(this)
        }

        binding.txtTermOfService.setOnClickListener {
            AnalyticsLogger.logEvent("iap_onboarding_term_of_service_click")
            openTermsOfService(this)
        }
    }

    companion object
}
