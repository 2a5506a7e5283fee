/*
 * Shows a one-week subscription sale paywall, filling its prices from the billing singleton and
 * starting a sale countdown that closes the screen when it ends. Intent extras set the trigger and
 * whether the screen came from a notification or deeplink; the notification and deeplink flags
 * decide whether closing also opens home. The claim button starts the purchase, and the purchase
 * listener handles its outcomes. Notification alarms are scheduled when the countdown starts, when
 * a purchase fails and when the screen is destroyed after an unfinished claim.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

import android.content.Intent
import android.graphics.Paint
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import base.BaseActivity
import billing.PurchaseListener as DownloadListener
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.databinding2.BaseIapBinding
import notification2.NotificationScheduler
import app.pricing.PriceViewModel
import billing.PremiumManager
import app.utils.addTo
import app.utils.clicks
import app.utils.debounceClicks
import app.ui.text.PaywallTriggers
import app.ads.reward.AnalyticsLogger
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService

class UsSubscriptionConvertSaleActivity :
    BaseActivity<BaseIapBinding>() {
    private val viewModel by viewModels<PriceViewModel>()
    /**
     * The product bought and priced on this screen; it stays this fixed id even after intent
     * extras are read.
     */
    private var packageId = "artimind.weekly.sale30.v203"
    /**
     * Set once the claim button is tapped and never cleared; onDestroy uses it to decide on the
     * continue reminder.
     */
    private var claimPressed = false
    private var countDownManager: CountDownTimeManager? = null
    private var fromNotification = false
    private var fromDeeplink = false
    override fun getLayoutId(): Int {
        return R.layout.activity_us_subscription_convert_sale
    }

    override fun readIntentExtras() {
        // Sets the trigger only when the extra is present, so a missing extra leaves the view
        // model's trigger as it was.
        intent.getStringExtra("KEY_POSITION_TRIGGER")?.let {
            viewModel.setTrigger(it)
        }
        fromNotification =
            intent.getBooleanExtra(
                "trigger_from_notification",
                false
            )
        fromDeeplink =
            intent.getBooleanExtra(
                "trigger_from_deeplink",
                false
            )
        packageId = "artimind.weekly.sale30.v203"
    }

    override fun setupViews() {
        setFullScreen(true)
        // Runs before prices are filled, so the countdown and its expire alarm start even if price
        // lookups return nothing.
        startCountDown()
        setSelectedItems()
        PaywallTriggers.trackTrigger(trigger = viewModel.getTrigger())
        // The pair's first value goes to the weekly label and the second to the yearly label.
        val offerLabels = viewModel.getOfferLabels(this)
        val weekPriceText = offerLabels.first
        val yearPriceText = offerLabels.second

        binding.tvWeekPrice.text = weekPriceText
        binding.tvYearPrice.text = yearPriceText
        binding.tvSalePrice.text = PremiumManager
            .getInstance()
            .getPrice(packageId)

        val weekTxt = getString(R.string.week)
        // Lowercases the whole formatted string, not just the unit word.
        binding.tvPeriod.text = String.format(getString(R.string.per_unit_format), weekTxt).lowercase()
        // ORs the flag in so any paint flags already set are kept.
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val productPrice = PremiumManager.getInstance().getPriceValue(packageId, 2)
        // original price, taking the sale price as 70% of it
        val priceOrigin = (productPrice / 1_000_000f * 100 / 70).toInt()
        binding.tvOriginalPrice.text =
            String.format(
                getString(R.string.original_price_format),
                PremiumManager
                    .getInstance()
                    .getCurrency(packageId, 2),
                priceOrigin
            )
    }

    private fun startCountDown() {
        // The field always holds a fresh manager, but it only gets a listener and starts when the
        // sale has not ended. Otherwise no countdown runs and no expire alarm is scheduled.
        countDownManager = CountDownTimeManager()
        // no countdown once the sale timer has already run out
        val manager = if (CountDownTimeManager.isSaleOffEnded()) null else countDownManager
        if (manager != null) {
            manager.setListener(object :
                CountDownTimeManager.CountDownListener {
                override fun onTimeChanged(
                    minutesUntilFinish: String,
                    secondsUntilFinish: String
                ) {
                    binding.countDownView.setMinute(minutesUntilFinish)
                    binding.countDownView.setSecond(secondsUntilFinish)
                }

                override fun onFinish() {
                    // Forces the display to 00:00 so the last tick shown is not left on screen
                    // before finishing.
                    binding.countDownView.setMinute("00")

                    binding.countDownView.setSecond("00")
                    if (fromNotification || fromDeeplink) {
                        ActivityNavigator
                            .getInstance()
                            .openHome(
                                this@UsSubscriptionConvertSaleActivity,
                                intent.extras ?: bundleOf()
                            )
                    }
                    finish()
                }
            })
            manager.startSaleOffCountDown()
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_EXPIRE"
                )
        }
    }

    private fun setSelectedItems() {
        binding.layoutFeatures.tvFeature6.isSelected = true
        binding.layoutFeatures.tvFeature5.isSelected = true
        binding.layoutFeatures.tvFeature4.isSelected = true
        binding.layoutFeatures.tvFeature2.isSelected = true
        binding.layoutFeatures.tvFeature3.isSelected = true
        binding.layoutFeatures.tvFeature1.isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The continue reminder is scheduled only when the user tapped claim and is still not
        // premium, for example after cancelling the purchase and leaving.
        if (!PremiumStateManager
                .getInstance()
                .isPremium() && claimPressed
        ) {
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_CONTINUE"
                )
        }
    }

    override fun setupListeners() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    // Unlike the countdown's finish path, this opens home without passing the
                    // extras.
                    if (fromNotification || fromDeeplink) {
                        ActivityNavigator
                            .getInstance()
                            .openHome(
                                this@UsSubscriptionConvertSaleActivity
                            )
                    }
                    finish()
                }
            }
        )
        // Routes through the dispatcher so the back button and the system back gesture share the
        // same home-or-finish logic.
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Debounced so rapid taps do not start several purchase flows.
        binding.btnClaim.clicks().debounceClicks().subscribe {
            claimPressed = true
            PaywallTriggers.trackTriggerWithPackage(
                trigger = viewModel.getTrigger(),
                packageId = packageId
            )
            AppOpenManager.P().H()
            // Replaces the launch intent with an empty one, so any later read of intent extras,
            // such as when the countdown finishes, finds none.
            intent = Intent()
            PremiumManager.getInstance().subscribe(this, packageId)
        }.addTo(compositeDisposable)
        binding.tvTerms.setOnClickListener {
            openTermsOfService(this)
        }
        binding.tvPolicy.setOnClickListener {
            openPrivacyPolicy(this)
        }
        // The listener is registered on the shared billing singleton, so purchase results reach
        // this screen through it.
        PremiumManager.getInstance().setPurchaseListener(
            object : DownloadListener {
                override fun onPurchaseSuccess(
                    title: String?,
                    message: String?
                ) {
                    PaywallTriggers.trackTriggerPackageView(
                        trigger = viewModel.getTrigger(),
                        packageId = packageId
                    )
                    NotificationScheduler.getInstance(this@UsSubscriptionConvertSaleActivity)
                        .cancelSubscriptionNotifications()
                    // The result is set before closing so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK)
                    // Closes through the back callback, so buyers who came from a notification or
                    // deeplink are also taken home.
                    onBackPressedDispatcher.onBackPressed()
                }

                override fun onPurchaseFailed(title: String?) {
                    NotificationScheduler.getInstance(this@UsSubscriptionConvertSaleActivity)
                        .scheduleNotificationAlarm(
                            "NOTIFICATION_SUBSCRIPTION_FAIL"
                        )
                }

                override fun onPurchaseCancelled() {
                    AppOpenManager.P().K()
                    // Tags the cancel event with the same package and trigger used when the claim
                    // was tracked.
                    val params = mapOf(
                        "info_package_id" to packageId,
                        "info_trigger" to viewModel.getTrigger()
                    )
                    AnalyticsLogger.logEventWithParams(
                        eventName = "purchase_cancel",
                        mapParams = params
                    )
                }
            }
        )
    }
}
