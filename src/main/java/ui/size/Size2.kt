/*
 * Width and height pair compared by value. ORIGINAL has both dimensions Undefined and is the value
 * that isOriginal compares against.
 */
package ui.size

class Size2(val width: Dimension2, val height: Dimension2) {

    companion object {

        @JvmField
        val ORIGINAL = Size2(Dimension2.Undefined, Dimension2.Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the width and height hashes with the usual 31 multiplier.
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

}
