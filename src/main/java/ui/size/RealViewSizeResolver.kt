/*
 * View size resolver that stores the view and the padding flag and inherits all sizing from
 * ViewSizeResolver. Two instances are equal when both the view and the flag match.
 */
package ui.size

import android.view.View

class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RealViewSizeResolver<*>
                && view == other.view
                && subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
