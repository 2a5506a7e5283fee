/*
 * Answers whether the user is premium from either RevenueCatManager's entitlements or
 * PremiumManager's purchase flag, and on request copies a fresh subscription check into
 * PremiumManager.
 */
package com.elrino.artimindchatbox.manager

import billing.PremiumManager

class PremiumStateManager private constructor() {
    private var pendingUpdate: Boolean = false
    fun isPremium(): Boolean {
        return RevenueCatManager.getInstance().hasActiveEntitlements || PremiumManager.getInstance().isPurchased()
    }

    fun setPendingUpdate(pendingUpdate: Boolean) {
        this.pendingUpdate = pendingUpdate
    }

    /**
     * Acts only after setPendingUpdate(true); the flag is not cleared here, so each later call
     * checks again.
     */
    fun applyPendingUpdate() {
        if (pendingUpdate) {
            RevenueCatManager.getInstance().checkSubscriptionStatus {
                PremiumManager.getInstance().setPurchased(it)
            }
        }
    }

    companion object {
        @JvmField
        val instance = PremiumStateManager()

        fun getInstance(): PremiumStateManager {
            return instance
        }
    }
}
