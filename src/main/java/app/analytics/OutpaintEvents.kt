/*
 * Logs outpaint flow events. Most functions send a fixed name with no parameters, and the two
 * generate clicks attach the chosen ratio string.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger

object OutpaintEvents {
    fun logOutpaintResultDownloadQualityClick() {
        AnalyticsLogger.logEvent("outpaint_result_download_quality_click")
    }

    /**
     * The ratio string is sent unchanged; any formatting is up to the caller.
     */
    fun logOutpaintPregenGenerateClick(ratio: String) {
        AnalyticsLogger.logEventWithBundle(
            "outpaint_pregen_generate_click",
            bundleOf("ratio" to ratio)
        )
    }

    fun logOutpaintPregenView() {
        AnalyticsLogger.logEvent("outpaint_pregen_view")
    }

    /**
     * Its event name has no outpaint prefix, unlike the rest of this object. The ratio again
     * passes through with no check or formatting.
     */
    fun logResultRegenGenerateClick(ratio: String) {
        AnalyticsLogger.logEventWithBundle(
            "result_regen_generate_click",
            bundleOf("ratio" to ratio)
        )
    }

    fun logOutpaintResultDownloadStandardClick() {
        AnalyticsLogger.logEvent("outpaint_result_download_standard_click")
    }

    fun logOutpaintResultView() {
        AnalyticsLogger.logEvent("outpaint_result_view")
    }

    fun logOutpaintSaveSuccessView() {
        AnalyticsLogger.logEvent("outpaint_save_success_view")
    }

    fun logOutpaintSaveSuccessShare() {
        AnalyticsLogger.logEvent("outpaint_save_success_share")
    }

    fun logOutpaintSelectPhotoNextClick() {
        AnalyticsLogger.logEvent("outpaint_select_photo_next_click")
    }
}
