/*
 * Shows a paywall screen where the user picks a yearly, weekly or lifetime plan and starts a
 * purchase for that plan's product id. readIntentData reads the trigger and flags from the intent
 * and picks the product id set; initView fills the three plan cards, selects weekly, and starts a
 * repeating progress animation and a two-image slider. selectPlan keeps the card visuals and
 * selectedProductId in step, and onContinueClicked passes that id to PremiumManager. Purchase
 * outcomes arrive through the listener registered in setupListeners. onDestroy schedules follow-up
 * notifications from the trigger, the first-view preference and whether a purchase was started.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.bumptech.glide.Glide
import app.ui.text.PaywallTriggers
import base.BaseActivity
import billing.PremiumManager
import billing.PurchaseListener as DownloadListener
import app.databinding2.SliderScreenBase
import app.pricing.PriceViewModel
import notification2.NotificationScheduler
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UsSubscriptionConvertNormalActivity :
    BaseActivity<SliderScreenBase>() {
    /**
     * Set only in onContinueClicked; onDestroy reads it to schedule the "continue" notification
     * when the user started a purchase but is still not premium.
     */
    private var purchaseStarted: Boolean = false
    /**
     * Set from intent extras in readIntentData; if either this flag or fromDeeplink is true, back
     * navigation reopens home instead of only finishing.
     */
    private var fromNotification: Boolean = false
    private var fromDeeplink: Boolean = false
    /**
     * Holds the id sent to PremiumManager on Continue and used in the analytics events; selectPlan
     * overwrites it, so this initial value lasts only until the first selectPlan call.
     */
    private var selectedProductId: String = "artimind.vip.weekly.onboarding"

    private val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    private val imageWidth: Int = screenWidth
    /**
     * Keeps a 360:231 aspect ratio at full screen width, e.g. a 1080 px wide screen gives 1080 *
     * 231 / 360 = 693 px; loadBitmap scales both slider images to this size.
     */
    private val imageHeight: Int = (imageWidth * 231.0 / 360).toInt()

    // Progress animation
    private var progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
    private val viewModel: PriceViewModel by viewModels<PriceViewModel>()
    /**
     * Empty until updateProductIds runs from readIntentData, which picks the onboarding or the
     * v203 product set.
     */
    private var yearlyProductId = ""
    private var weeklyProductId = ""
    private var lifetimeProductId = ""
    private var isOnboardingTrigger: Boolean = false
    /**
     * Read from AppPreferences.convertTime; 1 makes initView show the view model's offer title,
     * and any other value shows its offer text.
     */
    private var variant: Int = 1

    /**
     * Returns (title, subtitle, price). The title and subtitle come from string resources, and the
     * price comes from PremiumManager for the given id.
     */
    private fun buildWeeklyPlanInfo(productId: String): Triple<String, String, String> {
        val title = getString(R.string.weekly_plan_title)
        val subtitle = getString(R.string.weekly_plan_description)
        val price = PremiumManager.getInstance().getPrice(productId)
        return Triple(title, subtitle, price)
    }

    /**
     * The subtitle is the view model's price text plus " / " and the period unit string, and the
     * third value is PremiumManager's price for the same id.
     */
    private fun buildYearlyPlanInfo(productId: String): Triple<String, String, String> {
        val title = getString(R.string.yearly_plan_title)
        val subtitle = viewModel.getPriceText(productId) + " / " + getString(R.string.price_period_unit)
        val price = PremiumManager.getInstance().getPrice(productId)
        return Triple(title, subtitle, price)
    }

    override fun initView() {
        super.initView()
        setFullScreen(true)


        // Any variant other than 1 falls to the offer-text branch.
        if (variant == 1) {
            binding.tvOfferTitle.text = viewModel.getOfferTitle(this)
        } else {
            binding.tvOfferTitle.text = viewModel.getOfferText(this)
        }

        PaywallTriggers.trackTrigger(viewModel.getTrigger())

        // Setup plan views (yearly, weekly, lifetime)
        bindYearlyPlanUi()
        bindWeeklyPlanUi()
        bindLifetimePlanUi()

        // Initialize selected states
        selectPlan(false, true, false)

        setupImageSlider()

        startProgressAnimation()

        // slider
        if (viewModel.getTrigger() == "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO"
            || viewModel.getTrigger() == "TRIGGER_AT_WATERMARK"
        ) {
            binding.imgBannerTop.visibility = View.GONE
            binding.sliderView.visibility = View.VISIBLE

        } else {
            binding.imgBannerTop.visibility = View.VISIBLE
            binding.sliderView.visibility = View.GONE
        }
        // Runs last in initView, after the visibility choice, so the feature rows and links are
        // marked selected whichever top view is shown.
        markFeatureItemsSelected()
    }

    /**
     * Sets the selected state on the feature items and the terms/privacy links.
     */
    private fun markFeatureItemsSelected() {
        with(binding) {
            featureItem1.isSelected = true
            featureItem3.isSelected = true
            featureItem4.isSelected = true
            featureItem2.isSelected = true
            tvTerms.isSelected = true
            tvPrivacy.isSelected = true
        }
    }


    /**
     * Animates 0 to 100 over 5 seconds and restarts forever. The start listener resets the slider
     * only once, on the first start, because onAnimationRepeat does nothing. The animator is
     * cancelled in onDestroy.
     */
    private fun startProgressAnimation() {
        progressAnimator.apply {
            duration = 5_000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animator ->
                updateSliderProgress(animator)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.sliderView.reset()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * animatedFraction is 0..1 and animatedValue is 0..100 over the same fraction, e.g. at the
     * midpoint both 0.5 and 50f are passed to the slider.
     */
    private fun updateSliderProgress(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val percentage = animator.animatedFraction

        // Update slider progress indicators
        binding.sliderView.setProgress(percentage, value)
    }

    /**
     * Suspends until Glide delivers a bitmap of imageWidth x imageHeight, centre-cropped and
     * cached on disk. Only String or Int models start a load, and the coroutine resumes only from
     * onResourceReady.
     */
    private suspend fun loadBitmap(model: Any): Bitmap =
        suspendCoroutine { cont ->
            if (model is String || model is Int) {
                Glide.with(this)
                    .asBitmap()
                    .load(model)
                    .override(imageWidth, imageHeight)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            cont.resume(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // nothing
                        }
                    })
            }
        }


    /**
     * Both drawables load at the same time through async, and setBitmaps runs only after both have
     * arrived. Because this runs in lifecycleScope, it is cancelled with the activity.
     */
    private fun setupImageSlider() {
        lifecycleScope.launch {
            val bitmapOriginDeferred = async { loadBitmap(R.drawable.img_slider_origin) }
            val bitmapAIDeferred = async { loadBitmap(R.drawable.img_slider_ai) }
            val originBitmap = bitmapOriginDeferred.await()
            val aiBitmap = bitmapAIDeferred.await()
            binding.sliderView.setBitmaps(originBitmap, aiBitmap)
        }
    }

    override fun onDestroy() {
        // Every trigger except onboarding advances the generate count, and only the first
        // non-onboarding view schedules the first-view notification and clears the flag.
        if (viewModel.getTrigger() != "TRIGGER_AT_ONBOARDING")
            PaywallTriggers.advanceGenerateCount()
        if (AppPreferences.getInstance().isFirstViewSub() && viewModel.getTrigger() != "TRIGGER_AT_ONBOARDING") {
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }
        // Premium is checked when the screen closes, so a purchase that completes before onDestroy
        // suppresses this notification.
        if (PremiumStateManager.getInstance()
                .isPremium() == false && purchaseStarted == true
        ) NotificationScheduler.getInstance(this)
            .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        // Stops the infinite animator so its update listener no longer touches the binding after
        // the activity is gone.
        progressAnimator.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_us_subscription_convert_normal
    }

    override fun readIntentData() {
        super.readIntentData()
        // variant and the trigger are set here, before updateProductIds, because the onboarding
        // flag chosen below decides which product set is used.
        variant = AppPreferences.getInstance().convertTime
        val triggerKeys = intent.getStringExtra("KEY_POSITION_TRIGGER")
        if (triggerKeys != null) {
            viewModel.setTrigger(triggerKeys)
            // Either of the two onboarding strings selects the onboarding products. The tracking
            // and back-navigation checks elsewhere compare only against "TRIGGER_AT_ONBOARDING".
            isOnboardingTrigger =
                triggerKeys == "TRIGGER_AT_ONBOARDING" || triggerKeys == "iap_onboarding_view"
        }
        fromNotification =
            intent.getBooleanExtra("trigger_from_notification", false)
        fromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
        updateProductIds()
    }

    /**
     * All three ids switch together on isOnboardingTrigger, so the cards and the purchase always
     * use one consistent product set.
     */
    private fun updateProductIds() {
        // Select product IDs based on onboarding flag
        yearlyProductId =
            if (isOnboardingTrigger) "artimind.vip.yearly.onboarding" else "artimind.vip.yearly.v203.notrial"
        weeklyProductId =
            if (isOnboardingTrigger) "artimind.vip.weekly.onboarding" else "artimind.vip.weekly.v203"
        lifetimeProductId =
            if (isOnboardingTrigger) "artimind.vip.lifetime.onboarding" else "artimind.vip.lifetime.v203"
    }

    override fun setupListeners() {
        super.setupListeners()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Screens opened from onboarding, a notification or a deeplink have no screen of
                // this app to return to, so home is opened with the original extras (or an empty
                // bundle) before finishing. Every other case just finishes.
                if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING" || fromNotification || fromDeeplink)
                    ActivityNavigator.getInstance().openHomeClearTop(
                        this@UsSubscriptionConvertNormalActivity,
                        intent.extras ?: bundleOf()
                    )
                finish()
            }
        })
        binding.layoutYearly.root.setOnClickListener {
            onYearlyPlanClicked(it)
        }
        binding.layoutWeekly.root.setOnClickListener {
            onWeeklyPlanClicked(it)
        }

        binding.layoutLifetime.root.setOnClickListener {
            onLifetimePlanClicked(it)
        }
        binding.btnContinue.setOnClickListener {
            onContinueClicked(it)
        }
        binding.tvTerms.setOnClickListener {
            onTermsClicked(it)
        }
        binding.tvPrivacy.setOnClickListener {
            onPrivacyClicked(it)
        }
        binding.btnClose.setOnClickListener {
            onBackClicked(it)
        }
        // The purchase listener is registered on the PremiumManager singleton and reports on the
        // selectedProductId that is current when the callback fires.
        PremiumManager.getInstance().addPurchaseListener(object : DownloadListener {
            override fun onPurchased(productId: String, transactionId: String) {
                NotificationScheduler.getInstance(this@UsSubscriptionConvertNormalActivity)
                    .cancelSubscriptionNotifications()
                if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING")
                    PaywallTriggers.trackPackageStop(selectedProductId)
                PaywallTriggers.trackTriggerPackageView(
                    viewModel.getTrigger(),
                    selectedProductId
                )
                // Returns RESULT_OK to the caller, then closes the screen through the back
                // dispatcher, so the same home-or-finish logic as a back press applies.
                setResult(RESULT_OK)
                onBackPressedDispatcher.onBackPressed()
            }

            // A failed purchase schedules the failure notification. Cancellation schedules nothing
            // and only logs an analytics event with the package and trigger.
            override fun onPurchaseFailed(error: String?) {
                NotificationScheduler.getInstance(this@UsSubscriptionConvertNormalActivity)
                    .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
            }

            override fun onPurchaseCancelled() {
                AnalyticsLogger.logEventWithParams(
                    "purchase_cancel",
                    mapOf(
                        "info_package_id" to selectedProductId,
                        "info_trigger" to viewModel.getTrigger()
                    )
                )
            }
        })
    }

    private fun onYearlyPlanClicked(view: View) {
        selectPlan(isYearly = true, isWeekly = false, isLifetime = false)
    }

    private fun onWeeklyPlanClicked(view: View) {
        selectPlan(isYearly = false, isWeekly = true, isLifetime = false)
    }

    private fun onLifetimePlanClicked(view: View) {
        selectPlan(isYearly = false, isWeekly = false, isLifetime = true)
    }

    /**
     * Package start is tracked only for the onboarding trigger, while the trigger-with-package
     * event is sent for every trigger. purchaseStarted is set before the purchase is launched.
     */
    private fun onContinueClicked(view: View) {
        if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING")
            PaywallTriggers.trackPackageStart(selectedProductId)
        PaywallTriggers.trackTriggerWithPackage(
            viewModel.getTrigger(),
            selectedProductId
        )
        purchaseStarted = true
        launchPurchase(this)
    }


    /**
     * Binds Yearly plan card UI (title, subtitle, price) using Triple mapping.
     */
    @SuppressLint("SetTextI18n")
    private fun bindYearlyPlanUi() {
        val binding = this.binding.layoutYearly
        val planInfo = buildYearlyPlanInfo(yearlyProductId)
        // The view model's price text goes into titleText and the resource title goes into
        // subtitleText; detailText shows PremiumManager's price.
        binding.titleText.text = planInfo.second
        val (title, _, price) = planInfo
        binding.subtitleText.text = title
        binding.detailText.text = price
    }

    /**
     * Binds Weekly plan card UI (title, subtitle, price) using Triple mapping.
     */
    private fun bindWeeklyPlanUi() {
        val binding = this.binding.layoutWeekly
        val (title, _, price) = buildWeeklyPlanInfo(weeklyProductId)
        binding.subtitleText.text = title
        // The subtitle from buildWeeklyPlanInfo is discarded, and the same description resource is
        // read here again for titleText.
        binding.titleText.text = getString(R.string.weekly_plan_description)
        binding.detailText.text = price
    }

    /**
     * Binds Lifetime plan card UI (title, subtitle, price).
     */
    private fun bindLifetimePlanUi() {
        val binding = this.binding.layoutLifetime
        binding.subtitleText.text = getString(R.string.lifetime_plan_title)
        binding.titleText.text = getString(R.string.lifetime_plan_description)
        // Uses getPriceLabel, not getPrice as the other cards do, with the same two lifetime ids
        // that updateProductIds picks from.
        binding.detailText.text = if (isOnboardingTrigger)
            PremiumManager.getInstance().getPriceLabel("artimind.vip.lifetime.onboarding")
        else
            PremiumManager.getInstance().getPriceLabel("artimind.vip.lifetime.v203")


    }

    private fun onTermsClicked(view: View) {
        // App-resume handling in AppOpenManager is turned off before the page opens outside this
        // screen; the privacy link does the same.
        AppOpenManager.getInstance().disableAppResume()
        openTermsOfService(this)
    }

    private fun onPrivacyClicked(view: View) {
        AppOpenManager.getInstance().disableAppResume()
        openPrivacyPolicy(this)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    // Launch based on selected plan
    private fun launchPurchase(activity: Activity) {
        // Only the two lifetime ids take the one-time purchase path; every other id, including
        // both yearly and weekly sets, goes through purchaseSubscription.
        if (selectedProductId == "artimind.vip.lifetime.v203" || selectedProductId == "artimind.vip.lifetime.onboarding")
            PremiumManager.getInstance().purchaseLifetime(activity, selectedProductId)
        else
            PremiumManager.getInstance().purchaseSubscription(activity, selectedProductId)
    }

    /**
     * Each card is set to selected or unselected independently. selectedProductId is set by the
     * last true flag in the order yearly, weekly, lifetime, so lifetime wins if several are true,
     * and the id stays unchanged if all are false.
     */
    private fun selectPlan(isYearly: Boolean, isWeekly: Boolean, isLifetime: Boolean) {
        if (isYearly) {
            selectedProductId = yearlyProductId
            binding.layoutYearly.root.background =
                AppCompatResources.getDrawable(this, R.drawable.bg_plan_selected)

            binding.layoutYearly.checkBox.isChecked = true
        } else {
            binding.layoutYearly.root.background = AppCompatResources.getDrawable(
                this, R.drawable.bg_plan_unselected
            )

            binding.layoutYearly.checkBox.isChecked = false
        }
        if (isWeekly) {
            selectedProductId = weeklyProductId
            binding.layoutWeekly.root.background = AppCompatResources.getDrawable(
                this, R.drawable.bg_plan_selected
            )

            binding.layoutWeekly.checkBox.isChecked = true
        } else {
            binding.layoutWeekly.root.background = AppCompatResources.getDrawable(
                this, R.drawable.bg_plan_unselected
            )

            binding.layoutWeekly.checkBox.isChecked = false
        }
        if (isLifetime) {
            selectedProductId = lifetimeProductId
            binding.layoutLifetime.root.background = AppCompatResources.getDrawable(
                this, R.drawable.bg_plan_selected
            )

            binding.layoutLifetime.checkBox.isChecked = true
        } else {
            binding.layoutLifetime.root.background = AppCompatResources.getDrawable(
                this, R.drawable.bg_plan_unselected
            )

            binding.layoutLifetime.checkBox.isChecked = false
        }
    }
}
