/*
 * Stand-in for the ads library's request position (com.ads.control, a private ads wrapper that no registry
 * serves): which slot a load or show is for. The app reaches the same positions through several accessor
 * forms (Default.create(), Native.get(), Native.default, Popup.value ...); each one it calls is here.
 */
package adconfig

import admodel.NativeAd

open class AdPosition(val name: String) {
    fun create(): AdPosition = this
    fun get(): AdPosition = this
    fun getInstance(): AdPosition = this
    fun toAdUnid(): AdPosition = this
    val value: AdPosition get() = this
    val position: AdPosition get() = this

    object Default : AdPosition("default")

    object Native : AdPosition("native") {
        val Default: AdPosition get() = this

        @get:JvmName("getDefaultPosition")
        val default: AdPosition get() = this
    }

    object Banner : AdPosition("banner")

    object Popup : AdPosition("popup")

    object Request : AdPosition("request")

    object Create : AdPosition("create")

    object Factory : AdPosition("factory")

    object SyneVanGenerating : AdPosition("synevan_generating")

    /** A position that shows an ad already loaded elsewhere. */
    class Custom(val nativeAd: NativeAd) : AdPosition("custom")

    companion object {
        @JvmField
        val DEFAULT: AdPosition = Default

        fun create(): AdPosition = Default
    }
}
