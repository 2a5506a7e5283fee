/*
 * Stand-in for the ads library's native-ad settings (com.ads.control, a private ads wrapper that no registry
 * serves): the ad unit, whether the slot is on, and the layouts to draw an ad in. The app's screens pass the
 * same four settings under different argument names; each name is a parameter here and falls into its slot.
 */
package nativead

import adconfig.AdPlacement

class NativeAdConfig(
    adUnitId: String? = null,
    isConsumableAd: Boolean? = null,
    option: Boolean = false,
    layout: Int = 0,
    nativeAd: String? = null,
    defaultUnitId: String? = null,
    key: String? = null,
    defaultAdId: String? = null,
    adId: String? = null,
    isEnabled: Boolean? = null,
    enable: Boolean? = null,
    showAd: Boolean? = null,
    isShowPopup: Boolean? = null,
    isShowTime: Boolean? = null,
    isApplyLayoutAdm: Boolean? = null,
    shouldReloadOnImpression: Boolean? = null,
    isReloadable: Boolean? = null,
    isExpand: Boolean? = null,
    isCollapsible: Boolean? = null,
    isFullScreen: Boolean? = null,
    applyUnitForAllPlacements: Boolean? = null,
    isPreload: Boolean? = null,
    showWhenPurchased: Boolean? = null,
    isRequestAdm: Boolean? = null,
    refresh: Boolean? = null,
    isLoadOnce: Boolean? = null,
    isRightCTA: Boolean? = null,
    showPartnerBadge: Boolean? = null,
    layoutRes: Int = 0,
    defaultLayout: Int = 0,
    nativeAdLayoutId: Int = 0,
    layoutDefault: Int = 0,
    defaultLayoutRes: Int = 0,
    layoutHightFlorSmall: Int = 0,
    layoutResId: Int = 0,
    layoutId: Int = 0,
    defaultLayoutId: Int = 0,
    defaultViewId: Int = 0,
    adPlacement: Array<AdPlacement>? = null,
) {
    val idAds: String = listOfNotNull(adUnitId, nativeAd, defaultUnitId, key, defaultAdId, adId).firstOrNull() ?: ""

    /** Whether the slot asks for an ad at all. */
    val canShowAds: Boolean = listOfNotNull(
        isConsumableAd, isEnabled, enable, showAd, isShowPopup, isShowTime, isApplyLayoutAdm,
        shouldReloadOnImpression, isReloadable, isExpand,
    ).firstOrNull() ?: isCollapsible ?: true

    val layoutCustomNative: Int = listOf(
        layout, layoutRes, defaultLayout, nativeAdLayoutId, layoutDefault, defaultLayoutRes,
        layoutHightFlorSmall, layoutResId, layoutId, defaultLayoutId, defaultViewId,
    ).firstOrNull { it != 0 } ?: 0

    @set:JvmName("assignPlacements")
    var placements: Array<AdPlacement> = adPlacement ?: emptyArray()

    @JvmName("setPlacementList")
    fun setPlacements(vararg placement: AdPlacement) {
        placements = arrayOf(*placement)
    }

    fun setPlacements(placement: Array<AdPlacement>) {
        placements = placement
    }

    fun setAdPlacement(adPlacement: Array<AdPlacement>) {
        placements = adPlacement
    }

    fun setAdPlacements(adPlacement: Array<AdPlacement>) {
        placements = adPlacement
    }

    fun addPlacement(placement: AdPlacement) {
        placements += placement
    }

    fun addAdPlacement(placement: AdPlacement) {
        placements += placement
    }

    fun setNetworkLayouts(layouts: Array<AdPlacement>) {
        placements = layouts
    }
}
