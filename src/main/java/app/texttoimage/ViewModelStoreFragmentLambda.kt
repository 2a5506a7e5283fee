/*
 * Returns the view-model store of the lazily resolved owner; the first invoke forces that owner to
 * resolve.
 */
package app.texttoimage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFragmentLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
	Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
