/*
 * Shows a three-plan paywall (weekly, yearly, lifetime) and starts the purchase of the chosen plan
 * through PremiumManager. initData reads the trigger and entry flags from the intent and picks the
 * product ids before initViews binds prices, selects weekly and starts the before/after image
 * slider. Click handlers change the selection and start the purchase, and billing reports back
 * through the PurchaseListener callbacks. The back button, the close button and a successful
 * purchase all end in one back callback, which decides whether to open the language screen, open
 * home or just finish. onDestroy schedules follow-up notifications from the state gathered on this
 * screen.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert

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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import app.databinding2.BasePackListBinding
import base.BaseActivity
import app.pricing.PriceViewModel
import app.ui.text.PaywallTriggers
import billing.PremiumManager
import billing.PurchaseListener
import notification2.NotificationScheduler
import app.storage.prefs.AppPreferences as PreferenceHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Receives billing results because initListeners registers this instance with
 * PremiumManager.setCurrentActivity, and the back callback clears that registration before it
 * opens home.
 */
class UsSubscriptionConvertThreePackageActivity: BaseActivity<BasePackListBinding>(),
    PurchaseListener {
    /**
     * Set once the purchase button is tapped; onDestroy uses it with the premium state to decide
     * whether to schedule the continue-purchase reminder.
     */
    private var purchaseClicked = false
    /**
     * Together with fromDeeplink and an onboarding trigger, this makes leaving the screen open
     * home instead of only finishing.
     */
    private var fromNotification = false
    /**
     * True only for the triggers TRIGGER_AT_ONBOARDING and iap_onboarding_view; it chooses the
     * onboarding product ids over the v203 ids.
     */
    private var isOnboardingTrigger = false
    private var fromDeeplink = false
    private val viewModel by viewModels<PriceViewModel>()
    /**
     * This starting value is replaced when initViews calls selectWeeklyPlan, so a purchase uses
     * the weekly id for the current trigger.
     */
    private var selectedProductId = "artimind.vip.weekly.onboarding"
    
    /**
     * Set by updateProductIds and read by the bind and selection methods, so initData has to run
     * before them.
     */
    private var weeklyProductId = ""
    private var yearlyProductId = ""
    private var lifetimeProductId = ""
    /**
     * Kept so onDestroy can cancel the animation, which repeats without end.
     */
    private var sliderAnimator: ValueAnimator? = null
    /**
     * Start the slider animation.
     * This animation:
     * - Animates from 0 to 100 over 5000ms
     * - Repeats infinitely
     * - RESTART mode: each cycle starts again from 0
     */
    private fun startSliderAnimation() {
        // animatedValue runs 0 to 100 while animatedFraction runs 0 to 1, and both go to
        // setProgress. For example, 2500 ms into a cycle with linear timing gives 50 and 0.5.
        val animator = ValueAnimator.ofFloat(0f, 100f)
        sliderAnimator = animator
        animator.duration = 5000L
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            val fraction = animation.animatedFraction
            binding.sliderView.setProgress(fraction, progress)
        }
        
        // Reset the slider when the animation starts
        animator.addListener(object : android.animation.Animator.AnimatorListener {
            // onAnimationStart fires once, when start is called. RESTART cycles go through the
            // empty onAnimationRepeat, so the slider is not reset between cycles.
            override fun onAnimationStart(animation: android.animation.Animator) {
                binding.sliderView.reset()
            }
            override fun onAnimationEnd(animation: android.animation.Animator) {}
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
        
        animator.start()
    }
    
    /**
     * Wraps a Glide callback in a suspend call and resumes with the bitmap once it is ready. Only
     * String or Int sources get a request.
     */
    private suspend fun loadBitmap(source: Any): Bitmap = suspendCoroutine { cont ->
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // The height keeps a 360:231 ratio to the screen width. For example, a 1080 px wide screen
        // gives 1080 * 231 / 360 = 693 px.
        val targetHeight = (screenWidth * 231.0 / 360).toInt()
        val glide = if (source is String || source is Int) {
            Glide.with(this)
                .asBitmap()
                .load(source)
                .override(screenWidth, targetHeight)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        } else return@suspendCoroutine
        
        // onLoadCleared has an empty body, so the coroutine is resumed only from onResourceReady.
        glide.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                cont.resume(resource)
            }
            
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
    
    /**
     * Both drawables load at the same time through async. The slider gets the pair only after both
     * awaits return, so it is never given a single image.
     */
    private fun setImageSlider() {
        lifecycleScope.launch {
            val originDeferred = async{loadBitmap(R.drawable.img_slider_origin)}
            val aiDeferred = async{loadBitmap(R.drawable.img_slider_ai)}
            
            val originBitmap = originDeferred.await()
            val aiBitmap = aiDeferred.await()

            binding.sliderView.setBitmaps(originBitmap, aiBitmap)
            
        }
    }
    
    /**
     * The onboarding triggers get the onboarding products. Any other trigger, or a missing trigger
     * extra, gets the v203 products; there the yearly id is the notrial one.
     */
    private fun updateProductIds() {
        if (isOnboardingTrigger) {
            weeklyProductId = "artimind.vip.weekly.onboarding"
            yearlyProductId = "artimind.vip.yearly.onboarding"
            lifetimeProductId = "artimind.vip.lifetime.onboarding"
        } else {
            weeklyProductId = "artimind.vip.weekly.v203"
            yearlyProductId = "artimind.vip.yearly.v203.notrial"
            lifetimeProductId = "artimind.vip.lifetime.v203"
        }
    }
    
    private fun openLanguageFirstOpen() {
        val activity = this
        ActivityNavigator.getInstance().openLanguageFirstOpen(activity, intent.extras ?: bundleOf())
    }
    
    override fun getLayoutRes(): Int {
        return R.layout.activity_us_subscription_convert_three_package
    }
    
    /**
     * A lifetime id goes to purchaseLifetime and every other id goes to purchaseSubscription. For
     * example, "artimind.vip.yearly.v203.notrial" is bought as a subscription.
     */
    private fun startPurchase(activity: Activity) {
        if (selectedProductId == "artimind.vip.lifetime.v203"
            || selectedProductId == "artimind.vip.lifetime.onboarding"
        ) {
            PremiumManager.getInstance().purchaseLifetime(activity, selectedProductId)
            
        } else {
            PremiumManager.getInstance().purchaseSubscription(activity, selectedProductId)
        }
    }
    
    /**
     * Sets the selected state on the feature, terms and privacy texts; these views are not touched
     * anywhere else here.
     */
    private fun setSelectedStates() {
        binding.txtFeatureFirst.setSelected(true)
        binding.txtFeatureThird.setSelected(true)
        binding.txtFeatureFourth.setSelected(true)
        binding.txtFeatureSecond.setSelected(true)
        binding.txtTermsOfService.setSelected(true)
        binding.txtPrivacyPolicy.setSelected(true)
    }
    
    private fun selectWeeklyPlan() {
        updateSelection(weekly = true, yearly = false, lifetime = false)
    }
    
    /**
     * Each flag sets its card's background and radio button independently, and the last true flag
     * decides selectedProductId. Callers pass exactly one true flag. If all three were false, the
     * cards would clear but the previous product id would stay selected.
     */
    private fun updateSelection(weekly: Boolean, yearly: Boolean, lifetime: Boolean) {
        //weekly
        if(weekly){
            this.selectedProductId = weeklyProductId
            binding.layoutWeekly.layoutContainer.background = AppCompatResources.getDrawable(this,R.drawable.bg_package_selected)
            binding.layoutWeekly.rbSelect.isChecked = true
        }else{
            binding.layoutWeekly.layoutContainer.background = AppCompatResources.getDrawable(this,R.drawable.bg_package_unselected)
            binding.layoutWeekly.rbSelect.isChecked = false
        }
        //annual
        if(yearly){
            this.selectedProductId = yearlyProductId
            binding.layoutYearly.layoutContainer.background = AppCompatResources.getDrawable(this,R.drawable.bg_package_selected)
            binding.layoutYearly.rbSelect.isChecked = true
        }else{
            binding.layoutYearly.layoutContainer.background = AppCompatResources.getDrawable(this,R.drawable.bg_package_unselected)
            binding.layoutYearly.rbSelect.isChecked = false
        }
        //lifeTime
        if(lifetime){
            this.selectedProductId = lifetimeProductId
            binding.layoutLifetime.layoutContainer.background = AppCompatResources.getDrawable(this,R.drawable.bg_package_selected)
            binding.layoutLifetime.rbSelect.isChecked = true
        }else{
            binding.layoutLifetime.layoutContainer.background = AppCompatResources.getDrawable(this,R.drawable.bg_package_unselected)
            binding.layoutLifetime.rbSelect.isChecked = false
        }
        
    }

    @SuppressLint("SetTextI18n")
    private fun bindWeeklyPlan() {
        val weeklyBinding = binding.layoutWeekly
        weeklyBinding.tvSubName.visibility = View.INVISIBLE
        weeklyBinding.tvPrice.visibility = View.INVISIBLE
        weeklyBinding.tvSubNameOnly.visibility = View.VISIBLE
        weeklyBinding.tvSubNameOnly.text = getString(R.string.package_weekly_name)
        weeklyBinding.tvBestValue.visibility = View.VISIBLE
        weeklyBinding.tvBestValue.text = getString(R.string.package_weekly_label)
        weeklyBinding.imgStar.visibility = View.VISIBLE
        weeklyBinding.tvPriceDetail.text = PremiumManager.getInstance().getPriceText(
            weeklyProductId
        )

    }
    
    @SuppressLint("SetTextI18n")
    private fun bindYearlyPlan() {
        val yearlyBinding = binding.layoutYearly
        yearlyBinding.tvSubName.visibility = View.INVISIBLE
        yearlyBinding.tvPrice.visibility = View.INVISIBLE
        yearlyBinding.tvSubNameOnly.visibility = View.VISIBLE
        yearlyBinding.tvSubNameOnly.text = getString(R.string.package_yearly_name)
        yearlyBinding.tvPriceDetail.text = PremiumManager.getInstance().getPriceText(
            yearlyProductId
        )
    }

    private fun bindLifetimePlan() {
        // Asks getLifetimePriceText for the same two lifetime ids that updateProductIds uses,
        // picked by the same trigger check.
        val lifetimeBinding = binding.layoutLifetime
        lifetimeBinding.tvSubNameOnly.text = getString(R.string.package_lifetime_name)
        lifetimeBinding.tvPriceDetail.text = if(isOnboardingTrigger) {
            PremiumManager.getInstance().getLifetimePriceText(
                "artimind.vip.lifetime.onboarding"
            )
        }else{
            PremiumManager.getInstance().getLifetimePriceText(
                "artimind.vip.lifetime.v203"
            )
        }
        lifetimeBinding.tvSubName.visibility = View.INVISIBLE
        lifetimeBinding.tvPrice.visibility = View.INVISIBLE
        lifetimeBinding.tvSubNameOnly.visibility = View.VISIBLE
    }
    
    override fun initViews() {
        // Turns loading on before the plans are bound; nothing in this class turns it off.
        setLoading(true)

        // Only a convertTime of exactly 1 shows the offer title; every other value shows the offer
        // text.
        if (AppPreferences.getInstance().convertTime ==1){
            binding.txtTitle.setText(viewModel.getOfferTitle(this))
        }else{
            binding.txtTitle.setText(viewModel.getOfferText(this))
        }
        PaywallTriggers.trackTrigger(viewModel.getTrigger())
        bindWeeklyPlan()
        bindYearlyPlan()
        bindLifetimePlan()
        // Must come after updateProductIds so the weekly id it stores matches the current trigger.
        selectWeeklyPlan()
        // The images load and the slider animates whatever the trigger is; only the visibility
        // check below decides whether the slider or the top banner is shown.
        setImageSlider()
        startSliderAnimation()
        if(viewModel.getTrigger() == "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO" ||
            viewModel.getTrigger() == "TRIGGER_AT_WATERMARK"
        ){
            binding.imgBannerTop.visibility = View.GONE
            binding.sliderView.visibility = View.VISIBLE
        }else{
            binding.imgBannerTop.visibility = View.VISIBLE
            binding.sliderView.visibility = View.GONE
        }
        setSelectedStates()
    }
    
    override fun initListeners() {
        // Register this activity with PremiumManager
        PremiumManager.getInstance().setCurrentActivity(this)
        
        // Handle system back button press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the new onboarding flow in the US region, a non-premium user goes to the
                // language screen and the method returns before finish, so this paywall stays in
                // the back stack. A premium user gets the FIST_LOGIN preference set to false and
                // then falls through to the home navigation.
                val isOnboardingFlow = viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING"
                val preferences = AppPreferences.getInstance()
                val onboardingUiV1 = preferences.isOnboardingUiV1()
                val isPremiumUser = PremiumStateManager.getInstance().isPremium()
                val isUsRegion = preferences.isUsRegion()
                val isOnboardingLfoFlowNew = preferences.isOnboardingLfoFlowNew()
                if (isOnboardingFlow && onboardingUiV1 && isUsRegion && isOnboardingLfoFlowNew) {
                    if (!isPremiumUser) {
                        openLanguageFirstOpen()
                        return
                    } else {
                        PreferenceHelper(this@UsSubscriptionConvertThreePackageActivity).putBoolean(
                            "FIST_LOGIN",
                            false
                        )
                    }
                }
                // Screens opened from onboarding, a notification or a deeplink may have nothing
                // behind them, so home is opened before finishing; other entry points simply
                // finish back to the caller.
                if (isOnboardingFlow || fromNotification || fromDeeplink) {
                    PremiumManager.getInstance().setCurrentActivity(null)  // Clear activity reference before navigation
                    ActivityNavigator.getInstance().openHome(this@UsSubscriptionConvertThreePackageActivity,
                        intent.extras ?: bundleOf())
                }
                finish()
            }
        })
        
        // Each card sets exactly one flag, which keeps the single-selection rule that
        // updateSelection relies on.
        binding.layoutWeekly.root.setOnClickListener { updateSelection(weekly = true, yearly = false, lifetime = false) }
        binding.layoutYearly.root.setOnClickListener { updateSelection(weekly = false, yearly = true, lifetime = false) }
        binding.layoutLifetime.root.setOnClickListener { updateSelection(weekly = false, yearly = false, lifetime = true) }
        binding.btnPurchase.setOnClickListener {
            // Package-start tracking happens only on the onboarding trigger, and
            // trigger-with-package tracking happens on every tap, in that order.
            if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING"){
                PaywallTriggers.trackPackageStart(selectedProductId)
            }
            PaywallTriggers.trackTriggerWithPackage(viewModel.getTrigger(), selectedProductId)
            purchaseClicked = true
            startPurchase( this)
        }
        binding.txtTermsOfService.setOnClickListener {
            AppOpenManager.P().G()
            openTermsOfService(this)
        }
        binding.txtPrivacyPolicy.setOnClickListener {
            AppOpenManager.P().G()
            openPrivacyPolicy(this)
        }
        // Sends the close button through the same back callback, so closing follows the same
        // navigation rules as the system back button.
        binding.btnClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
    
    override fun initData() {
        // If the trigger extra is missing, the view model trigger stays unchanged and
        // isOnboardingTrigger stays false.
        intent.getStringExtra("KEY_POSITION_TRIGGER")?.let{
            viewModel.setTrigger(it)
            isOnboardingTrigger = it == "TRIGGER_AT_ONBOARDING" || it == "iap_onboarding_view"
        }
        fromNotification = intent.getBooleanExtra("trigger_from_notification", false)
        fromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
        // Runs after isOnboardingTrigger is known, because the chosen product ids depend on it.
        updateProductIds()
    }

    override fun onPurchaseSuccess(productId: String?, token: String?) {
        // Pending subscription reminders are cancelled before the result is returned.
        NotificationScheduler.getInstance(this).cancelSubscriptionNotifications()
        if (viewModel.getTrigger() == "TRIGGER_AT_ONBOARDING"){
            PaywallTriggers.trackPackageStop(selectedProductId)
        }
        PaywallTriggers.trackTriggerPackageView(viewModel.getTrigger(), selectedProductId)
        setResult(RESULT_OK)
        // Leaves through the back callback rather than calling finish directly, so the onboarding,
        // notification and deeplink navigation still applies after a purchase.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Schedules the subscription-fail reminder; the screen stays open so the user can try again.
     */
    override fun onPurchaseFailed(error: String?) {
        NotificationScheduler.getInstance(this)
            .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
    }

    override fun onPurchaseCancelled() {
        // Logs the cancel with the selected product and trigger; nothing on the screen changes.
        AnalyticsLogger.logEventWithParams(
            "purchase_cancel", mapOf(
                "info_package_id" to selectedProductId,
                "info_trigger" to viewModel.getTrigger()
            )
        )
    }
    
    override fun onDestroy() {
        // The generate count advances for every trigger except onboarding.
        if (viewModel.getTrigger() != "TRIGGER_AT_ONBOARDING"){
            PaywallTriggers.advanceGenerateCount()
        }
        val isFirstSub = AppPreferences.getInstance().isFirstViewSub()
        // The first-view flag is cleared as the reminder is scheduled, so the first-view
        // notification is scheduled at most once across visits that are not onboarding.
        if (isFirstSub && viewModel.getTrigger() != "TRIGGER_AT_ONBOARDING") {
            AppPreferences.getInstance().setFirstViewSub(false)
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        }
        // Reminds only users who tapped purchase and are still not premium when the screen is
        // destroyed.
        if (!PremiumStateManager.getInstance().isPremium() && purchaseClicked)
            NotificationScheduler.getInstance(this)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        // The animator repeats without end, so it is cancelled here to stop updates to the slider
        // view.
        sliderAnimator?.cancel()
        super.onDestroy()
    }

}
