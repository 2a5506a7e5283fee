package listener

import com.main.coreai.model.StyleModel

/**
 * Told by a home banner page which style its "try now" tap loaded (null for the page without a style).
 */
fun interface BannerListener {
    fun onStyleLoaded(style: StyleModel?)
}
