/*
 * Preloads native ads in the background and hands them out from an in-memory queue. preload
 * installs a state sink that writes to both a StateFlow and a LiveData, then launches one IO
 * coroutine per requested ad, each passing a fresh callback chained onto the shared cache list.
 * Callbacks append ads to the queue, publish Consume for each ad, and publish Empty once finished
 * loads reach the cumulative requested count. The sink is a no-op until preload runs.
 */
package app.preload.nativead

import ad.callback.AdCallbackList
import interstitial.InterstitialAdCallback
import interstitial.InterstitialAdManager
import admodel.AdLoadedResult
import admodel.NativeAd
import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class NativeAdPreloadExecutor(
    val param: NativeAdPreloadParam
) {

    companion object {

    }

    val cache = AdCallbackList()

    /**
     * Starts as Loading and stays there until preload's sink publishes; pollOrAwaitAd suspends on
     * it.
     */
    private val stateFlow =
        MutableStateFlow<NativeAdPreloadState>(NativeAdPreloadState.Loading)
    /**
     * Uses postValue because state changes arrive from IO coroutines.
     */
    private val stateLiveData =
        MutableLiveData<NativeAdPreloadState>(NativeAdPreloadState.Loading)

    private val adQueue = ArrayDeque<NativeAd>()

    /**
     * Returns a copy taken under the queue lock, so callers can iterate while loads append.
     */
    val adList: List<NativeAd>
        get() = synchronized(adQueue) { adQueue.toList() }

    /**
     * Set by requestAd and cleared once loadedCount catches up with pendingCount.
     */
    private val isRequesting = AtomicBoolean(false)

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Counts finished loads, with or without an ad; never reset.
     */
    private val loadedCount = AtomicInteger(0)

    private var onStateChanged: (state: NativeAdPreloadState) -> Unit = {}

    /**
     * Cumulative requested total: preload(a, 3) then preload(a, 2) gives 5, so requesting ends
     * only at the fifth finished load.
     */
    private val pendingCount = AtomicInteger(0)

    fun preload(activity: Activity, buffer: Int) {
        onStateChanged = { state ->
            Log.d("NativeAdPreload_STATE", "state execute =>> $state")
            stateLiveData.postValue(state)
            stateFlow.update { state }
        }
        requestAd(activity, buffer)
    }

    private fun requestAd(activity: Activity, buffer: Int) {
        logInfo("requestAd: adId:${param.idAd} - layoutId:${param.layoutId} - buffer:${buffer}")
        // Stopped fires only when the cumulative total is still 0, e.g. a first preload with
        // buffer 0; pollOrAwaitAd then returns null.
        pendingCount.addAndGet(buffer)
        isRequesting.set(true)
        if (pendingCount.get() == 0) {
            onStateChanged(NativeAdPreloadState.Stopped)
        }
        repeat(buffer) {
            scope.launch {
                InterstitialAdManager.getInstance().loadNativeAd(
                    activity, param.idAd, param.layoutId, cache.chain(createAdCallback())
                )
            }
        }
    }

    /**
     * Returns the oldest ad without removing it; throws NoSuchElementException on an empty queue.
     */
    fun getAd(): NativeAd {
        return synchronized(adQueue) { adQueue.first() }.also {
            logInfo("GET => $it")
            logQueueSize()
        }
    }

    fun isRequesting() = isRequesting.get()

    /**
     * True while loading even if the queue is still empty.
     */
    fun hasAds() = isRequesting() || adQueue.isNotEmpty()

    fun pollAd(): NativeAd {
        // Returns the newest ad without removing it; throws on an empty queue.
        return synchronized(adQueue) { adQueue.last() }.also {
            logInfo("POLL => $it")
            logQueueSize()
        }
    }

    /**
     * Returns the newest queued ad, or, while requesting, suspends for the first non-Loading
     * state; because StateFlow keeps its latest value, a state already reached returns at once.
     */
    suspend fun pollOrAwaitAd(): NativeAd? {
        if (adQueue.isEmpty()) {
            return if (isRequesting()) {
                // Loading is skipped so the first loaded ad is awaited; Stopped yields null
                // rather than waiting.
                stateFlow.filter { it !is NativeAdPreloadState.Loading }.map {
                    when (it) {
                        is NativeAdPreloadState.Loading -> null
                        is NativeAdPreloadState.Stopped -> null

                        is NativeAdPreloadState.Empty -> if (adQueue.isEmpty()) null else pollAd()
                        is NativeAdPreloadState.Consume -> pollAd()
                    }
                }.first()
            } else {
                null
            }
        } else {
            return pollAd()
        }
    }

    private fun createAdCallback(): InterstitialAdCallback {
        return object : InterstitialAdCallback() {
            override fun onAdLoaded(adLoadedResult: AdLoadedResult?) {
                super.onAdLoaded(adLoadedResult)
                // A finished load without an ad still counts, so requesting can end with fewer ads
                // than requested.
                if (loadedCount.get() <= pendingCount.get()) {
                    if (loadedCount.incrementAndGet() == pendingCount.get()) {
                        onStateChanged(NativeAdPreloadState.Empty)
                        isRequesting.set(false)
                    }
                }
            }

            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                super.onNativeAdLoaded(nativeAd)
                if (loadedCount.get() <= pendingCount.get()) {
                    // Appended before Consume is published, so a waiting pollOrAwaitAd finds the
                    // ad via pollAd.
                    synchronized(adQueue) { adQueue.addLast(nativeAd) }
                    logQueueSize()
                    onStateChanged(NativeAdPreloadState.Consume(nativeAd))
                    if (loadedCount.incrementAndGet() == pendingCount.get()) {
                        onStateChanged(NativeAdPreloadState.Empty)
                        isRequesting.set(false)
                    }
                }
            }
        }
    }

    private fun logInfo(message: String) {
        Log.d("NativeAdPreload_INFO", "[INFO] $message")
    }

    private fun logQueueSize() {
        logInfo("size of queue: ${adQueue.size}")
    }
}
