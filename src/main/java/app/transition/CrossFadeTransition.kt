/*
 * Cross-fades from the drawable a target already shows to an image result's drawable, using Coil's
 * CrossfadeDrawable, and hands the combined drawable to the target. Factory2 decides for each
 * result. Only a SuccessResult that did not come from the memory cache gets a CrossFadeTransition;
 * everything else goes to the default transition, which sets the result drawable at once. Both
 * classes throw IllegalArgumentException when built with a duration of zero or less.
 */
package app.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class CrossFadeTransition(
    private val target: Target,
    private val result: ImageResult,

    val durationMillis: Int,

    val crossFadeEnabled: Boolean,
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is true unless the result is a SuccessResult whose placeholder was cached.
        val start = CrossfadeDrawable(
            target.getDrawable(),
            result.drawable,
            result.request.scale,
            durationMillis,
            result !is SuccessResult || !result.isPlaceholderCached,
            crossFadeEnabled,
        )

        // The same CrossfadeDrawable goes to onSuccess for a SuccessResult and to onError for an ErrorResult.
        when (result) {
            is SuccessResult -> target.onSuccess(start)
            is ErrorResult -> target.onError(start)
        }

    }

    /** A factory that creates [CrossFadeTransition] instances. */
    class Factory2(

        private val durationMillis: Int = 100,

        private val crossFadeEnabled: Boolean = false,
    ) : Transition.Factory {

        /**
         * Checking here makes a bad duration fail when the factory is built, not when the first
         * image loads.
         */
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: Target, result: ImageResult): Transition {
            // Only SuccessResults can cross-fade; every other result gets the default transition.
            if (result !is SuccessResult) {
                return Transition.Factory.DEFAULT_FACTORY.create(target, result)
            }

            // A memory-cache hit skips the fade, so an image already held in memory appears at
            // once.
            return if (result.dataSource == DataSource.MEMORY_CACHE) {
                Transition.Factory.DEFAULT_FACTORY.create(target, result)
            } else {
                CrossFadeTransition(
                    target = target,
                    result = result,
                    durationMillis = durationMillis,
                    crossFadeEnabled = crossFadeEnabled,
                )
            }
        }

        /**
         * Factories with the same duration and flag are equal, and hashCode combines the same two
         * fields, so equal factories also hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Factory2) return false
            return durationMillis == other.durationMillis &&
                crossFadeEnabled == other.crossFadeEnabled
        }

        override fun hashCode(): Int {
            var result = durationMillis.hashCode()
            result = 31 * result + crossFadeEnabled.hashCode()
            return result
        }
    }
}
