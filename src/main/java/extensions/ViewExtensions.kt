package extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

/**
 * The same show/hide for callers that pass the view.
 */
object ViewVisibility {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()
