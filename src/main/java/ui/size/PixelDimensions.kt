/*
 * Creates a Dimension2.Pixels from a pixel count; non-positive counts throw.
 */
package ui.size

import androidx.annotation.Px

object PixelDimensions {
    internal fun pixels(@Px px: Int) = Dimension2.Pixels(px)
}
