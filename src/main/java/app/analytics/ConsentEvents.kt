/*
 * Sends consent-prompt events through AnalyticsLogger. Four functions each write a debug line
 * under the CmpEventUtils tag and then log a fixed event name for a first or second prompt's view
 * or click. The last one picks its event name from a stored preference flag.
 */
package app.analytics

import android.util.Log
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences

object ConsentEvents {
    private const val TAG = "CmpEventUtils"

    fun logRequestConsentFirstClick() {
        Log.d(TAG, "logEventRequestConsentFirstClick: ")
        AnalyticsLogger.logEvent("request_consent_first_click")
    }

    fun logRequestConsentFirstView() {
        Log.d(TAG, "logEventRequestConsentFirstView: ")
        AnalyticsLogger.logEvent("request_consent_first_view")
    }

    fun logRequestConsentSecondClick() {
        Log.d(TAG, "logEventRequestConsentSecondClick: ")
        AnalyticsLogger.logEvent("request_consent_second_click")
    }

    fun logRequestConsentSecondView() {
        Log.d(TAG, "logEventRequestConsentSecondView: ")
        AnalyticsLogger.logEvent("request_consent_second_view")
    }

    fun logCmpConsent() {
        // The flag is only read here, never written. True sends cmp_consent_first and false sends
        // cmp_consent_again.
        if (AppPreferences.getInstance().isFirstConsentUmp) {
            AnalyticsLogger.logEvent("cmp_consent_first")
        } else {
            AnalyticsLogger.logEvent("cmp_consent_again")
        }
    }
}
