/*
 * Delivers a result's drawable to the target with no animation: onSuccess for a SuccessResult,
 * onError for an ErrorResult. DefaultFactory creates a new transition on each call and holds no
 * state, so every DefaultFactory equals every other and all share one hash code.
 */
package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class DefaultTransition(
    private val target: Target,
    private val result: ImageResult,
) : Transition {

    override fun transition() {
        // Results that are neither SuccessResult nor ErrorResult match no branch, so nothing reaches the target.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class DefaultFactory : Transition.Factory {
        override fun create(target: Target, result: ImageResult): Transition = DefaultTransition(target, result)

        override fun equals(other: Any?) = other is DefaultFactory

        override fun hashCode() = javaClass.hashCode()
    }
}
