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

    fun setBannerContentView(view: View?): BannerAd = apply { container = view }
    fun setContainer(view: View?): BannerAd = apply { container = view }
    fun attachTo(view: View?): BannerAd = apply { container = view }
    fun setShimmer(view: View?): BannerAd = apply { shimmer = view }
    fun setAdCallback(callback: InterstitialAdCallback?): BannerAd = apply { adCallback = callback }

    fun requestAds(adPosition: AdPosition) = request()
    fun loadAd(adPosition: AdPosition) = request()
    fun load(adPosition: AdPosition) = request()

    private fun request() {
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
        container?.visibility = View.GONE
    }
}
