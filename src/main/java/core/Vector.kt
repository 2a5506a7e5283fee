/*
 * Holds its float arguments in data, and setX and setY overwrite slots 0 and 1.
 */
package core

class Vector(vararg values: Float) {
    val data: FloatArray = values

    fun setX(x: Float) {
        data[0] = x
    }

    fun setY(y: Float) {
        data[1] = y
    }
}

fun vectorOf(vararg values: Float): Vector = Vector(*values)
