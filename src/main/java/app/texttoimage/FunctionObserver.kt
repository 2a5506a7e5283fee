/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value straight to it.
 */
package app.texttoimage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
	FunctionAdapter {
	override fun onChanged(value: T) {
		function(value)
	}

	// Observers wrapping the same function are equal.
	@Suppress("UNCHECKED_CAST")
	override fun equals(other: Any?): Boolean {
		// Only an observer that exposes the same function as its delegate is equal; any other
		// observer gets a null delegate and so is unequal.
		return when (other) {
			is Observer<*> -> function == (other as? FunctionAdapter)?.functionDelegate
			else -> false
		}
	}

	/**
	 * Hashing the function keeps equal observers in the same hash bucket.
	 */
	override fun hashCode(): Int = function.hashCode()

	override fun getFunctionDelegate(): Function<*> = function
}
