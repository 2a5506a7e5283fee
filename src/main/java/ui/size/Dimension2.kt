/*
 * An image dimension is either a positive pixel count or Undefined. Pixels equality and hash
 * depend only on px, so separate instances with the same count compare equal.
 */
package ui.size

sealed class Dimension2 {

    class Pixels(val px: Int) : Dimension2() {

        init {
            // Zero and negative counts throw IllegalArgumentException.
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Pixels && px == other.px
        }

        override fun hashCode(): Int {
            return px
        }

        override fun toString(): String {
            return px.toString()
        }
    }

    object Undefined : Dimension2() {
        override fun toString() = "Dimension.Undefined"
    }
}
