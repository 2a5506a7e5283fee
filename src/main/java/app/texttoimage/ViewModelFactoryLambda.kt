/*
 * Chooses the view-model factory: the owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package app.texttoimage

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>) :
	Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory {
		// Reading ownerLazy.value resolves the owner on first use, and an owner without a default
		// factory falls through to the fragment's factory.
		return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
