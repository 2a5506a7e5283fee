package compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import coil.request.ImageRequest
import coil.size.Scale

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

internal fun ContentScale.toScaleType(): Scale {
    return when (this) {
        // Only Fit and Inside map to FIT; Crop, FillBounds and every other scale map to FILL.
        ContentScale.Fit, ContentScale.Inside -> Scale.FIT
        else -> Scale.FILL
    }
}

/** Convert this [Any] to a [ImageRequest]. */
@Composable
@ReadOnlyComposable
fun Any?.requestOf(): ImageRequest {
    // An ImageRequest passes through unchanged; any other value, null included, becomes the data
    // of a request built from the current context.
    return when (this) {
        is ImageRequest -> this
        else -> ImageRequest.Builder(LocalContext.current).data(this).build()
    }
}
