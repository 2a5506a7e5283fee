/*
 * Calls the producer again on each invoke, so the owner it returns is never cached here.
 */
package app.texttoimage

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerLambda(private val producer: () -> ViewModelStoreOwner) : Function0<androidx.lifecycle.ViewModelStoreOwner> {
	override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = producer()
}
