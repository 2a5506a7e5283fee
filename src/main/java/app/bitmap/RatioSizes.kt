/*
 * Derives preset frame sizes from the device's screen width in pixels and maps ratio keys to those
 * sizes and to icon drawables. buildSizeMap must run before getSizeForRatio can return anything
 * but the square size.
 */
package app.bitmap

import android.content.res.Resources
import android.util.Size
import com.elrino.synevan.R

object RatioSizes {
    /**
     * Read once, when the object is first accessed, from the system display metrics.
     */
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val ratioSquare = Size(screenWidth, screenWidth)
    /**
     * With a screen width of 1080, this is 723x1080, because 1080 × 0.67 = 723.6 and toInt
     * truncates.
     */
    val ratio2x3 = Size((screenWidth * 0.67f).toInt(), screenWidth)
    val ratio3x2 = Size(screenWidth, (screenWidth * 0.67f).toInt())
    val ratio4x5 = Size((screenWidth * 0.80f).toInt(), screenWidth)
    val ratio5x4 = Size(screenWidth, (screenWidth * 0.80f).toInt())
    /**
     * Sizes marked "tall" are taller than the screen width, unlike the plain 4:5 and 9:16 entries,
     * which cap the height at the screen width.
     */
    private val ratio4x5Tall = Size(screenWidth, (screenWidth * 1.25f).toInt())
    private val ratio9x16Tall = Size(screenWidth, (screenWidth * 1.7f).toInt())
    private val ratio9x16 = Size((screenWidth * 0.5625f).toInt(), screenWidth)
    private val ratio16x9 = Size(screenWidth, (screenWidth * 0.5625f).toInt())
    private val sizeCache = HashMap<String, Size>()

    fun getSizeForRatio(ratioId: String): Size {
        // Returns the square size for any unknown key, and for every key until buildSizeMap has
        // filled the cache.
        return sizeCache[ratioId] ?: ratioSquare
    }

    /**
     * Fills the shared cache and returns that same map, so callers that change it also change
     * later lookups.
     */
    fun buildSizeMap(): HashMap<String, Size> {
        sizeCache["1:1"] = ratioSquare
        sizeCache["2:3"] = ratio2x3
        sizeCache["3:2"] = ratio3x2
        sizeCache["4:5"] = ratio4x5
        sizeCache["4:5:m"] = ratio4x5Tall
        sizeCache["5:4"] = ratio5x4
        sizeCache["9:16"] = ratio9x16
        sizeCache["9:16:m"] = ratio9x16Tall
        sizeCache["16:9"] = ratio16x9
        return sizeCache
    }


    /**
     * Holds icons for only five of the nine size keys; the 9:16, 16:9 and ":m" keys have no icon.
     */
    val ratioIds = mapOf(
        "1:1" to R.drawable.ic_ratio_1_1,
        "2:3" to R.drawable.ic_ratio_2_3,
        "3:2" to R.drawable.ic_ratio_3_2,
        "4:5" to R.drawable.ic_ratio_4_5,
        "5:4" to R.drawable.ic_ratio_5_4
    )

}
