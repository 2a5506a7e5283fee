/*
 * Sends update-prompt events to Firebase Analytics; events logged before initialize is called are
 * dropped without error.
 */
package app.update

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object UpdateAnalytics {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun initialize(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logOptionalUpdateShown(version: Int) {
        val analytics = firebaseAnalytics ?: return
        val params = Bundle().apply {
            putInt("version", version)
        }
        analytics.logEvent("optional_update_times_show", params)
    }
}
