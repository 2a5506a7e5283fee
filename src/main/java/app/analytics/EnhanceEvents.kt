/*
 * Logs the enhance flow's views and clicks, each function sending one fixed event name through
 * AnalyticsLogger with no parameters, covering the limit popup, pre-generation screen, result
 * screen and save-success screen.
 */
package app.analytics

import app.ads.reward.AnalyticsLogger

object EnhanceEvents {
    fun logEnhanceLimitGenPopupView() {
        AnalyticsLogger.logEvent("enhance_limit_gen_popup_view")
    }

    fun logEnhancePregenGenerateClick() {
        AnalyticsLogger.logEvent("enhance_pregen_generate_click")
    }

    fun logEnhancePregenView() {
        AnalyticsLogger.logEvent("enhance_pregen_view")
    }

    fun logEnhanceResultView() {
        AnalyticsLogger.logEvent("enhance_result_view")
    }

    fun logEnhanceSaveSuccessShare() {
        AnalyticsLogger.logEvent("enhance_save_success_share")
    }

    fun logEnhanceSaveSuccessView() {
        AnalyticsLogger.logEvent("enhance_save_success_view")
    }
}
