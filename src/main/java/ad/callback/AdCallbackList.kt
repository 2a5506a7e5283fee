/*
 * Fans out interstitial ad events to several listeners. chain() builds a callback object, and each
 * of its overrides runs in the same order: the base class handler, then the optional adCallback
 * passed to chain(), then every callback registered through addCallback, in the order they were
 * added. The same argument is passed to all of them. The registered callbacks live in one list
 * that every chained object shares, so adding or removing callbacks later changes who receives
 * events from chains that already exist.
 */
package ad.callback

import interstitial.InterstitialAdCallback
import admodel.AdLoadedResult
import admodel.InterstitialAd
import admodel.NativeAd
import admodel.RewardItem
import java.util.concurrent.CopyOnWriteArrayList

class AdCallbackList {
    /**
     * A copy-on-write list lets addCallback or removeCallback run during a dispatch without a
     * ConcurrentModificationException. Each dispatch walks a snapshot, so a callback added
     * mid-dispatch is only called from the next event on.
     */
    private val callbacks = CopyOnWriteArrayList<InterstitialAdCallback>()

    /**
     * An exception thrown by one callback stops the remaining callbacks from receiving that event.
     */
    private fun forEachCallback(action: (InterstitialAdCallback) -> Unit) {
        callbacks.forEach { action(it) }
    }

    /**
     * adCallback is fixed for each returned object, but the registered list is read at event time.
     * Example: chain(a) with b and c registered, then onAdClosed, runs the base handler, then a,
     * then b, then c.
     */
    fun chain(adCallback: InterstitialAdCallback? = null): InterstitialAdCallback {
        return object : InterstitialAdCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adCallback?.onAdLoaded()
                forEachCallback { it.onAdLoaded() }
            }

            override fun onAdFailedToLoad() {
                super.onAdFailedToLoad()
                adCallback?.onAdFailedToLoad()
                forEachCallback { it.onAdFailedToLoad() }
            }

            override fun onAdImpression(adLoadedResult: AdLoadedResult?) {
                super.onAdImpression(adLoadedResult)
                adCallback?.onAdImpression(adLoadedResult)
                forEachCallback { it.onAdImpression(adLoadedResult) }
            }

            override fun onAdPaid(adLoadedResult: AdLoadedResult?) {
                super.onAdPaid(adLoadedResult)
                adCallback?.onAdPaid(adLoadedResult)
                forEachCallback { it.onAdPaid(adLoadedResult) }
            }

            override fun onAdOpened() {
                super.onAdOpened()
                adCallback?.onAdOpened()
                forEachCallback { it.onAdOpened() }
            }

            override fun onAdCompleted() {
                super.onAdCompleted()
                adCallback?.onAdCompleted()
                forEachCallback { it.onAdCompleted() }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adCallback?.onAdClosed()
                forEachCallback { it.onAdClosed() }
            }

            override fun onStateChanged(interstitialAd: InterstitialAd?) {
                super.onStateChanged(interstitialAd)
                adCallback?.onStateChanged(interstitialAd)
                forEachCallback { it.onStateChanged(interstitialAd) }
            }

            override fun onTick() {
                super.onTick()
                adCallback?.onTick()
                forEachCallback { it.onTick() }
            }

            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                super.onNativeAdLoaded(nativeAd)
                adCallback?.onNativeAdLoaded(nativeAd)
                forEachCallback { it.onNativeAdLoaded(nativeAd) }
            }

            override fun onAdSkipped() {
                super.onAdSkipped()
                adCallback?.onAdSkipped()
                forEachCallback { it.onAdSkipped() }
            }

            override fun onRewarded(rewardItem: RewardItem) {
                super.onRewarded(rewardItem)
                adCallback?.onRewarded(rewardItem)
                forEachCallback { it.onRewarded(rewardItem) }
            }
        }
    }

    fun addCallback(adCallback: InterstitialAdCallback) {
        // Duplicates are not filtered, so adding the same callback twice makes it run twice per
        // event.
        callbacks.add(adCallback)
    }

    fun removeCallback(adCallback: InterstitialAdCallback) {
        // Removes only the first equal entry, and does nothing if the callback is absent.
        callbacks.remove(adCallback)
    }
}
