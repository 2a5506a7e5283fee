/*
 * Names the keyword categories, each holding the string resource id of its label; getKeywords maps
 * each category to its tag list.
 */
package app.prompt2

import androidx.annotation.StringRes
import com.elrino.artimindchatbox.R

enum class KeywordCategory(@StringRes val resId: Int) {
    Quality(R.string.a4),
    Artist(R.string.I3),
    Photographer(R.string.X3),
    Style(R.string.c4),
    Painting(R.string.W3),
    Color(R.string.J3),
    Light(R.string.U3),
    Lens_Effects(R.string.T3),
    Pose_Angle(R.string.Y3)
}
