/*
 * Shows a three-plan paywall with yearly, weekly and lifetime plans, lets the user pick one, and
 * starts the matching billing flow through PremiumManager, with this activity registered as its
 * purchase listener. The trigger string from the intent is stored in PriceViewModel and drives
 * analytics, back navigation and which reminders are scheduled. selectedProductId is the shared
 * state: plan clicks set it through updatePlanSelection, and the buy button, purchase callbacks
 * and cancel logging all read it. Back presses, including the one fired after a successful
 * purchase, decide whether to open the first-open language screen, open home, or just finish.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import base.BaseActivity
import billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.databinding2.BaseLottieSliderBinding
import notification2.NotificationScheduler
import app.storage.prefs.AppPreferences as PreferenceStore
import app.pricing.PriceViewModel
import billing.PurchaseListener
import app.ui.text.PaywallTriggers
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import app.ads.reward.setStrikeThrough

class UsSubscriptionConvertUndefinedActivity :
    BaseActivity<BaseLottieSliderBinding>(), PurchaseListener {

    private val viewModel: PriceViewModel by viewModels()

    /**
     * Set once the buy button is pressed and never cleared; onDestroy uses it to schedule a
     * continue reminder when the user is still not premium.
     */
    private var purchaseStarted = false
    private var fromNotification = false
    private var triggerAtOnboarding = false
    private var fromDeeplink = false

    /**
     * Only a default: setupViews calls updatePlanSelection with weekly selected, so this value is
     * replaced before any purchase can start.
     */
    private var selectedProductId: String = "artimind.vip.weekly.onboarding"
    private var yearlyProductId: String = "artimind.vip.yearly.v203.notrial"
    private var weeklyProductId: String = "artimind.vip.weekly.v203"
    private var lifetimeProductId: String = "artimind.vip.lifetime.v203"

    override fun getLayoutId(): Int = R.layout.d0

    override fun readIntentExtras() {
        // With no trigger extra, the view model's trigger is left untouched and
        // triggerAtOnboarding stays false.
        intent.getStringExtra("KEY_POSITION_TRIGGER")?.let { trigger ->
            viewModel.setTrigger(trigger)
            // triggerAtOnboarding accepts two trigger values, while the other trigger checks in
            // this class compare only against "TRIGGER_AT_ONBOARDING".
            triggerAtOnboarding = trigger == "TRIGGER_AT_ONBOARDING" || trigger == "iap_onboarding_view"
        }
        fromNotification = intent.getBooleanExtra("trigger_from_notification", false)
        fromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
    }

    override fun setupViews() {
        setFullScreen(true)
        // Reads the trigger stored by readIntentExtras, so that method must already have run for
        // the right value to be tracked.
        PaywallTriggers.trackTrigger(viewModel.getTrigger())
        bindYearlyCard()
        bindWeeklyCard()
        bindLifetimeCard()
        applySelectedStyles()
        // Weekly is the initial selection, and this call also sets selectedProductId to the weekly
        // id.
        updatePlanSelection(selectYearly = false, selectWeekly = true, selectLifetime = false)
        startCardAnimation()
    }

    private fun bindYearlyCard() {
        binding.g.d.text = getString(R.string.q5)
        // Joins the view model's price text with a string-resource suffix, while the next text
        // comes straight from PremiumManager.
        val priceText = viewModel.getPriceText(yearlyProductId) + "/" + getString(R.string.d4)
        binding.g.c.text = priceText
        val shortText = PremiumManager.getInstance().getProductPriceText(yearlyProductId)
        binding.g.e.text = shortText
    }

    private fun bindWeeklyCard() {
        binding.f.i.text = getString(R.string.p5)
        binding.f.j.text = PremiumManager.getInstance().getProductPriceText(weeklyProductId)
        // Micros to units, then doubled to show the undiscounted reference price
        val monthlyEquivalent = PremiumManager.getInstance().getPriceAmountMicros(weeklyProductId, 2) / 1000000 / 0.5
        val currency = PremiumManager.getInstance().getCurrencyCode(weeklyProductId, 2)
        binding.f.h.text = viewModel.formatPrice(monthlyEquivalent, currency)
        binding.f.h.setStrikeThrough(true)
    }

    private fun bindLifetimeCard() {
        binding.e.d.text = getString(R.string.G1)
        binding.e.c.text = getString(R.string.e0)
        // Uses getProductPrice rather than the getProductPriceText used by the other two cards.
        binding.e.e.text = PremiumManager.getInstance().getProductPrice(lifetimeProductId)
    }

    private fun applySelectedStyles() {
        // These views are marked selected whatever plan is chosen; the chosen plan is shown
        // separately through backgrounds and visibility in updatePlanSelection.
        binding.n.isSelected = true
        binding.p.isSelected = true
        binding.q.isSelected = true
        binding.o.isSelected = true
        binding.t.isSelected = true
        binding.s.isSelected = true

        binding.g.c.isSelected = true
        binding.g.e.isSelected = true
        binding.f.j.isSelected = true
        binding.f.h.isSelected = true
        binding.e.c.isSelected = true
        binding.e.e.isSelected = true
    }

    private fun startCardAnimation() {
        (binding.f.b.background as AnimationDrawable).apply {
            setEnterFadeDuration(10)
            setExitFadeDuration(2000)
            start()
        }
        val anim = AnimationUtils.loadAnimation(this, R.anim.b)
        binding.f.g.startAnimation(anim)
    }

    override fun bindListeners() {
        // Registers this activity for purchase callbacks; onDestroy clears the registration by
        // passing null.
        PremiumManager.getInstance().setPurchaseListener(this)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val trigger = viewModel.getTrigger()
                val triggerFirstOpen = trigger == "TRIGGER_AT_ONBOARDING"
                val isShowStyleV1 = AppPreferences.getInstance().isOnboardingUiV1()
                val isPremium = PremiumStateManager.getInstance().isPremium()
                val isShowLfo =  AppPreferences.getInstance().isOnboardingLfoFlowNew()
                val isUSRegion =  AppPreferences.getInstance().isUsRegion()
                // All four conditions must hold. A non-premium user is sent to the language
                // first-open screen and the activity is not finished here. A premium user has the
                // "FIST_LOGIN" flag cleared and then falls through to the home and finish path
                // below.
                if (triggerFirstOpen && isShowStyleV1 && isUSRegion && isShowLfo) {
                    if (!isPremium) {
                        openMainScreen()
                        return
                    } else {
                        PreferenceStore(this@UsSubscriptionConvertUndefinedActivity).putBoolean(
                            "FIST_LOGIN",
                            false
                        )
                    }
                }

                // For these entry points, home is opened before finishing, and it receives the
                // original extras or an empty bundle.
                if (fromNotification || fromDeeplink || triggerFirstOpen) {
                    ActivityNavigator.getInstance().openHome(this@UsSubscriptionConvertUndefinedActivity, intent.extras ?: bundleOf())
                }
                finish()
            }
        })

        binding.g.root.setOnClickListener { updatePlanSelection(selectYearly = true, selectWeekly = false, selectLifetime = false) }
        binding.f.root.setOnClickListener { updatePlanSelection(selectYearly = false, selectWeekly = true, selectLifetime = false) }
        binding.e.root.setOnClickListener { updatePlanSelection(selectYearly = false, selectWeekly = false, selectLifetime = true) }

        // Analytics are sent before the purchase starts, and the package-start event is sent only
        // for the onboarding trigger.
        binding.a.setOnClickListener {
            if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING") {
                PaywallTriggers.trackPackageStart(selectedProductId)
            }
            PaywallTriggers.trackTriggerWithPackage(viewModel.getTrigger(), selectedProductId)
            purchaseStarted = true
            purchaseProduct(this)
        }

        // Reuses the back-press callback, so closing follows the same routing as the system back
        // button.
        binding.c.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.t.setOnClickListener {
            AppOpenManager.P().G()
            openTermsOfService(this)
        }
        binding.s.setOnClickListener {
            AppOpenManager.P().G()
            openPrivacyPolicy(this) }
    }

    /**
     * Each call is expected to pass exactly one true flag. If several are true, the last true
     * branch wins selectedProductId, with lifetime over weekly over yearly. If none is true, the
     * previous id is kept while every card shows as unselected. The weekly branch styles
     * binding.f.f, while the other two style their root.
     */
    private fun updatePlanSelection(selectYearly: Boolean, selectWeekly: Boolean, selectLifetime: Boolean) {
        if (selectYearly) {
            selectedProductId = yearlyProductId
            binding.g.root.setBackgroundResource(R.drawable.y)
            binding.g.b.visibility = View.VISIBLE
        } else {
            binding.g.b.visibility = View.GONE
            binding.g.root.setBackgroundResource(R.drawable.E)
        }

        if (selectWeekly) {
            selectedProductId = weeklyProductId
            binding.f.f.setBackgroundResource(R.drawable.y)
            binding.f.d.visibility = View.VISIBLE
        } else {
            binding.f.f.setBackgroundResource(R.drawable.E)
            binding.f.d.visibility = View.GONE
        }

        if (selectLifetime) {
            selectedProductId = lifetimeProductId
            binding.e.root.setBackgroundResource(R.drawable.y)
            binding.e.b.visibility = View.VISIBLE
        } else {
            binding.e.root.setBackgroundResource(R.drawable.E)
            binding.e.b.visibility = View.GONE
        }
    }

    private fun purchaseProduct(activity: Activity) {
        // The two lifetime ids are bought as one-time in-app purchases; every other id, including
        // the onboarding weekly default, is bought as a subscription.
        if (selectedProductId == "artimind.vip.lifetime.v203" || selectedProductId == "artimind.vip.lifetime.onboarding") {
            PremiumManager.getInstance().purchaseInApp(activity, selectedProductId)
        } else {
            PremiumManager.getInstance().purchaseSubscription(activity, selectedProductId)
        }
    }

    override fun onPurchaseSuccess(productId: String, orderId: String) {
        NotificationScheduler.getInstance(this).cancelSubscriptionNotifications()
        if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING") {
            PaywallTriggers.trackPackageStop(selectedProductId)
        }
        PaywallTriggers.trackTriggerPackageView(viewModel.getTrigger(), selectedProductId)
        // The result is set before the back dispatch, so the caller gets RESULT_OK even when the
        // back routing opens another screen. Success then runs through the same back logic as a
        // manual close.
        setResult(RESULT_OK)
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onPurchaseError(error: String) {
        // Only a reminder is scheduled; the screen stays open, so the user can try again.
        NotificationScheduler.getInstance(this).scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
    }

    override fun onPurchaseCancel() {
        // Cancelling only logs the selected package and trigger; selection and screen state stay
        // unchanged.
        AnalyticsLogger.logEventWithParams(
            "purchase_cancel",
            mapOf(
                "info_package_id" to selectedProductId,
                "info_trigger" to viewModel.getTrigger()
            )
        )
    }

    override fun onDestroy() {
        PremiumManager.getInstance().setPurchaseListener(null)
        PaywallTriggers.advanceGenerateCount()
        // The first-view reminder is scheduled at most once, because the flag is cleared here, and
        // never for the onboarding trigger.
        if (AppPreferences.getInstance().isFirstViewSub() && viewModel.getTrigger() != "TRIGGER_AT_ONBOARDING") {
            AppPreferences.getInstance().setFirstViewSub(false)
            val scheduler = NotificationScheduler.getInstance(this)
            scheduler.scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }
        // isPremium is read at destroy time, so a purchase that has already updated the premium
        // state suppresses the continue reminder.
        if (!PremiumStateManager.getInstance().isPremium() && purchaseStarted) {
            val scheduler = NotificationScheduler.getInstance(this)
            scheduler.scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        }
        super.onDestroy()
    }

    private fun openMainScreen() {
        // Passes on the launching intent's extras, or an empty bundle when there are none.
        ActivityNavigator.getInstance().openLanguageFirstOpen(this, intent.extras ?: bundleOf())
    }
}
