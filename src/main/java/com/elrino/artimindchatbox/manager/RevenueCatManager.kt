/*
 * Wraps the RevenueCat Purchases SDK behind one shared instance returned by getInstance.
 * initPurchase configures the SDK and has to run first, because the other two methods call
 * Purchases.sharedInstance. checkSubscriptionStatus sets hasActiveEntitlements, then requests the
 * store products of each active entitlement and sorts their ids into the subscription and in-app
 * lists before reporting ownership. fetchOfferings hands back either the current offering or one
 * chosen by id.
 */
package com.elrino.artimindchatbox.manager

import android.content.Context
import android.util.Log
import app.di.AppBuildFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getProductsWith

class RevenueCatManager {
    private val TAG = "RevenueCatManager"
    var hasActiveEntitlements = false
        private set
    /**
     * Both id lists are only appended to and never cleared here, so they grow with every call to
     * checkSubscriptionStatus.
     */
    val inAppProductIds: ArrayList<String> = ArrayList()
    val subscriptionProductIds: ArrayList<String> = ArrayList()

    companion object {
        private val Instance  = RevenueCatManager()

        fun getInstance(): RevenueCatManager {
            return Instance
        }
    }

    fun checkSubscriptionStatus(onCompleted: (Boolean) -> Unit) {
        Purchases.sharedInstance.getCustomerInfoWith(onError = { error ->
            Log.e(TAG, "checkSubscriptionStatus: error $error")
        }) { customerInfo ->
            this.hasActiveEntitlements = customerInfo.entitlements.active.isNotEmpty()
            Log.d(TAG, "user joined in " + customerInfo.entitlements.active.size + " entitlements")
            for (entry in customerInfo.entitlements.active.entries) {
                // One product request runs per active entitlement, so onCompleted fires once per
                // entitlement. With no active entitlement, or on an error, it is never called.
                Purchases.sharedInstance.getProductsWith(listOf(entry.value.productIdentifier), onError = { error ->
                    Log.e(TAG, "checkSubscriptionStatus: error $error")
                }, onGetStoreProducts = {
                    for (storeProduct in it) {
                        when (storeProduct.type) {
                            ProductType.SUBS -> subscriptionProductIds.add(storeProduct.id)

                            ProductType.INAPP -> inAppProductIds.add(storeProduct.id)

                            else -> Log.d(TAG, "unknown product: " + storeProduct.id)
                        }
                    }
                    Log.d(TAG, "SUB: user owns " + subscriptionProductIds.size + " items")
                    Log.d(TAG, "INAPP: user owns " + inAppProductIds.size + " items")
                    val hasNoItems = inAppProductIds.isEmpty() && subscriptionProductIds.isEmpty()
                    onCompleted(hasNoItems.not())
                })
            }
        }
    }
    fun fetchOfferings(
        offeringId: String?,
        onSuccess: (Offering?) -> Unit,
        onError : (() -> Unit)? = null
    ) {
        // Failures are logged, sent to Crashlytics as a Throwable built from the error's text, and
        // then passed to the optional onError.
        Purchases.sharedInstance.getOfferingsWith(onError = { error ->
            Log.e(TAG, "fetchOfferings: error $error")
            FirebaseCrashlytics.getInstance().recordException(Throwable(error.toString()))
            onError?.invoke()

        }) { offerings ->
            val offering = if (offeringId.isNullOrEmpty()) {
                // A null or empty offeringId selects the current offering. Any other id is looked
                // up and gives null if no offering has it.
                offerings.current
            } else {
                offerings[offeringId]
            }
            onSuccess(offering)
        }
    }

    fun initPurchase(context: Context, googleApiKey: String) {
        if (AppBuildFlags.build_debug) {
            Purchases.logLevel = LogLevel.DEBUG
        }
        // Times the configure call in milliseconds for the log below.
        val time = System.currentTimeMillis()
        Purchases.configure(
            PurchasesConfiguration.Builder(
                context, googleApiKey
            ).build()
        )
        Log.d(TAG, "initPurchase: end after " + (System.currentTimeMillis() - time))
    }
}
