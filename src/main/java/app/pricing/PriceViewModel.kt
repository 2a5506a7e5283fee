/*
 * Keeps a paywall trigger key and turns it, along with billing data, into offer strings.
 * getOfferText and getOfferLabels read the current trigger, so setTrigger must run first to move
 * them off the onboarding default. getPriceText passes package price data through formatPrice.
 */
package app.pricing

import android.content.Context
import androidx.lifecycle.ViewModel
import billing.PremiumManager
import app.ui.text.PaywallTriggers
import java.text.NumberFormat

class PriceViewModel : ViewModel() {
    private var trigger = "TRIGGER_AT_ONBOARDING"

    /**
     * An empty currency returns an empty string. Otherwise fractions are dropped, so 4.99 shows as
     * 5 with the default locale's symbol. An unknown currency code makes Currency.getInstance
     * throw.
     */
    fun formatPrice(price: Double, currency: String): String {
        if (currency.isEmpty()) {
            return ""
        }
        val format = NumberFormat.getCurrencyInstance()
        format.setMaximumFractionDigits(0)
        format.setCurrency(java.util.Currency.getInstance(currency))
        return format.format(price)
    }


    fun getOfferTitle(context: Context): String {
        return PaywallTriggers.getDefaultTitle(context)
    }


    fun getOfferText(context: Context): String {
        val text = PaywallTriggers.getTriggerTitle(context, trigger)
        return text
    }

    fun getOfferLabels(context: Context): Pair<String, String> {
        return PaywallTriggers.getTriggerTexts(context, trigger)
    }

    /**
     * For example, 104,000,000 micros gives 2.0 per week.
     */
    fun getPriceText(packageId: String): String {
        // micros spread over 52 weeks, whole units only
        val d = (PremiumManager.iap().getPriceMicros(
            packageId, 2
        ) / 52000000).toDouble()
        val s = (PremiumManager.iap().getCurrency(
            packageId, 2
        ))
        return formatPrice(
            d,
            s
        )
    }


    fun getTrigger(): String {
        return trigger
    }

    fun setTrigger(trigger: String) {
        this.trigger = trigger
    }

}
