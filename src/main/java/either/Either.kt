package either

/**
 * A sealed abstract class which implements Disjunction, that is Either a left or a right Value,
 * but not both
 *
 * @param A Any
 * @param B Any
 */
sealed class Either<out A, out B> {
    /**
     * Returns true if this is a Left, false otherwise.
     */
    fun isLeft(): Boolean {
        return this is Left
    }

    /**
     * Returns true if this is a Right, false otherwise.
     */
    fun isRight(): Boolean {
        return this is Right
    }

    override fun toString(): String {
        // Either is sealed with only Left and Right, so this when is exhaustive and needs no else
        // branch.
        return when (this) {
            is Right -> "Either.Right(${this.value})"
            is Left -> "Either.Left(${this.value})"
        }
    }

    /**
     * The left side of the disjoint union.
     *
     * @param A Any
     * @property value A the left value
     */
    class Left<out A>(val value: A) : Either<A, Nothing>() {
        /**
         * Always true for a constructed Left.
         */
        private val valid = true; override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Left<*>) return false

            // Equality depends only on the wrapped value, so Left(1) equals Left(1) but never
            // equals Right(1).
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            // A null value hashes to 0, which matches equals treating two null-holding Lefts as
            // equal.
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Either.Left($value)"
        }

        companion object {
            private val unitLeft: Either<Unit, Nothing> = Left(Unit)


        }
    }

    /**
     * The right side of the disjoint union.
     *
     * @param B Any
     * @property value B the right value
     */
    class Right<out B>(val value: B) : Either<Nothing, B>() {
        /**
         * Always true for a constructed Right.
         */
        private val valid = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Right<*>) return false

            // Equality depends only on the wrapped value, so Right("a") equals Right("a") but
            // never equals Left("a").
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Either.Right($value)"
        }

        companion object {
            private val unitRight: Either<Nothing, Unit> = Right(Unit)

        }
    }

    /**
     * This empty companion lets extension functions be declared on Either.Companion.
     */
    companion object
}
