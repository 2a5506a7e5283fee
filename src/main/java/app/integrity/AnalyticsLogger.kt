/*
 * Sends named Firebase Analytics events, either with an empty Bundle or with caller-supplied
 * parameters, fetching the FirebaseAnalytics instance on each call.
 */
package app.integrity

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logEvent(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, Bundle())
    }

    fun logEventWithBundle(context: Context, eventName: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
