/*
 * Resolves a view's size with padding removed. Each axis comes from the layout params, then from
 * the measured bounds; WRAP_CONTENT maps to Undefined. If either axis is not yet positive,
 * resolveSize suspends and retries on each pre-draw pass. It resumes once both axes resolve, and
 * removes the listener at that point or on cancellation.
 */
package ui.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnPreDrawListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

interface ViewSizeResolver<T : View> : SizeResolver {

    val view: T

    /**
     * Defaults to true, so padding is subtracted unless an implementation overrides this.
     */
    val subtractPadding: Boolean
        get() = true

    override suspend fun resolveSize(): Size2 {
        // A size that is already available is returned without registering a listener.
        getSize()?.let { return it }

        return suspendCancellableCoroutine { continuation ->

            val observer = view.viewTreeObserver

            val listener = object : OnPreDrawListener {

                // Prevents resuming twice if onPreDraw runs again before the listener is removed.
                private var resumed = false

                override fun onPreDraw(): Boolean {

                    val size = getSize()

                    if (size != null) {
                        removePreDrawListener(observer, this)

                        if (!resumed) {
                            resumed = true

                            continuation.resume(size)
                        }
                    }

                    // Returning true lets every draw pass proceed.
                    return true
                }
            }

            observer.addOnPreDrawListener(listener)

            continuation.invokeOnCancellation {
                removePreDrawListener(observer, listener)

            }
        }
    }

    private fun removePreDrawListener(
        observer: ViewTreeObserver,
        listener: OnPreDrawListener
    ) {

        // Calling remove on an observer that is no longer alive throws IllegalStateException, so
        // the view's current observer is used instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {

            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    private fun getDimension(
        /** The current measured size of the view bounds.  */
        viewSize: Int,

        /** The target dimension's size from the view's layout parameters.  */
        paramSize: Int,

        /** The view's padding for the relevant (horizontal/vertical axis).  */
        padding: Int
    ): Dimension2? {
        // WRAP_CONTENT leaves the dimension undefined; otherwise use the
        // layout parameters if they give a positive size.
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Dimension2.Undefined
        } else {
            // For example, a layout height of 300 with padding 20 + 20 gives Pixels(260).
            // MATCH_PARENT (-1) minus padding is negative, so it falls through to the measured
            // size.
            val paramSize = paramSize - padding
            if (paramSize > 0) return PixelDimensions.pixels(paramSize)
        }

        // Otherwise, use the current view bounds.
        val viewSize = viewSize - padding
        // For example, a measured width of 0 before layout gives no size here, so resolveSize
        // waits for a pre-draw pass.
        if (viewSize > 0) return PixelDimensions.pixels(viewSize)

        // We were unable to resolve a size.
        return null
    }

    private fun getHeight(): Dimension2? {
        val params = view.layoutParams
        // Missing layout params are treated as MATCH_PARENT, so the height then comes from the
        // measured bounds.
        return getDimension(
            paramSize = params?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSize = view.height,
            padding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        )
    }

    private fun getWidth(): Dimension2? {
        val params = view.layoutParams
        return getDimension(
            paramSize = params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            viewSize = view.width,
            padding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        )
    }

    private fun getSize(): Size2? {
        // Width is checked first, and either axis being null makes the whole size null.
        val width = getWidth() ?: return null
        val height = getHeight() ?: return null
        return Size2(width, height)
    }
}
