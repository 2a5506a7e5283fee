/*
 * Size resolver that returns the size given at construction; two resolvers are equal when their
 * Size2 values are equal.
 */
package ui.size

class FixedSizeResolver(
    private val size: Size2
) : SizeResolver {

    override suspend fun resolveSize(): Size2 {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
