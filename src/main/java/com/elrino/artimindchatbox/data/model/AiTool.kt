/*
 * Describes one AI tool entry: icon, name, integer type code, plus coming-soon and hot flags that
 * default to false.
 */
package com.elrino.artimindchatbox.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class AiTool(
    @DrawableRes open val iconRes: Int,
    @StringRes open val nameRes: Int,
    open val type: Int,
    open val isComingSoon: Boolean = false,
    open val isHot: Boolean = false,
)
