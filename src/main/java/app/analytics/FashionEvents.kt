/*
 * Logs three fixed fashion events through AnalyticsLogger with no parameters: a home banner click
 * and two tutorial steps.
 */
package app.analytics

import app.ads.reward.AnalyticsLogger

object FashionEvents {
    fun logTopBannerFashionHomeClick() {
        AnalyticsLogger.logEvent("top_banner_fashion_home_click")
    }

    fun logFashionTutorialPass1() {
        AnalyticsLogger.logEvent("fashion_tutorial_pass_1")
    }

    fun logFashionTutorialPass2() {
        AnalyticsLogger.logEvent("fashion_tutorial_pass_2")
    }
}
