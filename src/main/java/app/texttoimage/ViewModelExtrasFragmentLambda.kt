/*
 * Builds CreationExtras by trying the optional producer first, then the owner's default extras
 * when it offers them, and otherwise CreationExtras.Empty.
 */
package app.texttoimage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasFragmentLambda(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		// The lazy owner is resolved only when the producer is missing or returns null.
		return extrasProducer?.invoke()
			?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
