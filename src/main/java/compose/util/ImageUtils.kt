package compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import v.g_2
import ui.size.h_2

/**
 * coerceIn throws when the range is empty; Constraints keep minHeight <= maxHeight, so this never
 * happens here.
 */
internal fun Constraints.clampHeight(v: Float): Float {
    return v.coerceIn(this.minHeight.toFloat(), this.maxHeight.toFloat())
}

internal fun Constraints.clampWidth(v: Float): Float {
    return v.coerceIn(minWidth.toFloat(), maxWidth.toFloat())
}

internal val Zero get() = zeroConstraints

/**
 * One shared instance, so every read of Zero returns the same fixed 0x0 constraints.
 */
private val zeroConstraints = Constraints.fixed(0, 0)

internal fun Size.toIntSize(): IntSize {
    // Rounds each side to nearest, e.g. 10.5 x 3.4 becomes 11 x 3; a NaN side throws.
    return IntSize(width.roundToInt(), height.roundToInt())
}

internal fun ContentScale.toScaleType(): h_2 {
    return when (this) {
        // Only Fit and Inside map to FIT; Crop, FillBounds and every other scale map to FILL.
        ContentScale.Fit, ContentScale.Inside -> h_2.FIT
        else -> h_2.FILL
    }
}

/** Convert this [Any] to a [g_2]. */
@Composable
@ReadOnlyComposable
fun Any?.requestOf(): g_2 {
    // A g_2 passes through unchanged; any other value, null included, goes to c on a builder made
    // from the current context.
    return when (this) {
        is g_2 -> this
        else -> g_2.a_2(LocalContext.current).c(this).a()
    }
}
