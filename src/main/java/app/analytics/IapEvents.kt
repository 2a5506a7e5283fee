/*
 * Logs in-app purchase views, button clicks and completed purchases, each as one event whose
 * Bundle holds the values passed in. The general events carry a source and convertNumber alongside
 * the package, while the onboarding ones carry only the package id.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger

object IapEvents {
    /**
     * convertNumber is stored as an Int, so it reaches AnalyticsLogger as a number rather than
     * text.
     */
    fun logIapBtnClick(source: String, packageId: String, convertNumber: Int) {
        AnalyticsLogger.logEventWithBundle(
            "iap_btn_click", bundleOf(
                "source" to source,
                "package_id" to packageId,
                "convert_number" to convertNumber
            )
        )
    }

    fun logIapOnboardingBtnClick(packageId: String) {
        AnalyticsLogger.logEventWithBundle(
            "iap_onboarding_btn_click", bundleOf(
                "package_id" to packageId
            )
        )
    }

    fun logIapOnboardingSuccessful(packageId: String) {
        AnalyticsLogger.logEventWithBundle(
            "iap_onboarding_successfull", bundleOf(
                "package_id" to packageId
            )
        )
    }

    fun logIapSuccessful(source: String, packageId: String, convertNumber: Int) {
        AnalyticsLogger.logEventWithBundle(
            "iap_successfull", bundleOf(
                "source" to source,
                "package_id" to packageId,
                "convert_number" to convertNumber
            )
        )
    }

    /**
     * Carries no package_id, unlike the click and success events, because it takes none as input.
     */
    fun logIapView(source: String, convertNumber: Int) {
        AnalyticsLogger.logEventWithBundle(
            "iap_view", bundleOf(
                "source" to source,
                "convert_number" to convertNumber
            )
        )
    }
}
