package app.transition

import v.e
import v.h_2
import v.o_2

internal class DefaultTransition(
    private val target: Target,
    private val result: h_2,
) : Transition {

    override fun transition() {
        // Results that are neither o_2 nor e match no branch, so nothing reaches the target.
        when (result) {
            is o_2 -> target.a(result.a())
            is e -> target.e(result.a())
        }
    }

    class DefaultFactory : Transition.Factory {
        override fun create(target: Target, result: h_2): Transition = DefaultTransition(target, result)

        /**
         * Has no state, so any two DefaultFactory instances are equal; hashCode agrees by class.
         */
        override fun equals(other: Any?) = other is DefaultFactory

        override fun hashCode() = javaClass.hashCode()
    }
}
