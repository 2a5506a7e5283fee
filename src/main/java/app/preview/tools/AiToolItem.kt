/*
 * Holds the data for one tool card. Icon, name, type and flags go to AiTool, and this class adds
 * optional light, dark and extra icons and a description string.
 */
package app.preview.tools

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elrino.artimindchatbox.data.model.AiTool

class AiToolItem(
    @DrawableRes override val iconRes: Int,
    @StringRes override val nameRes: Int,
    @DrawableRes val lightIconRes: Int? = null,
    @DrawableRes val darkIconRes: Int? = null,
    @DrawableRes val extraIconRes: Int? = null,
    override val type: Int,
    @param:StringRes val descriptionRes: Int,
    override val isComingSoon: Boolean = false,
    override val isHot: Boolean = false,
) : AiTool(iconRes, nameRes, type, isComingSoon, isHot)
