package app.transition

import android.graphics.drawable.Drawable
import coil.target.Target as ImageTarget

/**
 * CrossFadeTransition passes getDrawable() to b_2 as the drawable to fade from.
 */
interface Target : ImageTarget {

    /** Get the current drawable held by the target, if any. */
    fun getDrawable(): Drawable?
}
