/*
 * Tracks banner loading: Ready carries the loaded AdView, and Clickable carries a Long.
 */
package app.ads.state

import com.google.android.gms.ads.AdView

sealed class AdLoadState {
    object StartState : AdLoadState()
    data class Ready(val bannerAds: AdView) : AdLoadState()
    data class Clickable(val minimumTimeKeepAdsDisplay: Long) : AdLoadState()
}
