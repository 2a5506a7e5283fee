/*
 * Ad id and layout resource id sent with each native ad load.
 */
package app.preload.nativead

import androidx.annotation.LayoutRes

data class NativeAdPreloadParam(val idAd: String, @LayoutRes val layoutId: Int)
