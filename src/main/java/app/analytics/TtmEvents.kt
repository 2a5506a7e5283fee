/*
 * Logs ttm feature events. Events that carry a category go through
 * AnalyticsLogger.logEventWithParams with a String map and replace a null category with none, so
 * the key is always present. The share event builds a Bundle directly, and the rest send fixed
 * names.
 */
package app.analytics

import android.os.Bundle
import app.ads.reward.AnalyticsLogger

object TtmEvents {
    fun logTtmAiGenerate(modelName: String, categoryName: String?) {
        AnalyticsLogger.logEventWithParams(
            "ttm_ai_generate",
            mapOf(
                "model" to modelName,
                "category" to (categoryName ?: "none")
            )
        )
    }

    fun logIapTtmFreeTimeOverClick() {
        AnalyticsLogger.logEvent("iap_ttm_free_time_over_click")
    }

    fun logIapTtmRemoveWatermarkClick() {
        AnalyticsLogger.logEvent("iap_ttm_remove_watermark_click")
    }

    fun logTtmAiResultSave(categoryName: String? ) {
        AnalyticsLogger.logEventWithParams(
            "ttm_ai_result_save",
            mapOf("category" to (categoryName ?: "none"))
        )
    }

    fun logTabTtmClick() {
        AnalyticsLogger.logEvent("tab_ttm_click")
    }

    /**
     * Built with Bundle.putString, unlike the map-based category events in this object.
     */
    fun logTtmSaveSuccessShare(shareType: String) {
        val bundle = Bundle()
        bundle.putString("share_type", shareType)
        AnalyticsLogger.logEventWithBundle("ttm_save_success_share", bundle)
    }

    fun logTtmShareThisPromptClick() {
        AnalyticsLogger.logEvent("ttm_share_this_prompt_click")
    }

    fun logTtmAiGenerateLoading() {
        AnalyticsLogger.logEvent("ttm_ai_generate_loading")
    }

    /**
     * The singleTitlePos value is sent under the category key, and null becomes none.
     */
    fun logTtmAiGenerateResult(singleTitlePos: String?, ) {
        AnalyticsLogger.logEventWithParams(
            "ttm_ai_generate_result",
            mapOf("category" to (singleTitlePos ?: "none"), )
        )
    }
}
