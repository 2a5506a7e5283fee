package either

/**
 * Represents a left [Either] with a value of type [A].
 *
 * Example:
 * ```kotlin
 * val result: Either<String, Int> = left("Error happened")
 * ```
 *
 * @param A the type of the left value.
 * @param value the value contained in the `Left`.
 * @return a `Left` instance wrapping the provided value.
 */
fun <A> left(value: A): Either<A, Nothing> = Either.Left(value)

/**
 * Represents a right [Either] with a value of type [B].
 *
 * Example:
 * ```kotlin
 * val result: Either<String, Int> = right(42)
 * ```
 *
 * @param B the type of the right value.
 * @param value the value contained in the `Right`.
 * @return a `Right` instance wrapping the provided value.
 */
fun <B> right(value: B): Either<Nothing, B> = Either.Right(value)

/** Runs [action] with the left value when this is a Left; returns this either way. */
inline fun <A, B> Either<A, B>.onLeft(action: (A) -> Unit): Either<A, B> {
    if (this is Either.Left) action(value)
    return this
}

/** Runs [action] with the right value when this is a Right; returns this either way. */
inline fun <A, B> Either<A, B>.onRight(action: (B) -> Unit): Either<A, B> {
    if (this is Either.Right) action(value)
    return this
}
