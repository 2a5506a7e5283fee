/*
 * Logs the fashion loading screen's generate-faster click, writing an Android info log line before
 * sending the event.
 */
package app.analytics

import android.util.Log
import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger

object FashionLoadingEvents {
    fun logFashionLoadingGenerateFasterClick(categoryName: String, isSubStyle: Boolean, isConceptStyle: Boolean) {
        Log.i("LoadingGenerateEvent", "trackFashionLoadingGenerateFasterClick: categoryName $categoryName, isSubStyle $isSubStyle, isConcept $isConceptStyle")
        // Booleans become text before sending: isSubStyle true and isConceptStyle false send
        // sub_style yes and fashion_type single.
        AnalyticsLogger.logEventWithBundle("fashion_loading_generate_faster_click", bundleOf("category_name" to categoryName, "sub_style" to if (isSubStyle) "yes" else "no", "fashion_type" to if (isConceptStyle) "concept" else "single"))
    }
}
