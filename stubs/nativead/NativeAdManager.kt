/*
 * Stand-in for the ads library's native-ad loader (com.ads.control, a private ads wrapper that no registry
 * serves). It serves no ad: each request answers as a network with no ad to fill. The ad container and its
 * shimmer are hidden and the callback gets onAdFailedToLoad, then onNextAction; a slot that its config turns
 * off asks for nothing and stays hidden. Screens call the same steps under different names; each is here.
 */
package nativead

import adconfig.AdPosition
import admodel.NativeAdResult
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.preload.nativead.NativeAdPreloadClientOption
import interstitial.InterstitialAdCallback
import visibility.Visibility

class NativeAdManager(
    activity: Activity? = null,
    val lifecycleOwner: LifecycleOwner,
    config: NativeAdConfig? = null,
    host: Activity? = null,
    adConfig: NativeAdConfig? = null,
) {
    val activity: Activity? = activity ?: host
    val config: NativeAdConfig = config ?: adConfig ?: NativeAdConfig()

    private val handler = Handler(Looper.getMainLooper())
    private var adCallback: InterstitialAdCallback? = null
    private var container: View? = null
    private var shimmer: View? = null
    private var position: AdPosition = AdPosition.DEFAULT

    var isAutoRefresh: Boolean = false
    var enableRetry: Boolean = false
    var preloadOption: NativeAdPreloadClientOption? = null
    var preloadEnabled: Boolean = false
    var isAutoLoad: Boolean = false
    private var hiddenVisibility: Visibility = Visibility.GONE

    fun setAdCallback(callback: InterstitialAdCallback?): NativeAdManager = apply { adCallback = callback }
    fun setAdListener(callback: InterstitialAdCallback?): NativeAdManager = apply { adCallback = callback }

    fun setContainer(view: View?): NativeAdManager = apply { container = view }
    fun setAdContainer(view: View?): NativeAdManager = apply { container = view }
    fun setNativeContainer(view: View?): NativeAdManager = apply { container = view }
    fun setNativeContentView(view: View?): NativeAdManager = apply { container = view }
    fun attachContainer(view: View?): NativeAdManager = apply { container = view }
    fun attachTo(view: View?): NativeAdManager = apply { container = view }
    fun bindContainer(view: View?): NativeAdManager = apply { container = view }

    fun setShimmerContainer(view: View?): NativeAdManager = apply { shimmer = view }
    fun setShimmer(view: View?): NativeAdManager = apply { shimmer = view }
    fun setShimmerView(view: View?): NativeAdManager = apply { shimmer = view }
    fun setShimmerLayoutView(view: View?): NativeAdManager = apply { shimmer = view }
    fun attachShimmer(view: View?): NativeAdManager = apply { shimmer = view }

    fun setEnableRetry(enable: Boolean): NativeAdManager = apply { enableRetry = enable }
    fun setPreloadClientOption(option: NativeAdPreloadClientOption?): NativeAdManager = apply { preloadOption = option }
    fun setPreloadOption(nativeAdPreloadClientOption: NativeAdPreloadClientOption?): NativeAdManager =
        apply { preloadOption = nativeAdPreloadClientOption }
    fun setNativeAdPreloadClientOption(option: NativeAdPreloadClientOption?): NativeAdManager = apply { preloadOption = option }
    fun setEnablePreload(enable: Boolean): NativeAdManager = apply { preloadEnabled = enable }
    fun enablePreload(enable: Boolean): NativeAdManager = apply { preloadEnabled = enable }
    fun setAutoRefresh(autoRefresh: Boolean): NativeAdManager = apply { isAutoRefresh = autoRefresh }
    fun setRefreshEnabled(autoRefresh: Boolean): NativeAdManager = apply { isAutoRefresh = autoRefresh }
    fun setAutoReload(autoRefresh: Boolean): NativeAdManager = apply { isAutoRefresh = autoRefresh }
    fun setAutoLoad(autoLoad: Boolean): NativeAdManager = apply { isAutoLoad = autoLoad }

    /** How the container is hidden while it holds no ad: GONE (the default) or INVISIBLE, keeping its space. */
    fun setDefaultVisibility(visibility: Visibility): NativeAdManager = apply { hiddenVisibility = visibility }
    fun setVisibility(visibility: Visibility): NativeAdManager = apply { hiddenVisibility = visibility }

    fun setAdPosition(adPosition: AdPosition) = request(adPosition)
    fun setPosition(adPosition: AdPosition) = request(adPosition)
    fun triggerPosition(adPosition: AdPosition) = request(adPosition)
    fun load(adPosition: AdPosition) = request(adPosition)
    fun loadAd(adPosition: AdPosition) = request(adPosition)
    fun requestAds(adPosition: AdPosition) = request(adPosition)
    fun show(adPosition: AdPosition) = request(adPosition)

    /** An ad loaded elsewhere for this slot; the stand-in never loads one, so the slot stays as it is. */
    fun setPreloadedAd(result: NativeAdResult) {
    }

    /** The load that fed this slot failed elsewhere: the slot is hidden. */
    fun handleLoadFailed() {
        hide()
    }

    private fun request(adPosition: AdPosition) {
        position = adPosition
        if (!config.canShowAds) {
            hide()
            return
        }
        handler.post {
            hide()
            InterstitialAdCallback.answerNoFill(adCallback)
        }
    }

    private fun hide() {
        shimmer?.visibility = View.GONE
        container?.visibility = if (hiddenVisibility == Visibility.INVISIBLE) View.INVISIBLE else View.GONE
    }

    fun setShimmerLayout(view: View?): NativeAdManager = apply { shimmer = view }
}
