package app.subscription

import androidx.activity.result.ActivityResult

/**
 * Extracts the screen originator string from an [ActivityResult].
 *
 * Returns a non-empty string only when [SubscriptionAnalytics.isEnabled] is true.
 */
fun ActivityResult.getResultSource(): String {
    // An empty string also results from null result data or unrecognised extras.
    if (!SubscriptionAnalytics.isEnabled) return ""
    val downloadSource = this.data?.getStringExtra("screen_generate_result_btn_download_video")
    return when {
        // Each extra must hold its own key as its value. The mystery-box check comes first, so it
        // wins when both extras are present.
        this.data?.getStringExtra("screen_mystery_box_popup") == "screen_mystery_box_popup" -> "screen_mystery_box_popup"
        downloadSource == "screen_generate_result_btn_download_video" -> "screen_generate_result_btn_download_video"
        else -> ""
    }
}
