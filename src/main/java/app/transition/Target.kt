package app.transition

import android.graphics.drawable.Drawable
import image.callback.a_2

/**
 * CrossFadeTransition passes getDrawable() to b_2 as the drawable to fade from.
 */
interface Target : a_2 {

    /** Get the current drawable held by the target, if any. */
    fun getDrawable(): Drawable?
}
