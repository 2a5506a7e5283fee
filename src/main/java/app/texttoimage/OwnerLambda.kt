/*
 * Calls the producer again on every invoke and caches nothing, so each call can return a different
 * owner.
 */
package app.texttoimage

import androidx.lifecycle.ViewModelStoreOwner

class OwnerLambda(private val producer: () -> ViewModelStoreOwner) : Function0<androidx.lifecycle.ViewModelStoreOwner> {
	override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = producer()
}
