/*
 * Stand-in for the ads library's placement (com.ads.control, a private ads wrapper that no registry serves):
 * the layout that a native ad of one network is drawn in. Callers name the arguments differently
 * (adsName/network, layoutCustomNative/customLayout/layoutId); each name is a parameter here.
 */
package adconfig

class AdPlacement(
    network: AdNetwork? = null,
    layout: Int = 0,
    adsName: AdNetwork? = null,
    layoutCustomNative: Int = 0,
    customLayout: Int = 0,
    layoutId: Int = 0,
) {
    val adNetwork: AdNetwork = network ?: adsName ?: AdNetwork.ADMOB
    val layoutRes: Int = listOf(layout, layoutCustomNative, customLayout, layoutId).firstOrNull { it != 0 } ?: 0
}
