/*
 * Stand-in for the ads library's banner loader (com.ads.control, a private ads wrapper that no registry
 * serves). It serves no banner: each request answers as a network with no ad to fill, so the banner
 * container and its shimmer are hidden and the callback gets onAdFailedToLoad, then onNextAction.
 */
package banner

import adconfig.AdPosition
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ads.state.AdLoadState
import interstitial.InterstitialAdCallback

class BannerAd(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val config: BannerAdConfig,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var container: View? = null
    private var shimmer: View? = null
    private var adCallback: InterstitialAdCallback? = null
    private var enabled = true

    fun setBannerContentView(view: View?): BannerAd = apply { container = view }
    fun setContainer(view: View?): BannerAd = apply { container = view }
    fun attachTo(binding: View?): BannerAd = apply { container = binding }
    fun setAdContainer(view: View?): BannerAd = apply { container = view }
    fun show(view: View?): BannerAd = apply { container = view }
    fun load(view: View?): BannerAd = apply { container = view }
    fun loadAd(view: View?): BannerAd = apply { container = view }

    /** Turns the banner off (hidden, no requests) or back on. */
    fun setAdEnabled(enabled: Boolean): BannerAd = apply {
        this.enabled = enabled
        if (!enabled) hide()
    }

    fun setAdsEnabled(enabled: Boolean): BannerAd = setAdEnabled(enabled)
    fun setShimmer(view: View?): BannerAd = apply { shimmer = view }
    fun setAdCallback(callback: InterstitialAdCallback?): BannerAd = apply { adCallback = callback }

    /** The app drives the banner through its own load states; a start state asks for an ad. */
    fun setState(state: AdLoadState): BannerAd = apply { if (state is AdLoadState.StartState) request() }
    fun updateState(state: AdLoadState): BannerAd = setState(state)
    fun setLoadState(state: AdLoadState): BannerAd = setState(state)
    fun loadState(state: AdLoadState): BannerAd = setState(state)

    fun requestAds(adPosition: AdPosition) = request()
    fun loadAd(adPosition: AdPosition) = request()
    fun load(adPosition: AdPosition) = request()

    private fun request() {
        if (!config.canShowAds || !enabled) {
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
        container?.visibility = View.GONE
    }
}
