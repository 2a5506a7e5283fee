/*
 * Resolves a square size whose side is the display's longer edge, read from the context's
 * resources on each call. Two resolvers are equal when their contexts are equal.
 */
package ui.size

import android.content.Context
import kotlin.math.max

internal class ScreenSizeResolver(
    private val context: Context
) : SizeResolver {

    override suspend fun resolveSize(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080 x 2400 display gives Size2(2400, 2400).
        val size = PixelDimensions.pixels(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size2(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
