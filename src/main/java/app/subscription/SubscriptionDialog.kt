/*
 * Shows a non-cancelable sale-off upsell dialog whose discount tier comes from a stored pop-up
 * preference. Construction runs in a fixed order: resolvePackage sets the tier and product id,
 * populateViews reads them to render banner, prices and highlighted text, and startCountDown
 * begins a sale countdown only if none is running. The throttled claim button starts billing for
 * packageID, and the purchase listener registered in init logs each outcome, invokes the matching
 * caller callback and, on success or cancel, dismisses. dismiss releases the click subscription
 * and the countdown before closing.
 */
package app.subscription

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.TransactionDetail
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.databinding2.CardBaseBinding
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.SubscriptionProducts
import app.ads.reward.WindowHelper
import notification2.NotificationScheduler
import com.google.gson.Gson
import billing.PremiumManager
import billing.PurchaseListener
import disposable.DisposableBag
import app.utils.RxViewUtils

/**
 * Sale-off subscription upsell dialog.
 *
 * Responsibilities:
 *  - Resolves the active package selection from [AppPreferences] on [init].
 *  - Populates the banner, price and sale-off texts.
 *  - Manages a [CountDownTimeManager] countdown that auto-dismisses the dialog when it finishes.
 *  - Registers the purchase callbacks inside [init].
 *  - Fires analytics on view, close, claim, purchase success and cancel.
 */
class SubscriptionDialog(
    context: Activity,
    onPurchaseSuccessfully: () -> Unit,
    onClose: () -> Unit,
    onCancelBilling: () -> Unit,
    triggerFrom: String = "",
    triggerFromPreviousSubScreen: String = ""
) : Dialog(context, R.style.SubscriptionDialogTheme) {

    private val tag = this::class.java.simpleName
    /**
     * Holds the throttled claim-click subscription; dismiss clears and disposes it.
     */
    private val disposables by lazy { DisposableBag() }
    private lateinit var binding: CardBaseBinding
    /**
     * Created in startCountDown and cancelled in dismiss, so a dismissed dialog stops receiving
     * ticks.
     */
    private var countDownTimeManager: CountDownTimeManager? = null
    /**
     * These three defaults are the 30% weekly fallback; resolvePackage overwrites the first two
     * during init and keeps packageID when no mapped product exists.
     */
    private var curSaleOffPackage: String = "30_weekly"
    private var curSaleOff: Int = 30
    private var packageID: String = "artimind.weekly.sale30.v203"

    init {
        Log.i(tag, "setupUI: trigger from $triggerFrom")
        // Back presses and outside taps cannot close the dialog, leaving the close button,
        // purchase success, cancel and countdown end as the ways out.
        setCancelable(false)
        binding = CardBaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Order matters: populateViews reads curSaleOff and packageID, which hold only the 30%
        // defaults until resolvePackage runs.
        resolvePackage()
        populateViews()
        startCountDown()

        AnalyticsLogger.logEventWithBundle("pop_up_iap_view", bundleOf("source" to triggerFrom))

        // Dismisses before calling onClose, so the countdown and click stream are already released
        // when the caller reacts.
        binding.btnClose.setOnClickListener {
            AnalyticsLogger.logEvent("pop_up_iap_exit_click")
            dismiss()
            onClose.invoke()
        }
        // throttleFirst drops rapid repeat taps so one press starts a single billing flow; adding
        // to disposables lets dismiss stop the stream.
        RxViewUtils.addTo(RxViewUtils.throttleFirst(RxViewUtils.clicks(binding.btnClaim)).subscribe {
            SubscriptionAnalytics.trackIapContinue(triggerFromPreviousSubScreen)
            AnalyticsLogger.logEventWithBundle("pop_up_iap_button_click", bundleOf("source" to triggerFrom))
            AppOpenManager.P().H()
            context.intent = Intent()
            PremiumManager.getInstance().subscribe(context, packageID)
        }, disposables)

        // Registered during construction, before any claim tap can start a purchase, so results of
        // that flow reach this dialog.
        PremiumManager.getInstance().setPurchaseListener(object : PurchaseListener {
            override fun onPurchaseSuccess(orderId: String?, originalJson: String?) {
                // Any exception, including the null result Gson gives for a null originalJson,
                // yields the literal EMPTY as the transaction id.
                val transactionId = try {
                    val transaction = Gson().fromJson(originalJson, TransactionDetail::class.java)
                    transaction.purchaseToken
                } catch (e: Exception) {
                    e.printStackTrace()
                    "EMPTY"
                }
                AnalyticsLogger.logPurchaseSuccess(triggerFrom, packageID, transactionId)
                AnalyticsLogger.logEventWithBundle("pop_up_iap_successfull", bundleOf("package_time" to "yearly", "source" to triggerFrom))
                SubscriptionAnalytics.trackIapSuccess(triggerFromPreviousSubScreen)
                // Pending subscription reminders are cancelled once the purchase succeeds.
                NotificationScheduler.getInstance(context).cancelSubscriptionNotifications()
                // The success callback runs before dismiss, the reverse of the close button's
                // order.
                onPurchaseSuccessfully.invoke()
                dismiss()
            }

            override fun onPurchaseFailed(orderId: String?) {
                // A failure leaves the dialog open and only schedules a failure notification
                // tagged with SubType.Weekly.
                NotificationScheduler.getInstance(context).scheduleNotificationAlarm(
                    "NOTIFICATION_SUBSCRIPTION_FAIL",
                    bundleOf("CURRENT_SUB_PACKAGE" to SubType.Weekly)
                )
            }

            override fun onPurchaseCancelled() {
                AppOpenManager.P().K()
                AnalyticsLogger.logEventWithParams(
                    "purchase_cancel",
                    mapOf("info_package_id" to packageID, "info_trigger" to triggerFrom)
                )
                // Logs the package and trigger, then notifies the caller before closing.
                onCancelBilling.invoke()
                dismiss()
            }
        })
    }

    /**
     * Clearing and disposing the bag stops the click stream; cancelling the countdown prevents a
     * later onFinish from calling dismiss again.
     */
    override fun dismiss() {
        disposables.clear()
        disposables.dispose()
        countDownTimeManager?.cancelCountDown()
        super.dismiss()
    }

    /**
     * Shows this dialog only when the user is not premium and no sale-off countdown is active.
     *
     * Calls [WindowHelper] to disable vibration before showing.
     *
     * @return true if the dialog was shown, false if it was skipped.
     */
    fun showIfEligible(): Boolean {
        // Skips showing when the user is premium or the static countdown flag reports a running
        // sale, the same flag startCountDown checks.
        return if (PremiumStateManager.getInstance().isPremium() || CountDownTimeManager.isCountDownRunning()) {
            false
        } else {
            WindowHelper.setVibrateEnabled(false)
            show()
            true
        }
    }

    private fun startCountDown() {
        // A manager is always created so dismiss can cancel it, but the listener and countdown are
        // set up only when no countdown is already running; otherwise this dialog's view receives
        // no ticks from it.
        countDownTimeManager = CountDownTimeManager()

        if (!CountDownTimeManager.isCountDownRunning()) {
            countDownTimeManager?.setListener(object : CountDownTimeManager.CountDownListener {
                override fun onTimeChanged(minutesUntilFinish: String, secondsUntilFinish: String) {
                    binding.countDownView.setMinute(minutesUntilFinish)
                    binding.countDownView.setSecond(secondsUntilFinish)
                }

                // Zeroes the displayed time, then closes the dialog when the sale period ends.
                override fun onFinish() {
                    binding.countDownView.setMinute("00")
                    binding.countDownView.setSecond("00")
                    dismiss()
                }
            })

            countDownTimeManager?.startSaleOffCountDown()

            // The expiry notification is scheduled once per newly started countdown.
            NotificationScheduler.getInstance(context)
                .scheduleNotificationAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
        }
    }

    private fun resolvePackage() {
        curSaleOffPackage = AppPreferences.getInstance().getPopUpSubSaleOff() ?: "30_weekly"
        // Maps the tier key to its discount percent, e.g. 50_yearly gives 50; any unmatched key,
        // including the 30_weekly default used for a null preference, gives 30.
        curSaleOff = when (curSaleOffPackage) {
            "50_weekly", "50_yearly" -> 50
            "70_weekly", "70_yearly" -> 70
            "40_weekly", "40_yearly" -> 40
            "60_weekly", "60_yearly" -> 60
            else -> 30
        }
        // A tier key missing from the product map keeps the current packageID.
        packageID = SubscriptionProducts.getProductIdMap()[curSaleOffPackage] ?: packageID
    }

    private fun populateViews() {
        // Unmatched percents fall back to the 30 banner, though resolvePackage yields only 30, 40,
        // 50, 60 or 70.
        val bannerDrawableId = when (curSaleOff) {
            30 -> AppCompatResources.getDrawable(context, R.drawable.img_sale_off_banner_30)
            40 -> AppCompatResources.getDrawable(context, R.drawable.img_sale_off_banner_40)
            50 -> AppCompatResources.getDrawable(context, R.drawable.img_sale_off_banner_50)
            60 -> AppCompatResources.getDrawable(context, R.drawable.img_sale_off_banner_60)
            70 -> AppCompatResources.getDrawable(context, R.drawable.img_sale_off_banner_70)
            else -> AppCompatResources.getDrawable(context, R.drawable.img_sale_off_banner_30)
        }
        binding.imgBanner.setImageDrawable(bannerDrawableId)
        // Shows the actual discounted price for the resolved product.
        binding.txtPrice.text = PremiumManager.getInstance().getPrice(packageID)

        // The period wording depends on whether the tier key appears in the yearly id list.
        val textDescription = if (SubscriptionProducts.getYearlyProductIds().contains(curSaleOffPackage)) {
            context.getString(R.string.txt_sub_description).format(context.getString(R.string.txt_period_yearly))
        } else {
            context.getString(R.string.txt_sub_description).format(context.getString(R.string.txt_period_weekly))
        }
        binding.txtDescription.text = textDescription
        // The strike-through flag is OR-ed in so existing paint flags are kept.
        binding.txtOriginalPrice.paintFlags = binding.txtOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Back-computes the pre-discount price: the price value divided by 1,000,000, times 100
        // over the remaining percent, e.g. 7,000,000 at 30% gives 7 * 100 / 70 = 10.
        val originPrice = (PremiumManager.getInstance().getPrice(packageID, 2) / 1_000_000) * 100 / (100 - curSaleOff)
        binding.txtOriginalPrice.text = context.getString(R.string.txt_original_price)
            .format(PremiumManager.getInstance().getCurrency(packageID, 2), originPrice.toInt())
        binding.txtSaleOff.isSelected = true

        val topText = context.getString(R.string.txt_sale_off_percent).format(curSaleOff)
        // Uses the same yearly-list check as the description so both texts name the same period.
        var continueText = if (SubscriptionProducts.getYearlyProductIds().contains(curSaleOffPackage)) {
            context.getString(R.string.txt_continue_with).format(context.getString(R.string.txt_year))
        } else {
            context.getString(R.string.txt_continue_with).format(context.getString(R.string.txt_week))
        }
        continueText = continueText.lowercase()
        // The space separates the highlighted percent text from the continue text; the spans below
        // cover each part by topText's length.
        val spannableString = SpannableStringBuilder("$topText $continueText")

        val italicSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF4A4A"))

        // Highlight the sale-off text in red and bold
        spannableString.setSpan(colorSpan, 0, topText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(italicSpan, 0, topText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply the normal color to the rest of the text
        val normalColor = context.getColor(R.color.sale_off_normal_text)
        spannableString.setSpan(
            ForegroundColorSpan(normalColor),
            topText.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the spannable string to the TextView
        binding.txtSaleOff.text = spannableString
    }
}
