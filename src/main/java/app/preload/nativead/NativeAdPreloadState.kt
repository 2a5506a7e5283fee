/*
 * States the executor publishes: Consume per loaded ad, Empty when all requests finish.
 */
package app.preload.nativead

import admodel.NativeAd

sealed class NativeAdPreloadState {
    object Loading : NativeAdPreloadState()

    object Empty : NativeAdPreloadState()

    object Stopped : NativeAdPreloadState()

    data class Consume(val apNativeAd: NativeAd) : NativeAdPreloadState()
}
