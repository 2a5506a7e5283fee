/*
 * Pairs a ratio's label and size with an optional drawable icon.
 */
package ui.ratio

import android.util.Size
import androidx.annotation.DrawableRes

data class ExpandRatio(
    val displayName: String,
    val size: Size,
    @param:DrawableRes
    val iconRes: Int?
)
