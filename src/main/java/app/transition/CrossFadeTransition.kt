package app.transition

import m.d
import o.b_2
import v.e
import v.h_2
import v.o_2

internal class CrossFadeTransition(
    private val target: Target,
    private val result: h_2,

    val durationMillis: Int,

    val crossFadeEnabled: Boolean,
) : Transition {

    init {
        // A zero or negative duration fails construction with IllegalArgumentException.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is true unless the result is o_2 with d() true.
        val start = b_2(
            target.getDrawable(),
            result.a(),
            result.b().J(),
            durationMillis,
            result !is o_2 || !result.d(),
            crossFadeEnabled,
        )

        // The same b_2 drawable goes to a for o_2 and to e for e results.
        when (result) {
            is o_2 -> target.a(start)
            is e -> target.e(start)
        }

    }

    /** A factory that creates [CrossFadeTransition] instances. */
    class Factory2(

        private val durationMillis: Int = 100,

        private val crossFadeEnabled: Boolean = false,
    ) : Transition.Factory {

        init {
            // Checked here too, so a bad duration fails when the factory is built, not per
            // request.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: Target, result: h_2): Transition {
            // Only o_2 results can cross-fade; every other result gets the default transition.
            if (result !is o_2) {
                return Transition.Factory.DEFAULT_FACTORY.create(target, result)
            }

            // Results from the memory cache skip the fade and use the default transition.
            return if (result.c() == d.MEMORY_CACHE) {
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

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Factory2) return false
            // Factories with the same duration and flag compare equal.
            return durationMillis == other.durationMillis &&
                crossFadeEnabled == other.crossFadeEnabled
        }

        override fun hashCode(): Int {
            var result = durationMillis.hashCode()
            // Example: 100 and false give 31 * 100 + 1237 = 4337.
            result = 31 * result + crossFadeEnabled.hashCode()
            return result
        }
    }
}
