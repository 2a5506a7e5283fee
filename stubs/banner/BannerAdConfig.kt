/*
 * Stand-in for the ads library's banner settings (com.ads.control, a private ads wrapper that no registry
 * serves): the ad unit, whether the banner is on, and a display option. The app's screens pass them under
 * different argument names; each name is a parameter here and falls into its slot.
 */
package banner

class BannerAdConfig(
    adUnitId: String? = null,
    enable: Boolean? = null,
    option: Boolean = false,
    id: String? = null,
    enableShimmer: Boolean? = null,
    autoShow: Boolean? = null,
    enableLogging: Boolean? = null,
    enableWaterfall: Boolean? = null,
    useCollapsibleBanner: Boolean? = null,
) {
    val idAds: String = adUnitId ?: id ?: ""
    val canShowAds: Boolean = enable ?: enableShimmer ?: autoShow ?: true
}
