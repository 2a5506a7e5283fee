package app.preload.nativead

import admodel.NativeAd
import android.app.Activity
import androidx.annotation.LayoutRes

/**
 * Keeps one preload queue per ad unit and layout, so a screen can request native ads ahead of the
 * screen that shows them.
 */
class AppOpenAdManager private constructor() {

    private val executors = HashMap<NativeAdPreloadParam, NativeAdPreloadExecutor>()

    private fun executor(idAd: String, @LayoutRes layoutId: Int): NativeAdPreloadExecutor =
        synchronized(executors) {
            val param = NativeAdPreloadParam(idAd, layoutId)
            executors.getOrPut(param) { NativeAdPreloadExecutor(param) }
        }

    /** Requests [buffer] native ads of the unit, kept for the layout until a screen takes them. */
    fun preloadNativeAd(activity: Activity, idAd: String, @LayoutRes layoutId: Int, buffer: Int) {
        executor(idAd, layoutId).preload(activity, buffer)
    }

    /** The newest ad already loaded for the unit and layout, or null when none is. */
    fun getPreloadedNativeAd(idAd: String, @LayoutRes layoutId: Int): NativeAd? {
        val executor = synchronized(executors) { executors[NativeAdPreloadParam(idAd, layoutId)] }
        return executor?.adList?.lastOrNull()
    }

    companion object {
        private val instance = AppOpenAdManager()

        @JvmStatic
        fun getInstance(): AppOpenAdManager = instance
    }
}
