/*
 * Presents three fixed plans (yearly, weekly and lifetime), reads their prices from PremiumManager
 * by hard-coded product id, and buys whichever plan is selected. updatePlanSelection keeps
 * selectedProductId in step with the highlighted card, and yearly is selected at start. Continue
 * passes that id to startPurchase, which uses an in-app purchase for the lifetime id and a
 * subscription for the others. The PremiumManager listener set in setupListeners handles the
 * outcomes. Success cancels subscription notifications and finishes with RESULT_OK, and an error
 * schedules a failure notification. onDestroy clears the listener.
 */
package com.elrino.artimindchatbox.classes.us.sub.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import base.BaseActivity
import billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import app.ui.text.PaywallTriggers
import app.ui.text.SpanUtils
import app.databinding2.PackSplashBindingBase
import billing.PurchaseListener as DownloadListener
import notification2.NotificationScheduler
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import java.text.NumberFormat
import java.util.Currency

@SuppressLint("CustomSplashScreen")
class UsSubSplashActivity : BaseActivity<PackSplashBindingBase>() {
    /**
     * Set from the intent and left unchanged when the extra is missing. It is the trigger in every
     * tracking call here.
     */
    var triggerFrom: String = ""
        private set
    /**
     * Defaults to the yearly id, the same card that updatePlanSelection(yearly = true) highlights
     * in setupViews.
     */
    private var selectedProductId: String = "artimind.vip.yearly.v203.notrial"
    private var triggerFromNotification = false
    private var purchaseClicked = false

    /**
     * Formats in the default locale with the given currency and no decimals; 1.6 in USD shows as
     * $2 in a US locale. An empty code returns at once instead of reaching Currency.getInstance,
     * which throws for codes it does not recognize.
     */
    private fun formatPrice(amount: Double, currencyCode: String): String {
        if (currencyCode.isEmpty()) {
            return ""
        }

        val currencyFormat = NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 0
            currency = Currency.getInstance(currencyCode)
        }

        return currencyFormat.format(amount)
    }

    private fun startPurchase(activity: Activity) {
        PaywallTriggers.trackTriggerWithPackage(
            trigger = triggerFrom,
            packageId = selectedProductId,
        )
        // Only the lifetime id goes through purchaseInApp. Every other id goes through the
        // subscription flow.
        if (selectedProductId == "artimind.vip.lifetime.v203") {
            PremiumManager.getInstance().purchaseInApp(activity, selectedProductId)
        } else {
            PremiumManager.getInstance().purchaseSubscription(activity, selectedProductId)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_us_sub_splash

    override fun parseIntent() {
        super.parseIntent()
        val from = intent.getStringExtra("triggerFrom")
        if (from != null) {
            triggerFrom = from
        }
        triggerFromNotification = intent.getBooleanExtra("trigger_from_notification", false)
    }

    override fun setupViews() {
        super.setupViews()
        setFullScreen(true)
        setPlanViewsSelected()
        bindYearlyPlan()
        bindWeeklyPlan()
        bindLifetimePlan()
        // Runs after the three bind calls have filled in the texts. It highlights the yearly card
        // and sets selectedProductId to the yearly id.
        updatePlanSelection(yearly = true)
        PaywallTriggers.trackTrigger(trigger = triggerFrom)
    }

    override fun onDestroy() {
        // Clears the purchase listener so PremiumManager no longer calls back into this destroyed
        // activity.
        PremiumManager.getInstance().setListener(null)
        super.onDestroy()
    }

    private fun setPlanViewsSelected() {
        binding.layoutWeekly.let {
            it.tvSubName.isSelected = true
            it.tvPrice.isSelected = true
            it.tvPriceDetail.isSelected = true
        }
        binding.layoutYearly.let {
            it.tvSubName.isSelected = true
            it.tvPrice.isSelected = true
            it.tvPriceDetail.isSelected = true
        }
        binding.layoutLifetime.let {
            it.tvSubName.isSelected = true
            it.tvPrice.isSelected = true
            it.tvPriceDetail.isSelected = true
        }

        binding.txtFeatureFirst.isSelected = true
        binding.txtFeatureThird.isSelected = true
        binding.txtFeatureFourth.isSelected = true
        binding.txtFeatureSecond.isSelected = true
    }

    private fun bindYearlyPlan() {
        val yearlyPlanBinding = binding.layoutYearly
        yearlyPlanBinding.tvSubName.text = getString(R.string.yearly)
        yearlyPlanBinding.tvPrice.text =
            "${PremiumManager.getInstance().getPrice("artimind.vip.yearly.v203.notrial")} /${
                getString(
                    R.string.year
                )
            }"
        // The yearly amount is divided by 52,000,000 and shown with the week label. For example,
        // an amount of 104,000,000 becomes 2.0, which formatPrice prints with no decimals.
        val value =
            PremiumManager.getInstance().getPriceAmount("artimind.vip.yearly.v203.notrial", 2) / 52_000_000
        // Uses the same product id and second argument as the amount, so the number and the
        // currency come from the same product.
        val currencyCode =
            PremiumManager.getInstance().getCurrencyCode("artimind.vip.yearly.v203.notrial", 2)
        val priceText = "${formatPrice(value, currencyCode)} /${getString(R.string.week)}"
        // The weekly card uses the same span call and arguments, so the two price-detail lines are
        // built the same way.
        yearlyPlanBinding.tvPriceDetail.text = SpanUtils.buildSpannedText(
            yearlyPlanBinding.root.context,
            priceText,
            ' ',
            0.8f,
        )
        yearlyPlanBinding.tvBestValue.visibility = View.VISIBLE
        yearlyPlanBinding.imgStar.visibility = View.VISIBLE
    }

    private fun bindLifetimePlan() {
        val lifeTimePlanBinding = binding.layoutLifetime
        // Weekly and lifetime show only a name. INVISIBLE hides the name-with-description block
        // but keeps its space in the layout.
        lifeTimePlanBinding.tvSubNameOnly.visibility = View.VISIBLE
        lifeTimePlanBinding.tvSubNameOnly.text = getString(R.string.lifetime)
        lifeTimePlanBinding.llSubWithDescription.visibility = View.INVISIBLE
        // Uses getPriceText with no per-period label, unlike the yearly and weekly cards.
        lifeTimePlanBinding.tvPriceDetail.text =
            PremiumManager.getInstance().getPriceText("artimind.vip.lifetime.v203")
    }

    private fun bindWeeklyPlan() {
        val weeklyPlanBinding = binding.layoutWeekly
        weeklyPlanBinding.tvSubNameOnly.visibility = View.VISIBLE
        weeklyPlanBinding.tvSubNameOnly.text = getString(R.string.weekly)
        weeklyPlanBinding.llSubWithDescription.visibility = View.INVISIBLE
        val priceText =
            "${PremiumManager.getInstance().getPrice("artimind.vip.weekly.v203")} /${
                getString(
                    R.string.week
                )
            }"
        weeklyPlanBinding.tvPriceDetail.text = SpanUtils.buildSpannedText(
            weeklyPlanBinding.root.context,
            priceText,
            ' ',
            0.8f,
        )
    }

    /**
     * Every call redraws all three cards. If several flags are true, the last one checked wins
     * selectedProductId, so lifetime beats yearly and yearly beats weekly. If none is true, all
     * cards are cleared and selectedProductId keeps its previous value.
     */
    private fun updatePlanSelection(
        weekly: Boolean = false,
        yearly: Boolean = false,
        lifetime: Boolean = false,
    ) {
        val context = binding.root.context

        if (weekly) {
            selectedProductId = "artimind.vip.weekly.v203"
            binding.layoutWeekly.let {
                it.layoutContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_pack_selected)
                it.rbSelect.isChecked = true
            }
        } else {
            binding.layoutWeekly.let {
                it.layoutContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_pack_unselected)
                it.rbSelect.isChecked = false
            }
        }

        if (yearly) {
            selectedProductId = "artimind.vip.yearly.v203.notrial"
            binding.layoutYearly.let {
                it.layoutContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_pack_selected)
                it.rbSelect.isChecked = true
            }
        } else {
            binding.layoutYearly.let {
                it.layoutContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_pack_unselected)
                it.rbSelect.isChecked = false
            }
        }

        if (lifetime) {
            selectedProductId = "artimind.vip.lifetime.v203"
            binding.layoutLifetime.let {
                it.layoutContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_pack_selected)
                it.rbSelect.isChecked = true
            }
        } else {
            binding.layoutLifetime.let {
                it.layoutContainer.background = AppCompatResources.getDrawable(context, R.drawable.bg_pack_unselected)
                it.rbSelect.isChecked = false
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Each tap passes only its own flag, so the other two default to false and those cards are
        // deselected.
        binding.layoutWeekly.root.setOnClickListener {
            updatePlanSelection(weekly = true)
        }

        binding.layoutYearly.root.setOnClickListener {
            updatePlanSelection(yearly = true)
        }

        binding.layoutLifetime.root.setOnClickListener {
            updatePlanSelection(lifetime = true)
        }

        binding.btnContinue.setOnClickListener {
            purchaseClicked = true
            startPurchase(this)
        }

        binding.txtTermsOfService.setOnClickListener {
            AppOpenManager.P().G()
            openTermsOfService(this)
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            AppOpenManager.P().G()
            openPrivacyPolicy(this)
        }

        binding.btnClose.setOnClickListener {
            // Finishes without setting a result, so a caller waiting for one receives the Activity
            // default, RESULT_CANCELED.
            finish()
        }

        PremiumManager.getInstance().setListener(object : DownloadListener {
            override fun onSuccess(productId: String, purchaseId: String) {
                NotificationScheduler.getInstance(this@UsSubSplashActivity)
                    .cancelSubscriptionNotifications()

                // Reports selectedProductId, the card selected when the purchase succeeds, not the
                // productId passed in.
                PaywallTriggers.trackTriggerPackageView(
                    trigger = triggerFrom,
                    packageId = selectedProductId,
                )

                setResult(RESULT_OK)
                finish()
            }

            override fun onError(message: String) {
                NotificationScheduler.getInstance(this@UsSubSplashActivity)
                    .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }

            // A cancel does nothing, so the screen stays open for another try.
            override fun onCancel() {}
        })
    }
}
