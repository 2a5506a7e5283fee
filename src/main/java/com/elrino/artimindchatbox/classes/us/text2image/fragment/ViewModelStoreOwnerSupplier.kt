/*
 * Turns a supplier of Any? into a ViewModelStoreOwner supplier by casting each result.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A null result, or one that is not a ViewModelStoreOwner, makes the cast throw at this
        // call.
        @Suppress("UNCHECKED_CAST")
        return supplier() as ViewModelStoreOwner
    }
}
