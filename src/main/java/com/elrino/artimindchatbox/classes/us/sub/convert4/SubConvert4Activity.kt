/*
 * Shows a paywall whose main button buys the second pack from PaywallViewModel and whose "view all
 * plans" button opens a PackPickerDialog where any pack can be bought. parseIntent stores the
 * trigger and the notification and deeplink flags, setupViews builds the dialog, and
 * setupListeners registers the PremiumManager listener that closes the screen on a successful
 * purchase. A flag set whenever a purchase starts is read in onDestroy, which schedules a
 * follow-up notification for users who are still not premium. Launches from a notification or
 * deeplink go to home on success and on back.
 */
package com.elrino.artimindchatbox.classes.us.sub.convert4

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import base.BaseActivity
import billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.ui.text.PaywallTriggers
import app.databinding2.BarrierContentBinding as ActivitySubConvert4Binding
import billing.PurchaseListener as DownloadListener
import notification2.NotificationScheduler
import app.vip.paywall.PackItem
import app.vip.paywall.PackPickerDialog
import app.vip.paywall.PackSelectionListener
import app.vip.paywall.PaywallViewModel
import app.ads.reward.openPrivacyPolicy
import app.ads.reward.openTermsOfService
import app.ads.reward.setStrikeThrough

class SubConvert4Activity : BaseActivity<ActivitySubConvert4Binding>() {
    companion object {
        private const val TAG = "SubConvert4Activity"
    }

    /**
     * Set true as soon as any purchase flow starts. onDestroy reads it, so only users who tried to
     * buy get the continue notification.
     */
    private var shouldContinueNotification: Boolean = false
    private var bottomSheetDialog: PackPickerDialog? = null
    private var triggerFromNotification = false
    private var triggerFromDeeplink = false

    private val viewModel: PaywallViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_sub_convert4

    override fun parseIntent() {
        super.parseIntent()
        // The trigger string is passed to every PaywallTriggers call in this screen, so the
        // tracking calls all carry the same trigger.
        viewModel.title = intent.getStringExtra("triggerFrom") ?: ""
        triggerFromNotification = intent.getBooleanExtra("trigger_from_notification", false)
        triggerFromDeeplink = intent.getBooleanExtra("trigger_from_deeplink", false)
    }

    override fun setupViews() {
        super.setupViews()
        PaywallTriggers.trackTrigger(trigger = viewModel.title)
        setFullScreen(true)
        // The null check in setupBottomSheet means a second call keeps the existing dialog instead
        // of building another.
        setupBottomSheet()

        // Needs viewModel.packs to hold at least two items. Index 1 is also the pack btnContinue
        // buys, so the description and the button refer to the same pack.
        binding.txtSubDescription.text = getString(
            R.string.sub_convert4_description, viewModel.packs[1].getTitle()
        )
        binding.txtFirstStepTitle.setStrikeThrough(true)
    }

    private fun setupBottomSheet() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = PackPickerDialog(
                this,
                viewModel.packs,
                object : PackSelectionListener {
                    // The chosen id is stored in priceLabel before buying, so onSuccess reports
                    // the pack actually picked in the dialog.
                    override fun onPackSelected(pack: PackItem) {
                        shouldContinueNotification = true
                        PaywallTriggers.trackTriggerWithPackage(
                            trigger = viewModel.title,
                            packageId = pack.packId,
                        )
                        viewModel.priceLabel = pack.packId
                        // The pack's own isSubscription() chooses between the subscription and the
                        // one-time purchase call.
                        if (pack.isSubscription()) {
                            PremiumManager.getInstance()
                                .purchaseSubscription(this@SubConvert4Activity, pack.packId)
                        } else {
                            PremiumManager.getInstance()
                                .purchaseInApp(this@SubConvert4Activity, pack.packId)
                        }
                    }

                    override fun onDismiss() {
                    }
                },
            ).apply {
                // The subtitle is computed once, when the dialog is first built.
                setSubtitle(viewModel.formatYearlyPrice())
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnViewAllPlans.setOnClickListener { bottomSheetDialog?.show() }
        binding.btnContinue.setOnClickListener {
            shouldContinueNotification = true
            PaywallTriggers.trackTriggerWithPackage(
                trigger = viewModel.title,
                packageId = viewModel.packs[1].packId,
            )
            // Same bookkeeping as onPackSelected, but fixed to packs[1] and always bought as a
            // subscription.
            viewModel.priceLabel = viewModel.packs[1].packId
            PremiumManager.getInstance()
                .purchaseSubscription(this, viewModel.packs[1].packId)
        }
        binding.btnClose.setOnClickListener {
            // Goes through the dispatcher so the callback registered below decides between opening
            // home and finishing.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.txtTermsOfService.setOnClickListener {
            AppOpenManager.P().G()
            openTermsOfService(this)
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            AppOpenManager.P().G()
            openPrivacyPolicy(this)
        }

        // Results of purchases started from both the button and the dialog come back through this
        // one listener.
        PremiumManager.getInstance().setListener(object : DownloadListener {
            override fun onSuccess(productId: String, purchaseId: String) {
                // Closes the picker first so it is not left showing over a finishing activity.
                if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) bottomSheetDialog?.dismiss()
                PaywallTriggers.trackTriggerPackageView(
                    trigger = viewModel.title,
                    packageId = viewModel.priceLabel,
                )
                NotificationScheduler.getInstance(this@SubConvert4Activity)
                    .cancelSubscriptionNotifications()
                setResult(RESULT_OK)
                // Only launches from a notification or deeplink open home. Otherwise finish()
                // returns to the caller with RESULT_OK.
                if (triggerFromNotification || triggerFromDeeplink) {
                    ActivityNavigator.getInstance()
                        .openHome(this@SubConvert4Activity)
                }
                finish()
            }

            override fun onError(message: String) {
                Log.e(TAG, "displayErrorMessage: $message")
                // A failed purchase schedules the failure notification. A cancel is only logged
                // and schedules nothing.
                NotificationScheduler.getInstance(this@SubConvert4Activity)
                    .scheduleNotificationAlarm(
                        "NOTIFICATION_SUBSCRIPTION_FAIL"
                    )
            }

            override fun onCancel() {
                Log.i(TAG, "onUserCancelBilling")
            }
        })

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // RESULT_CANCELED is set before either branch, so a caller waiting for a result
                // sees the close in both cases.
                setResult(RESULT_CANCELED)
                if (triggerFromNotification || triggerFromDeeplink) {
                    ActivityNavigator.getInstance()
                        .openHome(
                            this@SubConvert4Activity,
                            finishSource = true,
                        )
                } else {
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        // Runs on every destroy, including a successful purchase or a configuration change. The
        // premium check keeps a buyer from getting the continue reminder.
        if (!PremiumStateManager.getInstance().isPremium() && shouldContinueNotification) {
            NotificationScheduler.getInstance(this@SubConvert4Activity).scheduleNotificationAlarm(
                "NOTIFICATION_SUBSCRIPTION_CONTINUE"
            )
        }
        super.onDestroy()
    }
}
