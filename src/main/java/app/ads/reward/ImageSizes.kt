/*
 * Precomputes image sizes from the screen width in pixels, read once from the system Resources
 * when the object is first used, so later rotation does not change them. Each width is a fraction
 * of that width and each height is the width times a factor; on a 1080-pixel screen tallSize is
 * 486 by 865.
 */
package app.ads.reward

import android.content.res.Resources
import android.util.Size

object ImageSizes {
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    val squareSize: Size = Size(
        (screenWidth * 0.45f).toInt(),
        (screenWidth * 0.45f).toInt()
    )

    val tallSize: Size = Size(
        (screenWidth * 0.45f).toInt(),
        (screenWidth * 0.45f * 1.78f).toInt()
    )

    val portraitSize: Size = Size(
        (screenWidth * 0.45f).toInt(),
        (screenWidth * 0.45f * 1.50f).toInt()
    )

    private val compactSize: Size = Size(
        (screenWidth * 0.33f).toInt(),
        (screenWidth * 0.33f * 1.25f).toInt()
    )

    val narrowTallSize: Size = Size(
        (screenWidth * 0.28).toInt(),
        (screenWidth * 0.28 * 1.78).toInt()
    )

    val wideSize: Size = Size(
        (screenWidth * 0.775).toInt(),
        (screenWidth * 0.775 * 1.25).toInt()
    )

    private val thinSize: Size = Size(
        (screenWidth * 0.2f).toInt(),
        (screenWidth * 0.2f * 1.80f).toInt()
    )
}
