/*
 * Stores a float buffer whose length is the product of the shape's dimensions; reshape replaces
 * the buffer and carries over the leading values.
 */
package app.tensor

import kotlin.math.min

class Tensor(shape: IntArray) {
	private var shape: IntArray = shape

	private var size: Int = product(shape)

	var data: FloatArray = FloatArray(size)
		private set

	fun getDimension(i: Int): Int = shape[i]

	fun getRank(): Int = shape.size

	fun reshape(shape: IntArray) {
		this.shape = shape
		val newSize = product(shape)
		val newData = FloatArray(newSize)
		// Only the overlapping prefix is copied, so shape [2,3] reshaped to [4] keeps the first 4
		// of 6 values, and growing to [8] leaves two zeros.
		System.arraycopy(data, 0, newData, 0, min(size, newSize))
		data = newData
		size = newSize
	}

	companion object {
		private fun product(shape: IntArray): Int {
			if (shape.isEmpty()) {
				throw UnsupportedOperationException("Empty array can't be reduced.")
			}
			var result = shape[0]
			for (i in 1..shape.lastIndex) {
				result *= shape[i]
			}
			return result
		}
	}
}
