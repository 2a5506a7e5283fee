/*
 * Models what the banner slot can show; only Loaded carries a view, the ViewGroup to display.
 */
package app.ads.state

import android.view.ViewGroup

sealed class AdBannerState {
    object LoadingState : AdBannerState()
    object ErrorState : AdBannerState()
    data class Loaded(val adBanner: ViewGroup) : AdBannerState()
    object IdleState : AdBannerState()
    object HiddenState : AdBannerState()
}
