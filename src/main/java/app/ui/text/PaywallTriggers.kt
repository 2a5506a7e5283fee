/*
 * Maps paywall trigger keys to the screen name and mode sent with in-app purchase analytics
 * events, and to the localized title, headline and message shown on the paywall. The view, click
 * and success tracking methods all go through resolveTrigger, so the events for one trigger carry
 * the same screen name. For every trigger but onboarding, the mode is the convertTime count in
 * AppPreferences, which advanceGenerateCount raises. Call it before tracking when events should
 * report the new count.
 */
package app.ui.text

import android.content.Context
import app.ads.reward.AppPreferences
import app.analytics.IapEvents
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.CountDownTimeManager

object PaywallTriggers {
    /**
     * Onboarding always reports mode 1, and every other trigger reports convertTime as read at the
     * moment of the call. An unrecognised key becomes its own screen name: "foo" with convertTime
     * 2 yields ("foo", 2), while TRIGGER_AT_WATERMARK yields
     * ("screen_result_btn_remove_watermark", 2).
     */
    private fun resolveTrigger(trigger: String): Pair<String, Int> = when (trigger) {
        TRIGGER_AT_ONBOARDING -> "iap_onboarding_view" to 1
        TRIGGER_AT_HOME -> "screen_home_icon_sub" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO -> "screen_result_btn_download_hd" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO -> "screen_video_result_btn_download" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_REMOVE_AD_PREGEN -> "screen_generate_btn_remove_ads" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_GENERATE_FASTER -> "screen_loading_btn_faster" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_GENERATE_PREGEN -> "screen_generate_btn_upgrade_plan" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_WATERMARK -> "screen_result_btn_remove_watermark" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_TRY_FREE_RESULT -> "screen_result_premium_btn" to AppPreferences.getInstance().convertTime
        TRIGGER_AT_TRY_FREE_POPUP_RESULT -> "screen_result_premium_pop_up_btn" to AppPreferences.getInstance().convertTime
        else -> trigger to AppPreferences.getInstance().convertTime
    }

    /**
     * Each key's value equals its name. The keys are private, so callers pass the same strings
     * literally. A misspelt key still tracks and gets the default texts rather than failing.
     */
    private const val TRIGGER_AT_ONBOARDING = "TRIGGER_AT_ONBOARDING"
    private const val TRIGGER_AT_HOME = "TRIGGER_AT_HOME"
    private const val TRIGGER_AT_GENERATE_FASTER = "TRIGGER_AT_GENERATE_FASTER"
    private const val TRIGGER_AT_GENERATE_PREGEN = "TRIGGER_AT_GENERATE_PREGEN"
    private const val TRIGGER_AT_WATERMARK = "TRIGGER_AT_WATERMARK"
    private const val TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO = "TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO"
    private const val TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO = "TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO"
    private const val TRIGGER_AT_REMOVE_AD_PREGEN = "TRIGGER_AT_REMOVE_AD_PREGEN"
    private const val TRIGGER_AT_TRY_FREE_RESULT = "TRIGGER_AT_TRY_FREE_RESULT"
    private const val TRIGGER_AT_TRY_FREE_POPUP_RESULT = "TRIGGER_AT_TRY_FREE_POPUP_RESULT"

    /**
     * True for exactly the ten keys above, so callers can tell whether resolveTrigger will map a
     * trigger or pass it through unchanged.
     */
    fun isKnownTrigger(trigger: String): Boolean = when (trigger) {
        TRIGGER_AT_ONBOARDING,
        TRIGGER_AT_HOME,
        TRIGGER_AT_GENERATE_FASTER,
        TRIGGER_AT_GENERATE_PREGEN,
        TRIGGER_AT_WATERMARK,
        TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO,
        TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO,
        TRIGGER_AT_REMOVE_AD_PREGEN,
        TRIGGER_AT_TRY_FREE_RESULT,
        TRIGGER_AT_TRY_FREE_POPUP_RESULT -> true

        else -> false
    }

    fun trackTrigger(trigger: String) {
        val (screen, mode) = resolveTrigger(trigger)
        IapEvents.logIapView(screen, mode)
    }

    /**
     * Click on a package in a trigger's paywall, with the screen and mode resolved as in
     * trackTrigger and the package id added.
     */
    fun trackTriggerWithPackage(trigger: String, packageId: String) {
        val (screen, mode) = resolveTrigger(trigger)
        IapEvents.logIapBtnClick(screen, packageId, mode)
    }

    /**
     * TRIGGER_AT_HOME has no title of its own and, like any unknown key, gets the default title.
     * The two try-free triggers share one title.
     */
    fun getTriggerTitle(context: Context, trigger: String): String = when (trigger) {
        TRIGGER_AT_ONBOARDING -> context.getString(R.string.paywall_title_onboarding)
        TRIGGER_AT_GENERATE_FASTER -> context.getString(R.string.paywall_title_generate_faster)
        TRIGGER_AT_GENERATE_PREGEN -> context.getString(R.string.paywall_title_generate_pregen)
        TRIGGER_AT_WATERMARK -> context.getString(R.string.paywall_title_watermark)
        TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO -> context.getString(R.string.paywall_title_download_photo)
        TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO -> context.getString(R.string.paywall_title_download_video)
        TRIGGER_AT_REMOVE_AD_PREGEN -> context.getString(R.string.paywall_title_remove_ads)
        TRIGGER_AT_TRY_FREE_RESULT,
        TRIGGER_AT_TRY_FREE_POPUP_RESULT -> context.getString(R.string.paywall_title_try_free)

        else -> context.getString(R.string.paywall_title_default)
    }

    /**
     * Returns the onboarding title, the same string getTriggerTitle gives for
     * TRIGGER_AT_ONBOARDING, not the one from its default branch.
     */
    fun getDefaultTitle(context: Context): String = context.getString(R.string.paywall_title_onboarding)

    /**
     * First is the headline, second the message. Generate-faster and video download pair the
     * default headline with their own message, while onboarding, home and unknown keys get both
     * defaults.
     */
    fun getTriggerTexts(context: Context, trigger: String): Pair<String, String> = when (trigger) {
        TRIGGER_AT_GENERATE_FASTER -> context.getString(R.string.paywall_headline_default) to context.getString(R.string.paywall_message_generate_faster)
        TRIGGER_AT_GENERATE_PREGEN -> context.getString(R.string.paywall_headline_pregen) to context.getString(R.string.paywall_message_generate_pregen)
        TRIGGER_AT_WATERMARK -> context.getString(R.string.paywall_headline_watermark) to context.getString(R.string.paywall_message_watermark)
        TRIGGER_AT_DOWNLOAD_QUALITY_PHOTO -> context.getString(R.string.paywall_headline_download_photo) to context.getString(R.string.paywall_message_download_photo)
        TRIGGER_AT_DOWNLOAD_QUALITY_VIDEO -> context.getString(R.string.paywall_headline_default) to context.getString(R.string.paywall_message_download_video)
        TRIGGER_AT_REMOVE_AD_PREGEN -> context.getString(R.string.paywall_headline_ads_free) to context.getString(R.string.paywall_message_remove_ads)
        TRIGGER_AT_TRY_FREE_RESULT,
        TRIGGER_AT_TRY_FREE_POPUP_RESULT -> context.getString(R.string.paywall_headline_ads_free) to context.getString(R.string.paywall_message_try_free)

        else -> context.getString(R.string.paywall_headline_default) to context.getString(R.string.paywall_message_default)
    }

    /**
     * Onboarding purchase events carry only the package id, with no trigger, screen name or mode.
     * trackPackageStop logs the matching success.
     */
    fun trackPackageStart(packageId: String) {
        IapEvents.logIapOnboardingBtnClick(packageId)
    }

    fun trackPackageStop(packageId: String) {
        IapEvents.logIapOnboardingSuccessful(packageId)
    }

    /**
     * Success for a purchase made from a trigger's paywall, with the same screen and mode as that
     * trigger's view and click events.
     */
    fun trackTriggerPackageView(trigger: String, packageId: String) {
        val (screen, mode) = resolveTrigger(trigger)
        IapEvents.logIapSuccessful(screen, packageId, mode)
    }

    /**
     * Increments convertTime. At 3 it only moves on once the sale countdown has ended; otherwise
     * it stays at 3. resolveTrigger reads this count live, so events tracked after this call
     * report the new value.
     */
    fun advanceGenerateCount() {
        val convertTime = AppPreferences.getInstance().convertTime
        // Any other value always advances, for example 0 becomes 1 and 4 becomes 5.
        if (convertTime == 3 && !CountDownTimeManager.isSaleOffEnded()) {
            return
        }
        AppPreferences.getInstance().setConvertTime(convertTime + 1)
    }
}
