/*
 * Supplies the paywall's three packs in the weekly, yearly, lifetime order that PackPickerDialog
 * expects, plus a per-week figure for the yearly price.
 */
package app.vip.paywall

import app.subscription.SubscriptionViewModel
import billing.PremiumManager

class PaywallViewModel : SubscriptionViewModel() {
    var title: String = ""

    var priceLabel: String = ""
    val packs: List<PackItem> = buildList(3) {
        add(PackItem("artimind.vip.weekly.v203", true))
        add(PackItem("artimind.vip.yearly.v203.trial3", true))
        add(PackItem("artimind.vip.lifetime.v203", false))
    }

    // Yearly price spread over 52 weeks, converted from micros
    fun formatYearlyPrice(): String {
        // Dividing by 52,000,000 converts micros to currency units and spreads them over 52 weeks,
        // so 104,000,000 micros becomes 2.0. This uses the notrial product, not the trial ID
        // listed in packs.
        val price = PremiumManager.getInstance().getPriceMicros("artimind.vip.yearly.v203.notrial", 2).div(52000000).toDouble()
        val currency = PremiumManager.getInstance().getCurrency("artimind.vip.yearly.v203.notrial", 2)
        // A null result from formatPrice becomes an empty string.
        return formatPrice(price, currency) ?: ""
    }
}
