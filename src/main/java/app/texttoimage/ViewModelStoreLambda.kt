/*
 * Gets the view-model store from the lazily resolved owner, which resolves on the first invoke.
 */
package app.texttoimage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
	Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
