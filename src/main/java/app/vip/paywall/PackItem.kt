/*
 * Wraps a billing product ID and returns its price text from PremiumManager, using the
 * subscription or in-app lookup that the flag selects.
 */
package app.vip.paywall

import billing.PremiumManager

class PackItem(val packId: String, private val isSubscription: Boolean) {
    fun getTitle(): String = if (isSubscription) {
        PremiumManager.getInstance().getSubscriptionPrice(packId)
    } else {
        PremiumManager.getInstance().getInAppPrice(packId)
    }

    fun isSubscription() = isSubscription
}
