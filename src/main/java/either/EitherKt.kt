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
