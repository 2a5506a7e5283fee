package app.subscription

import androidx.annotation.StringRes

/**
 * Unless given, selected is false, pricePerWeek is empty and saleOffPercent is 0.
 */
data class SubItem(
    @StringRes val nameStrId: Int,
    val subType: SubType,
    val discountPrice: String,
    val originalPrice: String,
    val selected: Boolean = false,
    val pricePerWeek: String = "",
    val saleOffPercent: Int = 0
)
