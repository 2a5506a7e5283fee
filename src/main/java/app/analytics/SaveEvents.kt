/*
 * Logs save-screen events: back clicks, the fashion save-success view, and a save-success event
 * whose name comes from the caller and whose values come from shared state.
 */
package app.analytics

import android.util.Log
import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ai.ModelStore
import app.ai.PhotoManager

object SaveEvents {
    fun logSavePhotoBackClick() {
        AnalyticsLogger.logEvent("save_photo_back_click")
    }

    /**
     * Sends the same event name as logSavePhotoBackClick, so the two calls cannot be told apart in
     * the data.
     */
    fun logSavePhotoBackClickAlt() {
        AnalyticsLogger.logEvent("save_photo_back_click")
    }

    /**
     * isPremium decides fashion_type: true sends concept and false sends single.
     */
    fun logFashionSaveSuccessView(categoryName: String, isSubStyle: Boolean, isPremium: Boolean) {
        Log.i("SaveSuccessfullyEvent", "logEventFashionSaveSuccessView: categoryName: $categoryName, isSubStyle $isSubStyle, isConcept $isPremium")
        AnalyticsLogger.logEventWithBundle(
            "fashion_save_success_view",
            bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "fashion_type" to if (isPremium) "concept" else "single"
            )
        )
    }

    fun logSaveSuccessEvent(eventName: String) {
        val photoManager = PhotoManager.getInstance()
        // With no current style model in PhotoManager, the function returns before logging
        // anything.
        val model = photoManager.styleModel ?: return
        AnalyticsLogger.logEventWithBundle(
            eventName,
            bundleOf(
                "category_name" to photoManager.styleCategory?.name,
                "style_name" to model.name,
                "sub_style" to if (model.isPremiumStyle()) "yes" else "no",
                "style_position" to ModelStore.selectedIndex
            )
        )
    }
}
