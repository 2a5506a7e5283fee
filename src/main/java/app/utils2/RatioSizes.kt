/*
 * Maps aspect-ratio keys such as "2:3" to pixel sizes based on the device screen width, and also
 * gives an icon for each ratio. Until buildSizeMap has filled the map, getSizeForRatio returns the
 * square size for every key.
 */
package app.utils2

import android.util.Size
import com.elrino.synevan.R

object RatioSizes {
    /**
     * Read once from the system display metrics, when the object is first used.
     */
    val screenWidth = android.content.res.Resources.getSystem().displayMetrics.widthPixels
    val squareSize = Size(screenWidth, screenWidth) // 1:1
    /**
     * With a width of 1080 this is 723x1080, since 1080*0.67 = 723.6, which truncates to 723.
     */
    val size2By3 = Size((screenWidth * 0.67f).toInt(), screenWidth) // 2:3
    val size3By2 = Size(screenWidth, (screenWidth * 0.67f).toInt()) // 3:2
    val size4By5 = Size((screenWidth * 0.8f).toInt(), screenWidth) // 4:5
    val size5By4 = Size(screenWidth, (screenWidth * 0.8f).toInt()) // 5:4

    private val sizeByRatio = HashMap<String, Size>()

    private val ratioDrawables = mapOf(
        "1:1" to R.drawable.d,
        "2:3" to R.drawable.e,
        "3:2" to R.drawable.f,
        "4:5" to R.drawable.g,
        "5:4" to R.drawable.h
    )

    /**
     * Any key that has not been added to the map falls back to the square size.
     */
    fun getSizeForRatio(ratioId: String): Size {
        return sizeByRatio[ratioId] ?: squareSize
    }

    fun getRatioDrawables(): Map<String, Int> = ratioDrawables

    fun buildSizeMap(): HashMap<String, Size> {
        sizeByRatio["1:1"] = squareSize
        sizeByRatio["2:3"] = size2By3
        sizeByRatio["3:2"] = size3By2
        sizeByRatio["4:5"] = size4By5
        sizeByRatio["5:4"] = size5By4
        return sizeByRatio
    }


}
