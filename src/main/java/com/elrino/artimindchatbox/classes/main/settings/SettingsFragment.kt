/*
 * Drives the settings screen: link, language, back and subscription buttons, a hidden multi-tap
 * counter and, when a countdown runs in the US region, a countdown offer banner. Purchases take
 * one of two paths. In the US region a RevenueCat paywall opens through paywallActivityLauncher
 * and reports to its own handler. Elsewhere a subscription activity opens through
 * activityLauncher, whose result reaches onPurchaseResult. setupListeners builds the paywall
 * launcher and attaches the countdown listener to the manager created in onCreate, so a US-region
 * startPurchaseFlow relies on setupListeners having run first. Rx click subscriptions live in
 * disposables, which are cleared with the view and disposed with the fragment.
 */
package com.elrino.artimindchatbox.classes.main.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment
import com.elrino.artimindchatbox.classes.main.language.getLanguages
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import com.elrino.artimindchatbox.manager.RevenueCatManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import app.fragment.BaseFragment
import app.databinding2.AbstractMainScreenBinding
import app.subscription.SubscriptionDialog
import app.subscription.SubscriptionAnalytics
import app.subscription.getResultSource
import app.ui.text.PaywallTriggers
import app.storage.prefs.AppPreferences as SharedPreferencesHelper
import app.ads.reward.AppPreferences
import app.ads.reward.AnalyticsLogger
import app.ads.reward.WindowHelper
import app.ads.reward.shareAppLink
import app.ads.reward.openSubscriptionsPage
import app.ads.reward.setGradientBackground
import app.ads.reward.gradientColors
import disposable.DisposableBag
import app.utils.RxViewUtils

internal class SettingsFragment : BaseFragment<AbstractMainScreenBinding>() {

    /**
     * In-memory tap count for the hidden counter. Nothing resets it, so it survives view
     * recreation and each numbered case fires at most once per fragment instance.
     */
    private var pressCount = 0
    private val disposables by lazy { DisposableBag() }
    private var countDownManager: CountDownTimeManager? = null
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher
    private val logTag = "SettingsFragment"

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. Both the non-US purchase path and the countdown banner use
     * it, and both end in onPurchaseResult.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPurchaseResult(result)
    }

    private fun initPaywall() {
        // Purchased applies the pending premium update before opening home; the other three
        // outcomes only log and make the same AppOpenManager call.
        paywallActivityLauncher = PaywallActivityLauncher(this, object : PaywallResultHandler {
            override fun onActivityResult(result: PaywallResult) {
                if (result is PaywallResult.Purchased) {
                    Log.d(logTag, "onActivityResult: purchased $result")
                    PremiumStateManager.getInstance().applyPendingUpdate()
                    ActivityNavigator.getInstance().openHome(hostActivity)
                } else if (result is PaywallResult.Error) {
                    Log.e(logTag, "onActivityResult: error ${result.error}")
                    AppOpenManager.P().K()
                } else if (result is PaywallResult.Cancelled) {
                    Log.d(logTag, "onActivityResult: cancelled")
                    AppOpenManager.P().K()
                } else if (result is PaywallResult.Restored) {
                    Log.d(logTag, "onActivityResult: restored")
                    AppOpenManager.P().K()
                }
            }
        })
    }

    /**
     * Records developer audience membership in both the Firebase user properties and
     * AppPreferences. It then stops further clicks on the same view whose taps bindClickListeners
     * counts.
     */
    private fun joinDeveloperAudience() {
        FirebaseAnalytics.getInstance(appContext).setUserProperty(
            "develop_audience", "join"
        )
        AppPreferences.getInstance()
            .setDevelopAudience(true)
        Log.i(
            "PurchaseEG", "Joined Developer audience status " + AppPreferences.getInstance()
                .isDevelopAudience()
        )
        Toast.makeText(
            appContext, "You joined Developer audience! v1.0.8", Toast.LENGTH_SHORT
        ).show()
        binding.u.isClickable = false
    }

    private fun startPurchaseFlow() {
        val prefs = AppPreferences.getInstance()
        if (prefs.isUsRegion()) {
            // Stays null, passing no offering name, unless isRcCurrentSetting is false.
            var rcSetting: String? = null
            if (!prefs.isRcCurrentSetting()) {
                rcSetting = "Artimind.setting"
            }
            RevenueCatManager.getInstance().fetchOfferings(rcSetting, onSuccess = { offeringResult ->
                if (offeringResult == null) {
                    return@fetchOfferings
                }
                val isOfferActive = CountDownTimeManager.isCountDownRunning()
                if (!isOfferActive) {
                    PaywallTriggers.advanceGenerateCount()
                }
                paywallActivityLauncher.launch(offeringResult)
                AppOpenManager.P().H()
            })
        } else {
            // Outside the US region the subscription screen opens with this source tag, and its
            // result goes to onPurchaseResult.
            activityLauncher.launch(
                ActivityNavigator.getInstance()
                    .createSubscriptionFlowIntent(
                        hostActivity, "screen_setting_banner_sub"
                    )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.g1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager exists only when a countdown is running in the US region at creation.
        // observeLifecycle binds it to the fragment's lifecycle, not the view's, and its listener
        // is attached later in setupListeners.
        if (isCountdownActive()) {
            CountDownTimeManager().apply {
                observeLifecycle(this@SettingsFragment.lifecycle)
                countDownManager = this
            }
        }
    }

    private fun bindClickListeners() {
        binding.c.setOnClickListener(::onPrivacyPolicyClick)
        binding.d.setOnClickListener(::onTermsClick)
        binding.b.setOnClickListener(::onLanguageClick)
        binding.a.setOnClickListener(::onBackClick)
        binding.n.root
            .setOnClickListener(::onPremiumClick)
        binding.o.setOnClickListener(::onSubscriptionsClick)
        binding.p.setOnClickListener(::onContactClick)

        // Each click that passes throttleFirst increments pressCount and stores it, then the when
        // overwrites the stored value. Counts 6, 7 and 8 keep it, 10 resets it to 0 and joins the
        // developer audience, and any other count resets it to 0. Example: taps 1 to 5 store 0,
        // tap 6 stores 6, tap 9 stores 0, tap 10 stores 0 and calls joinDeveloperAudience, and
        // from tap 11 on every tap stores 0.
        RxViewUtils.addTo(
            RxViewUtils.throttleFirst(RxViewUtils.clicks(binding.u))
                .subscribe {
                    pressCount = pressCount + 1
                    AppPreferences.getInstance()
                        .setSettingButtonClickTimes(pressCount)
                    when (pressCount) {
                        6 ->{
                            AppPreferences.getInstance()
                                .setSettingButtonClickTimes(6)
                            Toast.makeText(appContext,
                                "Join US successfully", Toast.LENGTH_SHORT
                            ).show()
                            WindowHelper.vibrate2(appContext)
                        }

                        7 -> {
                            AppPreferences.getInstance()
                                .setSettingButtonClickTimes(7)
                            Toast.makeText(appContext,
                                "Join IN successfully", Toast.LENGTH_SHORT
                            ).show()
                            WindowHelper.vibrate2(appContext)
                        }

                        8 -> {
                            AppPreferences.getInstance()
                                .setSettingButtonClickTimes(8)
                            Toast.makeText(appContext,
                                "Join EU successfully", Toast.LENGTH_SHORT
                            ).show()
                            WindowHelper.vibrate2(appContext)
                        }

                        10 -> {
                            AppPreferences.getInstance()
                                .setSettingButtonClickTimes(0)
                            joinDeveloperAudience()
                            WindowHelper.vibrate2(appContext)
                        }

                        else -> {
                            AppPreferences.getInstance()
                                .setSettingButtonClickTimes(0)
                        }
                    }
                }, disposables
        )
    }

    private fun onBackClick(view: View?) {
        activity?.finish()
    }

    private fun onPremiumClick(view: View?) {
        SubscriptionAnalytics.trackBannerPremiumTap()
        AnalyticsLogger.logEvent("setting_iap_click")
        startPurchaseFlow()
    }

    private fun onSubscriptionsClick(view: View?) {
        AppOpenManager.P().G()
        openSubscriptionsPage(hostActivity)
    }

    private fun onContactClick(view: View?) {
        AppOpenManager.P().G()
        shareAppLink(hostActivity)
    }

    private fun onPrivacyPolicyClick(view: View?) {
        val url = "https://app.example/privacy"
        AppOpenManager.P().G()
        Intent(
            Intent.ACTION_VIEW, Uri.parse(url)
        ).run {
            // Checking resolveActivity first avoids ActivityNotFoundException when no app can open
            // the URL; a toast is shown instead.
            if (resolveActivity(appContext.packageManager) != null) startActivity(this)
            else Toast.makeText(appContext, getString(R.string.X1), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onTermsClick(view: View?) {
        val url = "https://app.example/terms"
        AppOpenManager.P().G()
        Intent(
            Intent.ACTION_VIEW, Uri.parse(url)
        ).run {
            // Same guarded launch as the privacy link.
            if (resolveActivity(appContext.packageManager) != null) startActivity(this)
            else Toast.makeText(appContext, getString(R.string.X1), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onLanguageClick(view: View?) {
        LanguageFragment.setRecentEnabled(false)
        findNavController().navigate(R.id.c5)
    }

    private fun onCountdownBannerClick(view: View) {
        // Launched through activityLauncher like the non-US purchase path, so its result is also
        // handled by onPurchaseResult.
        val intent = ActivityNavigator.getInstance()
            .createTriggerFlowIntent(
                this@SettingsFragment.hostActivity, "banner_countdown"
            )
        activityLauncher.launch(intent)
    }

    /**
     * True only when a countdown is running and the user is in the US region; onCreate and
     * setupListeners each evaluate it separately.
     */
    private fun isCountdownActive(): Boolean = CountDownTimeManager.isCountDownRunning()
            && AppPreferences.getInstance()
        .isUsRegion()

    override fun onDestroyView() {
        // Ends the view-bound click subscriptions when the view goes; onDestroy also disposes the
        // bag.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
    }

    override fun setupListeners() {
        super.setupListeners()
        if (AppPreferences.getInstance()
                .isUsRegion()
        ) {
            initPaywall()
        }

        // Reads the stored language code, defaulting to "en", and shows the name of the matching
        // language. If no language matches, the label keeps its layout text.
        val usRegion = SharedPreferencesHelper(activity as MainActivity).getString(
            "LanguageAppCode", "en"
        )
        val matchLanguage = getLanguages().firstOrNull { it.codeLanguage == usRegion }
        matchLanguage?.let { bindLanguage ->
            binding.t.text = bindLanguage.nameLanguage
        }

        // Without an active countdown the banner is hidden and gets no click handler.
        if (isCountdownActive()) {
            binding.m.clRoot
                .setGradientBackground(gradientColors)
            binding.m.clRoot.setOnClickListener(::onCountdownBannerClick)
        } else {
            binding.m.clRoot.visibility = View.GONE
        }

        // Does nothing when onCreate created no manager.
        countDownManager?.setListener(object : CountDownTimeManager.CountDownListener {
            override fun onTimeChanged(
                minutesUntilFinish: String,
                secondsUntilFinish: String
            ) {
                // Each digit view takes the first or last character of its string, which assumes
                // two-character values. "05" gives 0 and 5, a one-character "5" would show 5 in
                // both views, and an empty string makes first() throw.
                binding.m.tvMinuteTens.text =
                    minutesUntilFinish.first()
                        .toString()
                binding.m.tvMinuteUnits.text =
                    minutesUntilFinish.last()
                        .toString()
                binding.m.tvSecondTens.text =
                    secondsUntilFinish.first()
                        .toString()
                binding.m.tvSecondUnits.text =
                    secondsUntilFinish.last()
                        .toString()
            }

            override fun onFinish() {
                // Hides the banner once the countdown ends.
                binding.m.clRoot.visibility = View.GONE
            }
        })
    }

    private fun onPurchaseResult(result: ActivityResult) {
        // Premium status takes precedence over the result code: any result while premium opens
        // home.
        if (PremiumStateManager.getInstance()
                .isPremium()
        ) {
            ActivityNavigator.getInstance()
                .openHome(hostActivity)
            return
        }

        // Result code 0 is Activity.RESULT_CANCELED; any other result for a non-premium user does
        // nothing.
        if (result.resultCode == 0) {
            val prefs = AppPreferences.getInstance()

            // Users in the US region, or with the India conversion UI, get no dialog after
            // cancelling.
            if (prefs.isUsRegion() || prefs.isSubConvertUiIndia()) {
                return
            }

            // The source is read from the result here, and read again in onPopupShown for the view
            // event.
            val source = result.getResultSource()
            val dialog = SubscriptionDialog(
                hostActivity, onClose = {
                    ActivityNavigator.getInstance()
                        .openHome(hostActivity)
                }, onCancelBilling = {}, onPurchaseSuccessfully = {}, triggerFrom = "popup_sub_setting_banner_sub",
                triggerFromPreviousSubScreen = source // Dynamic source for subscription result
            )
            // Set before showIfEligible, so the view event is logged only if the dialog is
            // actually shown.
            dialog.setOnShowListener { di -> onPopupShown(result, di) }
            dialog.showIfEligible()
        }
    }

    private fun onPopupShown(result: ActivityResult, di: DialogInterface) {
        SubscriptionAnalytics.trackIapView(result.getResultSource())
    }
}
