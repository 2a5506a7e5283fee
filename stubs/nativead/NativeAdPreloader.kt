/*
 * Stand-in for the ads library's native-ad preloader (com.ads.control, not served). It serves no ad, so a
 * preload finds none to keep.
 */
package nativead

import android.app.Activity

class NativeAdPreloader private constructor() {
    fun preload(activity: Activity, adUnitId: String, layoutId: Int, buffer: Int = 1) {
    }

    companion object {
        private val instance = NativeAdPreloader()

        @JvmStatic
        fun getInstance(): NativeAdPreloader = instance
    }
}
