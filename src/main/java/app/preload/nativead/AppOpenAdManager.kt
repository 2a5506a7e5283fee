package app.preload.nativead

import admodel.NativeAd
import android.app.Activity

/**
 * Keeps one preload executor per ad unit and layout, so a screen can preload native ads that a
 * later screen shows.
 */
class AppOpenAdManager private constructor() {

    private val executors = mutableMapOf<NativeAdPreloadParam, NativeAdPreloadExecutor>()

    /**
     * Requests `buffer` ads for the unit and layout; ads already queued stay queued.
     */
    @Synchronized
    fun preloadNativeAd(activity: Activity, idAd: String, layoutId: Int, buffer: Int) {
        val param = NativeAdPreloadParam(idAd, layoutId)
        executors.getOrPut(param) { NativeAdPreloadExecutor(param) }.preload(activity, buffer)
    }

    /**
     * The newest preloaded ad of the unit and layout, or null when none has loaded.
     */
    @Synchronized
    fun getPreloadedNativeAd(idAd: String, layoutId: Int): NativeAd? {
        val executor = executors[NativeAdPreloadParam(idAd, layoutId)] ?: return null
        return if (executor.adList.isEmpty()) null else executor.pollAd()
    }

    companion object {
        private val instance = AppOpenAdManager()

        fun getInstance(): AppOpenAdManager = instance
    }
}
