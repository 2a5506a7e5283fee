/*
 * Stand-in for the ads library's native-ad outcome (com.ads.control, not served): a native ad that a screen
 * hands to its NativeAdManager when it was loaded elsewhere.
 */
package admodel

sealed class NativeAdResult {
    data class Loaded(val nativeAd: NativeAd) : NativeAdResult()
}
