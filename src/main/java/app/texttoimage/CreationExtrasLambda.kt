/*
 * Supplies CreationExtras from three sources in turn: the given producer, then the owner's default
 * extras if it offers them, and finally CreationExtras.Empty.
 */
package app.texttoimage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		// The owner is only read when there is no producer or the producer returns null.
		return extrasProducer?.invoke()
			?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
