package app.subscription

import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences

/**
 * Subscription analytics tracking keyed by source strings.
 *
 * When [isEnabled] is false the source-based tracking methods return immediately.
 */
object SubscriptionAnalytics {

    /**
     * Read once when the object is first used. Later changes to the region preference are not seen
     * until the process restarts.
     */
    val isEnabled: Boolean = AppPreferences.getInstance().isUsRegion()

    /**
     * Fires when the user taps the claim button in the popup.
     *
     * @param source The screen or component that originated the purchase flow.
     */
    fun trackIapContinue(source: String?) {
        if (!isEnabled) return
        val logger = AnalyticsLogger
        // Sources other than the two below log nothing, and so does a null source. The logged
        // source is a renamed value, not the input string.
        when (source) {
            "screen_generate_result_btn_download_video" ->
                logger.logEventWithBundle("iap_continue_click", bundleOf("source" to "pop_up_sub_screen_video_result_btn_download"))

            "screen_mystery_box_popup" ->
                logger.logEventWithBundle("iap_continue_click", bundleOf("source" to "pop_up_sub_pop_up_secret_style_btn"))
        }
    }

    /**
     * Fires when a subscription purchase completes successfully.
     *
     * @param source The screen or component that originated the purchase flow.
     */
    fun trackIapSuccess(source: String?) {
        if (!isEnabled) return
        val logger = AnalyticsLogger
        when (source) {

            "screen_generate_result_btn_download_video" ->
                logger.logEventWithBundle("iap_successfull", bundleOf("source" to "pop_up_sub_screen_video_result_btn_download"))

            "screen_mystery_box_popup"->{
                logger.logEventWithBundle("iap_successfull", bundleOf("source" to "pop_up_sub_pop_up_secret_style_btn"))
            }
        }
    }

    /**
     * Fires when the purchase popup is presented to the user.
     *
     * @param source The screen or component that originated the purchase flow.
     */
    fun trackIapView(source: String?) {
        if (!isEnabled) return
        val logger = AnalyticsLogger
        when (source) {

            "screen_generate_result_btn_download_video" ->
                logger.logEventWithBundle("iap_view", bundleOf("source" to "pop_up_sub_screen_video_result_btn_download"))

            "screen_mystery_box_popup"->{
                logger.logEventWithBundle("iap_view", bundleOf("source" to "pop_up_sub_pop_up_secret_style_btn"))
            }

        }
    }

    /**
     * icon_code is the text before the first "|". An empty setting yields an empty icon_code.
     */
    fun trackBannerPremiumTap() {
        AnalyticsLogger.logEventWithBundle(
            "Banner_premium_setting_tap",
            bundleOf(
                "icon_code" to
                        AppPreferences.getInstance().getBannerPremiumSetting().split("|").firstOrNull().orEmpty()
            )
        )
    }

    fun trackHomeIconTap() {
        AnalyticsLogger.logEventWithBundle(
            "Home_icon_sub_tap",
            bundleOf(
                "icon_code" to
                        AppPreferences.getInstance().iconSubHome.split("|").firstOrNull().orEmpty()
            )
        )
    }
}
