package paywall

import app.ads.reward.AnalyticsLogger

/**
 * Paywall opening events. UsHomeActivity reports a paywall opened from home while no countdown runs.
 */
object PaywallTracker {
    fun onOpenFromHome() {
        AnalyticsLogger.logEvent("paywall_open_from_home")
    }
}
