/*
 * Wraps one shared Firebase Analytics instance and turns app situations into named events.
 * initAnalytics must run first: until it stores an instance, every logging method here silently
 * does nothing, because each goes through a null-safe call or an early return. The day-of-week
 * methods read the current local date to choose one of seven event names. The token methods split
 * long strings into two parameters before passing a string map to logEventWithParams, which copies
 * it into a Bundle.
 */
package app.ads.reward

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ai.ModelStore
import app.ai.PhotoManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel
import java.time.DayOfWeek
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object AnalyticsLogger {
    /**
     * Null until initAnalytics runs; it is set at most once, and later calls keep the first
     * instance.
     */
    private var analytics: FirebaseAnalytics? = null

    /**
     * Builds event parameters for a style: its name, and the current category name from
     * PhotoManager, which may be null. It also adds ModelStore.selectedIndex as the position,
     * sub_style as "yes" or "no" from isPremiumStyle, and secret_style true only when the id
     * equals the literal compared below.
     */
    fun buildStyleBundle(style: StyleModel): Bundle {
        val bundle = Bundle()
        val isSecret = style.id == "secret_style_id"
        val isSubStyle = if (style.isPremiumStyle()) "yes" else "no"
        val styleCategory = PhotoManager.getInstance().styleCategory?.name

        return bundleOf(
            "style_name" to style.name,
            "category_name" to styleCategory,
            "style_position" to ModelStore.selectedIndex,
            "sub_style" to isSubStyle,
            "secret_style" to isSecret
        )
    }

    /**
     * Maps the four listed ratios to their labels; every other RatioEnum value, present or added
     * later, is logged as "free".
     */
    fun ratioToString(ratioSize: RatioEnum): String {
        return when (ratioSize) {
            RatioEnum.RATIO_1_1 -> "1_1"
            RatioEnum.RATIO_4_5 -> "4_5"
            RatioEnum.RATIO_9_16 -> "9_16"
            RatioEnum.RATIO_16_9 -> "16_9"
            else -> "free"
        }
    }

    fun initAnalytics(context: Context?) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context!!)
        }
    }

    fun logDailyNotification() {
        // Uses the device's current time zone, so a notification just after local midnight counts
        // for the new day.
        val dayOfWeek = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        // The else branch covers Sunday, which keeps the when exhaustive without a separate case.
        val eventName = when (dayOfWeek) {
            DayOfWeek.MONDAY -> "noti_user_receive_monday"
            DayOfWeek.TUESDAY -> "noti_user_receive_tuesday"
            DayOfWeek.WEDNESDAY -> "noti_user_receive_wednesday"
            DayOfWeek.THURSDAY -> "noti_user_receive_thursday"
            DayOfWeek.FRIDAY -> "noti_user_receive_friday"
            DayOfWeek.SATURDAY -> "noti_user_receive_saturday"
            else -> "noti_user_receive_sunday"
        }
        logEvent(eventName)
    }

    fun logEvent(eventName: String) {
        analytics?.logEvent(eventName, null)
    }

    fun logReminderReceived() {
        val dayOfWeek = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
        val eventName = when (dayOfWeek) {
            DayOfWeek.MONDAY -> "reminder_user_receive_monday"
            DayOfWeek.TUESDAY -> "reminder_user_receive_tuesday"
            DayOfWeek.WEDNESDAY -> "reminder_user_receive_wednesday"
            DayOfWeek.THURSDAY -> "reminder_user_receive_thursday"
            DayOfWeek.FRIDAY -> "reminder_user_receive_friday"
            DayOfWeek.SATURDAY -> "reminder_user_receive_saturday"
            else -> "reminder_user_receive_sunday"
        }
        logEvent(eventName)
    }

    fun logEventWithParams(eventName: String, mapParams: Map<String, String>) {
        analytics?.let {
            val bundle = Bundle()
            mapParams.forEach { (key, value) ->
                bundle.putString(key, value)
            }
            it.logEvent(eventName, bundle)
        }
    }

    fun logEventWithParam(eventName: String, parameterName: String, parameterValue: String) {
        // The early return skips building a Bundle when analytics has not been initialised.
        if (analytics == null) return
        val bundle = Bundle()
        bundle.putString(parameterName, parameterValue)
        analytics?.logEvent(eventName, bundle)
    }

    fun logEventWithBundle(eventName: String, bundle: Bundle) {
        analytics?.logEvent(eventName, bundle)
    }

    fun logFcmToken(token: String) {
        // Firebase Analytics caps string parameter values at 100 characters, so the token is cut
        // after character 100. A 152-character token gives parts of 100 and 52; a token of 100
        // characters or fewer goes whole into part 1, with the literal "EMPTY" in part 2.
        val (token1, token2) = if (token.length > 100) {
            val firstPart = token.substring(0, 100)
            val secondPart = token.substring(100)
            firstPart to secondPart
        } else {
            token to "EMPTY"
        }

        logEventWithParams(
            "fcm_device_token_mapping", mapOf(
                "device_token_part_1" to token1, "device_token_part_2" to token2
            )
        )
    }

    fun logRevCatId(revCatId: String) {
        logEventWithParam("rev_cat_id", "rev_cat_id_mapping", revCatId)
    }

    fun logPurchaseSuccess(
        triggerScreenName: String,
        packageId: String,
        purchaseToken: String
    ) {
        // Same 100-character split as logFcmToken, applied to the purchase token.
        val (purchaseToken1, purchaseToken2) = if (purchaseToken.length > 100) {
            val firstPart = purchaseToken.substring(0, 100)
            val secondPart = purchaseToken.substring(100)
            firstPart to secondPart
        } else {
            purchaseToken to "EMPTY"
        }
        logEventWithParams(
            "purchase_success", mapOf(
                "info_trigger" to triggerScreenName,
                "info_package_id" to packageId,
                "purchase_token_part_1" to purchaseToken1,
                "purchase_token_part_2" to purchaseToken2
            )
        )
    }
}
